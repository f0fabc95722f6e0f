#!/usr/bin/env bash
# The Android part of the Maven build (run by maven-antrun-plugin at generate-sources):
# unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (target/classes), and runs Debian's aapt over the app's and the AARs' resources to
# make R.java for every package and the resources apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar-x" "$t/generated-sources/r"
mkdir -p "$t/aar-x" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

# unzip says 1 for an empty jar (crashreport's) and 11 when no META-INF was there to leave out.
unpack() { local rc=0; unzip -qo "$1" -d "$t/classes" -x 'META-INF/*' || rc=$?; [ $rc -le 1 ] || [ $rc -eq 11 ]; }
packages=com.base.common_base
res_args=()
for aar in "$t"/aar/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        # SmartRefreshLayout 2.x still names the old support library.
        if [[ $aar == */refresh-layout-kernel-* ]]; then
            java -cp "$JETIFIER_CP" build/Jetify.java "$d/classes.jar" "$d/classes-jetified.jar"
            mv "$d/classes-jetified.jar" "$d/classes.jar"
        fi
        unpack "$d/classes.jar"
    fi
    for jar in "$d"/libs/*.jar; do
        [ ! -f "$jar" ] || unpack "$jar"
    done
    if [ -d "$d/res" ]; then
        # aapt 1 reads resources written for aapt 2 after three fix-ups.
        find "$d/res" -name '*.xml' -path '*values*' -exec perl -pi -e \
            's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
        find "$d/res" -name '*.xml' \( -path '*layout*' -o -path '*drawable*' \) -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        res_args+=(-S "$d/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages=$packages:$pkg
done

aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" -A src/main/assets \
    -S src/main/res "${res_args[@]}" -m -J "$t/generated-sources/r" --extra-packages "$packages" \
    -F "$t/resources.ap_"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.pelvebex.wsyt
PROPS
