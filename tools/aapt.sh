#!/usr/bin/env bash
# R.java + binary resource APK with Debian's aapt (package aapt, v10; -I framework-res of API 29
# from package android-framework-res). Run by the app module in generate-sources.
#
#   aapt.sh <src-main-dir> <app-build-dir> <android-libs-build-dir>
# In : <main>/AndroidManifest.xml, <main>/res, <main>/assets,
#      <libs>/aar-res-dirs.txt, <libs>/aar-packages.txt (written by unpack-aars.sh)
# Out: <app-build>/generated-sources/r/**/R.java  for the app package and every AAR package
#      <app-build>/resources.ap_                  (Robolectric: android_resource_apk)
set -euo pipefail

BASEDIR=$1; BUILD=$2; LIBS=$3
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/AndroidManifest.xml
APP_RES=$BASEDIR/res
ASSETS=$BASEDIR/assets
# R classes the app's code imports beside its own package
APP_EXTRA=com.zenreren.klgcourseware:com.zenreren.base.userinfo
GEN=$BUILD/generated-sources/r
APK=$BUILD/resources.ap_
STAMP=$BUILD/aapt.stamp

command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# warm build: skip when nothing changed since the last run
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -d "$GEN" ] && \
   [ -z "$(find "$APP_RES" "$ASSETS" "$MANIFEST" "$LIBS/aar-res-dirs.txt" "$LIBS/aar-packages.txt" -newer "$STAMP" -print -quit)" ]; then
  echo "aapt: up to date"; exit 0
fi

RES_ARGS=(-S "$APP_RES")                 # -S order = precedence: app first, then libraries
while read -r d; do [ -n "$d" ] && RES_ARGS+=(-S "$d"); done < "$LIBS/aar-res-dirs.txt"
EXTRA=$APP_EXTRA:$(paste -sd: "$LIBS/aar-packages.txt")

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" \
  -A "$ASSETS" -J "$GEN" --extra-packages "$EXTRA" -F "$APK"
# aapt 1 puts a javadoc block on every styleable: ~2.5 MB per R.java. Strip the comments (javac time).
find "$GEN" -name R.java -print0 | xargs -0 sed -i -e '/^[[:space:]]*\/\*/,/\*\//d'
touch "$STAMP"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java, $APK"
