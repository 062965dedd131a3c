#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin at generate-sources, argument: the
# target directory). Maven puts no AAR on a class path, so this script
#  1. unpacks each AAR that the dependency plugin copied to target/aar-files, and puts its
#     classes.jar and libs/*.jar into target/classes (the compile and test class path);
#  2. patches the unpacked res folders (never the AARs) for Debian's aapt: drops android:lStar
#     (an API 31 attribute; its styleable index is then named after the library's own lStar) and
#     rewrites <id name="X"/> as <item type="id" name="X"/>;
#  3. compiles src/main/res with every AAR's res against Debian's framework-res.apk, giving the R
#     classes of the app and of each library package, and the resource package;
#  4. writes com/android/tools/test_config.properties, through which Robolectric finds the
#     resource package, the manifest and the assets.
set -euo pipefail
target=$(cd "$1" && pwd)
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] || {
    echo "needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2
    exit 1
}

mkdir -p "$target/aars" "$target/classes" "$target/test-classes/com/android/tools"
res_args=(-S "$root/src/main/res")
packages=()
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$target/aars/$name
    if [ ! -f "$dir/.unpacked" ]; then
        rm -rf "$dir"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -exec sed -i -E \
                -e '/android:lStar/d' \
                -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        fi
        touch "$dir/.unpacked"
    fi
    if [ ! -f "$target/classes/.aar-$name" ]; then
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
        done
        touch "$target/classes/.aar-$name"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

gen=$target/generated-sources/r
rm -rf "$gen"
mkdir -p "$gen"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    --extra-packages "$extra" \
    -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$root/src/main/assets" \
    -I "$framework" -J "$gen" -F "$target/sglottery.ap_"

# With android:lStar gone, the styleable index that androidx.core reads under that name stands for
# the library's own lStar attribute, which carries the same value on older platforms.
find "$gen" -name R.java -exec sed -i -E \
    's/^( *public static final int ColorStateListItem)_lStar = ([0-9]+);/&\n\1_android_lStar = \2;/' {} +

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/sglottery.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.evtaren.app.sglottery
PROPS
