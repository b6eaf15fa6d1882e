#!/usr/bin/env python3
"""Regenerate the locked Android dependency list in pom.xml.

Why: AndroidX/Material POMs often name AAR dependencies without <type>aar</type> (Maven then
looks for .jar files that do not exist) and use exact ranges like [2.6.1,2.6.1] that Maven
cannot reconcile. Gradle reads .module files and ignores both problems; Maven cannot.

What: reads build/android-deps.txt (groupId:artifactId:version per line = what the app wants),
walks the POMs itself (fetched with mvn into ~/.m2), resolves every module to its HIGHEST
requested version (Gradle's rule, iterated to a fixed point) unless android-deps.txt names it (then that
version is final), takes the type from each module's
POM <packaging> (aar or jar), and writes the closure, flat, each entry with a wildcard exclusion,
between the BEGIN/END aar-lock markers of pom.xml. Kotlin/kotlinx modules are left to pom.xml.

usage: python3 build/aar-lock.py            (from the project root)
"""
import os
import re
import subprocess
import sys
import tempfile
import xml.etree.ElementTree as ET

ROOT = os.getcwd()
WISH = os.path.join(ROOT, "build", "android-deps.txt")
POM = os.path.join(ROOT, "pom.xml")
M2 = os.path.join(os.path.expanduser("~"), ".m2", "repository")
BEGIN, END = "<!-- BEGIN aar-lock", "<!-- END aar-lock -->"
SKIP_GROUPS = ("org.jetbrains",)  # Kotlin stdlib/kotlinx: declared and BOM-managed in pom.xml
# Kotlin multiplatform modules: the root artifact holds no classes for this platform (Gradle picks the
# variant from its .module file; Maven cannot), so ask for the -jvm / -android artifact instead
KMP_ROOTS = {("io.insert-koin", "koin-core"): "-jvm", ("io.insert-koin", "koin-core-viewmodel"): "-jvm",
             ("com.squareup.okio", "okio"): "-jvm", ("co.touchlab", "stately-concurrency"): "-jvm",
             ("co.touchlab", "stately-concurrent-collections"): "-jvm", ("co.touchlab", "stately-strict"): "-jvm",
             ("androidx.annotation", "annotation"): "-jvm", ("androidx.collection", "collection"): "-jvm",
             ("androidx.room", "room-common"): "-jvm", ("androidx.room", "room-runtime"): "-android",
             ("androidx.sqlite", "sqlite"): "-android", ("androidx.sqlite", "sqlite-framework"): "-android"}


def vkey(v):
    out = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit():
            out.append((2, int(p), ""))
        else:  # alpha01 < beta01 < rc01 < release
            m = re.match(r"([a-zA-Z]+)", p)
            out.append((0, {"alpha": 0, "beta": 1, "rc": 2}.get(m.group(1).lower() if m else "", 1), p))
    return out + [(1, 0, "")]


def pom_path(g, a, v):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch_poms(coords):
    """Download POM files only (one mvn call): type=pom dependencies with wildcard exclusions."""
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   "<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   "</exclusion></exclusions></dependency>" for g, a, v in coords)
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, "pom.xml"), "w").write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
            "<groupId>lock</groupId><artifactId>lock</artifactId><version>1</version>"
            f"<dependencies>{deps}</dependencies></project>")
        r = subprocess.run(["mvn", "-B", "-q", "dependency:resolve"], cwd=d, capture_output=True, text=True)
        if r.returncode != 0:
            sys.exit("could not fetch POMs:\n" + r.stdout[-3000:])


def read_pom(g, a, v):
    """-> (packaging, [(g, a, version)] compile/runtime deps, [(g, a, version)] constraints)."""
    root = ET.parse(pom_path(g, a, v)).getroot()
    ns = {"m": root.tag[1:root.tag.index("}")]} if root.tag.startswith("{") else {"m": ""}
    q = (lambda t: f"m:{t}") if ns["m"] else (lambda t: t)
    text = lambda e, t, d="": (e.findtext(q(t), default=d, namespaces=ns) or d).strip()
    pack = text(root, "packaging", "jar")
    deps = []
    for d in root.findall(f"{q('dependencies')}/{q('dependency')}", ns):
        if text(d, "scope", "compile") not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        dv = text(d, "version").replace("${project.version}", v)
        if dv and "$" not in dv:
            deps.append((text(d, "groupId"), text(d, "artifactId"), dv))
    # Gradle dependency constraints are published as <dependencyManagement> (e.g. all lifecycle-*
    # modules aligned to one version): they raise a module's version if it is in the graph
    cons = []
    for d in root.findall(f"{q('dependencyManagement')}/{q('dependencies')}/{q('dependency')}", ns):
        dv = text(d, "version").replace("${project.version}", v)
        if text(d, "scope") != "import" and dv and "$" not in dv:
            cons.append((text(d, "groupId"), text(d, "artifactId"), dv.strip("[]()").split(",")[0]))
    return pack, deps, cons


def main():
    wish = {}
    for line in open(WISH, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            g, a, v = line.split(":")
            wish[(g, a)] = v
    selected = dict(wish)
    for rnd in range(20):
        missing = [(g, a, v) for (g, a), v in selected.items() if not os.path.exists(pom_path(g, a, v))]
        if missing:
            fetch_poms(missing)
        requested = {}
        constraints = {}
        graph = {}
        for (g, a), v in selected.items():
            pack, deps, cons = read_pom(g, a, v)
            graph[(g, a)] = pack
            for cg, ca, cv in cons:
                ca += KMP_ROOTS.get((cg, ca), "")
                if (cg, ca) not in constraints or vkey(cv) > vkey(constraints[(cg, ca)]):
                    constraints[(cg, ca)] = cv
            for dg, da, dv in deps:
                if dg.startswith(SKIP_GROUPS):
                    continue
                da += KMP_ROOTS.get((dg, da), "")
                dv = dv.strip("[]()").split(",")[0] or dv  # exact range [x,x] -> x
                if (dg, da) not in requested or vkey(dv) > vkey(requested[(dg, da)]):
                    requested[(dg, da)] = dv
        new = dict(selected)
        for k, dv in requested.items():
            if k not in new or vkey(dv) > vkey(new[k]):
                new[k] = dv
        new.update(wish)  # a listed version is final (the aapt caps)
        # drop modules nobody asks for any more (a higher version may have dropped a dependency)
        new = {k: v for k, v in new.items() if k in wish or k in requested}
        for k, cv in constraints.items():
            if k in new and k not in wish and vkey(cv) > vkey(new[k]):
                new[k] = cv
        print(f"aar-lock: round {rnd + 1}: {len(new)} modules", file=sys.stderr)
        if new == selected:
            break
        selected = new
    lines = [f"    {BEGIN}: generated by build/aar-lock.py from build/android-deps.txt; do not edit -->"]
    n_aar = 0
    for (g, a), v in sorted(selected.items(), key=lambda kv: (kv[0] not in wish, kv[0])):
        t = "aar" if graph.get((g, a)) == "aar" else "jar"
        n_aar += t == "aar"
        lines.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                     + (f"<type>{t}</type>" if t == "aar" else "")
                     + "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>"
                       "</exclusions></dependency>")
    lines.append(f"    {END}")
    s = open(POM, encoding="utf-8").read()
    b, e = s.index(BEGIN), s.index(END) + len(END)
    b = s.rindex("\n", 0, b) + 1
    open(POM, "w", encoding="utf-8").write(s[:b] + "\n".join(lines) + s[e:])
    print(f"aar-lock: wrote {len(selected)} modules ({n_aar} aar, {len(selected) - n_aar} jar) into pom.xml",
          file=sys.stderr)


if __name__ == "__main__":
    main()
