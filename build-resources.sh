#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that copy-dependencies put in target/aar,
# puts their classes on the class path (test AARs on the test class path only), and makes R for
# the app and every library package, and the resource apk that Robolectric reads, with aapt.
set -e
cd target
rm -rf aar/x generated-sources/r && mkdir -p aar/x generated-sources/r classes test-classes
res=() pkgs=()
for aar in aar/main/*.aar aar/test/*.aar; do
    dir=aar/x/$(basename "$aar" .aar)
    mkdir -p "$dir" && (cd "$dir" && jar xf "../../../$aar")
    out=classes; [[ $aar == aar/test/* ]] && out=test-classes
    [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "../$dir/classes.jar" && rm -rf META-INF)
    [[ $aar == aar/main/* ]] || continue
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.ap_
