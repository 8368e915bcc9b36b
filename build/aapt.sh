#!/usr/bin/env bash
# Unpacks the AAR dependencies and links the app's resources with Debian's aapt.
# Called by Maven (generate-sources). With a folder argument it only writes the R classes there.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rdir=${1:-}
if [ -z "$rdir" ]; then
  mkdir -p $t/classes $t/test-classes $t/aar
  for f in $t/aars/all/*.aar; do
    n=$(basename "$f" .aar); d=$t/aar/$n
    [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
    # The AARs' code goes on the class path: main AARs into classes, Robolectric's own into test-classes.
    if [ -f "$t/aars/main/$n.aar" ]; then out=$t/classes; else out=$t/test-classes; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  done
  # aapt v1 does not know aapt2's <id name="x"/> shorthand.
  { grep -rl '<id name=' $t/aar/*/res 2>/dev/null || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
  rdir=$t/generated-sources/r
fi
args=(-S src/main/res); pkgs=()
for f in $t/aars/main/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  args+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$rdir"
extra=$(IFS=:; echo "${pkgs[*]}")
if [ "$rdir" = "$t/generated-sources/r" ]; then apk=(-F $t/resources.ap_); else apk=(); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $fw "${args[@]}" -J "$rdir" \
  "${apk[@]}" --extra-packages "$extra"
if [ ${#apk[@]} -gt 0 ]; then
  mkdir -p $t/test-classes/com/android/tools
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.apps.cartoonWallpapershd4k\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
fi
