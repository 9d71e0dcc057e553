#!/usr/bin/env bash
# The start command: starts the stand-ins (the backend stand-in server with the accounts of
# stubs/server/accounts.json, and prosody for chat) and runs the app in Robolectric from the
# manifest's launcher activity (AppStartTest); prints the screen it reaches, with its visible text,
# and saves it as target/screen.png.
#   stubs/start.sh         a first run: the splash, then the intro
#   stubs/start.sh login   with the first account of stubs/server/accounts.json saved as the login:
#                          the splash logs in, then the main tabs with that account's page
set -euo pipefail
cd "$(dirname "$0")/.."
bash stubs/xmpp/prosody.sh start
bash stubs/server/server.sh start stubs/server/accounts.json
case "${1:-}" in
login) run=savedLoginOpensTheMainTabs ;;
*) run=firstRunShowsTheIntro ;;
esac
mvn -B -q test -Dtest="AppStartTest#$run" -Dsurefire.failIfNoSpecifiedTests=false
