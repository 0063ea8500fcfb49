#!/usr/bin/env bash
# Android build steps Maven has no plugin for.   Usage: android-prep.sh <src/main dir> <target dir>
# Input: <target>/aars-main.txt and aars-test.txt, AAR paths written by dependency:build-classpath.
#  1. unpack each AAR once into <target>/aars/<name>/; extract its classes.jar and libs/*.jar into
#     <target>/classes (main AARs) or <target>/test-classes (test-only AARs, e.g. androidx.test:monitor);
#  2. aapt (v1, Debian) over the app's res + every main AAR's res: R.java for the app package and for
#     each AAR package whose code uses R (-> <target>/generated-sources/aapt), resources -> resources.ap_;
#  3. Robolectric's com/android/tools/test_config.properties -> <target>/test-classes.
set -euo pipefail
MAIN=$(realpath "$1"); OUT=$(realpath "$2")
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "android-prep.sh needs: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
MANIFEST=$MAIN/AndroidManifest.xml; GEN=$OUT/generated-sources/aapt; APK=$OUT/resources.ap_
CFG=$OUT/test-classes/com/android/tools/test_config.properties

aars() { tr ':' '\n' < "$OUT/aars-$1.txt" | awk NF; }   # one AAR path a line
dir()  { echo "$OUT/aars/$(basename "$1" .aar)-$(echo "$1" | cksum | cut -d' ' -f1)"; }
fix_res() {  # aapt2-only syntax that aapt v1 rejects: <id name=".."/>, and a format on an android: attr;
  # libraries' translations are dropped (aapt v1 rejects some of their strings; the app ships English)
  [ -d "$1/res" ] && find "$1/res" -maxdepth 1 -type d -regextype posix-extended \
    -regex '.*/[a-z]+-([a-z]{2,3}(-r[A-Z]{2})?|b\+[^/]*)(-v[0-9]+)?' -exec rm -rf {} +
  [ -d "$1/res" ] && find "$1/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+)</dimen>#<item name="\1" type="dimen" format="float">\2</item>#g' {} +
  return 0
}
classes() {  # $1 = main|test, $2 = classes dir; redone only when the list of AARs changed
  local want; want=$(aars "$1")
  [ "$want" = "$(cat "$2/.aars" 2>/dev/null)" ] && return
  [ -f "$2/.aars" ] && rm -rf "$2"   # list changed: drop stale library classes (ours get recompiled)
  mkdir -p "$2"
  while read -r aar; do
    [ -n "$aar" ] || continue; d=$(dir "$aar")
    [ -f "$d/.ok" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"; fix_res "$d"; touch "$d/.ok"; }
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$2" || [ "$(unzip -Z1 "$j" 2>/dev/null | wc -l)" = 0 ]; }; done
  done <<< "$want"
  echo "$want" > "$2/.aars"
}
classes main "$OUT/classes"
classes test "$OUT/test-classes"

if [ -f "$APK" ] && [ -f "$CFG" ] && [ -z "$(find "$MANIFEST" "$MAIN"/res "$MAIN"/assets "$OUT/aars-main.txt" "$0" -newer "$APK" 2>/dev/null | head -1)" ]; then
  echo "aapt: resources up to date"; exit 0
fi
pkg() { [ -f "$1" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg "$MANIFEST"); dirs=("$MAIN/res"); pkgs=()
while read -r aar; do
  d=$(dir "$aar"); [ -d "$d/res" ] && dirs+=("$d/res")
  [ -f "$d/R.txt" ] && [ ! -s "$d/R.txt" ] && continue   # empty R.txt: the library's code uses no R
  p=$(pkg "$d/AndroidManifest.xml" || true); [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
done < <(aars main)
pkgs+=(com.tormero.android com.dalrevo.android)   # app code that imports its R under these packages
# aapt v1 rejects a layout's forward reference @id/x to a later @+id/x (aapt2 accepts it): declare all ids
mkdir -p "$OUT/aapt-ids/values"
{ echo '<resources>'; { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${dirs[@]}" || true; } | sort -u |
  sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > "$OUT/aapt-ids/values/ids.xml"
dirs+=("$OUT/aapt-ids"); S=(); for d in "${dirs[@]}"; do S+=(-S "$d"); done
rm -rf "$GEN"; mkdir -p "$GEN" "$(dirname "$CFG")"
[ -d "$MAIN/assets" ] && S+=(-A "$MAIN/assets")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${S[@]}" -I "$FRAMEWORK" \
  -J "$GEN" -F "$APK.tmp" ${pkgs:+--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)"}
mv "$APK.tmp" "$APK"
printf '%s\n' "android_merged_manifest=$MANIFEST" "android_merged_resources=$MAIN/res" "android_merged_assets=$MAIN/assets" \
  "android_resource_apk=$APK" "android_custom_package=$APP_PKG" > "$CFG"
echo "aapt: R.java for $APP_PKG and ${#pkgs[@]} library packages; $APK"
