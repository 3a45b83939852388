#!/usr/bin/env bash
# Puts the AARs' classes on the class path and links all resources with aapt2 (ids pinned to the committed R.java).
set -euo pipefail
FRAMEWORK=$1
T=target
rm -rf $T/res-build $T/generated-sources/r && mkdir -p $T/res-build/flat $T/classes $T/generated-sources/r
packages=()
libs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/res-build/$name
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes -x 'META-INF/*'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $T/res-build/flat/$name.zip
    libs+=(-R $T/res-build/flat/$name.zip)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o $T/res-build/flat/app.zip
sed -n 's/^ *public static final class \([a-z]*\) {/\1/p; s/^ *public static final int \([A-Za-z0-9_]*\) = \(0x[0-9a-f]*\);/\1 \2/p' src/main/java/com/selririo/R.java |
  awk 'NF==1 {type=$1; next} {print "com.selririo:" type "/" $1 " = " $2}' > $T/res-build/stable-ids.txt
aapt2 link -o $T/resources.ap_ -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${libs[@]}" -R $T/res-build/flat/app.zip --stable-ids $T/res-build/stable-ids.txt \
  --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm -f $T/generated-sources/r/com/selririo/R.java
