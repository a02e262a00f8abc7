#!/bin/bash
# usage: versions.sh g:a [g:a...]  -> prints versions listed in the repository's maven-metadata.xml
d=$(mktemp -d)
{
echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>vq</artifactId><version>1</version><dependencies>'
for ga in "$@"; do g=${ga%%:*}; a=${ga#*:}; echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>[0,)</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"; done
echo '</dependencies></project>'
} > $d/pom.xml
mvn -B -q -f $d/pom.xml dependency:resolve >$d/log 2>&1
for ga in "$@"; do g=${ga%%:*}; a=${ga#*:}; f=~/.m2/repository/${g//.//}/$a/maven-metadata-central.xml
  echo "$ga: $(grep -o '<version>[^<]*' $f 2>/dev/null | sed 's/<version>//' | tr '\n' ' ')"; done
