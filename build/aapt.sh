#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources): unpacks each AAR given, puts its classes on the class
# path (target/classes), then Debian's aapt makes com.vitas.coin.R, an R class per library and
# target/resources.ap_ (binary resources, manifest and assets, which Robolectric loads).
set -eu
gen=$1; shift
mkdir -p target/aar target/classes "$gen"
res=() pkgs=()
for a in "$@"; do
  d=target/aar/$(basename "$a" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$a" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d target/classes; fi
    # aapt v1 refuses <id name=.../> in values, and the API 29 framework-res has no android:lStar
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e '/<attr name="android:lStar"\/>/d' {} +
    fi
  fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m -J "$gen" -F target/resources.ap_ -M src/main/AndroidManifest.xml -A src/main/assets \
  -S src/main/res "${res[@]}" --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)"
# androidx.core reads ColorStateListItem_android_lStar: point it at the library's own lStar attribute
sed -i 's/^\( *public static final int ColorStateListItem_\)lStar *= *\([0-9]*\);/&\n\1android_lStar=\2;/' \
  "$gen/androidx/core/R.java"
