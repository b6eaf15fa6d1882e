#!/usr/bin/env bash
# Whole-tree error report: compiles every file of src/main/java, ignoring build/left-out.txt, and
# prints the number of errors per file (most first) and in all. Kotlin first (kotlinc reads the .java
# files too), then javac with whatever target/classes holds (Kotlin classes of the last good build).
# usage: bash build/errors.sh [-o]      (-o: Maven offline)   full list: target/errors/report.txt
set -uo pipefail
cd "$(dirname "$0")/.."
out=target/errors; mkdir -p "$out"
mvn -B "$@" -Pwhole-tree compile > "$out/kotlin.log" 2>&1
mvn -B "$@" -Pwhole-tree,java-only compile > "$out/java.log" 2>&1
root=$PWD/target/src-filtered/
{ grep -ahE '^\[ERROR\] file://.*\.kt:[0-9]+:[0-9]+ ' "$out/kotlin.log" | sed -E 's#^\[ERROR\] file://##; s#:[0-9]+:[0-9]+ .*##'
  grep -ahE '^\[ERROR\] /.*\.java:\[[0-9]+,[0-9]+\] ' "$out/java.log" | sed -E 's#^\[ERROR\] ##; s#:\[.*##'
} | sed "s#^$root##" | sort | uniq -c | sort -k1,1nr -k2 > "$out/report.txt"
kt=$(grep -acE '^\[ERROR\] file://.*\.kt:[0-9]+:[0-9]+ ' "$out/kotlin.log")
java=$(grep -acE '^\[ERROR\] /.*\.java:\[[0-9]+,[0-9]+\] ' "$out/java.log")
head -n "${ERRORS_TOP:-40}" "$out/report.txt"
echo "files with errors: $(wc -l < "$out/report.txt") of $(find src/main/java -name '*.kt' -o -name '*.java' | wc -l)"
echo "errors: $((kt + java)) in all ($kt Kotlin, $java Java); per file: $out/report.txt"
