#!/usr/bin/env bash
# Runs before compiling (generate-sources):
#  1. unzips each AAR that Maven copied, puts its classes into target/classes (jetified where the
#     library still names android.support.*);
#  2. runs Debian's aapt (Android 10) over src/main/res and the AARs' res: target/resources.ap_ for
#     Robolectric, R for com.norrolin.drasazo and com.norrolin.adtotal, and each library's own R;
#  3. writes the view properties of the kotlinx.android.synthetic imports.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AARS=$T/aars
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$AARS" && mkdir -p "$AARS" $T/classes
jetify=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); unzip -q -o "$f" -d "$AARS/$n"
  for j in "$AARS/$n/classes.jar" "$AARS/$n"/libs/*.jar; do
    [ -f "$j" ] || continue
    case "$n" in   # built against the old support library: Gradle would jetify them
      refresh-layout-kernel|refresh-footer-ball) jetify+=("$j") ;;
      *) unzip -q -o "$j" -d $T/classes ;;
    esac
  done
done
[ ${#jetify[@]} -eq 0 ] || java build-tools/Jetify.java $T/classes "${jetify[@]}"

# resource precedence: the first -S wins, so dependents come before their dependencies
FIRST="qmui refresh-footer-ball refresh-layout-kernel flycoTabLayout glide material appcompat appcompat-resources"
libs=()
for n in $FIRST; do [ -d "$AARS/$n" ] && libs+=("$AARS/$n"); done
for d in "$AARS"/*/; do d=${d%/}; case " $FIRST " in *" $(basename "$d") "*) ;; *) libs+=("$d");; esac; done

# test-only AARs (androidx.test:monitor and others that Robolectric brings): classes only
mkdir -p $T/test-classes
for f in $T/aar-files-test/*.aar; do
  [ -f "$f" ] && [ ! -f "$T/aar-files/$(basename "$f")" ] || continue
  unzip -q -o -d $T/test-classes "$f" classes.jar && unzip -q -o $T/test-classes/classes.jar -d $T/test-classes
  rm -f $T/test-classes/classes.jar
done

# aapt 1 reads resources written for aapt2 once <id name/> and re-declared android: attrs are rewritten
for f in "$AARS"/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' "$f"
done
# aapt 1 resolves @id/x only after x is defined: declare every @+id up front
G=$T/generated-res/values; mkdir -p $G
{ echo '<resources>'
  cat src/main/res/*/*.xml "$AARS"/*/res/*/*.xml 2>/dev/null | grep -o '@+id/[A-Za-z0-9_.]*' | sort -u |
    sed 's#@+id/\(.*\)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > $G/generated_ids.xml

res=(-S src/main/res -S $T/generated-res)
declare -A pkgdir   # library package -> its R.txt
for d in "${libs[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "${pkgdir[$p]-}" ] || pkgdir[$p]="$d/R.txt"
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages com.norrolin.adtotal \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" \
  -J $T/generated-sources/r --output-text-symbols $T \
  -F $T/resources.ap_

# each library's R holds only the symbols of its own R.txt, with the final ids (as AGP does)
for p in "${!pkgdir[@]}"; do
  out=$T/generated-sources/r/${p//.//}/R.java; mkdir -p "$(dirname "$out")"
  awk -v pkg="$p" '
    FNR==NR { k=$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; jt[k]=$1; next }
    { k=$2" "$3; if (!(k in val) || seen[k]++) next
      if (!($2 in body)) order[n++]=$2
      body[$2]=body[$2] "    public static " (jt[k]=="int[]" ? "int[] " : "int ") $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (i=0;i<n;i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' $T/R.txt "${pkgdir[$p]}" > "$out"
done
echo "aapt: ${#libs[@]} AARs, R classes for the app + ${#pkgdir[@]} library packages"

# kotlinx.android.synthetic view properties, as the retired Kotlin compiler plugin made them: for each
# layout that the code imports, a property per view id on Activity, Fragment and View
S=$T/generated-sources/r/kotlinx/android/synthetic/main
for l in $(grep -rhoE 'kotlinx\.android\.synthetic\.main\.[A-Za-z0-9_]+' src/main/java | sed 's/.*\.//' | sort -u); do
  [ -f src/main/res/layout/$l.xml ] || continue
  mkdir -p $S/$l
  awk -v l=$l '
    BEGIN { print "@file:Suppress(\"NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS\")\npackage kotlinx.android.synthetic.main." l "\n\nimport com.norrolin.drasazo.R\n" }
    match($0, /<[A-Za-z][A-Za-z0-9_.]*/) { tag = substr($0, RSTART + 1, RLENGTH - 1) }
    match($0, /android:id="@\+id\/[A-Za-z0-9_]+"/) {
      id = substr($0, RSTART + 17, RLENGTH - 18)
      c = tag ~ /\./ ? tag : tag ~ /^(View|SurfaceView|TextureView|ViewStub)$/ ? "android.view." tag : tag == "WebView" ? "android.webkit.WebView" : "android.widget." tag
      printf "val android.app.Activity.%s: %s get() = findViewById(R.id.%s)\n", id, c, id
      printf "val androidx.fragment.app.Fragment.%s: %s get() = view!!.findViewById(R.id.%s)\n", id, c, id
      printf "val android.view.View.%s: %s get() = findViewById(R.id.%s)\n", id, c, id
    }' src/main/res/layout/$l.xml > $S/$l/$l.kt
done
