#!/bin/bash
# Build step run by Maven (exec-maven-plugin, generate-sources): puts each unpacked aar's classes.jar
# on the class path (target/classes, test aars in target/test-aars/classes), compiles the resources of
# the aars and of the app with Debian's aapt2, and links them into target/resources.ap_ and the R classes.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-aars/classes $T/aapt $T/generated-sources/r
for f in $T/aar-files/*.aar $T/aar-files/test/*.aar; do
  d=$T/aars/$(basename "$f" .aar); case $f in $T/aar-files/test/*) d=$T/test-aars/$(basename "$f" .aar);; esac
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" classes.jar AndroidManifest.xml 'res/*' -d "$d" || true; }
done
for d in $T/aars/* $T/test-aars/*; do
  [ -f "$d/classes.jar" ] || continue
  out=$T/classes; case $d in $T/test-aars/*) out=$T/test-aars/classes;; esac
  [ -f "$d/.unzipped" ] || { unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $out || [ $? = 11 ]; touch "$d/.unzipped"; }
done
libs=(); pkgs=()
for d in $T/aars/*; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  n=$(basename "$d")
  [ -f $T/aapt/$n.zip ] || aapt2 compile --dir "$d/res" -o $T/aapt/$n.zip
  libs+=(-R $T/aapt/$n.zip)
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
rm -f $T/aapt/app.zip
aapt2 compile --dir src/main/res -o $T/aapt/app.zip
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml "${libs[@]}" -R $T/aapt/app.zip \
  --auto-add-overlay --java $T/generated-sources/r --extra-packages "$extra"
