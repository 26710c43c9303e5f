/*
 * Part of the stand-in for the app's backend server (see StubServer): teachers, videos, series
 * and directories, search, follows, collections, watch logs, questions and replies, regions,
 * schools and grades.
 */
package com.briroto.share.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Catalog {

    private static final String MEDIA = "https://media.example/";

    private final JsonObject seed;
    private final Accounts accounts;
    private final Map<Integer, JsonObject> teachers = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> videos = new LinkedHashMap<>();
    private final List<JsonObject> directories;
    /** Per user, newest last: followed teacher ids, collected video ids, watched video id -> position. */
    private final Map<Integer, LinkedHashSet<Integer>> follows = new HashMap<>();
    private final Map<Integer, LinkedHashSet<Integer>> collections = new HashMap<>();
    private final Map<Integer, LinkedHashMap<Integer, Long>> watchLogs = new HashMap<>();
    private final List<JsonObject> questions = new ArrayList<>();
    private int nextQuestionId = 1;

    Catalog(JsonObject seed, Accounts accounts) {
        this.seed = seed;
        this.accounts = accounts;
        directories = Json.objects(seed, "directories");
        for (JsonObject t : Json.objects(seed, "teachers")) {
            int id = Json.num(t, "teacher_id");
            t.addProperty("user_id", id);
            t.addProperty("teacher_img_url", MEDIA + "img/teacher_" + id + ".jpg");
            teachers.put(id, t);
        }
        for (JsonObject v : Json.objects(seed, "videos")) {
            int id = Json.num(v, "video_id");
            JsonObject dir = directory(Json.num(v, "directory_id"));
            JsonObject teacher = teachers.get(Json.num(dir, "teacher_id"));
            v.addProperty("user_id", Json.num(dir, "teacher_id"));
            v.add("teacher_name", teacher.get("teacher_name"));
            v.add("teacher_img_url", teacher.get("teacher_img_url"));
            v.add("serial_name", dir.get("serial_name"));
            v.addProperty("video_imageview", MEDIA + "img/video_" + id + ".jpg");
            v.addProperty("video_url", MEDIA + "video/" + id + ".mp4");
            v.addProperty("video_hd_url", MEDIA + "video/" + id + "_hd.mp4");
            v.addProperty("video_normal_url", MEDIA + "video/" + id + "_sd.mp4");
            videos.put(id, v);
        }
    }

    private JsonObject directory(int id) {
        for (JsonObject d : directories) {
            if (Json.num(d, "directory_id") == id) {
                return d;
            }
        }
        return null;
    }

    private static <T> LinkedHashSet<T> of(Map<Integer, LinkedHashSet<T>> map, int uid) {
        if (!map.containsKey(uid)) {
            map.put(uid, new LinkedHashSet<T>());
        }
        return map.get(uid);
    }

    private static <T> List<T> newestFirst(Iterable<T> items) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(0, item);
        }
        return list;
    }

    // ----- videos -----

    /** A video as the user sees it: is_collection and last_position are the user's own. */
    private JsonObject video(JsonObject v, int uid) {
        JsonObject copy = v.deepCopy();
        int id = Json.num(v, "video_id");
        copy.addProperty("is_collection", of(collections, uid).contains(id) ? 1 : 0);
        Long position = watchLogs.containsKey(uid) ? watchLogs.get(uid).get(id) : null;
        copy.addProperty("last_position", position == null ? 0 : position);
        return copy;
    }

    private List<JsonObject> videos(Iterable<JsonObject> source, int uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : source) {
            list.add(video(v, uid));
        }
        return list;
    }

    private List<JsonObject> videosWhere(String key, int value, int uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            if (Json.num(v, key) == value) {
                list.add(video(v, uid));
            }
        }
        return list;
    }

    private List<JsonObject> hot(int uid) {
        List<JsonObject> list = videos(videos.values(), uid);
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Json.num(b, "watch_num") - Json.num(a, "watch_num");
            }
        });
        return list;
    }

    JsonObject hotVideos(int uid, JsonObject req) {
        return Json.ok("data", Json.page(hot(uid), req));
    }

    JsonObject recommendVideos(int uid, JsonObject req) {
        return Json.ok("data", Json.page(videosWhere("recommend", 1, uid), req));
    }

    JsonObject homePage(int uid) {
        JsonArray banners = new JsonArray();
        for (JsonObject b : Json.objects(seed, "banners")) {
            JsonObject banner = b.deepCopy();
            banner.addProperty("image_url", MEDIA + "img/banner_" + Json.num(b, "banner_id") + ".jpg");
            banners.add(banner);
        }
        JsonObject reply = Json.ok("banner_list", banners);
        reply.add("recommend_list", Json.array(videosWhere("recommend", 1, uid)));
        reply.add("hot_list", Json.array(hot(uid).subList(0, Math.min(6, videos.size()))));
        reply.add("foreign_list", seed.getAsJsonArray("foreign"));
        return reply;
    }

    JsonObject videoInfo(int uid, JsonObject req) {
        JsonObject v = videos.get(Json.num(req, "video_id"));
        return v == null ? Json.fail("getVideoInfo", 2052) : Json.ok("data", video(v, uid));
    }

    /** Other videos of the same teacher or with the same first label. */
    JsonObject relatedVideos(int uid, JsonObject req) {
        JsonObject v = videos.get(Json.num(req, "video_id"));
        List<JsonObject> list = new ArrayList<>();
        if (v != null) {
            String label = Json.str(v, "video_label").split(",")[0];
            for (JsonObject other : videos.values()) {
                if (other != v && (Json.num(other, "user_id") == Json.num(v, "user_id")
                        || ("," + Json.str(other, "video_label") + ",").contains("," + label + ","))) {
                    list.add(video(other, uid));
                }
            }
        }
        return Json.ok("data", Json.page(list, req));
    }

    JsonObject searchVideos(int uid, JsonObject req) {
        String keyword = Json.str(req, "keyword").toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : videos.values()) {
            String text = (Json.str(v, "video_title") + " " + Json.str(v, "video_subtitle") + " "
                    + Json.str(v, "video_description") + " " + Json.str(v, "video_label") + " "
                    + Json.str(v, "teacher_name") + " " + Json.str(v, "serial_name")).toLowerCase();
            if (text.contains(keyword)) {
                list.add(video(v, uid));
            }
        }
        return Json.ok("data", Json.page(list, req));
    }

    /** Labels of the videos, most watched first (keys = true) or in seed order. */
    JsonObject videoLabels(JsonObject req, boolean keys) {
        Set<String> labels = new LinkedHashSet<>();
        for (JsonObject v : keys ? hot(0) : new ArrayList<>(videos.values())) {
            Collections.addAll(labels, Json.str(v, "video_label").split(","));
        }
        return strings(labels, req);
    }

    private static JsonObject strings(Iterable<String> items, JsonObject req) {
        List<JsonPrimitive> list = new ArrayList<>();
        for (String item : items) {
            list.add(new JsonPrimitive(item));
        }
        return Json.ok("data", Json.page(list, req));
    }

    JsonObject teacherVideos(int uid, JsonObject req) {
        int teacherId = Json.num(req, "teacher_id");
        if (!teachers.containsKey(teacherId)) {
            return Json.fail("getVideosByTeacherId", 1026);
        }
        List<JsonObject> list = videosWhere("user_id", teacherId, uid);
        JsonObject reply = Json.ok("data", Json.page(list, req));
        reply.addProperty("video_count", list.size());
        return reply;
    }

    JsonObject directoryVideos(int uid, JsonObject req) {
        return Json.ok("data", Json.array(videosWhere("directory_id", Json.num(req, "directory_id"), uid)));
    }

    JsonObject serialVideos(int uid, JsonObject req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : videosWhere("user_id", Json.num(req, "teacher_id"), uid)) {
            if (Json.str(v, "serial_name").equals(Json.str(req, "serial_name"))) {
                list.add(v);
            }
        }
        return Json.ok("data", Json.page(list, req));
    }

    /** The teacher's series, each with its units (model/SerialInfo, model/UnitInfo). */
    JsonObject teacherDirectory(JsonObject req) {
        int teacherId = Json.num(req, "teacher_id");
        if (!teachers.containsKey(teacherId)) {
            return Json.fail("getVideoDirectoryByTeacher", 1026);
        }
        Map<String, JsonObject> serials = new LinkedHashMap<>();
        for (JsonObject d : directories) {
            if (Json.num(d, "teacher_id") != teacherId) {
                continue;
            }
            String name = Json.str(d, "serial_name");
            if (!serials.containsKey(name)) {
                JsonObject serial = new JsonObject();
                serial.addProperty("serial_name", name);
                serial.add("units", new JsonArray());
                serials.put(name, serial);
            }
            JsonObject unit = d.deepCopy();
            unit.addProperty("video_num", videosWhere("directory_id", Json.num(d, "directory_id"), 0).size());
            serials.get(name).getAsJsonArray("units").add(unit);
        }
        return Json.ok("data", Json.array(new ArrayList<>(serials.values())));
    }

    /** The teacher's videos this user watched, latest first. */
    JsonObject userSerialVideos(int uid, JsonObject req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : watched(uid)) {
            if (Json.num(v, "user_id") == Json.num(req, "teacher_id")) {
                list.add(v);
            }
        }
        return Json.ok("data", Json.array(list));
    }

    // ----- collections and watch logs -----

    JsonObject collect(int uid, JsonObject req, boolean add) {
        int id = Json.num(req, "video_id");
        if (!videos.containsKey(id)) {
            return Json.fail(add ? "addCollectionVideo" : "unCollectionVideo", 2052);
        }
        of(collections, uid).remove(id);
        if (add) {
            of(collections, uid).add(id);
        }
        return Json.ok();
    }

    JsonObject collected(int uid, JsonObject req) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : newestFirst(of(collections, uid))) {
            list.add(video(videos.get(id), uid));
        }
        return Json.ok("data", Json.page(list, req));
    }

    /** Keeps the latest watch_duration (s) as last_position (ms); a first watch counts a view. */
    JsonObject watchLog(int uid, JsonObject req) {
        int id = Json.num(req, "video_id");
        JsonObject v = videos.get(id);
        if (v == null) {
            return Json.fail("videoWatchLog", 2052);
        }
        if (!watchLogs.containsKey(uid)) {
            watchLogs.put(uid, new LinkedHashMap<Integer, Long>());
        }
        if (watchLogs.get(uid).remove(id) == null) {
            v.addProperty("watch_num", Json.num(v, "watch_num") + 1);
        }
        watchLogs.get(uid).put(id, Json.num(req, "watch_duration") * 1000L);
        return Json.ok();
    }

    private List<JsonObject> watched(int uid) {
        List<JsonObject> list = new ArrayList<>();
        if (watchLogs.containsKey(uid)) {
            for (int id : newestFirst(watchLogs.get(uid).keySet())) {
                list.add(video(videos.get(id), uid));
            }
        }
        return list;
    }

    JsonObject watchRecord(int uid, JsonObject req) {
        return Json.ok("data", Json.page(watched(uid), req));
    }

    /** Signs the first URL; errno 404 for an unknown URL, 403 for a paid video and a non-member. */
    JsonObject authVideoUrl(int uid, JsonObject req) {
        JsonArray urls = req.has("video_url") && req.get("video_url").isJsonArray()
                ? req.getAsJsonArray("video_url") : new JsonArray();
        String url = urls.size() > 0 ? urls.get(0).getAsString() : "";
        JsonObject auth = new JsonObject();
        auth.addProperty("errno", 404);
        for (JsonObject v : videos.values()) {
            for (String key : new String[]{"video_url", "video_hd_url", "video_normal_url"}) {
                if (!url.isEmpty() && url.equals(Json.str(v, key))) {
                    boolean allowed = Json.num(v, "video_privilege") == 0 || accounts.isMember(uid);
                    auth.addProperty("errno", allowed ? 0 : 403);
                    if (allowed) {
                        auth.addProperty("auth_url", url + "?auth_key=" + uid + "-" + System.currentTimeMillis());
                    }
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.add("auth_video_url", auth);
        return reply;
    }

    // ----- teachers and follows -----

    private JsonObject teacher(JsonObject t, int uid) {
        JsonObject copy = t.deepCopy();
        int id = Json.num(t, "teacher_id");
        int followers = 0;
        for (Set<Integer> followed : follows.values()) {
            followers += followed.contains(id) ? 1 : 0;
        }
        copy.addProperty("attention_count", Json.num(t, "attention_count") + followers);
        copy.addProperty("is_attention", of(follows, uid).contains(id) ? 1 : 0);
        return copy;
    }

    private List<JsonObject> teachers(int uid, String grade, String keyword) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : teachers.values()) {
            String grades = t.get("teacher_grade").toString();
            String text = (Json.str(t, "teacher_name") + " " + Json.str(t, "teacher_title") + " "
                    + Json.str(t, "teacher_intro") + " " + Json.str(t, "school_name") + " "
                    + Json.str(t, "city_name") + " " + grades).toLowerCase();
            if ((grade.isEmpty() || grades.contains("\"" + grade + "\"")) && text.contains(keyword.toLowerCase())) {
                list.add(teacher(t, uid));
            }
        }
        return list;
    }

    private List<JsonObject> byFollowers(int uid) {
        List<JsonObject> list = teachers(uid, "", "");
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Json.num(b, "attention_count") - Json.num(a, "attention_count");
            }
        });
        return list;
    }

    JsonObject teacherList(int uid, JsonObject req) {
        return Json.ok("data", Json.page(teachers(uid, Json.str(req, "grade_filter"), ""), req));
    }

    JsonObject recommendTeachers(int uid, JsonObject req) {
        return Json.ok("data", Json.page(byFollowers(uid), req));
    }

    JsonObject searchTeachers(int uid, JsonObject req) {
        return Json.ok("data", Json.page(teachers(uid, "", Json.str(req, "keyword")), req));
    }

    /** Teacher names, most followed first. */
    JsonObject teacherKeys(JsonObject req) {
        List<String> names = new ArrayList<>();
        for (JsonObject t : byFollowers(0)) {
            names.add(Json.str(t, "teacher_name"));
        }
        return strings(names, req);
    }

    /** The teachers' grades, then their cities. */
    JsonObject teacherLabels(JsonObject req) {
        Set<String> labels = new LinkedHashSet<>();
        for (JsonObject t : teachers.values()) {
            for (JsonElement g : t.getAsJsonArray("teacher_grade")) {
                labels.add(g.getAsString());
            }
        }
        for (JsonObject t : teachers.values()) {
            labels.add(Json.str(t, "city_name"));
        }
        return strings(labels, req);
    }

    JsonObject teacherInfo(int uid, JsonObject req) {
        JsonObject t = teachers.get(Json.num(req, "teacher_id"));
        return t == null ? Json.fail("getTeacherInfo", 1026) : Json.ok("data", teacher(t, uid));
    }

    JsonObject follow(int uid, JsonObject req, boolean add) {
        int id = Json.num(req, "teacher_id");
        if (!teachers.containsKey(id)) {
            return Json.fail(add ? "attentionTeacher" : "unAttentionTeacher", 1026);
        }
        of(follows, uid).remove(id);
        if (add) {
            of(follows, uid).add(id);
        }
        JsonObject reply = Json.ok();
        reply.addProperty("attention_num", Json.num(teacher(teachers.get(id), uid), "attention_count"));
        return reply;
    }

    JsonObject followed(int uid, JsonObject req) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : newestFirst(of(follows, uid))) {
            list.add(teacher(teachers.get(id), uid));
        }
        return Json.ok("data", Json.page(list, req));
    }

    // ----- questions and replies -----

    JsonObject ask(int uid, JsonObject req) {
        if (!videos.containsKey(Json.num(req, "video_id")) || Json.str(req, "content").isEmpty()) {
            return Json.fail("addQuestionById", 2052);
        }
        JsonObject q = post(uid, req);
        q.addProperty("question_id", nextQuestionId++);
        q.addProperty("video_id", Json.num(req, "video_id"));
        q.addProperty("img_logo_url", Json.str(accounts.profile(uid), "img_logo_url"));
        q.add("reply_question", new JsonArray());
        questions.add(0, q);
        return Json.ok();
    }

    JsonObject reply(int uid, JsonObject req) {
        for (JsonObject q : questions) {
            if (Json.num(q, "question_id") == Json.num(req, "question_id") && !Json.str(req, "content").isEmpty()) {
                JsonObject r = post(uid, req);
                r.addProperty("question_id", Json.num(q, "question_id"));
                r.addProperty("parent_id", Json.num(q, "question_id"));
                q.getAsJsonArray("reply_question").add(r);
                return Json.ok();
            }
        }
        return Json.fail("addReplyToQuestion", 2052);
    }

    private JsonObject post(int uid, JsonObject req) {
        JsonObject p = new JsonObject();
        p.addProperty("user_id", uid);
        p.addProperty("user_type", 1);
        p.addProperty("content", Json.str(req, "content"));
        p.addProperty("createtime", System.currentTimeMillis());
        p.addProperty("display_name", Json.str(accounts.profile(uid), "display_name"));
        return p;
    }

    JsonObject questions(JsonObject req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : questions) {
            if (Json.num(q, "video_id") == Json.num(req, "video_id")) {
                list.add(q);
            }
        }
        return Json.ok("data", Json.page(list, req));
    }

    // ----- regions, schools, grades -----

    /** The regions whose parent is rid (0 = provinces). */
    JsonObject regions(JsonObject req) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            JsonArray r = e.getAsJsonArray();
            if (r.get(1).getAsInt() == Json.num(req, "rid")) {
                JsonObject region = new JsonObject();
                region.add("rid", r.get(0));
                region.add("region_name", r.get(2));
                list.add(region);
            }
        }
        return Json.ok("data", Json.array(list));
    }

    private String regionName(int rid) {
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            if (e.getAsJsonArray().get(0).getAsInt() == rid) {
                return e.getAsJsonArray().get(2).getAsString();
            }
        }
        return "";
    }

    /** Schools of the district rid (or district_name when rid is 0), of school_stage when above 0; all = every school. */
    JsonObject schools(JsonObject req, boolean all) {
        int rid = Json.num(req, "rid");
        int stage = Json.num(req, "school_stage");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("schools")) {
            JsonArray s = e.getAsJsonArray();
            boolean inDistrict = rid > 0 ? s.get(0).getAsInt() == rid
                    : regionName(s.get(0).getAsInt()).equals(Json.str(req, "district_name"));
            if (all || (inDistrict && (stage <= 0 || stage == s.get(1).getAsInt()))) {
                JsonObject school = new JsonObject();
                school.add("school_name", s.get(2));
                list.add(school);
            }
        }
        return Json.ok("data", Json.page(list, req));
    }

    JsonObject grades() {
        JsonArray data = new JsonArray();
        for (JsonElement g : seed.getAsJsonArray("grades")) {
            JsonObject grade = new JsonObject();
            grade.add("grade_name", g);
            data.add(grade);
        }
        return Json.ok("data", data);
    }
}
