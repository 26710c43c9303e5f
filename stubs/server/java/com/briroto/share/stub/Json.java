/*
 * Part of the stand-in for the app's backend server (see StubServer): JSON helpers shared by the
 * action handlers.
 */
package com.briroto.share.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Json {

    /** Replies every handler builds on: status "ok" and error_code 0. */
    static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ok");
        reply.addProperty("error_code", 0);
        return reply;
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject reply = ok();
        reply.add(key, value);
        return reply;
    }

    /** getPrivateDownloadToken answers an int status (0 = ok), every other action "ok"/"fail". */
    static JsonObject fail(String action, int code) {
        JsonObject reply = new JsonObject();
        if ("getPrivateDownloadToken".equals(action)) {
            reply.addProperty("status", 1);
        } else {
            reply.addProperty("status", "fail");
        }
        reply.addProperty("error_code", code);
        return reply;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    static long time(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    /** The slice offset..offset+limit of the request; a limit of 0 or less means the rest. */
    static JsonArray page(List<? extends JsonElement> items, JsonObject req) {
        int offset = Math.max(0, num(req, "offset"));
        int limit = num(req, "limit");
        int end = limit > 0 ? Math.min(items.size(), offset + limit) : items.size();
        JsonArray array = new JsonArray();
        for (int i = offset; i < end; i++) {
            array.add(items.get(i));
        }
        return array;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    static List<JsonObject> objects(JsonObject seed, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    static JsonObject loadSeed() {
        try (Reader reader = new InputStreamReader(Json.class.getResourceAsStream("/stub_seed.json"),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stub_seed.json not readable", e);
        }
    }

    private Json() {
    }
}
