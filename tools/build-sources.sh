#!/usr/bin/env bash
# Copies src/main/java to target/build-src, less the paths and globs listed in build-excludes.txt
# (one a line, relative to src/main/java, "# why" after it). The compilers read target/build-src.
# Usage: build-sources.sh <basedir> <build dir>
set -euo pipefail
BASE=$1; OUT=$2/build-src
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
shopt -s globstar nullglob
cd "$OUT"
n=0
while IFS= read -r line; do
  pat=${line%%#*}; pat=${pat%"${pat##*[![:space:]]}"}; pat=${pat#"${pat%%[![:space:]]*}"}
  [ -n "$pat" ] || continue
  for f in $pat; do rm -rf -- "$f"; n=$((n + 1)); done
done < "$BASE/build-excludes.txt"
find . -type d -empty -delete
echo "build-sources: $(find . -name '*.kt' -o -name '*.java' | wc -l) source files in the build, $n paths left out"
