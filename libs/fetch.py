#!/usr/bin/env python3
"""Puts the Android libraries of libs/pom.xml on the build's class path.

Maven puts no AAR on a class path, and the Gradle-made POMs of Android artifacts name AARs without
their type and pin exact versions of each other. So this script collects the dependency graph of
libs/pom.xml (maven-dependency-plugin collect), keeps the highest version of each artifact, fetches
each one alone (no transitives), and unpacks:
  - the classes of every AAR and jar into target/classes (tests: androidx.test into target/test-classes),
  - every AAR's res/ into target/android-libs/res/<artifact>/, with its package name in
    target/android-libs/packages.txt (for aapt, see libs/resources.py).
Artifacts that the main pom declares itself (Kotlin, coroutines, RxJava, OkHttp, JUnit) are left out.
It does nothing when the unpacked libraries match the inputs already.
Usage: python3 libs/fetch.py [PROJECT_DIR]
"""
import hashlib
import io
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), ".."))
LIBS = os.path.join(ROOT, "libs")
OUT = os.path.join(ROOT, "target", "android-libs")
CLASSES = os.path.join(ROOT, "target", "classes")
TEST_CLASSES = os.path.join(ROOT, "target", "test-classes")
REPO = os.path.expanduser("~/.m2/repository")
DEP_PLUGIN = "org.apache.maven.plugins:maven-dependency-plugin:3.6.1"
# declared by the main pom, at the versions it wants
LEFT_OUT = re.compile(r"^(org\.jetbrains\.kotlin|org\.jetbrains\.kotlinx|org\.jetbrains:annotations|junit:|org\.hamcrest|"
                      r"io\.reactivex\.rxjava2:rxjava$|com\.squareup\.okhttp3|com\.squareup\.okio|javax\.inject)")
TEST_ONLY = re.compile(r"^androidx\.test")
AAR_SEEN = set()
NS = "{http://maven.apache.org/POM/4.0.0}"


def mvn(*args):
    cmd = ["mvn", "-q", "-B"] + list(args)
    res = subprocess.run(cmd, cwd=OUT, capture_output=True, text=True)
    if res.returncode != 0:
        sys.stdout.write(res.stdout + res.stderr)
        sys.exit("libs/fetch.py: mvn %s failed" % " ".join(args))


def version_key(v):
    return [(0, int(p)) if p.isdigit() else (1, p) for p in re.split(r"[.\-]", v)]


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, "%s-%s.pom" % (a, v))


def read_pom(g, a, v):
    try:
        root = ET.parse(pom_path(g, a, v)).getroot()
    except (OSError, ET.ParseError):
        return "jar", []
    packaging = (root.findtext(NS + "packaging") or "jar").strip()
    deps = []
    for d in root.findall("%sdependencies/%sdependency" % (NS, NS)):
        scope = (d.findtext(NS + "scope") or "compile").strip()
        if scope in ("test", "provided", "system") or (d.findtext(NS + "optional") or "").strip() == "true":
            continue
        ver = (d.findtext(NS + "version") or "").strip().strip("[]()").split(",")[0]
        if ver and "$" not in ver:
            deps.append((d.findtext(NS + "groupId").strip(), d.findtext(NS + "artifactId").strip(), ver))
    return packaging, deps


def collect(managed):
    pom = open(os.path.join(LIBS, "pom.xml")).read()
    extra = "".join("      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
                    "<type>%s</type></dependency>\n" % (g, a, v, t)
                    for (g, a), v in sorted(managed.items()) for t in ("jar", "aar"))
    pom = pom.replace("  <dependencyManagement>\n    <dependencies>\n",
                      "  <dependencyManagement>\n    <dependencies>\n" + extra, 1)
    with open(os.path.join(OUT, "pom.xml"), "w") as fh:
        fh.write(pom)
    listing = os.path.join(OUT, "collect.txt")
    mvn(DEP_PLUGIN + ":collect", "-DoutputFile=" + listing)
    found = {}
    AAR_SEEN.clear()
    for line in open(listing):
        parts = line.strip().split(":")
        if len(parts) < 5 or "." not in parts[0]:
            continue
        g, a = parts[0], parts[1]
        classifier = parts[3] if len(parts) == 6 else ""
        v = parts[-2]
        key = (g, a, classifier)
        if parts[2] == "aar":
            AAR_SEEN.add((g, a))
        if key not in found or version_key(v) > version_key(found[key]):
            found[key] = v
    return found


def resolve():
    managed = {}
    for _ in range(8):
        found = collect(managed)
        highest = {}
        for (g, a, c), v in found.items():
            highest[(g, a)] = max(highest.get((g, a), v), v, key=version_key)
            for dg, da, dv in read_pom(g, a, v)[1]:
                highest[(dg, da)] = max(highest.get((dg, da), dv), dv, key=version_key)
        raised = {ga: v for ga, v in highest.items()
                  if any((g, a) == ga and version_key(fv) < version_key(v) for (g, a, c), fv in found.items())
                  and managed.get(ga) != v}
        if not raised:
            return {(g, a, c): highest[(g, a)] for (g, a, c) in found}
        managed.update(raised)
    sys.exit("libs/fetch.py: versions did not settle")


def fetch(artifacts):
    deps = []
    for (g, a, c), v in sorted(artifacts.items()):
        packaging = read_pom(g, a, v)[0]
        if packaging == "pom" and (g, a) not in AAR_SEEN:
            continue
        kind = "aar" if packaging == "aar" or (g, a) in AAR_SEEN else "jar"
        deps.append("    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>"
                    "<type>%s</type>%s<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                    "</exclusion></exclusions></dependency>\n" % (g, a, v, kind, "<classifier>%s</classifier>" % c if c else ""))
    pom = ('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
           "<groupId>local</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>\n"
           "  <dependencies>\n%s  </dependencies>\n</project>\n" % "".join(deps))
    with open(os.path.join(OUT, "pom.xml"), "w") as fh:
        fh.write(pom)
    shutil.rmtree(os.path.join(OUT, "artifacts"), ignore_errors=True)
    mvn(DEP_PLUGIN + ":copy-dependencies", "-DoutputDirectory=" + os.path.join(OUT, "artifacts"),
        "-Dmdep.prependGroupId=true")


def unpack_jar(data, dest, services):
    with zipfile.ZipFile(data) as zf:
        for info in zf.infolist():
            name = info.filename
            if info.is_dir() or name.endswith("module-info.class") or re.match(r"META-INF/.*\.(SF|RSA|DSA)$", name):
                continue
            if name.startswith("META-INF/services/"):
                services.setdefault(name, []).append(zf.read(name))
                continue
            target = os.path.join(dest, name)
            if os.path.exists(target):
                continue
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as fh:
                fh.write(zf.read(name))


def unpack(stamp):
    shutil.rmtree(os.path.join(OUT, "res"), ignore_errors=True)
    packages = []
    services = {CLASSES: {}, TEST_CLASSES: {}}
    artifacts = os.path.join(OUT, "artifacts")
    for name in sorted(os.listdir(artifacts)):
        path = os.path.join(artifacts, name)
        dest = TEST_CLASSES if TEST_ONLY.match(name) else CLASSES
        if name.endswith(".jar"):
            unpack_jar(path, dest, services[dest])
            continue
        with zipfile.ZipFile(path) as aar:
            names = aar.namelist()
            for inner in names:
                if inner == "classes.jar" or (inner.startswith("libs/") and inner.endswith(".jar")):
                    unpack_jar(io.BytesIO(aar.read(inner)), dest, services[dest])
            manifest = aar.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_r = "R.txt" in names and aar.read("R.txt").strip()
            res_files = [n for n in names if n.startswith("res/") and not n.endswith("/")]
            if dest == CLASSES and (has_r or res_files):
                folder = os.path.join(OUT, "res", name[:-4])
                for inner in res_files:
                    target = os.path.join(folder, inner[4:])
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, "wb") as fh:
                        fh.write(aar.read(inner))
                os.makedirs(folder, exist_ok=True)
                packages.append("%s %s" % (package, name[:-4]))
    for dest, found in services.items():
        for name, parts in found.items():
            target = os.path.join(dest, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, "wb") as fh:
                fh.write(b"\n".join(p.strip() for p in parts) + b"\n")
    with open(os.path.join(OUT, "packages.txt"), "w") as fh:
        fh.write("\n".join(packages) + "\n")
    with open(os.path.join(CLASSES, ".android-libs"), "w") as fh:
        fh.write(stamp)


def main():
    h = hashlib.sha1()
    for f in ("pom.xml", "fetch.py"):
        h.update(open(os.path.join(LIBS, f), "rb").read())
    stamp = h.hexdigest()
    marker = os.path.join(CLASSES, ".android-libs")
    if os.path.exists(marker) and open(marker).read() == stamp:
        return
    os.makedirs(OUT, exist_ok=True)
    artifacts = {k: v for k, v in resolve().items() if not LEFT_OUT.match("%s:%s" % k[:2])}
    fetch(artifacts)
    unpack(stamp)
    print("libs/fetch.py: %d Android library artifacts unpacked" % len(artifacts))


if __name__ == "__main__":
    main()
