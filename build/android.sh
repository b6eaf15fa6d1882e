#!/usr/bin/env bash
# Android preparation step of the Maven build (run by maven-antrun-plugin in generate-sources).
#   1. target/src-filtered  = src/main/java minus the paths in build/left-out.txt, plus stubs/
#                             (this is the <sourceDirectory> both kotlinc and javac compile)
#   2. AARs (lists written by dependency:build-classpath, in Maven resolution order):
#        classes.jar + libs/*.jar -> target/classes (main AARs) or target/test-classes (test-only AARs)
#        res/ + AndroidManifest.xml -> target/android/aar/<name>/ for aapt
#   3. resources: src/main/res + all AAR res linked by Debian's aapt (v1) against
#      /usr/share/android-framework-res/framework-res.apk (API 29)
#      -> R.java for dralalio.launcher + each AAR package (from its R.txt) in target/src-filtered
#      -> target/android/resources.ap_ (+ AndroidManifest.xml, assets/) for Robolectric
# usage: android.sh <basedir> <build dir> [left-out list; empty: none]
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
LEFT_OUT=${3-$BASEDIR/build/left-out.txt}
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=dralalio.launcher
OUT=$TARGET/android
FILTERED=$TARGET/src-filtered
log() { echo "[android.sh] $*"; }

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$OUT/aar" "$TARGET/classes" "$TARGET/test-classes"

# ---- 1. filtered source tree ------------------------------------------------------------
rm -rf "$FILTERED"
cp -al "$BASEDIR/src/main/java" "$FILTERED" 2>/dev/null || cp -a "$BASEDIR/src/main/java" "$FILTERED"
left=0
if [ -n "$LEFT_OUT" ] && [ -f "$LEFT_OUT" ]; then
  while IFS= read -r line || [ -n "$line" ]; do
    line=${line%%#*}
    line=$(printf '%s' "$line" | sed -e 's/^[[:space:]]*//' -e 's/[[:space:]]*$//')
    [ -z "$line" ] && continue
    line=${line#./}
    line=${line#src/main/java/}
    if [ -e "$FILTERED/$line" ]; then rm -rf "${FILTERED:?}/$line"; left=$((left + 1))
    else echo "[android.sh] WARNING build/left-out.txt: no such source: $line" >&2; fi
  done < "$LEFT_OUT"
fi
# stand-ins for outside code that no registry serves (stubs/, see README) compile with the sources
if [ -d "$BASEDIR/stubs" ]; then cp -al "$BASEDIR/stubs/." "$FILTERED/" 2>/dev/null || cp -a "$BASEDIR/stubs/." "$FILTERED/"; fi
log "sources: $(find "$FILTERED" -name '*.kt' | wc -l) .kt + $(find "$FILTERED" -name '*.java' | wc -l) .java; $left path(s) left out by build/left-out.txt"

# ---- 2. AARs ----------------------------------------------------------------------------
aars_of() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }
mapfile -t MAIN_AARS < <(aars_of "$OUT/aars-main.txt")
mapfile -t ALL_AARS < <(aars_of "$OUT/aars-all.txt")

unpack_aar() { # $1 = .aar, $2 = classes destination
  local aar=$1 dest=$2 name dir stamp
  name=$(basename "$aar" .aar)
  dir=$OUT/aar/$name
  stamp=$dest/META-INF/aar-unpacked/$name
  if [ ! -f "$stamp" ] || [ "$aar" -nt "$stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done
    # AAR res is written for aapt2; make it acceptable to aapt (v1):
    #   <id name="x"/>                      -> <item type="id" name="x"/>
    #   <attr format="f" name="android:x"/> -> <attr name="android:x"/>  (v1: "already defined")
    #   "@id/x" forward references          -> "@+id/x"                  (v1: "No resource found")
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
      find "$dir/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    mkdir -p "$(dirname "$stamp")"; touch "$stamp"
  fi
}

RES_ARGS=(-S "$BASEDIR/src/main/res")
for aar in "${MAIN_AARS[@]}"; do
  unpack_aar "$aar" "$TARGET/classes"
  dir=$OUT/aar/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
done
for aar in "${ALL_AARS[@]}"; do
  printf '%s\n' "${MAIN_AARS[@]}" | grep -qxF "$aar" || unpack_aar "$aar" "$TARGET/test-classes"
done
log "AARs: ${#MAIN_AARS[@]} main (-> target/classes), $(( ${#ALL_AARS[@]} - ${#MAIN_AARS[@]} )) test-only (-> target/test-classes)"

# ---- 3. resources -----------------------------------------------------------------------
rm -rf "$OUT/assets"; mkdir -p "$OUT/assets"
[ -d "$BASEDIR/src/main/assets" ] && cp -r "$BASEDIR/src/main/assets/." "$OUT/assets/"
for aar in "${MAIN_AARS[@]}"; do
  a=$OUT/aar/$(basename "$aar" .aar)/assets
  [ -d "$a" ] && cp -rn "$a/." "$OUT/assets/"
done
cp "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"

"$AAPT" package -f -m --auto-add-overlay \
  -M "$OUT/AndroidManifest.xml" "${RES_ARGS[@]}" -A "$OUT/assets" \
  -I "$FRAMEWORK" \
  -J "$FILTERED" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
RES_DIRS=$(( ${#RES_ARGS[@]} / 2 ))

# R classes of the AARs, like AGP does: each library's R.txt names its symbols, the values come
# from the app's final R.txt (aapt's --extra-packages would give every package ALL ~5000 symbols).
gen_r() { # $1 = package, $2 = library R.txt ; app R.txt = $OUT/R.txt
  awk -v pkg="$1" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3
      if (!(k in val) || seen[k]++) next
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "        public static " $1 " " $3 " = " val[k] ";\n" }
    END {
      print "/* Generated by build/android.sh from aapt R.txt. */"
      print "package " pkg ";"
      print "public final class R {"
      for (i = 1; i <= n; i++) {
        print "    public static final class " order[i] " {"
        printf "%s", body[order[i]]
        print "    }"
      }
      print "}"
    }' "$OUT/R.txt" "$2"
}
nr=0
for aar in "${MAIN_AARS[@]}"; do
  dir=$OUT/aar/$(basename "$aar" .aar)
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -s "$dir/R.txt" ] && [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] || continue
  mkdir -p "$FILTERED/${pkg//.//}"
  gen_r "$pkg" "$dir/R.txt" > "$FILTERED/${pkg//.//}/R.java"
  nr=$((nr + 1))
  # symbols a library's R.txt names but the merged table lacks (version skew); harmless unless used
  miss=$(awk 'NR == FNR { have[$2 " " $3]; next } !(($2 " " $3) in have)' "$OUT/R.txt" "$dir/R.txt" | wc -l)
  if [ "$miss" -gt 0 ]; then log "note: $pkg: $miss R.txt symbol(s) not in the merged resources, left out of its R"; fi
done
log "aapt: $RES_DIRS res dirs -> target/android/resources.ap_; R.java for $APP_PACKAGE + $nr AAR packages"
