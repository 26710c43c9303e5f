/*
 * Stand-in for the app's backend server. The real server is not available, so tests and the
 * start command run this small HTTP server in-process on a free 127.0.0.1 port and point the app
 * at getBaseUrl(). Every request is a POST of a JSON body to "/" whose "action" picks the handler;
 * the version list is a GET of getBaseUrl() + "version". Replies carry "status" ("ok"/"fail") and
 * "error_code" (network/request/ErrorMessages; 701 = no session). The data comes from
 * stub_seed.json and the server's own state; no reply carries caching headers.
 *
 * Action names chosen here for the params classes whose caller picks the action:
 *   bindPhoneNumber       BindPhoneNumberParams   (needs a verified "change_phone" code)
 *   getGradeList          ChooseGradParams
 *   getSchoolList         ChooseSchoolParams
 *   editPassword          EditPasswordParams
 *   getUserMessage        GetNFParams
 *   userLogout            LogoutParams
 *   registrationProblem   RPParams
 *   addReport             ReportParams
 *   getSchool             SchoolParams
 *   uploadImage           UploadImageParams       (multipart: a "json" part and "file" parts)
 *   GET <base>version     VersionUpdateParams
 */
package com.briroto.share.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** Actions that act for a user: without a session they answer 701. */
    private static final Set<String> USER_ACTIONS = new HashSet<>(Arrays.asList(
            "addCollectionVideo", "unCollectionVideo", "getUserCollectionVideos", "attentionTeacher",
            "unAttentionTeacher", "getAttentionTeacher", "videoWatchLog", "getVideoWatchLogByUID",
            "addQuestionById", "addReplyToQuestion", "editUserAndChildren", "editPassword", "bindPhoneNumber",
            "getUserMessage", "setUserMessageToReaded", "deleteUserMessage", "addReport", "registrationProblem",
            "uploadImage", "createPaymentInfo", "updatePaymentStatus", "getPaymentRecord", "getAssociatorState",
            "getDiscountCodeStatus", "getPrivateDownloadToken"));

    private final JsonObject seed = Json.loadSeed();
    private final Accounts accounts = new Accounts(seed);
    private final Catalog catalog = new Catalog(seed, accounts);
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private final List<String> served = new ArrayList<>();
    private boolean withholdVersions;
    private HttpServer server;
    private ExecutorService executor;

    /** Binds a free 127.0.0.1 port and returns it. */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The actions answered so far, oldest first (for tests). */
    public synchronized List<String> served() {
        return new ArrayList<>(served);
    }

    /** The last verification code "sent" to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return accounts.lastCode(phone);
    }

    /** The next request for this action answers error_code (701 session, 702 new version, 703 maintenance). */
    public synchronized void failNext(String action, int errorCode) {
        failures.put(action, errorCode);
    }

    /** The next version-list GET answers an empty list (no version published). */
    public synchronized void withholdVersionsNext() {
        withholdVersions = true;
    }

    /** Seconds of use the heartbeats reported for this user. */
    public synchronized long usageSeconds(int userId) {
        return accounts.usageSeconds(userId);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                JsonObject answer = answer(exchange, body);
                reply = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Json.fail("", 2048).toString().getBytes(StandardCharsets.UTF_8);
        }
        if (reply.length == 0) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private JsonObject answer(HttpExchange exchange, byte[] body) {
        if ("GET".equals(exchange.getRequestMethod())) {
            if (!exchange.getRequestURI().getPath().equals("/version")) {
                return null;
            }
            JsonObject versions = new JsonObject();
            versions.add("Versions", withholdVersions ? new JsonArray() : seed.getAsJsonArray("versions"));
            withholdVersions = false;
            return versions;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/")) {
            text = part(new String(body, StandardCharsets.ISO_8859_1), "json");
        }
        JsonObject req;
        try {
            req = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return Json.fail("", 2052);
        }
        String action = Json.str(req, "action");
        Integer uid = session(exchange);
        JsonObject reply;
        if (failures.containsKey(action)) {
            reply = Json.fail(action, failures.remove(action));
        } else if (uid == null && USER_ACTIONS.contains(action)) {
            reply = Json.fail(action, 701);
        } else {
            reply = dispatch(exchange, action, req, uid == null ? 0 : uid, body);
        }
        System.out.println("[stub] " + action + " -> " + reply.get("status") + " " + reply.get("error_code"));
        served.add(action);
        return reply;
    }

    private Integer session(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("JSESSIONID") && sessions.containsKey(pair[1])) {
                    return sessions.get(pair[1]);
                }
            }
        }
        return null;
    }

    private JsonObject dispatch(HttpExchange exchange, String action, JsonObject req, int uid, byte[] body) {
        switch (action) {
            case "sendUserVCode": return accounts.sendCode(req);
            case "verifyUserVCode": return accounts.verifyCode(req);
            case "registerUser": return accounts.register(req);
            case "userLogin": return login(exchange, req);
            case "userLogout": return logout(exchange);
            case "forgotPassword": return accounts.forgotPassword(req);
            case "editPassword": return accounts.editPassword(uid, req);
            case "bindPhoneNumber": return accounts.bindPhone(uid, req);
            case "editUserAndChildren": return accounts.editProfile(uid, req);
            case "uploadImage": return upload(uid, new String(body, StandardCharsets.ISO_8859_1));
            case "getUserMessage": return accounts.messages(uid, req);
            case "setUserMessageToReaded": return accounts.readMessage(uid, req);
            case "deleteUserMessage": return accounts.deleteMessage(uid, req);
            case "addfeedback": return accounts.record(accounts.feedback, action, "fb_content", uid, req);
            case "addReport": return accounts.record(accounts.reports, action, "report_content", uid, req);
            case "registrationProblem": return accounts.record(accounts.problems, action, "", uid, req);
            case "userHeartbeat": return accounts.heartbeat(uid, req);
            case "getVipPrice": return accounts.prices();
            case "getAssociatorAnnouncement": return accounts.announcement();
            case "getAssociatorState": return accounts.memberState(uid);
            case "getDiscountCodeStatus": return accounts.discountStatus(req);
            case "createPaymentInfo": return accounts.createPayment(uid, req);
            case "updatePaymentStatus": return accounts.updatePayment(uid, req);
            case "getPaymentRecord": return accounts.paymentRecord(uid, req);
            case "getVideoHomePage": return catalog.homePage(uid);
            case "getHotVideos": return catalog.hotVideos(uid, req);
            case "getRecommendVideos": return catalog.recommendVideos(uid, req);
            case "getRelationVideos": return catalog.relatedVideos(uid, req);
            case "getVideosByKeyWord": return catalog.searchVideos(uid, req);
            case "getSearchKeys": return catalog.videoLabels(req, true);
            case "getVideoLabels": return catalog.videoLabels(req, false);
            case "getVideoInfo": return catalog.videoInfo(uid, req);
            case "getVideosByTeacherId": return catalog.teacherVideos(uid, req);
            case "getVideoByDirectoryId": return catalog.directoryVideos(uid, req);
            case "getVideosBySerialName": return catalog.serialVideos(uid, req);
            case "getVideoDirectoryByTeacher": return catalog.teacherDirectory(req);
            case "getUserSerialVideos": return catalog.userSerialVideos(uid, req);
            case "getPrivateDownloadToken": return catalog.authVideoUrl(uid, req);
            case "addCollectionVideo": return catalog.collect(uid, req, true);
            case "unCollectionVideo": return catalog.collect(uid, req, false);
            case "getUserCollectionVideos": return catalog.collected(uid, req);
            case "videoWatchLog": return catalog.watchLog(uid, req);
            case "getVideoWatchLogByUID": return catalog.watchRecord(uid, req);
            case "getTeachersMain": return catalog.teacherList(uid, req);
            case "getRecommendTeacher": return catalog.recommendTeachers(uid, req);
            case "getTeachersByKeyWord": return catalog.searchTeachers(uid, req);
            case "getTeacherSearchKeys": return catalog.teacherKeys(req);
            case "getTeacherSearchLabels": return catalog.teacherLabels(req);
            case "getTeacherInfo": return catalog.teacherInfo(uid, req);
            case "attentionTeacher": return catalog.follow(uid, req, true);
            case "unAttentionTeacher": return catalog.follow(uid, req, false);
            case "getAttentionTeacher": return catalog.followed(uid, req);
            case "addQuestionById": return catalog.ask(uid, req);
            case "addReplyToQuestion": return catalog.reply(uid, req);
            case "getQuestionAndReply": return catalog.questions(req);
            case "getRegionName": return catalog.regions(req);
            case "getSchoolName": return catalog.schools(req, false);
            case "getSchoolList": return catalog.schools(req, true);
            case "getSchool": return catalog.schools(req, true);
            case "getGradeList": return catalog.grades();
            default:
                System.out.println("[stub] unknown action " + action);
                return Json.fail(action, 2052);
        }
    }

    /** A good login opens a session: Set-Cookie JSESSIONID. */
    private JsonObject login(HttpExchange exchange, JsonObject req) {
        JsonObject reply = accounts.login(req);
        if (reply.has("data")) {
            String id = UUID.randomUUID().toString().replace("-", "");
            sessions.put(id, Json.num(reply.getAsJsonObject("data"), "user_id"));
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
        }
        return reply;
    }

    private JsonObject logout(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals("JSESSIONID")) {
                    sessions.remove(pair[1]);
                }
            }
        }
        return Json.ok();
    }

    /** One stored image URL per "file" part (at least one). */
    private JsonObject upload(int uid, String multipart) {
        JsonArray urls = new JsonArray();
        int files = Math.max(1, multipart.split("name=\"file\"", -1).length - 1);
        for (int i = 0; i < files; i++) {
            urls.add(accounts.uploadImage(uid));
        }
        return Json.ok("url", urls);
    }

    /** The text of the multipart part with this name, or "" when there is none. */
    private static String part(String multipart, String name) {
        int start = multipart.indexOf("name=\"" + name + "\"");
        if (start < 0) {
            return "";
        }
        int from = multipart.indexOf("\r\n\r\n", start) + 4;
        int to = multipart.indexOf("\r\n--", from);
        String text = multipart.substring(from, to < 0 ? multipart.length() : to);
        return new String(text.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
