#!/bin/sh
# Run by pom.xml: puts each AAR's classes into target/classes and links all resources with aapt
# into target/app.apk (which Robolectric reads) and R.java for the app and each library.
set -e
rm -rf target/classes target/aar target/generated-sources/r
mkdir -p target/classes target/generated-sources/r
res="-S src/main/res" packages=
for aar in $(sed -n 's/^.*\\:aar=//p' target/dependencies.properties); do
  dir=target/aar/$(basename "$aar" .aar)
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  (cd target/classes && jar xf "../../$dir/classes.jar")
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J target/generated-sources/r -F target/app.apk
