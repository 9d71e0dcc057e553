-- Stand-in server: the project's own configuration of Debian's prosody, the XMPP server that chat
-- (PaopaoService) connects to on this machine. Started by stubs/xmpp/prosody.sh; its state lives
-- under PROSODY_DATA (target/prosody), plain c2s on XMPP_PORT (5222).
local data = ENV_PROSODY_DATA or "target/prosody"

run_as_root = true
data_path = data
pidfile = data .. "/prosody.pid"
log = { info = data .. "/prosody.log" }
certificates = data

modules_enabled = { "roster", "saslauth", "disco", "ping", "presence", "message", "iq", "offline", "posix" }
modules_disabled = { "s2s", "tls" }

c2s_ports = { tonumber(ENV_XMPP_PORT or "5222") }
c2s_interfaces = { "127.0.0.1" }
s2s_ports = { }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
storage = "internal"

VirtualHost "xmpp.messenger.example"
