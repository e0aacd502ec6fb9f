#!/usr/bin/env python3
"""Links the app's resources with the libraries' ones through Debian's aapt.

Usage: aapt_res.py <folder of .aar files> <classes dir> <app res dir> <manifest> <R.java out dir> <resources.ap_ out file>
Each AAR is unpacked and its classes go to the classes dir; each library's res/ is rewritten first, since
aapt 10 (API 29) predates some of their syntax.
"""
import io, os, re, shutil, subprocess, sys, zipfile

aar_files, classes, app_res, manifest, gen, apk = sys.argv[1:7]
aars = os.path.join(os.path.dirname(apk), "aars")
work = os.path.join(os.path.dirname(apk), "aar-res")
for d in (aars, work):
    shutil.rmtree(d, ignore_errors=True)
for name in sorted(os.listdir(aar_files)):
    with zipfile.ZipFile(os.path.join(aar_files, name)) as aar:
        aar.extractall(os.path.join(aars, name[:-4]))
        for jar in aar.namelist():
            if jar == "classes.jar" or (jar.startswith("libs/") and jar.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(jar))) as z:
                    z.extractall(classes)
NEW_API = re.compile(r"-v(\d+)$")


def rewrite_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)

    def styleable(m):
        seen, out = set(), []
        for attr in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), flags=re.S):
            a = attr.group(0)
            name = re.search(r'name="([^"]+)"', a).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                a = re.sub(r'\s*format="[^"]*"', "", a)
            out.append(a)
        return m.group(1) + "\n".join(out) + "</declare-styleable>"
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)


def copy_res(src, dst):
    macros = {}
    for folder in os.listdir(src):
        for name in os.listdir(os.path.join(src, folder)) if folder.startswith("values") else []:
            with open(os.path.join(src, folder, name), encoding="utf-8") as f:
                text = re.sub(r"<!--.*?-->", "", f.read(), flags=re.S)
            macros.update((k, v.strip()) for k, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, flags=re.S))
    for folder in os.listdir(src):
        m = NEW_API.search(folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                shutil.copy(s, d)
                continue
            with open(s, encoding="utf-8") as f:
                text = re.sub(r"<!--.*?-->", "", f.read(), flags=re.S)
            text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            if folder.startswith("values"):
                text = rewrite_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
            with open(d, "w", encoding="utf-8") as f:
                f.write(text)


res_dirs, packages = [], []
for lib in sorted(os.listdir(aars)):
    root = os.path.join(aars, lib)
    lib_manifest = os.path.join(root, "AndroidManifest.xml")
    if os.path.exists(lib_manifest):
        with open(lib_manifest, encoding="utf-8") as f:
            pkg = re.search(r'package="([^"]+)"', f.read()).group(1)
        if pkg not in packages:
            packages.append(pkg)
    if os.path.isdir(os.path.join(root, "res")) and os.listdir(os.path.join(root, "res")):
        dst = os.path.join(work, lib)
        copy_res(os.path.join(root, "res"), dst)
        res_dirs.append(dst)

os.makedirs(gen, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "-J", gen, "-M", manifest, "-S", app_res]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["--auto-add-overlay", "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk,
        "--extra-packages", ":".join(packages)]
subprocess.run(cmd, check=True)

# android:lStar (API 31) went out of ColorStateListItem for aapt; androidx.core reads its index.
for folder, _, names in os.walk(gen):
    for name in names:
        path = os.path.join(folder, name)
        with open(path, encoding="utf-8") as f:
            text = f.read()
        m = re.search(r"int\[\] ColorStateListItem = \{([^}]*)\};", text)
        if not m or "0x01010647" in m.group(1):
            continue
        values = [v.strip() for v in m.group(1).split(",")]
        values.insert(values.index("0x0101031f") + 1, "0x01010647")
        text = text.replace(m.group(0), "int[] ColorStateListItem = {\n            " + ", ".join(values) + "\n        };")

        def shift(mm):
            idx = int(mm.group(2))
            return mm.group(1) + str(idx + 1 if idx >= 2 else idx) + ";"
        text = re.sub(r"(public static (?:final )?int ColorStateListItem_\w+\s*=\s*)(\d+);", shift, text)
        text = re.sub(r"(public static (?:final )?int ColorStateListItem_android_alpha\s*=\s*\d+;)",
                      r"\1\n        public static final int ColorStateListItem_android_lStar = 2;", text)
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)
