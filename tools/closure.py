#!/usr/bin/env python3
"""Compute the transitive closure of Android AAR/JAR deps Gradle-style (highest version wins),
fetching missing POMs with one `mvn dependency:resolve` per BFS level."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
REPO = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

def vkey(v):
    """1.7.0-beta01 < 1.7.0 < 1.7.1"""
    v = v.strip('[]()')
    m = re.match(r'([0-9.]+)(.*)', v)
    nums = [int(x) for x in m.group(1).strip('.').split('.')] if m else []
    nums += [0] * (5 - len(nums))
    qual = m.group(2).lstrip('-.') if m else v
    return (nums, 0 if qual else 1, qual)

def pom_path(g, a, v):
    return os.path.join(REPO, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in gavs)
    pom = f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
<groupId>x</groupId><artifactId>fetch</artifactId><version>1</version><dependencies>{deps}</dependencies></project>'''
    d = tempfile.mkdtemp(prefix='closure-fetch-')
    open(os.path.join(d, 'pom.xml'), 'w').write(pom)
    r = subprocess.run(['mvn', '-B', '-q', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'], capture_output=True, text=True)
    if r.returncode:
        print(r.stdout[-3000:], file=sys.stderr)

def parse(g, a, v):
    t = ET.parse(pom_path(g, a, v)).getroot()
    pk = t.find(NS + 'packaging')
    packaging = pk.text if pk is not None else 'jar'
    deps = []
    d = t.find(NS + 'dependencies')
    if d is not None:
        for dep in d.findall(NS + 'dependency'):
            f = lambda n: (dep.find(NS + n).text if dep.find(NS + n) is not None else None)
            scope = f('scope') or 'compile'
            if scope in ('test', 'provided', 'system') or (f('optional') == 'true'):
                continue
            deps.append((f('groupId'), f('artifactId'), f('version'), f('type') or 'jar', scope))
    return packaging, deps

def main(roots):
    want = {}  # (g,a) -> version
    for r in roots:
        g, a, v = r.split(':')
        want[(g, a)] = v
    info = {}
    while True:
        missing = [(g, a, v) for (g, a), v in want.items() if (g, a, v) not in info and not os.path.exists(pom_path(g, a, v))]
        if missing:
            fetch(missing)
        changed = False
        for (g, a), v in list(want.items()):
            if (g, a, v) in info: continue
            if not os.path.exists(pom_path(g, a, v)):
                print('MISSING POM', g, a, v, file=sys.stderr); info[(g, a, v)] = ('?', []); continue
            info[(g, a, v)] = parse(g, a, v)
            for dg, da, dv, dt, ds in info[(g, a, v)][1]:
                if dv is None or '$' in dv:  # managed by a BOM (kotlin) - skip
                    continue
                dv = dv.strip('[]')
                if ',' in dv: dv = dv.split(',')[0].strip('[(')
                cur = want.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur):
                    want[(dg, da)] = dv; changed = True
        if not changed and all((g, a, v) in info for (g, a), v in want.items()):
            break
    if '--xml' in FLAGS:
        return emit_xml(want, info)
    # report
    for (g, a), v in sorted(want.items()):
        pk, deps = info[(g, a, v)]
        bad = [f'{dg}:{da}' for dg, da, dv, dt, ds in deps if dt == 'jar' and dv and
               (dg, da) in want and info.get((dg, da, want[(dg, da)]), ('?',))[0] == 'aar']
        print(f'{g}:{a}:{v}\t{pk}' + (f'\tUNTYPED-AAR-REFS: {" ".join(bad)}' if bad else ''))

SKIP = ('org.jetbrains.kotlin:kotlin-stdlib', 'org.jetbrains.skiko:',  # stdlib: the pom names it at ${kotlin.version}; skiko: coil's desktop renderer
        'io.coil-kt.coil3:coil-core-jvm', 'io.coil-kt.coil3:coil-network-core-jvm')  # desktop twins of coil's -android AARs

def emit_xml(want, info):
    for (g, a), v in sorted(want.items()):
        pk, deps = info[(g, a, v)]
        if f'{g}:{a}'.startswith(SKIP) or pk == 'pom':
            continue
        # Kotlin-multiplatform root artifact: its classes live in <a>-android / <a>-jvm, which it depends on
        if any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, *_ in deps):
            continue
        t = '<type>aar</type>' if pk == 'aar' else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')

FLAGS = [a for a in sys.argv[1:] if a.startswith('--')]
if __name__ == '__main__':
    main([a for a in sys.argv[1:] if not a.startswith('--')])
