#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources) with:
#   $1 basedir  $2 build dir (target)  $3 compile+runtime AAR list  $4 test-scope AAR list
#   $5 the source files under src/main/java not built yet (whitespace-separated)
# (the lists come from dependency:build-classpath: ':'-separated, in Maven's resolution order)
# - unzips every AAR; its classes.jar and libs/*.jar go into target/classes
#   (AARs that are only in test scope go into target/test-classes)
# - compiles src/main/res plus every AAR's res with Debian's aapt (v1, API 29 framework) into one
#   resource apk, and R.java for the app and for every AAR package that has resources
# - copies src/main/java and stubs/, less the files not built yet, into target/built-sources
# - writes com/android/tools/test_config.properties, which Robolectric reads
set -euo pipefail
export LC_ALL=C # sort and comm must agree
base=$1 out=$2 main_list=$3 test_list=$4 not_built=${5:-}
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] ||
  { echo "needs Debian's aapt: apt-get install -y aapt android-framework-res" >&2; exit 1; }

aars=$out/aars r_dir=$out/generated-sources/r apk=$out/android/resources.ap_
# start from empty class dirs: classes of AAR versions used before must not linger
# (this runs before compilation, which then rebuilds everything)
rm -rf "$aars" "$r_dir" "$out/android" "$out/classes" "$out/test-classes"
mkdir -p "$aars" "$r_dir" "$out/android" "$out/classes" "$out/test-classes/com/android/tools"
# the android: attributes that the API 29 framework has
aapt dump resources "$fw" | sed -n 's/^ *spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' |
  sort -u > "$aars/framework-attrs.txt"

# AARs are built for aapt2 and a newer framework: rewrite what aapt v1 on API 29 rejects
fix_res() { # $1 res dir
  local res=$1 values others x
  # resources for API 30+ only (Material's dynamic colours, ...): they name newer framework resources
  find "$res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
    -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  values=$(find "$res" -path '*/values*/*.xml')
  others=$(find "$res" -name '*.xml' ! -path '*/values*/*')
  if [ -n "$values" ]; then
    # <macro> (aapt2 only): put each macro's value where it is used, then drop the definitions
    sed -n 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1\\([^A-Za-z0-9_.]\\)|\2\\1|g#p' $values > "$res.macros.sed"
    if [ -s "$res.macros.sed" ]; then
      sed -i -f "$res.macros.sed" $values $others
      sed -i '/<macro name=/d' $values
    fi
    sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"#<attr name="\1"#g' \
      -e 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
      $values
    # android: attributes newer than API 29 (android:lStar in androidx.core):
    # in a declare-styleable keep the R.styleable field name with a local attr; drop style items
    for x in $(sed -n 's/.*name="android:\([A-Za-z0-9_]*\)".*/\1/p' $values | sort -u | comm -23 - "$aars/framework-attrs.txt"); do
      sed -i -e "s#<attr name=\"android:$x\"[[:space:]]*/>#<attr name=\"android_$x\" format=\"float|integer|boolean|color|dimension|reference|string\"/>#g" \
        -e "/<item name=\"android:$x\">.*<\/item>/d" $values
    done
  fi
  if [ -n "$others" ]; then
    # aapt v1 knows @id/x only after an @+id/x: use @+id everywhere
    sed -i 's#"@id/#"@+id/#g' $others
    for x in $(grep -ho 'android:[A-Za-z0-9_]*="' $others | sed 's/android:\(.*\)="/\1/' | sort -u | comm -23 - "$aars/framework-attrs.txt"); do
      [ "$x" = id ] || sed -i "s#[[:space:]]android:$x=\"[^\"]*\"##g" $others
    done
  fi
}

res_args=(-S "$base/src/main/res")
pkgs=()
n=0
explode() { # $1 aar file, $2 where its classes go, $3 1 = use its resources
  local aar=$1 dest=$2 use_res=$3 dir jar pkg
  n=$((n + 1))
  dir=$aars/$(printf '%03d' $n)-$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
  done
  rm -f "$dest/module-info.class" "$dest/META-INF/MANIFEST.MF"
  [ "$use_res" = 1 ] || return 0
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    fix_res "$dir/res"
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then pkgs+=("$pkg"); fi
}

list() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; } # the files end without a newline
list "$main_list" > "$aars/main.txt"
list "$test_list" | { grep -vxF -f "$aars/main.txt" || true; } > "$aars/test-only.txt"
while read -r aar; do explode "$aar" "$out/classes" 1; done < "$aars/main.txt"
while read -r aar; do explode "$aar" "$out/test-classes" 0; done < "$aars/test-only.txt"

assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
# -S: app first (it wins), then the libraries; --auto-add-overlay lets later -S add new resources;
# --extra-packages writes the same R for every library package (their classes.jar use their own R)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
  -I "$fw" -J "$r_dir" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -F "$apk"

# what the Android Gradle plugin writes for unitTests.includeAndroidResources
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=$app_pkg
EOF

# the sources that are built: src/main/java and stubs/, less the files not built yet
rm -rf "$out/built-sources"
mkdir -p "$out/built-sources"
cp -r "$base/src/main/java/." "$out/built-sources/"
if [ -d "$base/stubs" ]; then cp -r "$base/stubs/." "$out/built-sources/"; fi
for f in $not_built; do rm -f "$out/built-sources/$f"; done
