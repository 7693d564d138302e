#!/usr/bin/env python3
# Stand-ins for the maker's servers, on this machine (loopback):
#  - the ad-config server (port 8765): answers every GET with stubs/ad_config.json;
#  - a replacement for the sound file server (port 8766): serves stubs/sounds/ by path.
# R.string.my_url (encrypted) and R.string.url_sound point at them. Run: python3 stubs/servers.py
import functools
import http.server
import os
import threading

HERE = os.path.dirname(os.path.abspath(__file__))


class AdConfigHandler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        with open(os.path.join(HERE, "ad_config.json"), "rb") as f:
            body = f.read()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def serve(port, handler):
    server = http.server.ThreadingHTTPServer(("127.0.0.1", port), handler)
    threading.Thread(target=server.serve_forever, daemon=True).start()


if __name__ == "__main__":
    serve(8765, AdConfigHandler)
    serve(8766, functools.partial(http.server.SimpleHTTPRequestHandler, directory=os.path.join(HERE, "sounds")))
    print("ad config on :8765, sounds on :8766", flush=True)
    threading.Event().wait()
