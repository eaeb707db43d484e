#!/bin/bash
# Makes R (com.galsalia.zh_mall.R with final ids, and each library's R) and the resource package
# from src/main/res, the manifest and the unpacked AARs' resources.
set -e
MAIN="$1"; AAR="$2"; GEN="$3"; OUT="$4"
args=(); pkgs=()
for d in "$AAR"/*/; do
  case "$d" in *androidx.test*) continue;; esac
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
rm -rf "$GEN" && mkdir -p "$GEN" "$(dirname "$OUT")" "$MAIN/assets"
# PictureLookActivity (source in this tree) reads its own package's R for activity_image_look.
pkgs+=(com.luck.picture.lib)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$MAIN/AndroidManifest.xml" -S "$MAIN/res" "${args[@]}" \
  -A "$MAIN/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" -F "$OUT" \
  --extra-packages "$extra"
