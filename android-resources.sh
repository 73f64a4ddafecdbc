#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs that target/aars and target/test-aars hold,
# puts their classes on the class paths, makes aapt v1 accept their resources, then runs aapt for
# R (the app's, ru.mivitro.exam's and each library's), the resources apk and Robolectric's config.
set -e
t=target
framework_res=$1
for d in $t/aars/* $t/test-aars/*; do
  [ -f $d/AndroidManifest.xml ] || unzip -qo $d/*.aar -d $d
done
for d in $t/aars/*; do
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $t/classes; done
done
for d in $t/test-aars/*; do
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $t/test-classes; done
done
res=''; pkgs='ru.mivitro.exam'
for d in $t/aars/*; do
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -d $d/res ] || continue
  find $d/res -path '*/values*/*.xml' -exec sed -i -E -e 's/<id name=/<item type="id" name=/g' \
    -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
    -e 's/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="\1" type="dimen">\2<\/item>/g' {} +
  find $d/res -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res="$res -S $d/res"
done
mkdir -p $t/generated-sources/r $t/test-config/com/android/tools
aapt package -f -m --auto-add-overlay --max-res-version 29 -M src/main/AndroidManifest.xml -S src/main/res $res \
  -A src/main/assets -I $framework_res -J $t/generated-sources/r --extra-packages $pkgs -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=ru.mivitro.exam_civil_gun\n' \
  $PWD/src/main/AndroidManifest.xml $PWD/$t/resources.ap_ > $t/test-config/com/android/tools/test_config.properties
