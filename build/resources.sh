#!/usr/bin/env bash
# Merges the app's resources with the AARs' ones through Debian's aapt: writes R classes and
# target/resources.ap_, and unpacks the AARs' classes into target/classes.
# Skips the work when nothing under src/main/res, the manifest or target/aar changed since the last run.
set -euo pipefail
T=target
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml $T/aar -newer $T/resources.ap_ -print -quit)" ]; then
  exit 0
fi
rm -rf $T/res $T/generated-sources/r; mkdir -p $T/res $T/classes $T/generated-sources/r $T/classes/com/android/tools
S=(); P=()
for f in $T/aar/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n; rm -rf $d; unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    cp -r $d/res $T/res/$n; S+=(-S $T/res/$n)
    P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
# aapt from Debian reads the older resource syntax only.
find $T/res -name '*.xml' -print0 | xargs -0 sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#"@id/#"@+id/#g; s#<attr format="[^"]*" name="android:#<attr name="android:#g; /<attr name="android:lStar"\s*\/>/d'
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages $(IFS=:; echo "${P[*]}")
cat > $T/classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.drawingpad.paint.brushes
P
# android:lStar (API 31) is not in that framework: its styleable index is the app attribute's.
find $T/generated-sources/r -name R.java -print0 | xargs -0 sed -i -E 's#^(\s*public static (final )?int ColorStateListItem_lStar\s*=\s*([0-9]+);)#\1 public static final int ColorStateListItem_android_lStar = \3;#'
# This aapt has no navigation resource type: the graph is compiled as res/xml/nav_graph.xml, which
# NavInflater reads the same way, and R.navigation names it.
sed -i -E 's#^public final class R \{#public final class R {\n    public static final class navigation { public static final int nav_graph = xml.nav_graph; }#' $T/generated-sources/r/com/drawingpad/paint/brushes/R.java
