#!/bin/bash
# The Android part of the Maven build (run by maven-antrun in generate-sources): unpacks the aar libraries onto the
# class paths and links every resource with Debian's aapt2 into one resource apk that Robolectric loads.
set -euo pipefail
B=$1; T=$B/target; FW=/usr/share/android-framework-res/framework-res.apk
A=$T/aar; mkdir -p $A $T/classes $T/test-classes $T/aapt/flat

# 1. aar -> classes (main aars into target/classes, test-only aars into target/test-classes)
for f in $T/aar-test/*.aar; do
  n=$(basename $f .aar); [ -d $A/$n ] && continue
  mkdir -p $A/$n; unzip -q -o $f -d $A/$n
  out=$T/test-classes; [ -f $T/aar-main/$n.aar ] && out=$T/classes
  for j in $A/$n/classes.jar $A/$n/libs/*.jar; do [ -f $j ] && unzip -q -o $j -d $out -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'; done
  # aapt2 does not know <macro>: put each macro's value in place of @macro/x and drop the macros
  [ -f $A/$n/res/values/values.xml ] && python3 - $A/$n/res <<'EOF'
import os, re, sys
res = sys.argv[1]; vx = os.path.join(res, 'values/values.xml'); s = open(vx).read()
macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', s))
if macros:
    for d, _, fs in os.walk(res):
        for f in fs:
            p = os.path.join(d, f); t = open(p).read()
            u = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
            u = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], u)
            if u != t: open(p, 'w').write(u)
EOF
done

# 2. resources, relinked only when something changed
stamp=$T/aapt/resources.ap_
if [ -f $stamp ] && [ -z "$(find $B/src/main/res $B/src/main/AndroidManifest.xml $B/build $T/aar-main -newer $stamp | head -1)" ]; then exit 0; fi
libs=(); pkgs=()
for d in $A/*/; do
  n=$(basename $d); [ -f $T/aar-main/$n.aar ] || continue
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    [ -f $T/aapt/flat/$n.zip ] || aapt2 compile --dir $d/res -o $T/aapt/flat/$n.zip
    libs+=(-R $T/aapt/flat/$n.zip)
  fi
  [ -s $d/R.txt ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
rm -f $T/aapt/flat/app.zip; aapt2 compile --dir $B/src/main/res -o $T/aapt/flat/app.zip
aapt2 compile --dir $B/build/shim/res -o $T/aapt/shim.zip
aapt2 link -o $T/aapt/shim.apk -I $FW --manifest $B/build/shim/AndroidManifest.xml $T/aapt/shim.zip
rm -rf $T/generated-sources/r
aapt2 link -o $stamp.tmp -I $FW -I $T/aapt/shim.apk --manifest $B/src/main/AndroidManifest.xml --auto-add-overlay \
  "${libs[@]}" -R $T/aapt/flat/app.zip --stable-ids $B/build/ids.txt --emit-ids $T/aapt/ids.txt \
  --java $T/generated-sources/r --extra-packages $(IFS=:; echo "${pkgs[*]}")
# the committed R classes of the app and of the common library are used as written
rm -f $T/generated-sources/r/com/draleto/ziyi/R.java $T/generated-sources/r/com/calbevik/common/R.java
javac -nowarn -d $T/classes $(find $T/generated-sources/r -name R.java)
mv $stamp.tmp $stamp
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.draleto.ziyi\n' \
  $B/src/main/AndroidManifest.xml $stamp > $T/aapt/test_config.properties
mkdir -p $T/test-classes/com/android/tools && cp $T/aapt/test_config.properties $T/test-classes/com/android/tools/
