#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes to the class path, res/ to aapt), makes R.java with
# Debian's aapt for the app and every AAR package with resources, packs the resource apk that
# Robolectric loads, and writes the test_config.properties that points Robolectric at it.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
aar=$target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aar/unpacked" "$target/classes" "$aar/test-classes" "$target/generated-sources/r" \
         "$target/generated-test-resources/aapt/com/android/tools"
res_args=()
packages=()
for file in "$aar"/all/*.aar; do
    name=$(basename "$file" .aar)
    dir=$aar/unpacked/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$file" -d "$dir"
    fi
    if [ -f "$aar/main/$name.aar" ]; then classes=$target/classes; else classes=$aar/test-classes; fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -q -o "$jar" -x "META-INF/*" -d "$classes" || [ $? -eq 11 ]; }
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ -f "$aar/main/$name.aar" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
assets=()
if [ -f "$base/build/location.sql" ]; then
    # the region tree of address.AssetsDatabaseManager, kept as SQL text and made into assets/location.db
    mkdir -p "$target/assets"
    rm -f "$target/assets/location.db"
    python3 -c 'import sqlite3,sys; db=sqlite3.connect(sys.argv[1]); db.executescript(open(sys.argv[2],encoding="utf-8").read()); db.commit()' \
        "$target/assets/location.db" "$base/build/location.sql"
    assets=(-A "$target/assets")
fi
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
    -F "$target/resources.ap_"
cat > "$target/generated-test-resources/aapt/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=galsabex.showdo
PROPS
