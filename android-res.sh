#!/usr/bin/env bash
# Run by Maven (generate-sources) after maven-dependency-plugin copied every AAR to target/aar/<scope>/ and the
# support-library jars to target/jetify/in. Jetifies those, puts the AARs' classes on the class path, builds
# R.java + resources.ap_ with aapt, writes Robolectric's test_config.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
B=$PWD T=$PWD/target FW=/usr/share/android-framework-res/framework-res.apk   # API 29 framework resources
pkg() { grep -o '\bpackage="[^"]*"' "$1" | head -1 | cut -d'"' -f2; }

# Debian's aapt 10 and framework-res.apk: a fresh machine gets them here (the build runs as root).
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FW ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi

# Glide 3, ARouter and hellocharts reference android.support.v4: jetify them to androidx once.
J=$T/jetify; mkdir -p $J/out $T/aar/jetified
pairs=(); for f in $J/in/*; do [ -s $J/out/${f##*/} ] || pairs+=("$f" "$J/out/${f##*/}"); done
[ ${#pairs[@]} -eq 0 ] || java -cp "$J/lib/*" jetify/Jet.java "${pairs[@]}"
for f in $J/out/*.jar; do unzip -qo "$f" -d $T/classes; done
cp $J/out/*.aar $T/aar/jetified/

res=(-S src/main/res); rm -rf $T/rtxt; mkdir -p $T/rtxt
for a in $T/aar/*/*.aar; do
  d=${a%.aar}; rm -rf "$d"; unzip -qo "$a" -d "$d"
  # classes.jar (and libs/*.jar): test-scope AARs into test-classes, all others into classes
  out=$T/classes; [[ $d == $T/aar/test/* ]] && out=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
  [ -d "$d"/res ] && res+=(-S "$d"/res)
  [ -s "$d"/R.txt ] && cat "$d"/R.txt >> $T/rtxt/"$(pkg "$d"/AndroidManifest.xml)"   # its package needs an R class
done
# What aapt 2 accepts in AARs and aapt 1 rejects: <id name=".."/>, a format on an android: attr, an @id/ used before its @+id/
find $T/aar -path '*/res/*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#"@id/#"@+id/#g' {} +

# ARouter's auto-register plugin, done here: loadRouterMap() registers the route classes of ARouter and of the app
routes=$( (cd $T/classes && ls com/alibaba/android/arouter/routes/*.class; cd $B/src/main/java && ls com/alibaba/android/arouter/routes/*.java) |
  grep -v '\$\$Group\$\$' | sed 's/\.[a-z]*$//; s#/#.#g' | sort -u)
java -cp "$J/lib/*" jetify/Jet.java --register $T/classes $routes

# One resource table for the app and all AARs: the app's R.java, R.txt (all ids) and resources.ap_
R=$T/generated-sources/r; rm -rf $R; mkdir -p $R $T/test-classes/com/android/tools
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW "${res[@]}" "${assets[@]}" \
  -J $R --output-text-symbols $T -F $T/resources.ap_

# Each AAR package's R.java: the names in its AARs' R.txt, with the ids of the merged table
for f in $T/rtxt/*; do
  p=${f##*/}; mkdir -p $R/${p//.//}
  awk 'NR==FNR { k = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); id[k] = $0; next }
       ($2 " " $3) in id { print $2, $1, $3, id[$2 " " $3] }' $T/R.txt "$f" | sort -u |
  awk -v p="$p" 'BEGIN { print "package " p ";\npublic final class R {" }
       $1 != t { if (t) print "  }"; t = $1; print "  public static final class " t " {" }
       { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); print "    public static final " $2 " " $3 " = " v ";" }
       END { if (t) print "  }"; print "}" }' > $R/${p//.//}/R.java
done

# Robolectric (binary resources) finds the app through this file on the test class path.
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=$(pkg src/main/AndroidManifest.xml)
PROPS
