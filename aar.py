"""Build step for the Android parts that Maven does not handle, run by pom.xml:
puts the classes of each AAR (which Maven leaves off the class path) with the project's own, and links
the app's resources with the AARs' through Debian's aapt, as an Android build would, into the R classes
and the resource package that Robolectric loads.

Usage: python3 aar.py AAR_DIR BUILD_DIR FRAMEWORK_RES_APK   (from the project's root)
"""
import glob, io, os, re, subprocess, sys, zipfile

aar_dir, build, framework = sys.argv[1:4]
res_dirs, packages = ["src/main/res"], set()
for aar in sorted(glob.glob(aar_dir + "/*.aar")):
    with zipfile.ZipFile(aar) as z:
        zipfile.ZipFile(io.BytesIO(z.read("classes.jar"))).extractall(build + "/classes")
        res = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not res or not z.read("R.txt").strip():
            continue  # no resources that its code names: no R class to make
        unpacked = aar[:-len(".aar")]
        for name in res:
            path = os.path.join(unpacked, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:  # aapt reads <id name=".."/> only in its older form
                f.write(z.read(name).replace(b"<id name=", b'<item type="id" name='))
        res_dirs.append(unpacked + "/res")
        packages.add(re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1))

os.makedirs(build + "/generated-sources/r", exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-I", framework,
           "-M", "src/main/AndroidManifest.xml", "-J", build + "/generated-sources/r",
           "-F", build + "/resources.ap_", "--extra-packages", ":".join(sorted(packages))]
for res in res_dirs:
    command += ["-S", res]
subprocess.run(command, check=True)

# Robolectric finds the app's manifest and resource package through this file on the test class path.
config = build + "/test-classes/com/android/tools/test_config.properties"
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, "w") as f:
    f.write("android_merged_manifest=%s/src/main/AndroidManifest.xml\n" % os.getcwd())
    f.write("android_resource_apk=%s/resources.ap_\n" % os.path.abspath(build))
    f.write("android_custom_package=com.renleria.puzzlegames\n")
