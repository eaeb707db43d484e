#!/bin/bash
# Unpacks each copied AAR into target/aar/<name>/ and gathers all their classes (classes.jar and
# libs/*.jar) into target/aar-classes.jar, the one jar the app module compiles against.
set -e
T="$1"
rm -rf "$T/aar" "$T/merged" && mkdir -p "$T/aar" "$T/merged"
for f in "$T"/aars/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "$T/aar/$n" && (cd "$T/aar/$n" && unzip -qo "$f")
  case "$n" in androidx.test.*) continue;; esac
  for j in "$T/aar/$n/classes.jar" "$T"/aar/"$n"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$T/merged" && unzip -qo "$j" -x 'META-INF/*' 2>/dev/null) || [ $? -eq 11 ]
  done
done
rm -f "$T/aar-classes.jar"
(cd "$T/merged" && jar cf "$T/aar-classes.jar" .)
