#!/usr/bin/env python3
"""Lays out the sources that the compilers read: every file under src/main/java except those that
out-of-build.txt names (one path a line, from the project's root; '#' starts a comment), as links
under target/generated-sources/app. The list holds the first commit's sources that do not compile yet.
Usage: python3 libs/sources.py [PROJECT_DIR]
"""
import os
import shutil
import sys

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), ".."))
SRC = os.path.join(ROOT, "src", "main", "java")
OUT = os.path.join(ROOT, "target", "generated-sources", "app")


def main():
    left_out = set()
    with open(os.path.join(ROOT, "out-of-build.txt")) as fh:
        for line in fh:
            line = line.split("#", 1)[0].strip()
            if line:
                left_out.add(os.path.normpath(line))
    shutil.rmtree(OUT, ignore_errors=True)
    kept = 0
    for folder, _, files in os.walk(SRC):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, ROOT)
            if rel in left_out or not name.endswith((".java", ".kt")):
                continue
            target = os.path.join(OUT, os.path.relpath(path, SRC))
            os.makedirs(os.path.dirname(target), exist_ok=True)
            os.symlink(path, target)
            kept += 1
    missing = [p for p in left_out if not os.path.exists(os.path.join(ROOT, p))]
    if missing:
        sys.exit("out-of-build.txt names files that do not exist: %s" % ", ".join(sorted(missing)[:10]))
    print("libs/sources.py: %d sources in the build, %d left out" % (kept, len(left_out)))


if __name__ == "__main__":
    main()
