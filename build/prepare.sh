#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the AARs' classes on the class path, links the
# resources with Debian's aapt into R classes and resources.apk, writes R2 for ButterKnife and the
# file through which Robolectric finds the manifest and the linked resources.
set -euo pipefail
T=$1
cd "$(dirname "$0")/.."
ROOT=$PWD
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/gen" "$T/aarx"

# 1. AARs: unzip each once; its classes.jar and libs/*.jar go into target/classes.
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aarx/$name"
  [ -f "$dir/.done" ] && [ "$dir/.done" -nt "$aar" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  case "$name" in
    *refresh-layout-kernel*)  # compiled against android.support: rewritten to androidx
      mvn -q -f build/jetifier-pom.xml dependency:build-classpath -Dmdep.outputFile="$T/jetifier.cp"
      java -cp "$(cat "$T/jetifier.cp")" build/Jetify.java "$dir/classes.jar";;
  esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/*' || [ $? = 11 ]; }  # 11: nothing but META-INF
  done
  touch "$dir/.done"
done

# 2. Resources: the app's first (its values win), then every AAR's.
apk="$T/resources.apk"
if [ ! -f "$apk" ] || [ -n "$(find src/main/res src/main/AndroidManifest.xml "$T/aarx" -newer "$apk" -print -quit)" ]; then
  args=(-S src/main/res)
  pkgs=com.sollaza.jay.tallybook
  for dir in "$T"/aarx/*/; do
    [ -d "$dir/res" ] && args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
      pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"
    fi
  done
  [ -d src/main/assets ] && args+=(-A src/main/assets)
  rm -rf "$T/gen"; mkdir -p "$T/gen"
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${args[@]}" --extra-packages "$pkgs" -J "$T/gen" -F "$apk"
  # 3. R2: the ledger library's R under ButterKnife's name.
  sed 's/public final class R {/public final class R2 {/' "$T/gen/com/sollaza/jay/tallybook/R.java" \
    > "$T/gen/com/sollaza/jay/tallybook/R2.java"
fi

# 4. Robolectric reads the manifest and the linked resources from here.
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_resource_apk=$apk
PROPS
