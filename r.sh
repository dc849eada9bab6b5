# Unzips the AARs that maven-dependency-plugin copied, runs Debian's aapt (v1): target/resources.ap_ + R classes.
set -e
A=target/resources.ap_
[ $A -nt pom.xml ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer $A)" ] && exit
S= P=com.elbevio.lib.framework
for f in target/dependency/*.aar; do
  d=${f%.aar}
  [ -d $d ] || { unzip -qo $f -d $d; unzip -qo $d/classes.jar -d target/classes; sed -i 's/<id /<item type="id" /g' $d/res/values*/*.xml 2>/dev/null||:; }
  [ -d $d/res ] && S="$S -S $d/res" P="$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)"
done
R=target/generated-sources/r
mkdir -p $R
aapt package -f -m --auto-add-overlay -J $R -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk --extra-packages $P -A src/main/assets -F $A
javac -d target/classes $(find $R -name R.java)
