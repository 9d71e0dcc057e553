#!/usr/bin/env bash
# Stand-in server: installs Debian's prosody and runs it on this machine with the project's own
# config (stubs/xmpp/prosody.cfg.lua) for chat over XMPP.
#   prosody.sh start                    install if needed, start, wait for the c2s port
#   prosody.sh register USER PASSWORD   add an account on xmpp.messenger.example (USER is the uid)
#   prosody.sh stop
# Settings: XMPP_PORT (5222), PROSODY_DATA (target/prosody under the project).
set -euo pipefail
cd "$(dirname "$0")/../.."
export PROSODY_DATA="${PROSODY_DATA:-$PWD/target/prosody}" XMPP_PORT="${XMPP_PORT:-5222}"
CFG="$PWD/stubs/xmpp/prosody.cfg.lua"
HOST=xmpp.messenger.example
mkdir -p "$PROSODY_DATA"
case "${1:-start}" in
start)
  command -v prosody >/dev/null || DEBIAN_FRONTEND=noninteractive apt-get install -y -qq prosody >/dev/null
  if ! (echo >/dev/tcp/127.0.0.1/"$XMPP_PORT") 2>/dev/null; then
    nohup prosody --config "$CFG" -F >>"$PROSODY_DATA/console.log" 2>&1 &
    for _ in $(seq 50); do (echo >/dev/tcp/127.0.0.1/"$XMPP_PORT") 2>/dev/null && break; sleep 0.2; done
  fi
  (echo >/dev/tcp/127.0.0.1/"$XMPP_PORT") 2>/dev/null || { cat "$PROSODY_DATA/console.log"; exit 1; }
  ;;
register)
  prosodyctl --config "$CFG" register "$2" "$HOST" "$3"
  ;;
stop)
  [ -f "$PROSODY_DATA/prosody.pid" ] && kill "$(cat "$PROSODY_DATA/prosody.pid")" || true
  ;;
esac
