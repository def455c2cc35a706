#!/usr/bin/env bash
# Starts the stand-in cloud on a loopback port (PORT, default 8765, or a free one when that is
# taken), then the app on Robolectric (AppLauncher), which prints the screen the app lands on and
# writes it to target/screen.png. The cloud's log (captcha codes, mails) goes to target/cloud.log.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -o test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
port=${PORT:-8765}
python3 -c "import socket; socket.socket().bind(('127.0.0.1', $port))" 2>/dev/null || port=0
java -cp "target/classes:$(cat target/classpath.txt)" cn.aldevia.cloud.CloudServer "$port" > target/cloud.log 2>&1 &
cloud=$!
trap 'kill $cloud' EXIT
until url=$(grep -o -m1 'http://[^ ]*' target/cloud.log 2>/dev/null); do
  kill -0 $cloud || { cat target/cloud.log; exit 1; }
  sleep 0.2
done
echo "cloud: $url (log: target/cloud.log)"
mvn -B -q -o surefire:test -Dtest=AppLauncher -Dcloud.url="$url"
