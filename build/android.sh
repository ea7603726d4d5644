#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml):
# unpacks each AAR to target/aar/<groupId>.<artifactId>/, puts its classes on the class path
# (runtime AARs into target/classes, test-only ones into target/test-classes), then makes R.java
# and target/resources.ap_ from src/main/res and the AARs' res with Debian's aapt.
set -euo pipefail
repo=${1:?local repository}
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

unpack() { # list-file classes-dir
  tr ':' '\n' < "$1" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    rel=${aar#"$repo"/}
    art=$(basename "$(dirname "$(dirname "$rel")")")
    grp=$(dirname "$(dirname "$(dirname "$rel")")" | tr '/' '.')
    dir="$t/aar/$grp.$art"
    if [ ! -e "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      # exit 11: an empty jar (support-v4's umbrella)
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2" -x 'META-INF/*' >/dev/null 2>&1 || [ $? -eq 11 ]; fi
    done
    echo "$dir"
  done
}
unpack "$t/aar-runtime.txt" "$t/classes" > "$t/aar-runtime-dirs.txt"
tr ':' '\n' < "$t/aar-test.txt" | grep -v -x -F -f <(tr ':' '\n' < "$t/aar-runtime.txt") | tr '\n' ':' > "$t/aar-test-only.txt" || true
unpack "$t/aar-test-only.txt" "$t/test-classes" > /dev/null

args=(-S src/main/res)
if [ -d src/main/assets ]; then args+=(-A src/main/assets); fi
pkgs=()
while read -r dir; do
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f | head -1)" ]; then args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done < "$t/aar-runtime-dirs.txt"
# R classes that the code imports from other packages share the app's resources
pkgs+=(com.zalletra com.hyphenate.easeui com.yancy.gallerypick com.baijiahulian.livecore.ppt com.chad.library com.ixtavan.player.playback)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" "${args[@]}" \
  ${extra:+--extra-packages "$extra"}
