#!/usr/bin/env python3
"""Stand-in for the app's catalogue server, which can't be had: a small HTTP server on the standard
library that computes every answer from catalogue.json beside it, by the request path.

    python3 stubs/catalogue_server.py [port]      (127.0.0.1, port 8765 unless given)

Paths and answers (JSON, UTF-8; an unknown id or path answers 404):
    get_marks/                          marks
    get_marks/{mark}/                   the mark's models
    get_marks/{mark}/{model}/           the model's generations
    get_marks/{mark}/{model}/{gen}/     the generation's modifications
    get_description_{kind}/{id}/        {"description": html}, kind mark, model, generation or modification
    get_news/                           news
    get_news/{id}/                      {"description": html} of one news item
    search/{query}/                     modifications whose "mark model modification" holds the query
    img/{name}                          a PNG from img/, as application/octet-stream
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
IMAGES = os.path.join(HERE, "img")
LEVELS = ["mark", "model", "generation", "modification"]
CHILDREN = ["models", "generations", "modifications"]

with open(os.path.join(HERE, "catalogue.json"), encoding="utf-8") as f:
    CATALOGUE = json.load(f)


def walk():
    """Yields (kind, item, parents) for every mark, model, generation and modification."""
    def visit(items, depth, parents):
        for item in items:
            yield LEVELS[depth], item, parents
            if depth < len(CHILDREN):
                yield from visit(item[CHILDREN[depth]], depth + 1, parents + [item])
    yield from visit(CATALOGUE["marks"], 0, [])


def find(items, key):
    return next((item for item in items if str(item["id"]) == key), None)


class Handler(BaseHTTPRequestHandler):

    def image_url(self, name):
        return "http://%s/img/%s" % (self.headers.get("Host", "localhost"), name)

    def entry(self, item, depth):
        """An item of a list at the given depth, as the app's converters read it."""
        entry = {"id": str(item["id"]), "title": item["title"], "description": bool(item["description"])}
        if depth in (0, 2):
            entry["url_image"] = self.image_url(item["image"])
        if depth == 2:
            entry["title2"] = item["title2"]
            entry["photos"] = [self.image_url(name) for name in item["photos"]]
            entry["previews"] = [self.image_url(name) for name in item["previews"]]
        return entry

    def answer(self, segments):
        head, rest = segments[0], segments[1:]
        if head == "get_marks" and len(rest) <= len(CHILDREN):
            items = CATALOGUE["marks"]
            for depth, key in enumerate(rest):
                item = find(items, key)
                if item is None:
                    return None
                items = item[CHILDREN[depth]]
            return [self.entry(item, len(rest)) for item in items]
        if head.startswith("get_description_") and len(rest) == 1:
            kind = head[len("get_description_"):]
            found = [item for level, item, _ in walk() if level == kind and str(item["id"]) == rest[0]]
            return {"description": found[0]["description"]} if found else None
        if head == "get_news" and not rest:
            return [{"id": str(news["id"]), "title": news["title"], "source_title": news["source_title"],
                     "source_image": self.image_url(news["source_image"])} for news in CATALOGUE["news"]]
        if head == "get_news" and len(rest) == 1:
            news = find(CATALOGUE["news"], rest[0])
            return {"description": news["text"]} if news else None
        if head == "search" and len(rest) == 1:
            query = unquote(rest[0]).lower()
            results = []
            for _, item, (mark, model, generation) in (w for w in walk() if w[0] == "modification"):
                title = "%s %s %s" % (mark["title"], model["title"], item["title"])
                if query in title.lower():
                    results.append({"id": str(item["id"]), "id_generation": str(generation["id"]),
                                    "title": title, "photos": bool(generation["photos"]),
                                    "description": bool(item["description"])})
            return results
        return None

    def send(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        segments = urlsplit(self.path).path.lstrip("/").split("/")
        if segments[-1] == "" and len(segments) > 1:
            segments.pop()
        if segments[0] == "img" and len(segments) == 2 and segments[1] in os.listdir(IMAGES):
            # not image/*: the JVM under Robolectric would hand the app an ImageProducer, not a stream
            with open(os.path.join(IMAGES, segments[1]), "rb") as image:
                self.send(200, image.read(), "application/octet-stream")
            return
        result = self.answer(segments)
        if result is None:
            self.send(404, b'{"error": "not found"}', "application/json")
        else:
            self.send(200, json.dumps(result).encode("utf-8"), "application/json; charset=utf-8")


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("catalogue stand-in on http://127.0.0.1:%d/" % port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
