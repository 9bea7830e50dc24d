#!/usr/bin/env bash
# Unpacks each AAR beside itself (its group kept in the path), unzips its classes.jar into target/classes
# (androidx.test's into target/test-classes), then makes R (the app's and each library package's) and the
# resource package with Debian's aapt from src/main/res and the AARs' res/, and tells Robolectric where they are.
set -e
cd "$(dirname "$0")"
t=$PWD/target
mkdir -p $t/classes/com/android/tools $t/test-classes $t/generated-sources/r
res=(-S src/main/res) packages=()
for aar in $(find $t/aars -name '*.aar' | sort); do
  dir=${aar%.aar}
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    case $aar in */androidx/test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
    [ -f "$dir/classes.jar" ] && (cd $out && jar xf "$dir/classes.jar")
  fi
  [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] || continue
  case $aar in */androidx/test/*) continue ;; esac
  res+=(-S "$dir/res")
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ "$package" = com.android.databinding.library ] || packages+=("$package")
done
rm -rf $t/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > $t/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.fleeksoft.camsight
PROPS
