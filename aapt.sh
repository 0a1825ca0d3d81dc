#!/bin/bash
# Links the app's resources with those of its AARs through Debian's aapt; called by Maven in
# generate-sources, after maven-dependency-plugin copied the AARs to target/aars/{main,test}.
#   $1 = project basedir, $2 = build dir (target), $3 = framework-res.apk (aapt -I)
# Writes target/resources.ap_ (for Robolectric), R.java files under target/generated-sources/r,
# and the AARs' classes into target/classes (main) and target/test-classes (test).
set -euo pipefail
BASE=$1
T=$2
FRAMEWORK=$3
AARS=$T/aars
GEN=$T/generated-sources/r

rm -rf "$GEN"
mkdir -p "$GEN" "$T/classes" "$T/test-classes"

for aar in "$AARS"/main/*.aar "$AARS"/test/*.aar; do
  [ -f "$aar" ] || continue
  rm -rf "${aar%.aar}"
  unzip -qo "$aar" -d "${aar%.aar}"
done

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

explode() {  # explode <aar dir> <dest classes dir>
  local jar
  for jar in "$1"/classes.jar "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$2"
  done
  rm -rf "$2/META-INF"
}

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
for d in "$AARS"/main/*/; do
  [ -d "$d" ] || continue
  d=${d%/}
  explode "$d" "$T/classes"
  if [ -d "$d/res" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(manifest_package "$d/AndroidManifest.xml")")
  fi
done
for d in "$AARS"/test/*/; do
  if [ -d "$d" ]; then
    explode "${d%/}" "$T/test-classes"
  fi
done

EXTRA_ARGS=()
if [ ${#PKGS[@]} -gt 0 ]; then
  EXTRA_ARGS=(--extra-packages "$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)")
fi

aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" \
  -A "$BASE/src/main/assets" \
  -J "$GEN" \
  "${EXTRA_ARGS[@]}" \
  -F "$T/resources.ap_"
