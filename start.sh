#!/usr/bin/env bash
# Starts the app under Robolectric (the Android host here) with the stub servers of stubs/.
# Usage: bash start.sh [en|fa]   (the language chosen in the first-run dialog)
cd "$(dirname "$0")"
python3 stubs/servers.py & servers=$!
trap 'kill $servers' EXIT
mvn -B test -Dtest=Launch -Dlang="${1:-en}" -Dsurefire.failIfNoSpecifiedTests=false
