#!/usr/bin/env python3
"""Stand-in for the app's API server (https://api.service.example), which can't be had here.

    python3 stubs/api-server/server.py PORT [DATA_FILE]

Serves the endpoints CallerApi calls, on the users and the directory of DATA_FILE (data.json beside
this script by default), kept in memory while it runs. A request without a known Bearer token gets 401.
Point the app at it with the setting apiUrl = http://localhost:PORT in the "lorrirex" preferences.
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from threading import Lock
from urllib.parse import parse_qs, unquote, urlsplit

DATA = {}
LOCK = Lock()


def is_paying(user):
    return bool(user.get("subscription") and user["subscription"].get("hasCallerId"))


class Handler(BaseHTTPRequestHandler):
    def reply(self, status, body):
        data = json.dumps(body).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def user(self):
        auth = self.headers.get("Authorization", "")
        token = auth[len("Bearer "):] if auth.startswith("Bearer ") else None
        return DATA["users"].get(token)

    def handle_request(self, method):
        url = urlsplit(self.path)
        path, query = unquote(url.path), parse_qs(url.query)
        user = self.user()
        if user is None:
            return self.reply(401, {"error": "unauthorized"})
        body = {}
        if method == "POST":
            length = int(self.headers.get("Content-Length") or 0)
            body = json.loads(self.rfile.read(length) or b"{}")
        with LOCK:
            return self.route(method, path, query, body, user)

    def route(self, method, path, query, body, user):
        directory, blocked = DATA["directory"], user.setdefault("blockedNumbers", [])
        if method == "GET" and path.startswith("/who-calls/"):
            number = path[len("/who-calls/"):]
            if not is_paying(user):
                free = user.setdefault("freeCallerId", {"freeCount": 0})
                if free["freeCount"] <= 0:
                    return self.reply(403, {"error": "noFreeCallerIdLeft"})
                free["freeCount"] -= 1
            entry = directory.get(number)
            return self.reply(200, entry if entry else {"error": "contactNotFound"})
        if method == "GET" and path.startswith("/user/call/"):
            entry = directory.get(path[len("/user/call/"):])
            shown = entry if entry and (is_paying(user) or entry.get("customerType") == "PLUS") else None
            return self.reply(200, {
                "safety": user.get("safety", {}), "settings": user.get("settings", {}),
                "subscription": user.get("subscription"), "freeCallerId": user.get("freeCallerId", {"freeCount": 0}),
                "hasInternet": True, "hasContact": entry is not None, "contact": shown})
        if method == "GET" and path == "/user/blocked-numbers":
            return self.reply(200, blocked)
        if method == "POST" and path == "/user/block-number":
            number = body["phoneNumber"]
            if not any(number in (b.get("mobile"), b.get("phone")) for b in blocked):
                blocked.append({"phone": None, "mobile": number})
            return self.reply(200, blocked)
        if method == "POST" and path == "/user/unblock-number":
            number = body["phoneNumber"]
            blocked[:] = [b for b in blocked if number not in (b.get("mobile"), b.get("phone"))]
            return self.reply(200, blocked)
        if method == "POST" and path == "/user/data":
            user.setdefault("settings", {}).update(body.get("settings", {}))
            return self.reply(200, user["settings"])
        if method == "POST" and path == "/stats":
            DATA.setdefault("stats", []).append({"event": body.get("a"), "phoneNumber": body.get("phoneNumber")})
            return self.reply(200, {"recorded": len(DATA["stats"])})
        return self.reply(404, {"error": "notFound"})

    def do_GET(self):
        self.handle_request("GET")

    def do_POST(self):
        self.handle_request("POST")


if __name__ == "__main__":
    port = int(sys.argv[1])
    data_file = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "data.json")
    with open(data_file) as f:
        DATA.update(json.load(f))
    print(f"API stand-in on http://localhost:{port} with {data_file}", flush=True)
    ThreadingHTTPServer(("", port), Handler).serve_forever()
