#!/bin/bash
# Runs Debian's aapt over the app's res/ plus the res/ of every unpacked AAR.
# Usage: aapt.sh <manifest> <app-res-dir> <unpacked-aar-root> <R.java-out-dir> <resources-apk-out> <framework-res.apk> [assets-dir]
set -euo pipefail
manifest=$1 appres=$2 aarroot=$3 gen=$4 apk=$5 framework=$6 assets=${7:-}

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
res_args=(-S "$appres")
pkgs=()
# one AndroidManifest.xml per unpacked AAR; sorted for a stable order
while IFS= read -r m; do
  d=$(dirname "$m")
  # androidx.core (for Nordic DFU) repeats support-compat's resources with other attr formats: its R is
  # generated from support-compat's, which carry the same names
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ] && [[ "$d" != */androidx.core.core-* ]]; then
    res_args+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
done < <(find "$aarroot" -name AndroidManifest.xml | sort)

asset_args=()
[ -n "$assets" ] && [ -d "$assets" ] && asset_args=(-A "$assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
mkdir -p "$gen" "$(dirname "$apk")"
exec aapt package -f -m \
  --auto-add-overlay \
  --extra-packages "$extra" \
  -M "$manifest" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$framework" \
  -J "$gen" \
  --output-text-symbols "$(dirname "$apk")" \
  -F "$apk"
