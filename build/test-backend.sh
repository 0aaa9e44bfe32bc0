#!/usr/bin/env bash
# Prepares what the tests' backend stand-in needs: a hosts file that points the code's placeholder
# hosts (stubs/backend/hosts.txt) at this machine, and a key store and trust store holding a
# certificate for those names, made with keytool.
set -euo pipefail
target=$1
ip=${2:-127.0.0.1}
base=$(cd "$(dirname "$0")/.." && pwd)
names=$(grep -v '^#' "$base/stubs/backend/hosts.txt" | tr '\n' ' ')
{
    echo "127.0.0.1 localhost $(hostname)"
    echo "$ip $names"
    echo "::1 localhost"
} > "$target/hosts"
if [ ! -f "$target/stub-backend.jks" ]; then
    san=$(for n in $names localhost; do printf 'dns:%s,' "$n"; done)ip:127.0.0.1
    keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.app.example \
        -ext "SAN=$san" -keystore "$target/stub-backend-key.jks" -storepass changeit -keypass changeit -noprompt
    keytool -exportcert -alias backend -keystore "$target/stub-backend-key.jks" -storepass changeit \
        -file "$target/stub-backend.cer"
    keytool -importcert -alias backend -file "$target/stub-backend.cer" -keystore "$target/stub-backend.jks" \
        -storepass changeit -noprompt
fi
