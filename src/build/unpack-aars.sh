#!/bin/bash
# Unpacks every AAR that maven-dependency-plugin:copy-dependencies put in <aar-files-dir>
# into <aar-dir>/<file-name>/ and unzips its classes.jar and libs/*.jar into <classes-dir>,
# so that Maven's compiler and Surefire see them (Maven puts no AAR on a class path).
# Usage: unpack-aars.sh <aar-files-dir> <aar-dir> <classes-dir>
set -euo pipefail
src=$1 out=$2 classes=$3
mkdir -p "$out" "$classes"
shopt -s nullglob
for aar in "$src"/*.aar; do
  d="$out/$(basename "$aar" .aar)"
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    touch "$d/.unpacked"
  fi
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # unzip exits 11 when nothing is left to extract (support-v4's classes.jar holds only META-INF/),
    # and warns "excluded filename not matched" for jars without META-INF/ (exit 0): both are fine
    rc=0
    unzip -q -o "$jar" -x 'META-INF/*' -d "$classes" 2> >(grep -v 'excluded filename not matched' >&2) || rc=$?
    [ "$rc" -eq 0 ] || [ "$rc" -eq 11 ] || { echo "unzip $jar failed: $rc" >&2; exit "$rc"; }
  done
done
