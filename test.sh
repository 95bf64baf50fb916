# Builds, links with aapt2 and runs the test.
set -e
mvn -q test-compile
cd target
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I $(find ~/.m2 -name 'android-all-14*.jar') --manifest ../src/main/AndroidManifest.xml -o app.apk res.zip
cd test-classes
jar xf $(find ~/.m2 -name 'monitor-*.aar') classes.jar
jar xf classes.jar
mkdir -p com/android/tools
echo android_resource_apk=target/app.apk > com/android/tools/test_config.properties
cd ../..
mvn -q test
