#!/usr/bin/env bash
# Stand-in server: starts the app's backend stand-in (stubs/server/Backend.java) on this machine,
# plain HTTP on HTTP_PORT (80) and HTTPS on HTTPS_PORT (443) with a certificate made here for the
# https hosts; the JVM's hosts file stubs/server/hosts points the app's host names here and
# target/server/trust.p12 (password changeit) is the trust store that holds the certificate.
#   server.sh start [ACCOUNTS.json]   make the certificate, start, wait for the port
#   server.sh stop
# Settings: see Backend.java; the log is target/server/server.log, codes sent go to target/server/outbox.txt.
set -euo pipefail
cd "$(dirname "$0")/../.."
export DATA="${DATA:-$PWD/target/server}" HTTP_PORT="${HTTP_PORT:-80}" HTTPS_PORT="${HTTPS_PORT:-443}"
mkdir -p "$DATA"
case "${1:-start}" in
start)
  if ! (echo >/dev/tcp/127.0.0.1/"$HTTP_PORT") 2>/dev/null; then
    if [ ! -f "$DATA/trust.p12" ]; then
      rm -f "$DATA/server.p12"
      keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 -keystore "$DATA/server.p12" \
        -storepass changeit -dname CN=api.app.example -ext SAN=dns:api.app.example,dns:api.service.example >/dev/null 2>&1
      keytool -exportcert -alias backend -keystore "$DATA/server.p12" -storepass changeit -file "$DATA/server.cer" >/dev/null 2>&1
      keytool -importcert -noprompt -alias backend -file "$DATA/server.cer" -storetype PKCS12 -keystore "$DATA/trust.p12" -storepass changeit >/dev/null 2>&1
    fi
    rm -f "${PROSODY_DATA:-$PWD/target/prosody}"/*/offline/* # chat kept for the accounts of an earlier start: it numbers afresh
    [ -f "$DATA/gson.jar" ] || mvn -B -q dependency:copy -Dartifact=com.google.code.gson:gson:2.10.1 -DoutputDirectory="$DATA" -Dmdep.stripVersion=true
    ACCOUNTS="${2:-}" nohup java -cp "$DATA/gson.jar" stubs/server/Backend.java >>"$DATA/server.log" 2>&1 &
    echo $! >"$DATA/server.pid"
    for _ in $(seq 100); do (echo >/dev/tcp/127.0.0.1/"$HTTP_PORT") 2>/dev/null && break; sleep 0.2; done
  fi
  (echo >/dev/tcp/127.0.0.1/"$HTTP_PORT") 2>/dev/null || { tail -20 "$DATA/server.log"; exit 1; }
  ;;
stop)
  [ -f "$DATA/server.pid" ] && kill "$(cat "$DATA/server.pid")" || true
  ;;
esac
