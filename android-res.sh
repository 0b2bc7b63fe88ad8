#!/bin/bash
# Run by exec-maven-plugin at generate-sources (cwd = module dir). Arg 1: app package.
# In: target/aar/*.aar (maven-dependency-plugin copy-dependencies includeTypes=aar)
# Out: target/classes/** (library classes + all R classes),
#      target/android/res.apk + test-classes/com/android/tools/test_config.properties (Robolectric)
set -euo pipefail
PKG=$1; T=$PWD/target; A=$T/android; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
rm -rf $A; mkdir -p $A/aar $A/res $A/gen $T/classes
pkgs=()
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); d=$A/aar/$n; mkdir -p $d; unzip -qo $f -d $d
  # 1. library classes -> target/classes (on the Kotlin compile and the surefire classpaths)
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  # 2. a library whose R.txt is non-empty needs its own <package>.R (AARs ship R.txt, no R.class)
  [ -s $d/R.txt ] && pkgs+=($(sed -nE 's/.*package="([^"]+)".*/\1/p' $d/AndroidManifest.xml | head -1))
  # 3. library resources, patched for Debian's aapt v1 (Android 10): <id name=x/> is aapt2-only syntax
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    cp -r $d/res $A/res/$n
    find $A/res/$n -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
  fi
done
# 4. framework attrs newer than API 29 (Debian's framework-res) used by AARs: a tiny "android" package
#    with the real SDK 35 ids (javap -constants 'android.R$attr' on android-all), given as 2nd -I
mkdir -p $A/fwx/res/values
echo '<manifest package="android"/>' > $A/fwx/AndroidManifest.xml
cat > $A/fwx/res/values/attrs.xml <<'X'
<resources>
  <attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/>
</resources>
X
aapt package -f -x -M $A/fwx/AndroidManifest.xml -S $A/fwx/res -F $A/fwx.apk
# 5. one aapt run: app res first (wins), then every library; R.java for the app and each library package
S=(); for d in $A/res/*/; do S+=(-S $d); done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${S[@]}" \
  -I $FW -I $A/fwx.apk --extra-packages "$extra" -J $A/gen -F $A/res.apk 2>&1 \
  | { grep -v -E 'ResTable_typeSpec entry count|is beyond type entryCount' || true; }
javac -nowarn -encoding UTF-8 -d $T/classes $(find $A/gen -name R.java)
# 6. Robolectric finds the app's resources through this file on the test classpath
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<X
android_resource_apk=$A/res.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$PKG
X
echo "android-res.sh: $(ls $T/aar/*.aar | wc -l) AARs, R for $PKG:$extra"
