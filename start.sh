#!/usr/bin/env bash
# Starts the settings-server stand-in (stubs/server) on a free local port, runs the start example
# (StartExample: splash -> more apps -> menu under Robolectric, each screen saved as target/start-*.png)
# against it, then stops the server. Builds first (test-compile), then runs only the example.
set -e
cd "$(dirname "$0")"
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/start-classpath.txt
java -cp "target/classes:$(cat target/start-classpath.txt)" server.SettingsServer 0 > target/settings-server.log 2>&1 &
SERVER=$!
trap 'kill $SERVER' EXIT
for i in $(seq 100); do grep -q "on port" target/settings-server.log && break; sleep 0.1; done
PORT=$(sed -n 's/.*on port \([0-9]*\).*/\1/p' target/settings-server.log)
[ -n "$PORT" ] || { cat target/settings-server.log; exit 1; }
echo "settings server stand-in on 127.0.0.1:$PORT"
mvn -q surefire:test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false -Dsettings.server.port="$PORT"
ls target/start-*.png
