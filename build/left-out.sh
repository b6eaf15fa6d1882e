#!/usr/bin/env bash
# Recomputes build/left-out.txt: starts from the files with errors in the whole-tree report
# (target/errors/report.txt, made by build/errors.sh), then compiles and adds each file that fails
# for want of a left-out one, until the build compiles.
set -uo pipefail
cd "$(dirname "$0")/.."
list=build/left-out.txt
{ echo "# Files that don't compile yet, kept out of kotlinc and javac (paths under src/main/java)."
  echo "# Made by build/left-out.sh from the whole-tree report; a file leaves when it compiles."
  awk '{print $2}' target/errors/report.txt | sort; } > "$list"
for round in $(seq 1 30); do
  log="${TMPDIR:-/tmp}/left-out-$round.log"
  mvn -B "$@" clean compile -Dmaven.compiler.maxerrs=100000 > "$log" 2>&1 && { echo "round $round: compiles"; exit 0; }
  root=$PWD/target/src-filtered/
  new=$( { grep -ahE '^\[ERROR\] file://.*\.kt:[0-9]+:[0-9]+ ' "$log" | sed -E 's#^\[ERROR\] file://##; s#:[0-9]+:[0-9]+ .*##'
           grep -ahE '^\[ERROR\] /.*\.java:\[[0-9]+,[0-9]+\] ' "$log" | sed -E 's#^\[ERROR\] ##; s#:\[.*##'; } | sed "s#^$root##" | sort -u)
  [ -n "$new" ] || { echo "round $round: fails, but names no file: see $log"; exit 1; }
  echo "round $round: $(echo "$new" | wc -l) more file(s) left out"
  { grep '^#' "$list"; { grep -v '^#' "$list"; echo "$new"; } | sort -u; } > "$list.tmp" && mv "$list.tmp" "$list"
done
exit 1
