#!/usr/bin/env bash
# Runs before the compilers (Maven's initialize phase): stages the sources that are in the build,
# merges the AARs' classes into one jar, and has aapt make the R classes and the resource package
# that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# Sources: every file of src/main/java but those that the README's left-out list names (and those
# in $LEFT_OUT; those in $BRING_IN stay: for a build of work in progress).
rm -rf "$T/src" && mkdir -p "$T/src"
cp -rp src/main/java/. "$T/src/"
sed -n '/^## Left out of the build/,/^## [^L]/p' README.md | sed -n 's/^- `\([^`]*\)`.*/\1/p' | cat - <(printf '%s\n' ${LEFT_OUT:-}) |
  grep -vxF -f <(printf '%s\n' ${BRING_IN:-} none) | while read -r f; do [ -z "$f" ] || rm -f "$T/src/$f"; done
# In files that are built, lines that stay as the first commit has them but can't be built sit
# between a "// Left out of the build" line and a "// End of the left-out lines." line (the README's
# "Marked lines left out of the build" says why, per file); the staged copy drops them.
grep -rlF '// Left out of the build (README' "$T/src" | xargs -r sed -i '\|// Left out of the build (README|,\|// End of the left-out lines\.|d'

# AARs: unpack each, and their classes (and the jars they bundle) into target/classes, which both
# compilers and the tests have on their class path.
if [ "$(ls "$T/aars")" != "$(cat "$T/aar.stamp" 2>/dev/null)" ]; then
  rm -rf "$T/aar" && mkdir -p "$T/aar" "$T/classes"
  for a in "$T"/aars/*.aar; do
    d="$T/aar/$(basename "$a" .aar)"
    unzip -q -o "$a" -d "$d" -x 'jni/*' >/dev/null || [ $? = 11 ]
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$T/classes" -x META-INF/MANIFEST.MF >/dev/null || [ $? = 11 ]; fi
    done
  done
  # Debian's framework-res is API 29's: resources for API 30 and later name attributes it lacks.
  find "$T/aar" -path '*/res/*' -type d -regex '.*-v3[0-9].*' -prune -exec rm -rf {} +
  grep -rl 'android:lStar' "$T/aar" --include='*.xml' | xargs -r sed -i -e '/<attr name="android:lStar"/d' -e 's/android:lStar="[^"]*"//'
  # This aapt reads ids declared as <item type="id">, not as <id>.
  find "$T/aar" -path '*/res/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)" */>|<item name="\1" type="id"/>|g' {} +
  ls "$T/aars" > "$T/aar.stamp"
fi

# The loopback key that the HTTPS stand-ins in stubs/ serve with and that the tests trust (the
# surefire argLine names it, so it must exist before the first test starts).
[ -f stubs/loopback.p12 ] || keytool -genkeypair -keystore stubs/loopback.p12 -storetype PKCS12 -storepass loopback \
  -alias loopback -keyalg RSA -dname CN=127.0.0.1 -ext SAN=ip:127.0.0.1 -validity 3650 >/dev/null 2>&1

# R classes for the app and every AAR that has resources, and the resource package, from one aapt run.
res=(-S src/main/res) pkgs=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$FRAMEWORK" -J "$T/src" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(realpath "$T")/resources.ap_
android_custom_package=app.fenrivan
PROPS
