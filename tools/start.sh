#!/usr/bin/env bash
# Starts the app in Robolectric from its manifest: prints what the first screen shows and saves a
# screenshot to target/start/screen.png (see src/test/kotlin/ru/melrivel/app2/StartApp.kt).
set -euo pipefail
cd "$(dirname "$0")/.."
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx8g -Xss8m}"
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.useFile=false "$@"
