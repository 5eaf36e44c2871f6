# Stand-in for the app's news server, which can't be had here: answers from a few menus and items by id.
from http.server import BaseHTTPRequestHandler, HTTPServer
import json

# (menu id, id, name, item HTML)
ROWS = [("1", "11", "World"), ("1", "12", "Sport"), ("video", "1", "Paper"), ("video", "21", "Video"),
        ("11", "101", "Storm", "<p>Wind.</p><img src='storm.jpg'>"), ("11", "102", "Talks", "<p>Talks.</p>"),
        ("12", "201", "Cup", "<p>Cup.</p>"), ("21", "301", "Harbour", "<video src='harbour.mp4'></video>")]


# menu|items/ID: menu ID's rows; related/ID: the rest of item ID's menu; news|video|videoauto/ID: its HTML, wrapped.
def answer(kind, id):
    item = [row for row in ROWS if row[1] == id and len(row) > 3]
    if kind in ("news", "video", "videoauto"):
        return '[{"content":"%s"}]' % item[0][3] if item else ""
    menu = item[0][0] if kind == "related" and item else id
    key = "name" if kind == "menu" else "title"
    return json.dumps([{"id": row[1], key: row[2]} for row in ROWS if row[0] == menu and row[1] != id])


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        body = answer(*self.path.split("/")[1:]).encode()
        self.send_response(200 if body else 404)
        self.end_headers()
        self.wfile.write(body)


server = HTTPServer(("127.0.0.1", 8089), Handler)
print(flush=True)
server.serve_forever()
