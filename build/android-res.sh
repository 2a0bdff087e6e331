#!/usr/bin/env bash
# Android resource/AAR step, run by exec-maven-plugin in generate-sources.
#  1. unzips every AAR Maven resolved (lists from dependency:build-classpath, resolution order)
#  2. extracts each AAR's classes.jar + libs/*.jar into the main / test class output dir
#  3. patches AAPT2-era resource syntax in the unpacked copies so aapt v1 accepts them
#  4. aapt: full R.java for the manifest package + EXTRA_APP_PKGS, the binary resource apk
#     Robolectric loads (OUT_APK), and R.txt; then a compact R.java per library package.
# Env (all set by the pom): APP_SRC MAIN_LIST TEST_LIST LOCAL_REPO AAR_DIR CLASSES TEST_CLASSES
#   MANIFEST APP_RES ASSETS FRAMEWORK_RES EXTRA_APP_PKGS GEN_DIR OUT_APK
set -euo pipefail

read_list() { # prints one AAR path per line; @REPO@ = local repository
  local f=$1; [ -s "$f" ] || return 0
  tr ':' '\n' < "$f" | sed "s#^@REPO@#${LOCAL_REPO}#" | grep -v '^$' || true
}

rm -rf "$AAR_DIR/main" "$AAR_DIR/test" "$GEN_DIR"
mkdir -p "$AAR_DIR/main" "$AAR_DIR/test" "$CLASSES" "$TEST_CLASSES" "$GEN_DIR" "$(dirname "$OUT_APK")"

unpack() { # $1 aar  $2 main|test  $3 class dir ; sets $d = unpack dir
  local aar=$1 kind=$2 cls=$3 j
  d="$AAR_DIR/$kind/$(dirname "${aar#"$LOCAL_REPO"/}")"   # group/artifact/version: unique
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    # some AARs ship an empty classes.jar
    if [ -f "$j" ] && unzip -Z1 "$j" >/dev/null 2>&1; then unzip -q -o "$j" -d "$cls"; fi
  done
  if [ -d "$d/res" ]; then
    # AAPT2-era AAR resources that aapt v1 rejects:
    #  <id name="x"/>                          -> <item type="id" name="x"/>
    #  <attr format=".." name="android:foo"/>  -> <attr name="android:foo"/> (no re-declaring framework attrs)
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -E -i \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    #  translations: aapt v1 rejects some libraries' localized strings; the app ships its default locale only
    find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*/values-([a-z]{2,3}(-r[A-Z]{2})?|b\+[^/]*)' -exec rm -rf {} +
    #  forward references to ids declared later in the same file: @id/x -> @+id/x (layouts, xml, menus...)
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
  fi
}

res_args=(-S "$APP_RES")
declare -A lib_rtxt   # library package -> its AARs' R.txt files (newline separated)
while IFS= read -r aar; do
  unpack "$aar" main "$CLASSES"
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
  # a library needs its own R class only if it has resource symbols (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    if [ -n "$p" ]; then lib_rtxt[$p]+="$d/R.txt"$'\n'; fi
  fi
done < <(read_list "$MAIN_LIST")
while IFS= read -r aar; do
  unpack "$aar" test "$TEST_CLASSES"
done < <(read_list "$TEST_LIST")
rm -f "$CLASSES/META-INF/MANIFEST.MF" "$TEST_CLASSES/META-INF/MANIFEST.MF"

asset_args=(); if [ -d "${ASSETS:-}" ]; then asset_args=(-A "$ASSETS"); fi

# -S order = overlay priority (first wins): app res, then AARs in Maven resolution order.
# Full R.java for the manifest package + EXTRA_APP_PKGS; R.txt (final ids) for the library R classes.
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  "${asset_args[@]}" \
  -J "$GEN_DIR" ${EXTRA_APP_PKGS:+--extra-packages "$EXTRA_APP_PKGS"} \
  --output-text-symbols "$AAR_DIR" \
  -F "$OUT_APK"

# Library R classes (their classes.jar do not contain them): only the symbols listed in the
# library's own R.txt, with the final values from the app's R.txt (what AGP does). Much smaller
# than aapt --extra-packages (full R per package) -> javac time.
gen_lib_r() { # $1 package  $2.. the library R.txt files
  local out="$GEN_DIR/${1//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$1" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; jt[k] = $1; next }
    { k = $2 " " $3
      if (k in done) next
      done[k] = 1
      if (!(k in val)) { miss++; next }   # symbol of a resource no longer present (e.g. newer dep dropped it)
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " jt[k] " " $3 " = " val[k] ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (i = 1; i <= n; i++) { t = order[i]; print "  public static final class " t " {\n    private " t "() {}"; printf "%s", body[t]; print "  }" }
      print "}"
      if (miss) print "android-res.sh: " pkg ".R: " miss " R.txt symbols not in the merged resources (skipped)" > "/dev/stderr"
    }' "$AAR_DIR/R.txt" "${@:2}" > "$out"
}
for p in "${!lib_rtxt[@]}"; do
  # a package whose R the project keeps in its own sources (androidx.cardview) gets no second one
  if [ -f "$APP_SRC/${p//.//}/R.java" ]; then continue; fi
  mapfile -t files < <(printf '%s' "${lib_rtxt[$p]}")
  gen_lib_r "$p" "${files[@]}"
done
echo "android-res.sh: $(( ${#res_args[@]} / 2 )) res dirs, ${#lib_rtxt[@]} library R classes -> $OUT_APK"
