#!/usr/bin/env bash
# Links the project's resources with those of every unpacked AAR in one Debian aapt call, and puts
# each AAR's classes on the class path. Called by pom.xml with the build directory as $1.
# Writes: <build>/generated-sources/r (R for the app, its modules and every library package),
#         <build>/resources.ap_ (the resource table Robolectric reads), <build>/classes (AAR classes).
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes"

for file in "$target"/aar-files/*.aar; do
  name=$(basename "$file" .aar)
  [ -d "$target/aar/$name" ] && [ "$target/aar/$name" -nt "$file" ] && continue
  rm -rf "$target/aar/$name" && mkdir -p "$target/aar/$name"
  unzip -qo "$file" -d "$target/aar/$name"
done

# aapt 1 refuses an android: attr redefined with a format
cl=$target/aar/constraintlayout/res/values/values.xml
[ -f "$cl" ] && sed -i 's/<attr format="[^"]*" name="android:\([^"]*\)"\/>/<attr name="android:\1"\/>/' "$cl"

res_args=()
packages=cn.aldevia.ipc.player.second:com.aldevia.ipc:com.aldevia.device_manage:cn.aldevia.h5container
for aar in "$target"/aar/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    packages=$packages:$pkg
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$gen" -F "$target/resources.ap_" --extra-packages "$packages"
