#!/usr/bin/env bash
# android-prepare.sh BASEDIR BUILD_DIR [NOT_COMPILING_LIST]
# -1. copies src/main/java to BUILD_DIR/src-main, less the files named in NOT_COMPILING_LIST
#     (paths under src/main/java, one a line, '#' comments): the sources that do not compile yet;
# Run by Maven (exec-maven-plugin, phase generate-sources) right after
# maven-dependency-plugin:copy-dependencies has copied every AAR of the build (direct and
# transitive, all scopes) to BUILD_DIR/aar-files/<groupId>.<artifactId>-<version>.aar.
#  0. unpacks them to BUILD_DIR/aar/<name>/ (plexus-archiver has no 'aar' unarchiver, so
#     dependency:unpack-dependencies cannot do it);
#  1. merges every AAR's classes.jar (and libs/*.jar) into BUILD_DIR/classes, so kotlinc,
#     javac and surefire all see them (Maven never puts an AAR on a class path);
#  2. runs Debian's aapt over src/main/res plus every AAR's res/ (a copy, rewritten by
#     aar-res-fix.py for aapt v1), writing R.java for the app package and for every AAR
#     package (same ids) into BUILD_DIR/generated-sources/r, and the binary resources apk
#     BUILD_DIR/resources.ap_;
#  3. writes com/android/tools/test_config.properties into BUILD_DIR/test-classes so that
#     Robolectric (binary resources mode, the default) loads that apk.
# Needs: aapt, android-framework-res (Debian packages), unzip, python3.
set -euo pipefail
BASEDIR=${1:?basedir}; BUILD=${2:?build dir}; SKIP=${3:-}
HERE=$(cd "$(dirname "$0")" && pwd)
AAR=$BUILD/aar; CLASSES=$BUILD/classes; GEN=$BUILD/generated-sources/r
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml; RES=$BASEDIR/src/main/res
# Robolectric takes the activities from the manifest inside the resources apk, so the apk is
# built from src/test/AndroidManifest.xml when there is one (the app manifest plus test-only
# activities such as androidx.activity.ComponentActivity, needed by createComposeRule()).
TEST_MANIFEST=$BASEDIR/src/test/AndroidManifest.xml
[ -f "$TEST_MANIFEST" ] || TEST_MANIFEST=$MANIFEST
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$CLASSES/META-INF" "$GEN" "$BUILD/test-classes/com/android/tools"
shopt -s nullglob

# -1. the sources that compile
rm -rf "$BUILD/src-main"; cp -r "$BASEDIR/src/main/java" "$BUILD/src-main"
if [ -n "$SKIP" ] && [ -f "$SKIP" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$SKIP" | while read -r f; do
    [ -n "$f" ] && rm -f "$BUILD/src-main/$f"
  done
fi

# 0. unpack
for f in "$BUILD"/aar-files/*.aar; do
  d="$AAR/$(basename "$f" .aar)"
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
  fi
done

# 1. classes
for d in "$AAR"/*/; do
  name=$(basename "$d")
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' 'META-INF/*.kotlin_module' -d "$CLASSES"
    # keep every .kotlin_module (kotlinc needs them to find top-level functions): two AARs
    # may ship the same module file name
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      dest="$CLASSES/$m"; [ -e "$dest" ] && dest="$CLASSES/META-INF/${name}__$(basename "$m")"
      unzip -p "$j" "$m" > "$dest"
    done
  done
done

# 2. resources
FWATTRS=$BUILD/framework-attrs.txt
[ -s "$FWATTRS" ] || "$AAPT" dump resources "$FRAMEWORK" 2>/dev/null \
   | sed -n 's/.*spec resource 0x01[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u > "$FWATTRS"
args=(); libres=(); extra=()
RESCOPY=$BUILD/aar-res
rm -rf "$RESCOPY"; mkdir -p "$RESCOPY"
for d in "$AAR"/*/; do
  name=$(basename "$d")
  # pre-AndroidX support-library AARs (pulled by old libraries) duplicate androidx resources
  case $name in com.android.support.*|android.arch.*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$RESCOPY/$name"
    args+=(-S "$RESCOPY/$name"); libres+=("$RESCOPY/$name")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && extra+=("$p")
  fi
done
[ ${#libres[@]} -gt 0 ] && python3 "$HERE/aar-res-fix.py" "$FWATTRS" "${libres[@]}"
extra_pkgs=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)
resdirs=()
[ -d "$RES" ] && resdirs=(-S "$RES")
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
   -M "$TEST_MANIFEST" "${resdirs[@]}" "${args[@]}" \
   -I "$FRAMEWORK" -J "$GEN" -F "$BUILD/resources.ap_" \
   ${extra_pkgs:+--extra-packages "$extra_pkgs"}

python3 "$HERE/lstar-fix.py" "$AAR" "$GEN"

# 3. Robolectric wiring (keys read by org.robolectric.internal.DefaultManifestFactory, 4.18.1)
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$TEST_MANIFEST
android_resource_apk=$BUILD/resources.ap_
android_custom_package=$pkg
P
echo "android-prepare: $(ls -d "$AAR"/*/ | wc -l) AARs, R for $pkg + ${#extra[@]} library packages"
