#!/usr/bin/env bash
# The Android step of the build: unpacks the library AARs onto the class path, compiles the app's and
# the libraries' resources with aapt (R for every package, and the resource APK), and writes the file
# that tells Robolectric where they are.
set -eu
cd "$(dirname "$0")/.."
t=$PWD/target
rm -rf "$t/aar" "$t/aar-classes" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=() pkgs=()
for f in "$t"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -e "$j" ] && unzip -qqo "$j" -d "$t/aar-classes" -x META-INF/MANIFEST.MF module-info.class > /dev/null
  done
  [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  # aapt2-format values: <id name=.../> and format= on android: attributes are not read by aapt.
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name=#<item type="id" name=#g' \
    -e 's#(<attr[^>]*) format="[^"]*"([^>]*name="android:)#\1\2#g' \
    -e 's#(<attr[^>]*name="android:[^"]*"[^>]*) format="[^"]*"#\1#g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
jar --create --file="$t/aar-classes.jar" -C "$t/aar-classes" .
(cd "$t/framework" && jar --create --file="$t/framework.apk" --no-manifest --no-compress AndroidManifest.xml resources.arsc)
extra=$(IFS=:; echo "${pkgs[*]:-}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  $([ -d src/main/res ] && echo -S src/main/res) ${res[@]+"${res[@]}"} -I "$t/framework.apk" -J "$t/generated-sources/r" \
  ${extra:+--extra-packages "$extra"} -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.obdanex.androidtv
PROPS
