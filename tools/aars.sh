#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into target/aars: their classes go into
# target/classes (javac, kotlinc and surefire all read that folder), their res/ folders and package
# names are collected, and aapt compiles them with the app's resources into R classes and
# target/resources.ap_, which Robolectric loads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-x $T/generated-sources/r $T/resources.ap_
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
resargs=()
pkgs=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$T/aar-x/$name
  mkdir -p "$d"
  (cd "$d" && jar xf "../../../$aar")
  if [ -f "$d/classes.jar" ]; then
    case "$name" in
      refresh-*)  # built against the old support library: relocate to androidx
        java tools/Relocate.java "$d/classes.jar" "$d/relocated.jar"
        (cd $T/classes && jar xf "../../$d/relocated.jar") ;;
      *) (cd $T/classes && jar xf "../../$d/classes.jar") ;;
    esac
  fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && jar xf "../../$j"); done
  rm -rf $T/classes/META-INF
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # Debian's aapt reads ids only in the older <item type="id"> form
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
    resargs+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs+=("$pkg")
  fi
done
# Library packages whose code reads its own R, though their AARs carry no resources.
pkgs+=(androidx.databinding.library com.example.viewpageranimationlib)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resargs[@]}" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_ > $T/aapt.log 2>&1 \
  || { grep -v iCCP $T/aapt.log; echo "aapt failed"; exit 1; }
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.solmerel.memories
PROPS
