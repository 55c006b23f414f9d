#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aars: its classes go to target/classes, its res/ and
# package to one aapt run that makes R for the app and the libraries, and target/resources.ap_.
set -eu
cd "$(dirname "$0")/.."
out=target; mkdir -p "$out/classes" "$out/aar" "$out/generated-sources/r"
res=(); pkgs=()
for aar in "$out"/aars/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  rm -rf "$dir"; mkdir -p "$dir"; (cd "$dir" && unzip -q "$OLDPWD/$aar")
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # The first commit holds the data-binding library's own R class.
  [ "$pkg" != com.android.databinding.library ] && pkgs+=("$pkg")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$out/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$out/resources.ap_"
