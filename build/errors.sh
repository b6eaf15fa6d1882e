#!/usr/bin/env bash
# Whole-tree error report: compiles every file of src/main/java, ignoring build/left-out.txt, and
# prints the number of errors per file (most first) and in all. Kotlin first (kotlinc reads the .java
# files too: every Kotlin error is reported); then Kotlin alone again, leaving out only the .kt files
# that fail, round by round, until kotlinc passes, so that target/classes holds every Kotlin class that
# compiles against the whole tree; then javac over the whole tree with those classes.
# usage: bash build/errors.sh [-o]      (-o: Maven offline)   full list: target/errors/report.txt
set -uo pipefail
cd "$(dirname "$0")/.."
out=target/errors; mkdir -p "$out"
root=$PWD/target/src-filtered/
kt_files() { grep -ahE '^\[ERROR\] file://.*\.kt:[0-9]+:[0-9]+ ' "$1" | sed -E 's#^\[ERROR\] file://##; s#:[0-9]+:[0-9]+ .*##' | sed "s#^$root##" | sort -u; }
mvn -B "$@" -Pwhole-tree compile -Dmaven.main.skip=true > "$out/kotlin.log" 2>&1
kt_files "$out/kotlin.log" > "$out/kotlin-left-out.txt"
for round in $(seq 1 25); do
  mvn -B "$@" -Pwhole-tree compile -Dmaven.main.skip=true -Dleft.out="$PWD/$out/kotlin-left-out.txt" > "$out/kotlin-round.log" 2>&1
  new=$(kt_files "$out/kotlin-round.log")
  [ -z "$new" ] && break
  { cat "$out/kotlin-left-out.txt"; echo "$new"; } | sort -u > "$out/kt.tmp" && mv "$out/kt.tmp" "$out/kotlin-left-out.txt"
done
grep -q "BUILD SUCCESS" "$out/kotlin-round.log" || echo "Kotlin classes incomplete: see $out/kotlin-round.log" >&2
mvn -B "$@" -Pwhole-tree,java-only compile > "$out/java.log" 2>&1
{ grep -ahE '^\[ERROR\] file://.*\.kt:[0-9]+:[0-9]+ ' "$out/kotlin.log" | sed -E 's#^\[ERROR\] file://##; s#:[0-9]+:[0-9]+ .*##'
  grep -ahE '^\[ERROR\] /.*\.java:\[[0-9]+,[0-9]+\] ' "$out/java.log" | sed -E 's#^\[ERROR\] ##; s#:\[.*##'
} | sed "s#^$root##" | sort | uniq -c | sort -k1,1nr -k2 > "$out/report.txt"
kt=$(grep -acE '^\[ERROR\] file://.*\.kt:[0-9]+:[0-9]+ ' "$out/kotlin.log")
java=$(grep -acE '^\[ERROR\] /.*\.java:\[[0-9]+,[0-9]+\] ' "$out/java.log")
head -n "${ERRORS_TOP:-40}" "$out/report.txt"
echo "files with errors: $(wc -l < "$out/report.txt") of $(find src/main/java -name '*.kt' -o -name '*.java' | wc -l)"
echo "errors: $((kt + java)) in all ($kt Kotlin, $java Java); per file: $out/report.txt"
echo "Kotlin classes javac saw: all but the $(wc -l < "$out/kotlin-left-out.txt") .kt files in $out/kotlin-left-out.txt"
