#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project root.

1. Stages src/main/java into target/staged-src, leaving out the files listed in build/not-built.txt,
   and the stand-ins of stubs/java beside them.
2. Unpacks every AAR that Maven copied to target/aar-files: its classes (classes.jar, libs/*.jar)
   go into target/classes, so the compilers and the tests see them; its res/ is copied to
   target/aar-res with the few constructs Debian's aapt v1 refuses rewritten.
3. Runs aapt over src/main/res, stubs/res and the library res/: it writes com.selrevik.video.awesome.R and
   every library's R (--extra-packages) into the staged sources, and the resources APK that
   Robolectric reads through com/android/tools/test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
STAGED = os.path.join(TARGET, "staged-src")
CLASSES = os.path.join(TARGET, "classes")
AAR_FILES = os.path.join(TARGET, "aar-files")
AAR_RES = os.path.join(TARGET, "aar-res")
APK = os.path.join(TARGET, "resources.ap_")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.selrevik.video.awesome"


def not_built():
    names = set()
    with open(os.path.join(ROOT, "build", "not-built.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                names.add(line)
    return names


def stage_sources():
    shutil.rmtree(STAGED, ignore_errors=True)
    stage(os.path.join(ROOT, "src", "main", "java"), not_built())
    stage(os.path.join(ROOT, "stubs", "java"), set())


def stage(src, skip):
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, src)
            if rel in skip:
                continue
            out = os.path.join(STAGED, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(path, out)


# aapt v1 (API 29) refuses these in library resources
NEWER_ATTRS = re.compile(r'\s+android:(lStar|fontVariationSettings|ttcIndex)="[^"]*"')


def unformatted(match):
    # several non-positional %s in one string: aapt v1 wants formatted="false"
    if len(re.findall(r"%[sd]", match.group(2))) > 1:
        return match.group(1) + ' formatted="false">' + match.group(2)
    return match.group(0)


def fix_resource(path, text):
    text = NEWER_ATTRS.sub("", text)
    # androidx.core reads R.styleable.ColorStateListItem_android_lStar: a plain attr keeps that name
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'(<string name="[^"]+"[^>]*)>([^<]*)', unformatted, text)
    if "/layout" in path:
        text = text.replace('"@id/', '"@+id/')
    return text


def unpack_aars():
    packages, res_dirs = [], []
    os.makedirs(CLASSES, exist_ok=True)
    if not os.path.isdir(AAR_FILES):
        return packages, res_dirs
    for aar in sorted(os.listdir(AAR_FILES)):
        if not aar.endswith(".aar"):
            continue
        name = aar[:-4]
        stamp = os.path.join(AAR_RES, name + ".unpacked-3")
        fresh = not os.path.exists(stamp)
        with zipfile.ZipFile(os.path.join(AAR_FILES, aar)) as z:
            manifest = z.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            for entry in z.namelist() if fresh else []:
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with z.open(entry) as jar_data, zipfile.ZipFile(jar_data) as jar:
                        for member in jar.namelist():
                            # the .kotlin_module files let Kotlin find a library's top-level functions
                            if (member.endswith(".class") and not member.startswith("META-INF/")) or \
                                    (member.startswith("META-INF/") and member.endswith(".kotlin_module")):
                                jar.extract(member, CLASSES)
            res = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
            if res:
                out = os.path.join(AAR_RES, name)
                for entry in res if fresh else []:
                    dest = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    data = z.read(entry)
                    if entry.endswith(".xml"):
                        data = fix_resource(entry, data.decode("utf-8")).encode("utf-8")
                    with open(dest, "wb") as f:
                        f.write(data)
                res_dirs.append(os.path.join(out, "res"))
                if package not in packages:
                    packages.append(package)
        os.makedirs(AAR_RES, exist_ok=True)
        open(stamp, "w").close()
    return packages, res_dirs


def run_aapt(packages, res_dirs):
    main = os.path.join(ROOT, "src", "main")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(main, "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-J", STAGED, "-F", APK, "-S", os.path.join(main, "res"), "-S", os.path.join(ROOT, "stubs", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(main, "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    extra = [p for p in packages if p != APP_PACKAGE]
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % APK)
        f.write("android_merged_manifest=%s\n" % os.path.join(main, "AndroidManifest.xml"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    stage_sources()
    packages, res_dirs = unpack_aars()
    run_aapt(packages, res_dirs)


if __name__ == "__main__":
    main()
