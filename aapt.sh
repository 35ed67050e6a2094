#!/usr/bin/env bash
# Opens the AARs that Maven copied into target/aars and puts their classes on the class path:
#   aapt.sh TARGET FRAMEWORK_RES   main AARs into TARGET/classes, then aapt makes R and TARGET/resources.ap_
#   aapt.sh TARGET test            androidx.test AARs into TARGET/test-classes
set -euo pipefail
target=$1
kind=main; classes=$target/classes
if [ "$2" = test ]; then kind=test; classes=$target/test-classes; fi
mkdir -p "$classes"
res_args=(); packages=()
for aar in "$target/aars/$kind"/*.aar; do
  [ -e "$aar" ] || continue
  dir=$target/aars/unpacked/$(basename "$aar" .aar)
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && (cd "$classes" && jar xf "$jar")
  done
  rm -rf "$classes/META-INF"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
[ "$kind" = test ] && exit 0
base=$(cd "$target/.." && pwd)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$2" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
