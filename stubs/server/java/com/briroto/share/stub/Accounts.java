/*
 * Part of the stand-in for the app's backend server (see StubServer): users, verification codes,
 * profiles, notifications, feedback and reports, heartbeats, membership and payments.
 */
package com.briroto.share.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Accounts {

    static final long CODE_LIFETIME = 5 * 60 * 1000L;
    static final int MAX_CODES = 5;

    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    /** Public profile of each user, in the keys of model/UserInfo (childrenInfo holds model/ChildInfo). */
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<Integer, String> passwordHashes = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<Integer, List<JsonObject>> messages = new HashMap<>();
    private final Map<Integer, JsonObject> payments = new LinkedHashMap<>();
    private final Map<Integer, Long> usage = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> problems = new ArrayList<>();
    private int nextUserId = 1001;
    private int nextId = 1;

    private static class Code {
        String code;
        long sentAt;
        int sends;
        boolean verified;
    }

    Accounts(JsonObject seed) {
        this.seed = seed;
        for (JsonObject u : Json.objects(seed, "users")) {
            JsonObject user = newUser(Json.num(u, "user_id"), Json.str(u, "username"), Json.str(u, "phone_num"),
                    Json.str(u, "password"));
            user.addProperty("display_name", Json.str(u, "display_name"));
            nextUserId = Math.max(nextUserId, Json.num(u, "user_id") + 1);
        }
    }

    private JsonObject newUser(int id, String name, String phone, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("user_id", id);
        user.addProperty("username", name);
        user.addProperty("phone_num", phone);
        user.addProperty("display_name", name);
        user.addProperty("img_logo_url", "");
        user.addProperty("pay_begin_time", 0);
        user.addProperty("pay_end_time", 0);
        user.addProperty("createtime", System.currentTimeMillis());
        user.addProperty("isenable", 1);
        user.add("childrenInfo", new JsonArray());
        users.put(id, user);
        passwordHashes.put(id, hash(password));
        List<JsonObject> inbox = new ArrayList<>();
        for (JsonObject m : Json.objects(seed, "notifications")) {
            JsonObject message = m.deepCopy();
            message.addProperty("message_id", nextId++);
            message.addProperty("is_read", 0);
            inbox.add(0, message);
        }
        messages.put(id, inbox);
        return user;
    }

    static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject byKey(String key, String value) {
        for (JsonObject user : users.values()) {
            if (!value.isEmpty() && value.equals(Json.str(user, key))) {
                return user;
            }
        }
        return null;
    }

    boolean isMember(int userId) {
        JsonObject user = users.get(userId);
        return user != null && Json.time(user, "pay_end_time") > System.currentTimeMillis();
    }

    /** The user as the app sees it, with user_type 2 (paid) while a paid membership runs. */
    JsonObject profile(int userId) {
        JsonObject user = users.get(userId);
        if (user == null) {
            return null;
        }
        JsonObject copy = user.deepCopy();
        copy.addProperty("user_type", isMember(userId) ? 2 : 1);
        return copy;
    }

    String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    long usageSeconds(int userId) {
        Long seconds = usage.get(userId);
        return seconds == null ? 0 : seconds;
    }

    // ----- verification codes, register, login, passwords, phone -----

    JsonObject sendCode(JsonObject req) {
        String phone = Json.str(req, "phone_num");
        String type = Json.str(req, "vcode_type");
        if (phone.isEmpty() || type.isEmpty()) {
            return Json.fail("sendUserVCode", 2052);
        }
        boolean registered = byKey("phone_num", phone) != null;
        if ("activation".equals(type) && registered) {
            return Json.fail("sendUserVCode", 1007);
        }
        if ("forgot_pwd".equals(type) && !registered) {
            return Json.fail("sendUserVCode", 1008);
        }
        Code code = codes.get(phone + "|" + type);
        if (code == null) {
            code = new Code();
            codes.put(phone + "|" + type, code);
        }
        if (code.sends >= MAX_CODES) {
            return Json.fail("sendUserVCode", 1015);
        }
        code.sends++;
        code.code = String.format("%06d", random.nextInt(1000000));
        code.sentAt = System.currentTimeMillis();
        code.verified = false;
        lastCodes.put(phone, code.code);
        System.out.println("[stub] SMS to " + phone + ": " + code.code);
        return Json.ok();
    }

    JsonObject verifyCode(JsonObject req) {
        Code code = codes.get(Json.str(req, "phone_num") + "|" + Json.str(req, "vcode_type"));
        if (code == null || code.code == null || !code.code.equals(Json.str(req, "vcode"))) {
            return Json.fail("verifyUserVCode", 1013);
        }
        if (System.currentTimeMillis() - code.sentAt > CODE_LIFETIME) {
            return Json.fail("verifyUserVCode", 1014);
        }
        code.code = null;
        code.verified = true;
        return Json.ok();
    }

    /** True once, for a phone whose code of this type was verified. */
    private boolean takeVerified(String phone, String type) {
        Code code = codes.get(phone + "|" + type);
        if (code == null || !code.verified) {
            return false;
        }
        code.verified = false;
        return true;
    }

    JsonObject register(JsonObject req) {
        String name = Json.str(req, "username");
        String phone = Json.str(req, "phone_num");
        String password = Json.str(req, "password");
        if (name.isEmpty() || phone.isEmpty() || password.isEmpty()) {
            return Json.fail("registerUser", 2052);
        }
        if (byKey("username", name) != null) {
            return Json.fail("registerUser", 1023);
        }
        if (byKey("phone_num", phone) != null) {
            return Json.fail("registerUser", 1007);
        }
        if (!takeVerified(phone, "activation")) {
            return Json.fail("registerUser", 1013);
        }
        JsonObject user = newUser(nextUserId++, name, phone, password);
        user.addProperty("recommend_code", Json.str(req, "recommend_num"));
        JsonObject reply = Json.ok();
        reply.addProperty("user_id", Json.num(user, "user_id"));
        return reply;
    }

    /** By phone when one is sent, else by username. The reply's data is the profile. */
    JsonObject login(JsonObject req) {
        String phone = Json.str(req, "phone_num");
        JsonObject user = phone.isEmpty() ? byKey("username", Json.str(req, "username")) : byKey("phone_num", phone);
        if (user == null || !hash(Json.str(req, "password")).equals(passwordHashes.get(Json.num(user, "user_id")))) {
            return Json.fail("userLogin", 1021);
        }
        if (Json.num(user, "isenable") == 0) {
            return Json.fail("userLogin", 1022);
        }
        return Json.ok("data", profile(Json.num(user, "user_id")));
    }

    JsonObject forgotPassword(JsonObject req) {
        String phone = Json.str(req, "phone_num");
        JsonObject user = byKey("phone_num", phone);
        if (user == null) {
            return Json.fail("forgotPassword", 1008);
        }
        if (Json.str(req, "new_password").isEmpty() || !takeVerified(phone, "forgot_pwd")) {
            return Json.fail("forgotPassword", 1013);
        }
        passwordHashes.put(Json.num(user, "user_id"), hash(Json.str(req, "new_password")));
        return Json.ok();
    }

    JsonObject editPassword(int uid, JsonObject req) {
        if (!hash(Json.str(req, "old_password")).equals(passwordHashes.get(uid))) {
            return Json.fail("editPassword", 1003);
        }
        if (Json.str(req, "new_password").isEmpty()) {
            return Json.fail("editPassword", 2052);
        }
        passwordHashes.put(uid, hash(Json.str(req, "new_password")));
        return Json.ok();
    }

    /** Needs a "change_phone" code verified for the old or the new number. */
    JsonObject bindPhone(int uid, JsonObject req) {
        String oldPhone = Json.str(req, "old_phone_num");
        String newPhone = Json.str(req, "new_phone_num");
        if (!oldPhone.equals(Json.str(users.get(uid), "phone_num")) || newPhone.isEmpty()) {
            return Json.fail("bindPhoneNumber", 1005);
        }
        if (byKey("phone_num", newPhone) != null) {
            return Json.fail("bindPhoneNumber", 1027);
        }
        if (!takeVerified(newPhone, "change_phone") && !takeVerified(oldPhone, "change_phone")) {
            return Json.fail("bindPhoneNumber", 1013);
        }
        users.get(uid).addProperty("phone_num", newPhone);
        return Json.ok();
    }

    // ----- profile, notifications, feedback, heartbeat -----

    private static void copy(JsonObject req, String from, JsonObject to, String key) {
        if (req.has(from) && !req.get(from).isJsonNull()) {
            to.add(key, req.get(from));
        }
    }

    JsonObject editProfile(int uid, JsonObject req) {
        JsonObject user = users.get(uid);
        copy(req, "display_name", user, "display_name");
        copy(req, "province_name", user, "province_name");
        copy(req, "city_name", user, "city_name");
        copy(req, "district_name", user, "district_name");
        copy(req, "img_logo_url", user, "img_logo_url");
        if (Json.num(req, "isEditChild") == 1) {
            JsonArray children = user.getAsJsonArray("childrenInfo");
            // The reply carries no child id, so children_id 0 (the app knows none yet) is the user's one child.
            JsonObject child = null;
            int childId = Json.num(req, "children_id");
            for (JsonElement e : children) {
                if (child == null && (childId == 0 || Json.num(e.getAsJsonObject(), "children_id") == childId)) {
                    child = e.getAsJsonObject();
                }
            }
            if (child == null) {
                child = new JsonObject();
                child.addProperty("children_id", nextId++);
                children.add(child);
            }
            for (String key : new String[]{"children_name", "children_province", "children_city",
                    "children_district", "children_school", "children_grade"}) {
                copy(req, key, child, key);
            }
        }
        return Json.ok("data", profile(uid));
    }

    String uploadImage(int uid) {
        return "https://media.example/img/avatar_" + uid + "_" + (nextId++) + ".jpg";
    }

    JsonObject messages(int uid, JsonObject req) {
        return Json.ok("data", Json.page(messages.get(uid), req));
    }

    private JsonObject message(int uid, int messageId) {
        for (JsonObject m : messages.get(uid)) {
            if (Json.num(m, "message_id") == messageId) {
                return m;
            }
        }
        return null;
    }

    JsonObject readMessage(int uid, JsonObject req) {
        JsonObject m = message(uid, Json.num(req, "message_id"));
        if (m == null || Json.num(req, "user_id") != uid) {
            return Json.fail("setUserMessageToReaded", 2052);
        }
        m.addProperty("is_read", 1);
        return Json.ok();
    }

    JsonObject deleteMessage(int uid, JsonObject req) {
        JsonObject m = message(uid, Json.num(req, "message_id"));
        if (m == null || Json.num(req, "user_id") != uid) {
            return Json.fail("deleteUserMessage", 2052);
        }
        messages.get(uid).remove(m);
        return Json.ok();
    }

    /** Feedback, reports and registration problems: kept in order, with the sender. */
    JsonObject record(List<JsonObject> list, String action, String required, int uid, JsonObject req) {
        if (!required.isEmpty() && Json.str(req, required).isEmpty()) {
            return Json.fail(action, 2052);
        }
        JsonObject entry = req.deepCopy();
        entry.addProperty("user_id", uid);
        entry.addProperty("createtime", System.currentTimeMillis());
        list.add(entry);
        return Json.ok();
    }

    JsonObject heartbeat(int uid, JsonObject req) {
        usage.put(uid, usageSeconds(uid) + Math.max(0, Json.num(req, "use_duration")));
        return Json.ok();
    }

    // ----- membership and payments -----

    JsonObject prices() {
        return Json.ok("data", seed.getAsJsonArray("prices"));
    }

    JsonObject announcement() {
        return Json.ok("data", seed.getAsJsonObject("announcement"));
    }

    JsonObject memberState(int uid) {
        JsonObject user = profile(uid);
        JsonObject state = new JsonObject();
        for (String key : new String[]{"user_type", "pay_begin_time", "pay_end_time"}) {
            state.add(key, user.get(key));
        }
        return Json.ok("data", state);
    }

    private JsonObject discount(String code) {
        for (JsonObject d : Json.objects(seed, "discount_codes")) {
            if (Json.str(d, "discount_code").equalsIgnoreCase(code)
                    && Json.time(d, "expiry_time") > System.currentTimeMillis()) {
                return d;
            }
        }
        return null;
    }

    /** Always "ok"; discoun_status is 1 for a valid code and 0 otherwise. */
    JsonObject discountStatus(JsonObject req) {
        JsonObject d = discount(Json.str(req, "discount_code"));
        JsonObject info = new JsonObject();
        info.addProperty("discount_code", Json.str(req, "discount_code"));
        info.addProperty("discoun_status", d == null ? 0 : 1);
        info.addProperty("discount_amount", d == null ? 0 : d.get("discount_amount").getAsDouble());
        info.addProperty("expiry_time", d == null ? 0 : Json.time(d, "expiry_time"));
        return Json.ok("data", info);
    }

    private JsonObject price(int chargeType) {
        for (JsonObject p : Json.objects(seed, "prices")) {
            if (Json.num(p, "charge_type") == chargeType) {
                return p;
            }
        }
        return null;
    }

    /** Answers the Ping++ charge in data plus pay_id, order_id and charge_id; the payment stays unpaid. */
    JsonObject createPayment(int uid, JsonObject req) {
        String code = Json.str(req, "discount_code");
        if (price(Json.num(req, "payment_type")) == null || (!code.isEmpty() && discount(code) == null)) {
            return Json.fail("createPaymentInfo", 2052);
        }
        int payId = nextId++;
        String orderId = "ORDER" + System.currentTimeMillis() + payId;
        String chargeId = "ch_stub" + payId;
        JsonObject bill = new JsonObject();
        bill.addProperty("pay_id", payId);
        bill.addProperty("order_id", orderId);
        bill.addProperty("user_id", uid);
        bill.addProperty("discount_code", code);
        bill.addProperty("channel", Json.str(req, "pay_channel"));
        bill.addProperty("payment_type", Json.num(req, "payment_type"));
        bill.addProperty("payment_status", 0);
        bill.addProperty("payment_amount", req.has("pay_amount") ? req.get("pay_amount").getAsDouble() : 0);
        bill.addProperty("discount_amount", req.has("discount_amount") ? req.get("discount_amount").getAsDouble() : 0);
        bill.addProperty("payment_timestamp", System.currentTimeMillis());
        payments.put(payId, bill);
        JsonObject charge = new JsonObject();
        charge.addProperty("id", chargeId);
        charge.addProperty("object", "charge");
        charge.addProperty("livemode", false);
        charge.addProperty("paid", false);
        charge.addProperty("channel", Json.str(req, "pay_channel"));
        charge.addProperty("order_no", orderId);
        charge.addProperty("amount", Math.round(bill.get("payment_amount").getAsDouble() * 100));
        charge.addProperty("currency", Json.str(req, "pay_currency").isEmpty() ? "cny" : Json.str(req, "pay_currency"));
        charge.addProperty("subject", price(Json.num(req, "payment_type")).get("charge_description").getAsString());
        JsonObject reply = Json.ok("data", charge);
        reply.addProperty("pay_id", payId);
        reply.addProperty("order_id", orderId);
        reply.addProperty("charge_id", chargeId);
        return reply;
    }

    /**
     * Records the outcome as the bills read it (payment_status 0 progressing, 1 failed, 2 success);
     * the first reported pay_status 1 (paid) of a payment extends the membership.
     */
    JsonObject updatePayment(int uid, JsonObject req) {
        JsonObject bill = payments.get(Json.num(req, "pay_id"));
        if (bill == null || Json.num(bill, "user_id") != uid || !Json.str(bill, "order_id").equals(Json.str(req, "order_id"))) {
            return Json.fail("updatePaymentStatus", 2052);
        }
        int status = Json.num(req, "pay_status");
        if (status == 1 && Json.num(bill, "payment_status") != 2) {
            JsonObject user = users.get(uid);
            long now = System.currentTimeMillis();
            long start = Math.max(now, Json.time(user, "pay_end_time"));
            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(start);
            end.add(Calendar.MONTH, Json.num(price(Json.num(bill, "payment_type")), "valid_month"));
            if (!isMember(uid)) {
                user.addProperty("pay_begin_time", now);
            }
            user.addProperty("pay_end_time", end.getTimeInMillis());
        }
        bill.addProperty("payment_status", status == 1 ? 2 : 1);
        return Json.ok();
    }

    JsonObject paymentRecord(int uid, JsonObject req) {
        List<JsonObject> bills = new ArrayList<>();
        for (JsonObject bill : payments.values()) {
            if (Json.num(bill, "user_id") == uid) {
                bills.add(0, bill);
            }
        }
        return Json.ok("data", Json.page(bills, req));
    }
}
