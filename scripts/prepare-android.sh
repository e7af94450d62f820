#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: classes.jar into target/classes (and
# joined in target/aar-classes.jar for the Kotlin compiler), res/ to aapt. Then aapt links the app's resources (R for com.cytador.smartorder, the AAR packages and
# com.baidu.navisdk.embed) and Robolectric is told where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar-classes" "$T/unpacked" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res_args=() packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$T/aar-classes" && unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$T/classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done
# Some classes.jar entries carry no permission bits; make the extracted classes readable.
chmod -R u+rwX,go+rX "$T/aar-classes" "$T/classes"
jar cf "$T/aar-classes.jar" -C "$T/aar-classes" .
for aar in "$T"/test-aars/*.aar; do
  [ -f "$T/test-aars/$(basename "$aar" .aar).jar" ] || unzip -p "$aar" classes.jar > "$T/test-aars/$(basename "$aar" .aar).jar"
done
extra=$(IFS=:; echo "${packages[*]}"):com.baidu.navisdk.embed
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S src/main/res -S stubs/res "${res_args[@]}" $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" --extra-packages "$extra"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.cytador.smartorder
PROPS
