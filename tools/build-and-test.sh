#!/usr/bin/env bash
# Builds the app and runs its tests on a clean checkout: installs Debian's aapt and the API-29
# framework resources where they are missing (as root), then `mvn test`.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx8g -Xss8m}"
mvn -B test "$@"
