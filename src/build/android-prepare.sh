#!/bin/bash
# Runs in Maven's initialize phase, after maven-dependency-plugin:copy-dependencies has copied
# every AAR (all scopes) into target/aar-files (repository layout). It
#  1. unzips each AAR into target/aars/<g>/<a>/<v>/,
#  2. unzips every AAR's classes.jar and libs/*.jar into target/classes (javac, kotlinc and
#     surefire all have target/classes on their class path, so no class-path tricks are needed),
#  3. copies each AAR's res/ into target/aar-res/ with fixes that aapt v1 needs,
#  4. runs Debian's aapt (v1, Android 10) against framework-res API 29: R.java for the app package
#     and every library package into target/generated-sources/r, and target/resources.ap_
#     for Robolectric.
# usage: android-prepare.sh <project.basedir> <project.build.directory> <app package>
set -euo pipefail
BASEDIR="$1"; TARGET="$2"; APP_PKG="$3"
FILES="$TARGET/aar-files"; AARS="$TARGET/aars"; RES="$TARGET/aar-res"
CLASSES="$TARGET/classes"; GEN="$TARGET/generated-sources/r"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip python3; do
  command -v $tool >/dev/null || { echo "$tool missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# 1 + 2: unpack (skipped for an AAR already unpacked: its directory has a .done marker)
mkdir -p "$AARS" "$CLASSES"
while IFS= read -r aar; do
  rel="${aar#$FILES/}"; dir="$AARS/${rel%.aar}"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qq -o "$jar" -d "$CLASSES"
  done
  touch "$dir/.done"
done < <(find "$FILES" -name '*.aar' | sort)

# 3: res copies with the fixes aapt v1 needs (aapt2 accepts these as they are):
#  - <attr name="android:x" format="..."> inside declare-styleable: aapt v1 takes the format as a
#    second definition of a framework attribute ("already been defined")  -> drop the format
#  - <dimen>30%</dimen>: "Fraction types not allowed"                     -> <item type="dimen" format="fraction">
#  - res/*-v30 and newer folders reference framework resources (@android:color/system_*) that
#    API 29's framework-res lacks                                           -> drop those folders
#  - <id name="x"/> (aapt2 syntax): "Found tag id where item is expected" -> <item type="id" name="x"/>
#  - ids that a layout uses before the "@+id/" that creates them           -> declare every @+id up front
rm -rf "$RES"; mkdir -p "$RES"
S_ARGS=(-S "$BASEDIR/src/main/res")
PKGS=()
n=0
while IFS= read -r marker; do
  dir=$(dirname "$marker"); manifest="$dir/AndroidManifest.xml"
  # The old Support Library (com.android.support, needed by a non-jetified AAR) declares the same
  # attributes as androidx.core ("already defined with incompatible format"): classes only.
  case "$dir" in "$AARS"/com/android/support/*) skip_res=1 ;; *) skip_res=0 ;; esac
  if [ $skip_res = 0 ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    n=$((n+1)); out="$RES/$(basename "$dir")"; mkdir -p "$out"; cp -r "$dir/res" "$out/"
    rm -rf "$out"/res/*-v3[0-9] "$out"/res/*-v3[0-9]-* 2>/dev/null || true
    find "$out/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
      -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
      -e 's|<dimen name="([^"]*)">(-?[0-9.]+%p?)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' \
      -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g'
    S_ARGS+=(-S "$out/res")
  fi
  # A library's code references <its package>.R only when its R.txt lists something.
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg=$dir/R.txt")
  fi
done < <(find "$AARS" -name .done | sort)
mkdir -p "$RES/ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$BASEDIR/src/main/res" "$RES" 2>/dev/null | sed 's|@+id/||' | sort -u \
    | sed 's|.*|    <item type="id" name="&"/>|'
  echo '</resources>'; } > "$RES/ids/values/ids.xml"
S_ARGS+=(-S "$RES/ids")

# 4: aapt (R.java of the app package only; then lib-r.py). The first -S wins, so the app's res/ comes first and overrides the libraries'.
rm -rf "$GEN"; mkdir -p "$GEN"
# Assets as AGP merges them: every library's (libphonenumber's metadata) under the app's own.
ASSETS="$TARGET/assets"; rm -rf "$ASSETS"; mkdir -p "$ASSETS"
for dir in $(find "$AARS" -name .done -exec dirname {} \;) "$BASEDIR/src/main"; do
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$ASSETS/"; fi
done
A_ARGS=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${S_ARGS[@]}" \
  -I "$FRAMEWORK" \
  "${A_ARGS[@]}" \
  -J "$GEN" \
  --output-text-symbols "$TARGET" \
  -F "$TARGET/resources.ap_"
# Library R classes: only each library's own R.txt symbols, with the app's final ids (as AGP does;
# aapt's --extra-packages would instead copy the whole app R, ~2.5 MB, into every package).
python3 "$BASEDIR/src/build/lib-r.py" "$TARGET/R.txt" "$GEN" "${PKGS[@]}"
echo "android-prepare: $n library res dirs, R for $APP_PKG + ${#PKGS[@]} libraries"
