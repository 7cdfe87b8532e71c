#!/usr/bin/env bash
# Android resource step run by Maven (exec-maven-plugin, generate-sources), standing in for AGP:
#  - merges the app's res/ with the res/ of every AAR on the class path (aapt --auto-add-overlay;
#    the app comes first, so it wins),
#  - writes R.java for the app package and for every AAR package (--extra-packages, read from each
#    AAR's AndroidManifest.xml), which AAR classes reference but do not ship,
#  - builds the binary resource apk that Robolectric loads, and
#  - writes com/android/tools/test_config.properties (what AGP gives Robolectric) for the tests.
# usage: aapt.sh SRC_MAIN BUILD_DIR FRAMEWORK_RES_APK
set -euo pipefail
main=$1; build=$2; framework=$3
aars=$build/aar-res                 # unpacked by maven-dependency-plugin (res, assets, manifests)
out=$build/android
gen=$build/generated-sources/r
cfgdir=$build/generated-test-resources/robolectric/com/android/tools
manifest=$main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "framework resources missing: $framework" >&2; exit 1; }
rm -rf "$out" "$gen"; mkdir -p "$out" "$gen" "$cfgdir"

pkg_of() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }
app_pkg=$(pkg_of "$manifest")

# aapt (v1) predates some aapt2 syntax that current AARs use; rewrite it in our unpacked copies:
#   <id name="x"/>  ->  <item type="id" name="x"/>
# and Debian's framework-res.apk (API 29) lacks android:lStar (API 31): drop the attribute lines naming it
if [ -d "$aars" ]; then
  find "$aars" -path '*/res/values*' -name '*.xml' -exec \
    sed -i -E '/android:lStar/d; s#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
fi

res_args=(); asset_args=(); pkgs=()
[ -d "$main/res" ] && res_args+=(-S "$main/res")
[ -d "$main/assets" ] && asset_args+=(-A "$main/assets")
if [ -d "$aars" ]; then
  for d in "$aars"/*/; do
    d=${d%/}
    if [ -f "$d/AndroidManifest.xml" ]; then
      p=$(pkg_of "$d/AndroidManifest.xml")
      [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then asset_args+=(-A "$d/assets"); fi
  done
fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" \
  -J "$gen" ${extra:+--extra-packages "$extra"} \
  --output-text-symbols "$out" \
  -F "$out/resources.ap_"
set +x
cp "$manifest" "$out/AndroidManifest.xml"
cat > "$cfgdir/test_config.properties" <<PROPS
android_merged_manifest=$out/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "aapt: ${#res_args[@]} res args, $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library packages, $(find "$gen" -name R.java | wc -l) R.java"
