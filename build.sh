# Installs the icon fonts, pins R.java's ids, packs the resources and unpacks androidx.test:monitor.
set -e
npm ci --omit=peer
g=target/res
rm -rf $g
mkdir -p $g/raw $g/values target/test-classes
for f in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf; do
  cp $f $g/raw/$(echo ${f%.ttf} | tr A-Z/ a-z_ | tr -d @-).ttf
done
awk 'BEGIN { print "<resources>" }
  $4 == "class" { t = $5 }
  $3 == "int" { n = $4; if (t == "style") gsub("_", ".", n); sub(";", "", $6); print "<public type=\"" t "\" name=\"" n "\" id=\"" $6 "\"/>" }
  END { print "</resources>" }' src/main/java/com/jalvonix/mobile/R.java > $g/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S $g --auto-add-overlay -I $1 -F target/resources.ap_
cd target/test-classes
jar xf $2 classes.jar
jar xf classes.jar
rm classes.jar
