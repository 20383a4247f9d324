#!/bin/bash
# Builds and tests the app.
set -e
apt-get update -qq && apt-get install -yqq aapt
npm ci
C=node_modules/@capacitor/android/capacitor/src/main L=build/lib
for a in androidx.{activity:activity:1.9.2,appcompat:appcompat{,-resources}:1.7.0,coordinatorlayout:coordinatorlayout:1.2.0,core:core:1.15.0,arch.core:core-runtime:2.2.0,drawerlayout:drawerlayout:1.0.0,fragment:fragment:1.8.5,lifecycle:lifecycle-{runtime,viewmodel{,-savedstate}}:2.6.2,savedstate:savedstate:1.2.1,vectordrawable:vectordrawable:1.1.0,webkit:webkit:1.15.0}:aar androidx.{annotation:annotation-jvm:1.8.1,arch.core:core-common:2.2.0,collection:collection-jvm:1.4.2,lifecycle:lifecycle-common:2.6.2} org.{hamcrest:hamcrest-core:1.3,jetbrains.kotlin:kotlin-stdlib:1.8.22,robolectric:{android-all:14-robolectric-10818077,robolectric:4.18.1{,:pom}}} junit:junit:4.13.2; do
  mvn -q dependency:copy -Dartifact=$a -DoutputDirectory=$L
done
mvn -q -f $L/*.pom dependency:copy-dependencies -DoutputDirectory=.
for f in $L/*.aar; do d=${f%.aar}; unzip -oq $f -d $d; mv $d/classes.jar $d.jar; done
sed -i 's/<id /<item type="id" /' $L/*/res/values/values.xml
aapt package -f -m -M src/main/AndroidManifest.xml -I $L/android-all-* $(printf " -S %s" $C/res $L/*/res) --auto-add-overlay -A src/main/assets -A $C/assets -J build --custom-package com.getcapacitor.android --extra-packages $(grep -oPh '(?<=package=")[^"]*' $L/*/AndroidManifest.xml | paste -sd:) -F build/app.apk
CP="$L/*:build:src/test/resources"
javac -d build -cp "$CP" $(find $C/java src build -name '*.java')
java -cp "$CP" org.junit.runner.JUnitCore com.evlavik.app.MainActivityTest
