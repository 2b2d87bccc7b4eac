#!/usr/bin/env bash
# For the servers' stand-in (stubs/server) under the tests: Amazon's Cognito and Polly clients call
# their own fixed HTTPS host names, so the test JVM resolves those names to the stand-in's loopback
# host (a hosts file for jdk.net.hosts.file) and trusts the stand-in's certificate for them (a key
# store for the stand-in, a trust store for the JVM). Argument: the stand-in's host (blackhawk.host).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
HOST=${1:-localhost}
AWS_HOSTS="cognito-identity.us-east-1.amazonaws.com polly.us-east-1.amazonaws.com"
mkdir -p "$T"
ip=$(getent ahostsv4 "$HOST" | awk 'NR==1{print $1}')
printf '127.0.0.1 localhost %s\n%s %s %s\n' "$(hostname)" "$ip" "$HOST" "$AWS_HOSTS" > "$T/standin-hosts"
if [ ! -f "$T/standin-tls.p12" ]; then
  san=$(for h in $AWS_HOSTS; do printf 'dns:%s,' "$h"; done)
  keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=servers stand-in" \
    -ext "SAN=${san%,}" -keystore "$T/standin-tls.p12" -storetype PKCS12 -storepass standin -keypass standin
  keytool -exportcert -alias standin -keystore "$T/standin-tls.p12" -storepass standin -file "$T/standin.crt"
  keytool -importcert -noprompt -alias standin -file "$T/standin.crt" -keystore "$T/standin-trust.p12" \
    -storetype PKCS12 -storepass standin
fi
