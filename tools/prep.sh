#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes where javac/kotlinc/surefire
# look (target/classes for compile+runtime AARs, target/test-classes for test-only AARs), and links
# app + AAR resources with Debian's aapt (v1) against framework-res.apk (API 29):
#   full R.java for the app package and the extra packages, stub R.java (nested classes extending the
#   app's) for every AAR package that has resources, plus the packaged resources (resources.ap_) that
#   Robolectric loads. Rewrites aapt2-era resource syntax that aapt v1 rejects (see RECIPE.md).
# Also stages the sources that the build compiles: src/main/java less the paths in excluded-sources.txt
# (hard links in target/src-main), and gives every package that the code reads an R from (tools/r-packages.txt)
# a stub R whose nested classes extend ru.melrivel.app2.R.
# usage: prep.sh <basedir> <builddir> <framework-res.apk> <extra packages, colon separated> [android-all.jar]
set -euo pipefail
B=$1 T=$2 FW=$3 EXTRA=${4:-} ALL=${5:-}
[ "$EXTRA" = "-" ] && EXTRA=
rm -rf "$T/src-main"; cp -al "$B/src/main/java" "$T/src-main"
if [ -f "$B/excluded-sources.txt" ]; then
  sed -e 's/ #.*//' -e 's#^src/main/java/##' -e '/^[[:space:]]*$/d' "$B/excluded-sources.txt" | (cd "$T/src-main" && xargs -r -d '\n' rm -f --)
fi
A=$T/android
X=$A/aar
rm -rf "$X" "$T/generated-sources/r"
rm -rf "$T/classes" "$T/test-classes" "$T/maven-status"  # no class of an earlier build (of a file now excluded) may stay
mkdir -p "$X" "$A/assets" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

command -v aapt >/dev/null || { echo "prep.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FW" ] || { echo "prep.sh: $FW not found (apt-get install android-framework-res)" >&2; exit 1; }

res_args=() pkgs=()
# aapt v1 resolves @id/x only if x was already created (@+id/x) earlier: aapt2 allows forward
# references (e.g. app:startDestination="@id/first" in a nav graph, constraint ids in layouts).
# Making every @id/ in non-values XML an @+id/ keeps the meaning and links with aapt v1.
fwdids() { find "$1" -name '*.xml' -not -path '*/values*' -print0 | xargs -0r sed -i 's#"@id/#"@+id/#g'; }
unpack() { # $1 = aar, $2 = where its classes go
  local f=$1 dest=$2 n d pkg
  n=$(basename "$f" .aar); d=$X/$n
  mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$dest"; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$A/assets/"; fi  # e.g. libphonenumber's metadata, read from assets
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt2-era syntax that aapt v1 rejects: <id name=x/> ("Found tag id where item is expected") and
    # format= on android: attrs inside declare-styleable ("Attribute android:x has already been defined"),
    # <dimen>30%</dimen> ("Fraction types not allowed")
    find "$d/res" -path '*/values*/*.xml' -print0 | xargs -0r perl -0pi -e '
      s#<id\s+name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
      s#<id\s+name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
      s#(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:[^"]+")#$1$2#g;
      s#(<attr\b[^>]*\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"#$1#g;'
    # resources qualified for an API level above the framework we link against (-v30 ... -v99) can
    # reference android resources aapt cannot see (e.g. @android:color/system_neutral1_1000, API 31):
    # drop them; at run time the unqualified fallbacks are used
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
    fwdids "$d/res"
    if grep -rqs '<macro' "$d/res"; then python3 "$B/tools/macros.py" "$d/res"; fi
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
  return 0
}
shopt -s nullglob
declare -A main=()
for f in "$T"/aars/main/*.aar; do main[$(basename "$f")]=1; unpack "$f" "$T/classes"; done
for f in "$T"/aars/test/*.aar; do [ -n "${main[$(basename "$f")]:-}" ] || unpack "$f" "$T/test-classes"; done

# R classes: aapt writes a full R.java for the app package and for the extra packages given (the app's own
# code uses those). Each AAR package only needs its R at run time (its classes.jar refers to e.g.
# androidx.appcompat.R$styleable), so after aapt it gets a stub whose nested classes extend the app's
# (JVM field resolution finds the inherited static fields): javac compiles one big R instead of ~35.
# R_STUBS=0 makes aapt write full copies for the AAR packages too.
app_pkg=$(grep -o 'package="[^"]*"' "$B/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
extra=(); [ -n "$EXTRA" ] && IFS=: read -ra extra <<<"$EXTRA"
lib_pkgs=$( { printf '%s\n' "${pkgs[@]}"; cat "$B/tools/r-packages.txt"; } | sort -u | grep -vxF -e "$app_pkg" "${extra[@]/#/-e}" || true)
if [ "${R_STUBS:-1}" = 1 ]; then all_extra=("${extra[@]}"); else all_extra=("${extra[@]}" $lib_pkgs); fi
extra_pkgs=$(printf '%s\n' "${all_extra[@]}" | sort -u | paste -sd: -)
echo "prep.sh: ${#res_args[@]} res args, R for $app_pkg + ${#extra[@]} extra packages + $(echo "$lib_pkgs" | wc -w) AAR packages (stubs: ${R_STUBS:-1})"

# Android attrs newer than API 29 that AARs use (androidx.core >= 1.7: android:lStar, API 31):
# link against a second, tiny "android" package (id 0x01) that declares just those attrs with their
# real public ids (read from android.R$attr in android-all), given to aapt as an extra -I.
fw_extra=()
if [ -n "$ALL" ] && [ -f "$ALL" ]; then
  E=$A/fw-extra; rm -rf "$E"; mkdir -p "$E/res/values"
  aapt dump resources "$FW" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' \
    | sed 's#.*android:attr/##' | sort -u > "$E/fw-attrs.txt"
  javap -cp "$ALL" -constants 'android.R$attr' | grep -oE 'int [A-Za-z0-9_]+ = [0-9]+' \
    | awk '{print $2, $4}' | sort > "$E/all-attrs.txt"
  { find "$X" -path '*/res/values*/*.xml' -print0 | xargs -0r grep -ohE 'name="android:[A-Za-z0-9_]+"' || true; } \
    | sed 's#name="android:##; s#"##' | sort -u | comm -23 - "$E/fw-attrs.txt" > "$E/missing.txt"
  if [ -s "$E/missing.txt" ]; then
    { echo '<resources>'; join "$E/missing.txt" "$E/all-attrs.txt" | while read -r n id; do
        echo "  <attr name=\"$n\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
        printf '  <public type="attr" name="%s" id="0x%08x"/>\n' "$n" "$id"; done; echo '</resources>'; } > "$E/res/values/attrs.xml"
    echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$E/AndroidManifest.xml"
    aapt package -f -x -M "$E/AndroidManifest.xml" -S "$E/res" -F "$E/android-extra.apk"
    fw_extra=(-I "$E/android-extra.apk")
    echo "prep.sh: android attrs newer than $FW: $(join "$E/missing.txt" "$E/all-attrs.txt" | cut -d' ' -f1 | paste -sd' ' -)"
  fi
fi

# aapt v1 knows no res/navigation type: stage the app's res with navigation/ graphs moved to xml/
# (@navigation/x -> @xml/x); R.navigation is added back below, with the same ids as R.xml.
S=$A/res-app
rm -rf "$S"; cp -r "$B/src/main/res" "$S"
navs=()
for nd in "$S"/navigation*; do
  [ -d "$nd" ] || continue
  xd=$S/xml${nd#"$S"/navigation}; mkdir -p "$xd"
  for g in "$nd"/*.xml; do
    [ -e "$xd/$(basename "$g")" ] && { echo "prep.sh: $(basename "$g") is in both navigation/ and xml/" >&2; exit 1; }
    navs+=("$(basename "$g" .xml)"); mv "$g" "$xd/"
  done
  rmdir "$nd"
done
{ grep -rlZ '@navigation/' "$S" || true; } | xargs -0r sed -i 's#@navigation/#@xml/#g'
fwdids "$S"

aapt package -f -m --no-crunch --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" \
  -A "$B/src/main/assets" \
  -S "$S" "${res_args[@]}" \
  -I "$FW" "${fw_extra[@]}" \
  ${extra_pkgs:+--extra-packages "$extra_pkgs"} \
  -J "$T/generated-sources/r" \
  -F "$A/resources.ap_" 2>&1 | { grep -v '^ResourceType W .*\(entry count inconsistent\|is beyond type entryCount\)' || true; }
test "${PIPESTATUS[0]}" -eq 0

if [ ${#navs[@]} -gt 0 ]; then
  names=$(printf '%s\n' "${navs[@]}" | sort -u | paste -sd'|' -)
  find "$T/generated-sources/r" -name R.java | while read -r r; do
    python3 - "$r" "$names" <<'PY'
import re, sys
path, names = sys.argv[1], sys.argv[2].split('|')
src = open(path).read()
m = re.search(r'public static final class xml \{(.*?)\n    \}', src, re.S)
fields = [l for l in m.group(1).splitlines() if re.search(r'int (%s)=' % '|'.join(map(re.escape, names)), l)]
cls = '    public static final class navigation {\n' + '\n'.join(fields) + '\n    }\n'
i = src.rindex('}')
open(path, 'w').write(src[:i] + cls + src[i:])
PY
  done
fi

if [ "${R_STUBS:-1}" = 1 ]; then
  appR=$T/generated-sources/r/${app_pkg//.//}/R.java
  # nested classes of the full R classes must not be final to be extended
  find "$T/generated-sources/r" -name R.java -print0 | xargs -0 sed -i 's/^    public static final class \([A-Za-z_]*\) {/    public static class \1 {/'
  inner=$(grep -oE '^    public static class [A-Za-z_]+' "$appR" | awk '{print $4}')
  for pk in $lib_pkgs; do
    d=$T/generated-sources/r/${pk//.//}; mkdir -p "$d"
    { echo "package $pk;"; echo "/** Stub R for an AAR package: every id is inherited from $app_pkg.R */"
      echo "public final class R {"; echo "    private R() {}"
      for c in $inner; do echo "    public static final class $c extends $app_pkg.R.$c {}"; done
      echo "}"; } > "$d/R.java"
  done
fi
