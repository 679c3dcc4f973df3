#!/usr/bin/env python3
"""Packages the app's resources with Debian's aapt, as the Android build would.

- The AARs' res/ folders (unpacked by libs/fetch.py) are copied for aapt, which links against
  API 29's framework-res: folders for newer APIs (-v30 and up) are left out, and android:lStar
  (API 31) is taken out of the values and put back into the generated R classes' styleables.
- The R.java files under src/main/java and stubs/ are the source of their R classes and keep their
  ids: each resource whose type and name match a field of exactly one id gets that id through a
  generated public.xml. A resource of src/main/res whose name has several ids among those fields is
  refused: give it a name that one id alone carries. Every other resource is pinned at an id that no
  field holds (aapt1 would fill the fields' free ids with them): an id of a field is its resource's.
- aapt writes target/android-res/resources.ap_ and the R classes of the AAR packages (those not
  under src/main/java or stubs/) into target/generated-sources/r, and test_config.properties tells
  Robolectric where the resources and the manifest are.
Usage: python3 libs/resources.py [PROJECT_DIR]
"""
import collections
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), ".."))
RES = os.path.join(ROOT, "src", "main", "res")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
LIBS = os.path.join(ROOT, "target", "android-libs")
OUT = os.path.join(ROOT, "target", "android-res")
R_OUT = os.path.join(ROOT, "target", "generated-sources", "r")
CONFIG = os.path.join(ROOT, "target", "classes", "com", "android", "tools", "test_config.properties")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
NEWEST_API = 29
LSTAR = 0x01010647  # android.R.attr.lStar, API 31
FILE_TYPES = {"anim", "animator", "color", "drawable", "font", "interpolator", "layout", "menu", "mipmap",
              "navigation", "raw", "transition", "xml"}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "bool": "bool",
              "integer": "integer", "plurals": "plurals", "array": "array", "string-array": "array",
              "integer-array": "array", "attr": "attr", "drawable": "drawable", "fraction": "fraction"}


def api_of(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def aapt1_syntax(text, macros):
    """What aapt2 reads and aapt1 refuses: <id> and <macro> tags, an attr twice in one styleable,
    a format given to an android: attr, a dimen in percent."""
    text = re.sub(r'(<attr) format="[^"]*" (name="android:[^"]+")', r"\1 \2", text)
    text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*(?:/>|></id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)

    def dedupe(m):
        seen = set()
        def once(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'\s*<attr name="([^"]+)"[^>]*/>', once, m.group(0))
    return re.sub(r"<declare-styleable .*?</declare-styleable>", dedupe, text, flags=re.S)


def copy_library_res(libraries):
    """Copies each AAR's res for aapt; returns the styleables that lost android:lStar."""
    target_root = os.path.join(OUT, "libres")
    stamp = hashlib.sha1(open(os.path.join(LIBS, "packages.txt"), "rb").read()).hexdigest()
    marker = os.path.join(target_root, ".stamp")
    lstar_file = os.path.join(target_root, ".lstar")
    if os.path.exists(marker) and open(marker).read() == stamp:
        return set(open(lstar_file).read().split())
    shutil.rmtree(target_root, ignore_errors=True)
    lstar = set()
    for _, name in libraries:
        src = os.path.join(LIBS, "res", name)
        os.makedirs(os.path.join(target_root, name), exist_ok=True)
        macros = {}
        for values in glob.glob(os.path.join(src, "values*", "*.xml")):
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(values, encoding="utf-8").read()):
                macros[m.group(1)] = m.group(2).strip()
        for folder in sorted(os.listdir(src)):
            if api_of(folder) > NEWEST_API:
                continue
            os.makedirs(os.path.join(target_root, name, folder), exist_ok=True)
            for fname in os.listdir(os.path.join(src, folder)):
                data = open(os.path.join(src, folder, fname), "rb").read()
                if fname.endswith(".xml"):
                    text = aapt1_syntax(data.decode("utf-8"), macros)
                    if not folder.startswith("values"):
                        text = re.sub(r'"@id/', '"@+id/', text)  # aapt1 reads no id before its @+id
                    for m in re.finditer(r'<declare-styleable name="([^"]+)">((?:(?!</declare-styleable>).)*)', text, re.S):
                        if 'name="android:lStar"' in m.group(2):
                            lstar.add(m.group(1))
                    text = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', "", text)
                    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
                    text = re.sub(r'\s*android:lStar="[^"]*"', "", text)
                    data = text.encode("utf-8")
                with open(os.path.join(target_root, name, folder, fname), "wb") as fh:
                    fh.write(data)
    with open(lstar_file, "w") as fh:
        fh.write("\n".join(sorted(lstar)))
    with open(marker, "w") as fh:
        fh.write(stamp)
    return lstar


def r_files():
    for base in (os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs")):
        for path in glob.glob(os.path.join(base, "**", "R.java"), recursive=True):
            yield path


def r_fields(paths=None):
    """(type, field name) -> set of ids, and the packages that hold an R.java of their own."""
    fields = collections.defaultdict(set)
    packages = set()
    for path in paths or r_files():
        text = open(path, encoding="utf-8").read()
        m = re.search(r"^package ([\w.]+);", text, re.M)
        if not m or not re.search(r"\bclass R\b", text):
            continue
        packages.add(m.group(1))
        kind = None
        for line in text.splitlines():
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r"\s*public static (?:final )?int (\w+) ?= ?(0x[0-9a-fA-F]+|-?\d+);", line)
            if m and kind != "styleable":
                fields[(kind, m.group(1))].add(int(m.group(2), 0))
    return fields, packages


def defined_resources(folder):
    """(type, field name) -> resource name, for one res folder."""
    found = {}
    if not os.path.isdir(folder):
        return found
    for sub in sorted(os.listdir(folder)):
        kind = sub.split("-")[0]
        path = os.path.join(folder, sub)
        if not os.path.isdir(path):
            continue
        for fname in sorted(os.listdir(path)):
            full = os.path.join(path, fname)
            if kind in FILE_TYPES:
                name = fname.split(".")[0]
                found[(kind, name)] = name
            if not fname.endswith(".xml"):
                continue
            text = open(full, encoding="utf-8", errors="replace").read()
            for m in re.finditer(r"@\+id/([\w.]+)(?![\w.:])", text):
                found[("id", m.group(1).replace(".", "_"))] = m.group(1)
            if kind != "values":
                continue
            try:
                root = ET.parse(full).getroot()
            except ET.ParseError as err:
                sys.exit("libs/resources.py: %s: %s" % (full, err))
            for el in root:
                name = el.get("name")
                if not name:
                    continue
                tag = el.tag
                if tag == "item":
                    tag = el.get("type")
                for value in el.iter():
                    if value.tag in ("enum", "flag"):  # aapt1 gives each an id
                        found[("id", value.get("name"))] = value.get("name")
                if tag == "declare-styleable":
                    for attr in el.findall("attr"):
                        n = attr.get("name", "")
                        if not n.startswith("android:") and (attr.get("format") or len(attr)):
                            found[("attr", n)] = n
                    continue
                kind_of = VALUE_TAGS.get(tag, tag)
                if kind_of and not name.startswith("android:"):
                    found[(kind_of, name.replace(".", "_"))] = name
    return found


def write_public(fields, own, libraries, listed):
    """Pins each resource at its field's id, or at an id that no field holds; returns what it pinned."""
    pins = {}
    refused = []
    sources = [(True, own)] + [(False, lib) for lib in libraries] + [(False, listed)]
    for ours, defined in sources:
        for key, name in defined.items():
            ids = fields.get(key)
            if not ids or key in pins:
                continue
            if len(ids) > 1:
                if ours:
                    refused.append("%s/%s (ids %s)" % (key[0], name, ", ".join(hex(i) for i in sorted(ids))))
                continue
            pins[key] = (name, next(iter(ids)))
    if refused:
        sys.exit("libs/resources.py: these resources of src/main/res match R fields of several ids; "
                 "name each after a field of one id alone:\n  " + "\n  ".join(sorted(refused)))
    # Each type keeps the type id that most R.java fields of that type give it, but aapt1 wants attr first (0x01):
    # attr and the type that had 0x01 trade places, and fields whose id is of another type id than
    # their type's hold nothing. Every other resource takes the first id of its type that no field holds
    # (a type that no field has takes a type id that no type has).
    votes = collections.defaultdict(collections.Counter)
    for (kind, _), ids in fields.items():
        for rid in ids:
            votes[kind][(rid >> 16) & 0xFF] += 1
    type_ids = {kind: counts.most_common(1)[0][0] for kind, counts in votes.items()}
    first = next((k for k, t in type_ids.items() if t == 1), None)
    if "attr" in type_ids and first and first != "attr":
        type_ids[first], type_ids["attr"] = type_ids["attr"], 1
    pins = {key: (name, rid) for key, (name, rid) in pins.items() if (rid >> 16) & 0xFF == type_ids[key[0]]}
    taken = {rid for ids in fields.values() for rid in ids} | {rid for _, rid in pins.values()}
    free, last = collections.Counter(), {}
    for key, name in sorted({k: n for _, defined in reversed(sources) for k, n in defined.items()}.items()):
        if key in pins:
            continue
        if key[0] not in type_ids:
            type_ids[key[0]] = min(set(range(1, 256)) - set(type_ids.values()))
        tid = type_ids[key[0]]
        while 0x7F000000 | tid << 16 | free[tid] in taken:
            free[tid] += 1
        pins[key] = (name, 0x7F000000 | tid << 16 | free[tid])
        taken.add(pins[key][1])
        last[tid] = key
    # aapt1 adds the inline resources (<aapt:attr>) after the last of their type: that one goes after every field's id
    for tid, key in last.items():
        top = max(rid for rid in taken if (rid >> 16) & 0xFF == tid)
        if pins[key][1] < top:
            pins[key] = (pins[key][0], top + 1)
    by_id = collections.defaultdict(list)
    for key, (name, rid) in pins.items():
        by_id[rid].append("%s/%s" % (key[0], name))
    clashes = [" and ".join(v) for v in by_id.values() if len(v) > 1]
    if clashes:
        sys.exit("libs/resources.py: one id for several resources: " + "; ".join(sorted(clashes)))
    folder = os.path.join(OUT, "public", "values")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "public.xml"), "w") as fh:
        fh.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- made by libs/resources.py from the R.java files -->\n<resources>\n")
        for (kind, _), (name, rid) in sorted(pins.items(), key=lambda kv: kv[1][1]):
            fh.write('  <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, rid))
        fh.write("</resources>\n")
    # aapt1 makes the ids of layouts' @+id after it reads public.xml: declare them before
    with open(os.path.join(folder, "ids.xml"), "w") as fh:
        fh.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
        for (kind, _), (name, _) in sorted(pins.items()):
            if kind == "id":
                fh.write('  <item type="id" name="%s" />\n' % name)
        fh.write("</resources>\n")
    return set(pins)


def put_back_lstar(path, styleables):
    text = open(path, encoding="utf-8").read()
    changed = False
    for name in styleables:
        m = re.search(r"(public static (?:final )?int\[\] %s = \{)([^}]*)(\};)" % re.escape(name), text)
        if not m:
            continue
        values = [int(v, 0) for v in m.group(2).replace("\n", " ").split(",") if v.strip()]
        pos = sum(1 for v in values if v < LSTAR)
        values.insert(pos, LSTAR)
        text = text[:m.start(2)] + " " + ", ".join("0x%08x" % v for v in values) + " " + text[m.end(2):]

        def shift(fm):
            idx = int(fm.group(2))
            return "%s%d;" % (fm.group(1), idx + 1 if idx >= pos else idx)
        text = re.sub(r"(public static (?:final )?int %s_\w+ = )(\d+);" % re.escape(name), shift, text)
        field = re.search(r"\n(\s*)public static (final )?int %s_\w+ = " % re.escape(name), text)
        if field:
            line = "\n%spublic static %sint %s_android_lStar = %d;" % (field.group(1), field.group(2) or "", name, pos)
            text = text[:field.start()] + line + text[field.start():]
        changed = True
    if changed:
        with open(path, "w", encoding="utf-8") as fh:
            fh.write(text)


def package_resources(gen, lib_dirs, extra):
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(OUT, "resources.ap_"),
           "-S", os.path.join(OUT, "public")]
    if os.path.isdir(RES):
        cmd += ["-S", RES]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    for d in lib_dirs:
        cmd += ["-S", d]
    cmd += ["--extra-packages", ":".join(extra)]
    res = subprocess.run(cmd, capture_output=True, text=True)
    if res.returncode != 0:
        sys.stdout.write(res.stdout + res.stderr)
        sys.exit("libs/resources.py: aapt failed")


def main():
    libraries = [line.split() for line in open(os.path.join(LIBS, "packages.txt")) if line.strip()]
    lstar = copy_library_res(libraries)
    fields, own_packages = r_fields()
    lib_dirs = [os.path.join(OUT, "libres", name) for _, name in libraries]
    own, libs, listed = defined_resources(RES), [defined_resources(d) for d in lib_dirs], {}
    held = {rid for ids in fields.values() for rid in ids}
    gen = os.path.join(OUT, "gen")
    manifest_package = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    extra = sorted({p for p, _ in libraries} - own_packages - {manifest_package})
    # a resource that the listing above missed is seen in aapt's R class: pinned, it is packaged again
    while True:
        pinned = write_public(fields, own, libs, listed)
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        package_resources(gen, lib_dirs, extra)
        made, _ = r_fields([os.path.join(gen, *manifest_package.split("."), "R.java")])
        missed = {key: key[1] for key, ids in made.items() if key not in pinned and ids & held}
        if not missed:
            break
        if listed:
            sys.exit("libs/resources.py: aapt made resources that could not be pinned: %s" % sorted(missed))
        listed = missed
    shutil.rmtree(R_OUT, ignore_errors=True)
    for package in extra:
        src = os.path.join(gen, *package.split("."), "R.java")
        dest = os.path.join(R_OUT, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy(src, dest)
        put_back_lstar(dest, lstar)
    os.makedirs(os.path.dirname(CONFIG), exist_ok=True)
    with open(CONFIG, "w") as fh:
        fh.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n"
                 "android_custom_package=%s\n" % (MANIFEST, os.path.join(OUT, "resources.ap_"), ASSETS, manifest_package))
    print("libs/resources.py: resources packaged, %d ids pinned, R classes for %d library packages"
          % (len(pinned), len(extra)))


if __name__ == "__main__":
    main()
