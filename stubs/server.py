#!/usr/bin/env python3
"""Stand-in for the game's server, which can't be had: a plain JSON server on Python's standard
library. It keeps its players in players.json beside it and computes every answer from them.
Usage: server.py [port] (default 3000)."""
import json
import os
import secrets
import sys
from datetime import date
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

STATE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "players.json")
REWARD = {"easy": 5, "medium": 10, "hard": 20}
POTIONS = {"small_hp": ("Small HP potion", 10), "medium_hp": ("Medium HP potion", 25), "big_hp": ("Big HP potion", 50)}
PETS = {pet: (pet.capitalize(), 50) for pet in ("fox", "pig", "squirrel", "turtle")}
SHOP = {**POTIONS, **PETS}
USER_FIELDS = ("email", "selectedCharacter", "selectedPet", "level", "hp", "maxHp", "atk", "def", "xp", "gold")


class Refused(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status


def new_player(email, password):
    return {"email": email, "password": password, "selectedCharacter": None, "selectedPet": None,
            "level": 1, "hp": 50, "maxHp": 50, "atk": 5, "def": 5, "xp": 0, "gold": 0,
            "day": date.today().isoformat(), "tasks": [], "nextId": 1, "inventory": {}}


def user(p):
    return {field: p[field] for field in USER_FIELDS}


def reward(p, xp, gold):
    """Adds XP and gold; each 100 XP is a level: +10 max HP, HP full, +1 atk, +1 def."""
    p["xp"] += xp
    p["gold"] += gold
    while p["xp"] >= 100 * p["level"]:
        p["level"] += 1
        p["maxHp"] += 10
        p["hp"] = p["maxHp"]
        p["atk"] += 1
        p["def"] += 1


def profile(p):
    """The first call of a new day resets: undone dailies cost 5 HP each and become undone again;
    after 3 or more days away the pet leaves."""
    today = date.today()
    last = date.fromisoformat(p["day"])
    answer = {"user": None, "petLeft": False, "hpLost": 0, "resetOccurred": False}
    if today > last:
        dailies = [t for t in p["tasks"] if t["type"] == "daily"]
        lost = min(p["hp"], 5 * sum(not t["done"] for t in dailies))
        p["hp"] -= lost
        for t in dailies:
            t["done"] = False
        if (today - last).days >= 3 and p["selectedPet"]:
            p["selectedPet"] = None
            answer["petLeft"] = True
        p["day"] = today.isoformat()
        answer.update(hpLost=lost, resetOccurred=True)
    answer["user"] = user(p)
    return answer


def complete(p, task_id):
    task = next((t for t in p["tasks"] if t["id"] == task_id), None)
    if task is None:
        raise Refused(404, "No such task")
    if task["done"]:
        raise Refused(400, "Already done")
    if task["type"] == "daily":
        task["done"] = True
    else:
        p["tasks"].remove(task)
    reward(p, REWARD[task["difficulty"]], REWARD[task["difficulty"]])
    return user(p)


def buy(p, item):
    if item not in SHOP:
        raise Refused(404, "No such item")
    price = SHOP[item][1]
    if p["gold"] < price:
        raise Refused(400, "Not enough gold")
    p["gold"] -= price
    if item in PETS:
        p["selectedPet"] = {"species": item}
    else:
        p["inventory"][item] = p["inventory"].get(item, 0) + 1
    return user(p)


def battle(p):
    """A slime of power 8 + 2 x level; the hero wins when atk + def reach it."""
    won = p["atk"] + p["def"] >= 8 + 2 * p["level"]
    xp, gold, lost = (20, 10, 0) if won else (0, 0, min(p["hp"], 10))
    p["hp"] -= lost
    reward(p, xp, gold)
    return {"won": won, "monster": "slime", "xp": xp, "gold": gold, "hpLost": lost}


def login(db, body):
    email, password = body.get("email", ""), body.get("password", "")
    if not email or not password:
        raise Refused(400, "Email and password are needed")
    p = db["players"].setdefault(email, new_player(email, password))
    if p["password"] != password:
        raise Refused(401, "Wrong password")
    token = secrets.token_hex(16)
    db["tokens"][token] = email
    return {"token": token}


def add_task(p, body):
    if not body.get("title", "").strip() or body.get("difficulty") not in REWARD:
        raise Refused(400, "A title and a difficulty are needed")
    task = {"id": p["nextId"], "title": body["title"].strip(), "difficulty": body["difficulty"],
            "type": "daily" if body.get("type") == "daily" else "task",
            "deadline": body.get("deadline"), "done": False}
    p["nextId"] += 1
    p["tasks"].append(task)
    return task


def route(db, method, url, body, auth):
    parsed = urlparse(url)
    path = parsed.path.strip("/").split("/")
    call = (method, path[0])
    if call == ("POST", "login"):
        return login(db, body)
    email = db["tokens"].get(auth.removeprefix("Bearer "))
    if email is None:
        raise Refused(401, "Not logged in")
    p = db["players"][email]
    if call == ("GET", "profile"):
        return profile(p)
    if call == ("POST", "character"):
        p["selectedCharacter"] = body["character"]
        return user(p)
    if call == ("GET", "tasks"):
        kind = parse_qs(parsed.query).get("type", ["task"])[0]
        return [t for t in p["tasks"] if t["type"] == kind]
    if call == ("POST", "tasks"):
        return complete(p, int(path[1])) if len(path) == 3 and path[2] == "complete" else add_task(p, body)
    if call == ("GET", "shop"):
        return [{"id": item, "name": name, "icon": item, "price": price} for item, (name, price) in SHOP.items()]
    if call == ("POST", "shop") and len(path) == 3:
        return buy(p, path[1])
    if call == ("GET", "inventory"):
        return [{"id": item, "name": SHOP[item][0], "icon": item, "quantity": n} for item, n in p["inventory"].items()]
    if call == ("POST", "battle"):
        return battle(p)
    raise Refused(404, "No such call")


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer("GET")

    def do_POST(self):
        self.answer("POST")

    def answer(self, method):
        length = int(self.headers.get("Content-Length") or 0)
        db = json.load(open(STATE)) if os.path.exists(STATE) else {"players": {}, "tokens": {}}
        try:
            body = json.loads(self.rfile.read(length) or b"{}")
            status, answer = 200, route(db, method, self.path, body, self.headers.get("Authorization", ""))
            with open(STATE, "w") as f:
                json.dump(db, f)
        except Refused as refusal:
            status, answer = refusal.status, {"error": str(refusal)}
        except (ValueError, KeyError, TypeError):
            status, answer = 400, {"error": "Bad request"}
        data = json.dumps(answer).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 3000
    print(f"Stand-in server on http://localhost:{port}/")
    HTTPServer(("localhost", port), Handler).serve_forever()
