/*
 * Runs as one static pass driven by main, which parses --name=value options, compares a SHA-256
 * stamp of options and inputs, and then calls the steps in a fixed order. The steps share static
 * state. loadFramework fills the set of public framework resources and collectMacros fills the
 * macro table, and both must be complete before copyRes sends XML through fixXml, fixValues and
 * fixElement, which read them. Those fixers add every change to a shared log and record the
 * framework attrs taken out of styleables, which restoreStyleableAttrs later reads to patch the
 * generated R.java. After one javac run, renameClass rewrites constant pools to produce the same R
 * classes under every other package, and the stamp is written only once all of this has succeeded.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * Android build step for Maven (run by exec-maven-plugin as a Java 11+ single-file program), in place of
 * the Android Gradle plugin's AAR handling and resource linking:
 *  1. unzips every *.aar that maven-dependency-plugin copied, and extracts classes.jar + libs/*.jar:
 *     main AARs into --classes (target/classes), test-only AARs into --test-classes (target/test-classes);
 *  2. copies the res/ of the app and of every AAR, made linkable by Debian's aapt v1 against the older
 *     framework-res.apk (API 29): drops res dirs with -vNN above --max-sdk, inlines aapt2 <macro>s,
 *     writes <id> as <item type="id">, a fraction <dimen> as <item type="dimen">, turns @id/ references
 *     into @+id/ (aapt v1 knows no forward references), drops duplicate attrs of a declare-styleable and
 *     the format of framework attrs in one, drops a repeated identical enum/flag attr of a later library,
 *     and drops android: attrs / style items / references that
 *     framework-res.apk does not have (each change is listed in aar-res/res-fixes.txt);
 *  3. runs aapt package: the resources apk (.ap_) that Robolectric loads, and the app's R.java;
 *  4. makes the R classes: the app's R.java (framework attrs taken out of styleables are put back with the
 *     ids of android.R.attr in --android-jar) is compiled once, and the same classes are written for every
 *     AAR package and each --extra-packages package with the package renamed in the constant pool (the
 *     result of aapt --extra-packages, without compiling dozens of copies of a large R.java).
 * Skips all of it when no input changed since the last run (stamp in --res-out/../aarprep.stamp).
 * Options are --name=value; see main().
 */
public class AarPrep {
    /**
     * Android attributes are found by this namespace URI, not by the "android:" prefix, so a file
     * that binds the namespace to another prefix is handled the same way.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * The lookahead means the digits must end the qualifier: "values-v30" and "values-v30-land"
     * match with 30, while "-v30x" does not match.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?=$|-)");
    static final Pattern FW_REF = Pattern.compile("^[@?](?:\\*)?android:(?:(\\w+)/)?([\\w.]+)$");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");

    /**
     * Filled only by loadFramework. Every framework check in the fixers reads it, so it must be
     * loaded before copyRes runs.
     */
    static Set<String> fw = new HashSet<>();          // public framework resources, "type/name"
    /**
     * Name to trimmed macro text. A later definition with the same name overwrites an earlier one,
     * and app res are collected after the AARs, so an app macro wins.
     */
    static Map<String, String> macros = new HashMap<>();
    /**
     * A TreeMap keyed by styleable name with TreeSet values, so the R.java patch and its log
     * entries come out in a stable order between runs.
     */
    static Map<String, Set<String>> removedStyleableAttrs = new TreeMap<>(); // styleable -> framework attrs taken out
    /**
     * Shared across all res dirs. App res are copied before the sorted AARs, so the first recorded
     * definition comes from the app or from the earliest AAR.
     */
    static Map<String, String> enumAttrs = new HashMap<>();   // enum/flag attr -> its values, as first defined
    /**
     * Set from --max-sdk in main before any directory is copied. skipDir and the aapt
     * --max-res-version argument both use it.
     */
    static int maxSdk = 29;
    /**
     * Each fixer appends one line per change. main writes the log to res-fixes.txt after aapt runs
     * and again after the R.java patch adds its own entries.
     */
    static List<String> log = new ArrayList<>();

    /**
     * Steps are numbered in the comments below. Options are read once, and every later step
     * depends on the static state that earlier steps fill.
     */
    public static void main(String[] argv) throws Exception {
        Map<String, String> o = new TreeMap<>();
        for (String a : argv) {
            // Each argument must look like --key=value. The value is everything after the first
            // '=', so it may contain '='. A repeated key keeps its last value.
            if (!a.startsWith("--") || !a.contains("=")) throw new IllegalArgumentException("bad option " + a);
            o.put(a.substring(2, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
        }
        long t0 = System.currentTimeMillis();
        Path mainAars = Paths.get(o.get("main-aars"));
        Path testAars = o.containsKey("test-aars") ? Paths.get(o.get("test-aars")) : null;
        Path classes = Paths.get(o.get("classes"));
        Path testClasses = o.containsKey("test-classes") ? Paths.get(o.get("test-classes")) : null;
        Path resOut = Paths.get(o.get("res-out"));
        Path rOut = Paths.get(o.get("r-out"));
        Path ap = Paths.get(o.get("ap-out"));
        Path manifest = Paths.get(o.get("manifest"));
        String aapt = o.getOrDefault("aapt", "aapt");
        String framework = o.get("framework");
        // maxSdk has to be set here, before copyRes calls skipDir, or the default of 29 would
        // apply.
        maxSdk = Integer.parseInt(o.getOrDefault("max-sdk", "29"));
        String appPackage = manifestPackage(manifest);
        List<Path> appRes = new ArrayList<>();
        // --res holds directories separated by the platform path separator. Blank or non-directory
        // entries are skipped, so an app without res gives an empty list.
        for (String d : o.getOrDefault("res", "").split(File.pathSeparator)) if (!d.isBlank() && Files.isDirectory(Paths.get(d))) appRes.add(Paths.get(d));
        String assets = o.get("assets");

        // 0. up to date?
        Path stampFile = resOut.resolveSibling("aarprep.stamp");
        // Directories are walked file by file in stamp(). Adding --self means an edit to this
        // program also forces a full rerun.
        List<Path> inputs = new ArrayList<>(List.of(mainAars, manifest, Paths.get(framework)));
        if (o.containsKey("self")) inputs.add(Paths.get(o.get("self")));    // this program's source
        if (testAars != null) inputs.add(testAars);
        inputs.addAll(appRes);
        if (assets != null) inputs.add(Paths.get(assets));
        // The options map is a TreeMap, so its toString, which goes into the digest, has the same
        // order however the arguments were ordered.
        String stamp = stamp(o, inputs);
        Path appRClass = classes.resolve(appPackage.replace('.', '/')).resolve("R.class");
        // The stamp alone is not enough: the app's R.class and the .ap_ must also still exist,
        // otherwise a clean of target/ would leave a matching stamp and no output.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(appRClass) && Files.exists(ap)) {
            System.out.println("AarPrep: up to date (" + stampFile + ")");
            return;
        }
        // The old stamp is removed before any work starts, so a run that throws or exits part way
        // leaves no stamp and the next run does everything again.
        Files.deleteIfExists(stampFile);

        Path work = resOut.resolveSibling("aar-unpacked");
        List<Path> aars = unpackAars(mainAars, work.resolve("main"));
        // 1. classes
        for (Path aar : aars) extractClasses(aar, classes);
        // Test AARs are unpacked into their own work dir and supply only classes. Their res are
        // never copied, and aapt never sees them.
        if (testAars != null && testClasses != null) for (Path aar : unpackAars(testAars, work.resolve("test"))) extractClasses(aar, testClasses);
        long t1 = System.currentTimeMillis();

        // 2. resources
        try {
            // Must run before copyRes: with an empty fw set, every android: attr and framework
            // reference would be treated as missing and removed.
            loadFramework(aapt, framework);
        } catch (IOException e) {
            throw new IllegalStateException("cannot run " + aapt + " (" + e.getMessage() + "): install Debian's packages aapt and android-framework-res", e);
        }
        // The whole output tree is removed, so res dropped since the last run cannot linger as
        // stale copies that aapt would read.
        deleteTree(resOut);
        Set<String> packages = new LinkedHashSet<>();
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            // Macros are collected from every AAR and from the app before any file is copied,
            // because a macro in one library may be used from another or from the app.
            if (Files.isDirectory(res)) collectMacros(res);
            String pkg = Files.isRegularFile(aar.resolve("AndroidManifest.xml")) ? manifestPackage(aar.resolve("AndroidManifest.xml")) : null;
            if (pkg != null) packages.add(pkg);
        }
        for (Path res : appRes) collectMacros(res);
        List<Path> resDirs = new ArrayList<>();
        boolean fixAppRes = Boolean.parseBoolean(o.getOrDefault("fix-app-res", "true"));
        for (int i = 0; i < appRes.size(); i++) {
            // With --fix-app-res=false the app's original dirs go to aapt unchanged. Only AAR res
            // are then copied and fixed.
            if (!fixAppRes) { resDirs.add(appRes.get(i)); continue; }
            // The first app dir is copied to "app/res" and later ones to "app-1/res", "app-2/res"
            // and so on. copyRes returning false leaves an empty copy out of the aapt command.
            Path out = resOut.resolve("app" + (i == 0 ? "" : "-" + i)).resolve("res");
            if (copyRes(appRes.get(i), out, "app")) resDirs.add(out);
        }
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            // Each AAR gets a copy dir named after its unpacked dir, which is the .aar file name
            // without the extension, so two AARs never share one.
            Path out = resOut.resolve(aar.getFileName().toString()).resolve("res");
            if (copyRes(res, out, aar.getFileName().toString())) resDirs.add(out);
        }
        long t2 = System.currentTimeMillis();

        // 3. aapt: resources apk + R.java of the app package
        for (String p : o.getOrDefault("extra-packages", "").split("[:,\\s]+")) if (!p.isBlank()) packages.add(p.trim());
        // The app package is removed because its R classes are written as compiled, not as a
        // renamed copy.
        packages.remove(appPackage);
        deleteTree(rOut);
        Files.createDirectories(rOut);
        Files.createDirectories(ap.getParent());
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--max-res-version", String.valueOf(maxSdk),
                "-M", manifest.toString(), "-I", framework, "-J", rOut.toString(), "-F", ap.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }   // first -S wins: app, then AARs
        if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
        for (String a : o.getOrDefault("aapt-args", "").split("\\s+")) if (!a.isBlank()) cmd.add(a);
        // The command is saved before it runs so a failed link can be repeated by hand.
        Files.write(resOut.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so a chatty aapt cannot fill the pipe and block while
        // this process waits for it to exit.
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        Files.write(resOut.resolve("aapt-output.txt"), out.getBytes());
        // The log is written before the exit code is checked, so res-fixes.txt is present when
        // aapt fails.
        Files.write(resOut.resolve("res-fixes.txt"), log);
        long t3 = System.currentTimeMillis();
        if (rc != 0) {
            System.out.println(out);
            System.out.println("aapt failed (rc=" + rc + "); the command is in " + resOut.resolve("aapt-command.txt")
                    + "; the res it read are copies under " + resOut + " (changes: res-fixes.txt)");
            System.exit(1);
        }

        // 4. R classes
        Path appR = rOut.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // Block comments are removed because they can contain '}' characters, and
        // restoreStyleableAttrs finds the end of each styleable's index fields with indexOf("}").
        // Blank lines left behind are then collapsed.
        String rSrc = Files.readString(appR).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("\n\\s*\n", "\n");
        rSrc = restoreStyleableAttrs(rSrc, o.get("android-jar"));
        Files.writeString(appR, rSrc);
        // Written again because restoreStyleableAttrs adds "R:" lines to the log.
        Files.write(resOut.resolve("res-fixes.txt"), log);
        Path rClasses = rOut.resolveSibling("r-classes");
        deleteTree(rClasses);
        Files.createDirectories(rClasses);
        javax.tools.JavaCompiler jc = javax.tools.ToolProvider.getSystemJavaCompiler();
        try (javax.tools.StandardJavaFileManager fm = jc.getStandardFileManager(null, null, null)) {
            // --release 8 keeps the class files loadable by Java 8 consumers. -implicit:none
            // ensures that only the classes of this one source are written.
            List<String> jopts = List.of("-d", rClasses.toString(), "--release", "8", "-g:none", "-nowarn", "-proc:none", "-implicit:none", "-Xlint:-options");
            if (!jc.getTask(null, fm, null, jopts, null, fm.getJavaFileObjectsFromFiles(List.of(appR.toFile()))).call())
                throw new IllegalStateException("javac of " + appR + " failed");
        }
        String appInternal = appPackage.replace('.', '/');
        List<Path> compiled;
        // Holds R.class and each nested R$type.class of the app package, sorted so later steps run
        // in a stable order.
        try (Stream<Path> st = Files.list(rClasses.resolve(appInternal))) { compiled = st.sorted().collect(Collectors.toList()); }
        Set<String> all = new LinkedHashSet<>();
        all.add(appPackage);
        all.addAll(packages);
        for (String pkg : all) {
            String internal = pkg.replace('.', '/');
            Path dir = classes.resolve(internal);
            Files.createDirectories(dir);
            for (Path c : compiled) {
                byte[] b = Files.readAllBytes(c);
                // A copy for another package keeps the file name, such as R$string.class, and only
                // the class names inside it are rewritten from the app's R to that package's R.
                Files.write(dir.resolve(c.getFileName().toString()), pkg.equals(appPackage) ? b : renameClass(b, appInternal + "/R", internal + "/R"));
            }
        }
        // Written only after every step has succeeded. See the deletion before step 1.
        Files.writeString(stampFile, stamp);
        long t4 = System.currentTimeMillis();
        System.out.printf("AarPrep: %d AARs, %d res dirs, R classes for %d packages, %d resource fixes (see %s); classes %d ms, res %d ms, aapt %d ms, R %d ms%n",
                aars.size(), resDirs.size(), all.size(), log.size(), resOut.resolve("res-fixes.txt"), t1 - t0, t2 - t1, t3 - t2, t4 - t3);
    }

    /** A digest of the options and of every input file's path, size and time. */
    static String stamp(Map<String, String> options, List<Path> inputs) throws Exception {
        // The digest covers metadata only, not file contents: a change that keeps a file's path,
        // size and modification time gives the same stamp.
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
        md.update(options.toString().getBytes());
        for (Path in : inputs) {
            // A missing input still changes the digest, so a later run where it appears, or
            // disappears again, is not taken as up to date.
            if (!Files.exists(in)) { md.update(("missing " + in).getBytes()); continue; }
            try (Stream<Path> s = Files.walk(in)) {
                // Walking a plain file yields just that file. Sorting the paths makes the digest
                // independent of the order in which the file system lists them.
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator)
                    md.update((f + " " + Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes());
            }
        }
        return java.util.HexFormat.of().formatHex(md.digest());
    }

    /**
     * Puts the framework attrs that had to be taken out of declare-styleables (unknown to the older
     * framework-res.apk, e.g. android:lStar) back into R.styleable, with their real ids read from
     * android.R$attr of the android-all jar: library code reads R.styleable.X_android_lStar at runtime.
     * The array is kept sorted by id and the index fields are renumbered.
     */
    static String restoreStyleableAttrs(String r, String androidJar) throws Exception {
        // Nothing was taken out of any styleable, so the R.java source is returned unchanged and
        // --android-jar is not needed.
        if (removedStyleableAttrs.isEmpty()) return r;
        if (androidJar == null) throw new IllegalStateException("--android-jar is needed to restore " + removedStyleableAttrs);
        Map<String, Integer> ids = new HashMap<>();
        // The null parent loader keeps any android.R on this program's own class path from being
        // found instead of the jar's. Loading without initialization is enough to read the
        // constant fields.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(androidJar).toUri().toURL()}, null)) {
            for (java.lang.reflect.Field f : Class.forName("android.R$attr", false, cl).getFields()) ids.put(f.getName(), f.getInt(null));
        }
        for (Map.Entry<String, Set<String>> en : removedStyleableAttrs.entrySet()) {
            // aapt writes a styleable named "A.B" as the Java field A_B, and the array lookup
            // below has to use that form.
            String st = en.getKey().replace('.', '_');
            Matcher m = Pattern.compile("(public static final int\\[\\] " + Pattern.quote(st) + " = \\{)([^}]*)(\\};)").matcher(r);
            if (!m.find()) throw new IllegalStateException("styleable " + st + " not in R.java");
            List<Integer> old = new ArrayList<>();
            // Integer.decode reads the "0x..." literals that aapt writes. The position of an id in
            // this list is the old index of the matching field.
            for (String h : m.group(2).split("[,\\s]+")) if (!h.isBlank()) old.add(Integer.decode(h));
            List<Integer> neu = new ArrayList<>(old);
            Map<String, Integer> added = new LinkedHashMap<>();
            for (String a : en.getValue()) {
                Integer id = ids.get(a);
                // An attr that the jar does not have is logged and skipped. Its styleable keeps
                // its other entries and gets no field for this attr.
                if (id == null) { log.add("R: no id for android:" + a + " in " + androidJar + ", R.styleable." + st + "_android_" + a + " left out"); continue; }
                neu.add(id); added.put(a, id);
            }
            // Ids are compared as unsigned 32-bit values. Example: old [0x01010001, 0x7f040002]
            // plus 0x01010005 gives [0x01010001, 0x01010005, 0x7f040002].
            neu.sort(Comparator.comparingLong(i -> i & 0xffffffffL));
            int end = m.end();
            int next = r.indexOf("public static final int[]", end);
            int classEnd = r.indexOf("}", end);
            // The region is the text between this array and whichever comes first, the next int[]
            // declaration or the next closing brace. It holds this styleable's index fields.
            int regionEnd = next < 0 ? classEnd : Math.min(next, classEnd);
            String region = r.substring(end, regionEnd);
            Matcher fm = Pattern.compile("public static final int " + Pattern.quote(st) + "_(\\w+) = (\\d+);").matcher(region);
            StringBuilder sb = new StringBuilder();
            while (fm.find()) fm.appendReplacement(sb, "public static final int " + st + "_" + fm.group(1) + " = " + neu.indexOf(old.get(Integer.parseInt(fm.group(2)))) + ";");
            fm.appendTail(sb);
            for (Map.Entry<String, Integer> a : added.entrySet()) {
                // New index fields are appended after the existing ones, named the way aapt would
                // name them, such as X_android_lStar, with the attr's position in the sorted
                // array.
                sb.append("        public static final int ").append(st).append("_android_").append(a.getKey()).append(" = ").append(neu.indexOf(a.getValue())).append(";\n");
                log.add("R: put android:" + a.getKey() + String.format(" (0x%08x)", a.getValue()) + " back into R.styleable." + st);
            }
            String arr = neu.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", "));
            // The array is rebuilt in place with the new list, and the text after the region is
            // kept as it was. Later styleables are then searched in this updated text.
            r = r.substring(0, m.start()) + m.group(1) + "\n            " + arr + "\n        " + m.group(3) + sb + r.substring(regionEnd);
        }
        return r;
    }

    /** Rewrites the class names in a class file's constant pool: Utf8 entries "from" and "from$..." become "to"... */
    static byte[] renameClass(byte[] b, String from, String to) throws IOException {
        // Only Utf8 entries change. The entry count and order stay the same, so every index into
        // the pool elsewhere in the file stays valid.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bo);
        // The 4-byte magic is copied unchanged.
        out.writeInt(in.readInt());          // magic
        out.writeInt(in.readInt());          // minor, major
        // The count is one more than the number of slots used, so entries are numbered from 1 to
        // n-1.
        int n = in.readUnsignedShort();
        out.writeShort(n);
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    // readUTF and writeUTF use a 2-byte length with modified UTF-8, which is the
                    // class file's Utf8 layout, so a renamed entry only changes its own length.
                    String u = in.readUTF();
                    // With from "com/app/R" and to "com/lib/R", "com/app/R$id" becomes
                    // "com/lib/R$id", while "com/app/Rx" stays unchanged because it is neither an
                    // exact match nor followed by '$'.
                    if (u.equals(from) || u.startsWith(from + "$")) u = to + u.substring(from.length());
                    out.writeUTF(u);
                    break;
                }
                case 3: case 4: out.writeInt(in.readInt()); break;
                // Long and double constants take two pool slots, so the extra increment skips the
                // unused second slot.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // Class, String, MethodType, Module and Package entries each hold one 2-byte
                // index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // These entries hold two 2-byte indexes, or a bootstrap index and a name-and-type
                // index, so they are copied as one 4-byte int.
                case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // A method handle holds a 1-byte reference kind followed by a 2-byte index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // An unknown tag stops the copy, because the size of its entry, and so where the
                // next one starts, cannot be known.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        in.transferTo(out);                  // the rest refers to the pool by index only
        out.flush();
        return bo.toByteArray();
    }

    /** Unzips every *.aar of dir into work/NAME/ (NAME = file name without .aar); returns those dirs. */
    static List<Path> unpackAars(Path dir, Path work) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(dir)) return out;
        List<Path> aars;
        // Only files directly in dir that end in .aar are taken, sorted by name so the order of
        // AARs, and of later res and class overwrites, is the same on every run.
        try (Stream<Path> s = Files.list(dir)) { aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path d = work.resolve(name);
            // Each AAR's dir is removed first, so files from a previous version of that AAR do not
            // survive the unzip.
            deleteTree(d);
            Files.createDirectories(d);
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    if (e.isDirectory()) continue;
                    Path t = d.resolve(e.getName()).normalize();
                    // An entry whose normalized path would fall outside d, such as one containing
                    // "../", is skipped.
                    if (!t.startsWith(d)) continue;
                    Files.createDirectories(t.getParent());
                    Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            out.add(d);
        }
        return out;
    }

    static void extractClasses(Path aar, Path dest) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
        Path libs = aar.resolve("libs");
        if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        for (Path jar : jars) {
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    String n = e.getName();
                    if (e.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")
                            || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)")) continue;
                    Path t = dest.resolve(n).normalize();
                    if (!t.startsWith(dest)) continue;
                    Files.createDirectories(t.getParent());
                    Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Reads the first package="..." in the raw text with a regex, without XML parsing, and returns
     * null when there is none.
     */
    static String manifestPackage(Path mf) throws IOException {
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(mf));
        return m.find() ? m.group(1) : null;
    }

    /**
     * Reads the framework apk's resource table through "aapt dump resources". A line such as "spec
     * resource 0x01...... android:attr/x: flags=0x40000000" adds "attr/x", and the same line with
     * flags=0x00000000 adds nothing. It throws if aapt fails or nothing was read.
     */
    static void loadFramework(String aapt, String apk) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", apk).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x01[0-9a-f]{6} android:(\\w+)/(\\S+): flags=0x([0-9a-f]+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                // Only entries whose flags include 0x40000000 are kept, which the fw field
                // describes as the public resources.
                if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) fw.add(m.group(1) + "/" + m.group(2));
            }
        }
        if (p.waitFor() != 0 || fw.isEmpty()) throw new IllegalStateException("could not read " + apk + " with " + aapt);
    }

    /**
     * Returns true for a res dir name with a -vNN qualifier above maxSdk. With maxSdk 29,
     * "values-v30" is dropped while "drawable-v21" and "values" are kept.
     */
    static boolean skipDir(String name) {
        Matcher m = VERSION_QUALIFIER.matcher(name);
        return m.find() && Integer.parseInt(m.group(1)) > maxSdk;
    }

    /**
     * Fills the macro table from every values* dir, including ones that skipDir will later drop.
     * Files that do not contain the text "<macro" are not parsed.
     */
    static void collectMacros(Path res) throws Exception {
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res, "values*")) {
            for (Path d : ds) try (Stream<Path> s = Files.list(d)) {
                for (Path f : (Iterable<Path>) s::iterator) {
                    if (!f.toString().endsWith(".xml") || !Files.readString(f).contains("<macro")) continue;
                    Document doc = parse(f);
                    NodeList nl = doc.getDocumentElement().getElementsByTagName("macro");
                    for (int i = 0; i < nl.getLength(); i++) {
                        Element e = (Element) nl.item(i);
                        macros.put(e.getAttribute("name"), e.getTextContent().trim());
                    }
                }
            }
        }
    }

    /** Copies one res/ dir with fixes; returns false when nothing is left. */
    static boolean copyRes(Path res, Path out, String label) throws Exception {
        // Becomes true as soon as any file in a kept subdirectory is seen. A res dir whose kept
        // subdirectories are all empty returns false, and main then leaves it out of the aapt
        // command.
        boolean any = false;
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
            for (Path d : ds) {
                // Plain files directly under res/ are not copied at all.
                if (!Files.isDirectory(d)) continue;
                String dn = d.getFileName().toString();
                if (skipDir(dn)) { log.add(label + "/res/" + dn + ": dropped (-v" + "NN above " + maxSdk + ")"); continue; }
                Path od = out.resolve(dn);
                Files.createDirectories(od);
                try (Stream<Path> s = Files.list(d)) {
                    for (Path f : (Iterable<Path>) s::iterator) {
                        Path of = od.resolve(f.getFileName().toString());
                        any = true;
                        // XML in raw dirs is copied byte for byte, since it is data for the app
                        // and not a resource definition. Files in values dirs go through fixValues
                        // and other XML through fixElement.
                        if (f.toString().endsWith(".xml") && !dn.startsWith("raw")) fixXml(f, of, dn.startsWith("values"), label + "/res/" + dn + "/" + f.getFileName());
                        else Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        return any;
    }

    /**
     * The parser is namespace-aware so fixElement can test getNamespaceURI and getLocalName on
     * attributes.
     */
    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(f.toFile());
    }

    /**
     * The where text, "label/res/dir/file", prefixes every log line from this file. changes is a
     * one-element array, so nested calls can add to the same count.
     */
    static void fixXml(Path f, Path of, boolean values, String where) throws Exception {
        String text = Files.readString(f);
        // A quick text screen: a file with none of these markers cannot need any fix, so it is
        // copied without parsing.
        boolean suspicious = text.contains("android:") || text.contains("@macro/") || text.contains("<macro") || text.contains("<id ") || text.contains("\"@id/");
        if (!suspicious) { Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING); return; }
        Document doc;
        try { doc = parse(f); } catch (Exception e) { throw new IllegalStateException("cannot parse " + f + ": " + e.getMessage(), e); }
        int[] changes = {0};
        if (values) fixValues(doc, where, changes);
        else fixElement(doc.getDocumentElement(), where, changes);
        // A file that was parsed but not changed is still copied from the original bytes rather
        // than serialized, so its formatting is kept.
        if (changes[0] == 0) { Files.copy(f, of, StandardCopyOption.REPLACE_EXISTING); return; }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream os = Files.newOutputStream(of)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
    }

    /** true if value is a reference to a framework resource that framework-res.apk does not declare public */
    static boolean missingFrameworkRef(String v, String defaultType) {
        // Values that are not a framework reference, such as "@color/x" or plain text, return
        // false and are left alone.
        Matcher m = FW_REF.matcher(v.trim());
        if (!m.matches()) return false;
        String type = m.group(1) != null ? m.group(1) : defaultType;
        // A '?' reference is always checked as an attr: "?android:colorAccent" is checked as
        // "attr/colorAccent" whatever the default type is.
        if (v.trim().startsWith("?")) type = "attr";
        return !fw.contains(type + "/" + m.group(2));
    }

    static String expandMacros(String v) {
        for (int i = 0; i < 10 && v.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(v);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String r = macros.get(m.group(1));
                if (r == null) throw new IllegalStateException("unknown macro " + m.group());
                // quoteReplacement makes any '$' or '\' in the macro text appear literally.
                m.appendReplacement(sb, Matcher.quoteReplacement(r));
            }
            m.appendTail(sb);
            v = sb.toString();
        }
        return v;
    }

    /**
     * Fixes one element's attributes and then recurses through all element children. Text nodes
     * only get macro expansion.
     */
    static void fixElement(Element e, String where, int[] changes) {
        NamedNodeMap attrs = e.getAttributes();
        // The loop runs from the end because the attribute map updates as attributes are removed,
        // and going backwards means a removal never shifts an attribute that has not yet been
        // visited.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            String v = a.getValue();
            if (v.contains("@macro/")) { a.setValue(expandMacros(v)); changes[0]++; v = a.getValue(); }
            // Rewritten before the checks below, so the reference test sees the "@+id/" form,
            // which FW_REF does not match.
            if (v.startsWith("@id/")) { a.setValue("@+id/" + v.substring(4)); changes[0]++; v = a.getValue(); } // aapt v1: no forward @id refs
            // An attr in the android namespace is removed when it is not a public framework attr,
            // whatever its value. Otherwise the attr, of any namespace, is removed when its value
            // points to a missing framework resource.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !fw.contains("attr/" + a.getLocalName())) {
                log.add(where + ": removed attribute android:" + a.getLocalName());
                e.removeAttributeNode(a); changes[0]++;
            } else if (missingFrameworkRef(v, "attr")) {
                log.add(where + ": removed attribute " + a.getName() + "=\"" + v + "\"");
                e.removeAttributeNode(a); changes[0]++;
            }
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) fixElement((Element) n, where, changes);
            else if (n instanceof Text && n.getNodeValue().contains("@macro/")) { n.setNodeValue(expandMacros(n.getNodeValue())); changes[0]++; }
        }
    }

    /**
     * Works only on the direct children of the values root. The element list is captured first
     * because each branch may remove or replace the element it is looking at.
     */
    static void fixValues(Document doc, String where, int[] changes) {
        Element root = doc.getDocumentElement();
        List<Element> kids = new ArrayList<>();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) kids.add((Element) n);
        for (Element e : kids) {
            String tag = e.getTagName();
            String name = e.getAttribute("name");
            // Macro definitions have already been collected, so they are removed here and only
            // their expanded uses remain.
            if (tag.equals("macro")) { root.removeChild(e); changes[0]++; continue; }
            if (tag.equals("id")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", name);
                // The replacement carries only type="id" and the name. Any other attribute or text
                // of the original <id> is not copied.
                root.replaceChild(item, e); changes[0]++;
                continue;
            }
            if (tag.equals("attr") && !children(e).isEmpty()) {
                // aapt v1 rejects a second definition of an enum/flag attr even when it is the same
                // (exoplayer-ui 2.x and media3-ui): the repeat is dropped, a different one is kept
                StringBuilder values = new StringBuilder(e.getAttribute("format"));
                // The signature is the format followed by each child's tag, name and value. For
                // example, format "enum" with <enum name="fit" value="0"/> gives "enum enumfit=0".
                for (Element v : children(e)) values.append(' ').append(v.getTagName()).append(v.getAttribute("name")).append('=').append(v.getAttribute("value"));
                // putIfAbsent returns null for the first definition, so that one is always kept. A
                // later definition is removed only if its signature is exactly the recorded one.
                String first = enumAttrs.putIfAbsent(name, values.toString());
                if (values.toString().equals(first)) { root.removeChild(e); changes[0]++; log.add(where + ": removed repeated attr " + name); }
                continue;
            }
            if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element a : children(e)) {
                    if (!a.getTagName().equals("attr")) continue;
                    String an = a.getAttribute("name");
                    if (an.startsWith("android:") && (a.hasAttribute("format") || a.hasChildNodes())) {
                        // aapt v1 reads a format on a framework attr as a redefinition
                        a.removeAttribute("format");
                        while (a.getFirstChild() != null) a.removeChild(a.getFirstChild());
                        changes[0]++; log.add(where + ": styleable " + name + ": stripped format of " + an);
                    }
                    // A repeated attr is removed after any format strip above. When a framework
                    // attr missing from fw is repeated, only its first occurrence reaches the
                    // check below and gets recorded.
                    if (!seen.add(an)) { e.removeChild(a); changes[0]++; log.add(where + ": styleable " + name + ": removed duplicate attr " + an); }
                    else if (an.startsWith("android:") && !fw.contains("attr/" + an.substring(8))) {
                        e.removeChild(a); changes[0]++; log.add(where + ": styleable " + name + ": removed " + an);
                        // Recorded under the styleable's XML name without the "android:" prefix.
                        // restoreStyleableAttrs later uses this to put its id back into R.java.
                        removedStyleableAttrs.computeIfAbsent(name, k -> new TreeSet<>()).add(an.substring(8));
                    }
                }
                continue;
            }
            if (tag.equals("style")) {
                String parent = e.getAttribute("parent");
                // A bare parent such as "android:Theme.Material" is prefixed with '@' and checked
                // as "style/Theme.Material". A local parent such as "AppTheme" does not match
                // FW_REF and is kept.
                if (!parent.isEmpty() && missingFrameworkRef(parent.startsWith("@") ? parent : "@" + parent, "style")) {
                    log.add(where + ": style " + name + ": parent " + parent + " unknown, removed parent"); e.removeAttribute("parent"); changes[0]++;
                }
                for (Element it : children(e)) {
                    String in = it.getAttribute("name");
                    String v = it.getTextContent();
                    if (v.contains("@macro/")) { it.setTextContent(expandMacros(v)); v = it.getTextContent(); changes[0]++; }
                    // An item is removed if its name is an android: attr that is not public, or if
                    // its value, after macro expansion, points to a missing framework resource.
                    if ((in.startsWith("android:") && !fw.contains("attr/" + in.substring(8))) || missingFrameworkRef(v, "attr")) {
                        e.removeChild(it); changes[0]++; log.add(where + ": style " + name + ": removed item " + in + " = " + v.trim());
                    }
                }
                continue;
            }
            // plain values (color, dimen, drawable, string, item, array ...)
            String v = e.getTextContent();
            // Example: <dimen name="w">50%</dimen> is replaced by an item element of type dimen
            // with the same name and text.
            if (tag.equals("dimen") && v.trim().endsWith("%")) {
                // aapt v1 allows a fraction only in <item type="dimen">
                Element item = doc.createElement("item");
                item.setAttribute("name", name);
                item.setAttribute("type", "dimen");
                item.setTextContent(v);
                root.replaceChild(item, e); changes[0]++; log.add(where + ": dimen " + name + " = " + v.trim() + " written as <item type=\"dimen\">");
                continue;
            }
            if (children(e).isEmpty() && v.contains("@macro/")) { e.setTextContent(expandMacros(v)); changes[0]++; v = e.getTextContent(); }
            // The reference is checked as the tag's own type, so <color> is checked as
            // "color/...", while <item> uses its type attribute. Elements with child elements,
            // such as arrays, are not checked here.
            if (children(e).isEmpty() && missingFrameworkRef(v, tag.equals("item") ? e.getAttribute("type") : tag)) {
                root.removeChild(e); changes[0]++; log.add(where + ": removed " + tag + " " + name + " = " + v.trim());
            }
        }
    }

    /**
     * Returns the element children as a separate list, so callers can remove children while
     * looping over it.
     */
    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) l.add((Element) n);
        return l;
    }

    /**
     * Deletes a file or a whole tree. A missing path does nothing. Reverse path order puts each
     * directory after everything inside it, so it is empty when its turn comes.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
    }
}
