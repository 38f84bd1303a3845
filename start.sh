#!/usr/bin/env bash
# Starts the server stand-in on 127.0.0.1:8080, then launches the app under Robolectric from its
# launcher activity (AppHost) against it, printing what each screen shows.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeArtifactIds=gson -Dmdep.outputFile=target/gson.cp
java -cp "target/classes:$(cat target/gson.cp)" server.StubServer 8080 &
trap 'kill $!' EXIT
sleep 2
mvn -B -q surefire:test -Dtest=AppHost -Dhcx.server=http://127.0.0.1:8080/prod-api-new/ 2>&1 | grep -v "^Invalid ID"
