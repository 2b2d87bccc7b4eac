/*
 * Stand-in for the app's servers, which can't be had here: the REST server (every call of
 * com.jd.getwell.networks.JDApi), the object store that the OSS SDK puts files into, and the
 * team-course live feed (STOMP over WebSocket, see FeedStandIn), and Cognito and Polly for the
 * English voice prompts (AwsStandIn). It listens at the ports of the
 * code's LOCAL environment (REST and files 7084, live feed 9084) on the loopback host that the
 * system property blackhawk.host names, which also points the app at it (see JDNetUtils, README).
 * The OSS SDK reaches a host that is no OSS one as a bucket's own name (CNAME): objects are kept
 * and served by key at the root.
 *
 * Accounts, tokens, codes, uploads and files are kept in memory. A code "sent" by SMS or mail is
 * printed as a gateway would deliver it and kept in outbox. Exercise types, courses, the device
 * configuration and the latest firmware come from data.json beside this file.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class ServerStandIn {

    public static final String HOST = System.getProperty("blackhawk.host", "localhost");
    public static final int PORT = 7084;
    public static final int FEED_PORT = 9084;

    /** Codes older than this are refused. */
    static final long CODE_LIFETIME = 10 * 60 * 1000;
    /** What JDNetCallback and UserBean.isUserInvalid read: an unknown token, a token replaced by a later log-in. */
    static final int TOKEN_UNKNOWN = 100006;
    static final int TOKEN_REPLACED = 100007;
    static final Pattern PBKDF2_FORM = Pattern.compile("\\d+:[0-9a-f]{48}:[0-9a-f]{48}");

    private static ServerStandIn running;

    final Gson gson = new Gson();
    final JsonObject data;
    final byte[] firmware;
    final Random random = new Random();
    final HttpServer http;
    final FeedStandIn feed;
    /** Cognito and Polly, where the build made their certificate (blackhawk.tls). */
    final AwsStandIn aws;

    /** Messages delivered by the SMS and mail gateway, newest last. */
    public final List<String> outbox = new ArrayList<>();
    /** Account name (phone, mail, or registerType:platform id) to the user's profile as UserBean carries it. */
    final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** userId to the password form last set. */
    public final Map<String, String> credentials = new ConcurrentHashMap<>();
    final Map<String, String[]> codes = new ConcurrentHashMap<>();
    /** Token to userId, and userId to the token of its latest log-in. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, String> latestToken = new ConcurrentHashMap<>();
    /** userId to the trainings uploaded, oldest first. */
    final Map<String, List<JsonObject>> uploads = new ConcurrentHashMap<>();
    /** bucket/key to the bytes put. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    /** Starts the stand-in once in this process and returns it. */
    public static synchronized ServerStandIn start() throws IOException {
        if (running == null) {
            running = new ServerStandIn();
            System.out.println("server stand-in: REST and files at http://" + HOST + ":" + PORT
                    + "/, live feed at ws://" + HOST + ":" + FEED_PORT + "/");
        }
        return running;
    }

    public static synchronized void stop() throws Exception {
        if (running != null) {
            running.http.stop(0);
            running.feed.stop(1000);
            if (running.aws != null) {
                running.aws.stop();
            }
            running = null;
        }
    }

    private ServerStandIn() throws IOException {
        try (InputStream in = ServerStandIn.class.getResourceAsStream("data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        firmware = read(ServerStandIn.class.getResourceAsStream("firmware.bin"));
        http = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        http.createContext("/", this::handle);
        http.start();
        feed = new FeedStandIn(new InetSocketAddress(HOST, FEED_PORT));
        feed.start();
        try {
            aws = System.getProperty("blackhawk.tls") == null ? null : new AwsStandIn(HOST, System.getProperty("blackhawk.tls"));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** The phrases that the Polly stand-in spoke, oldest first. */
    public List<String> spoken() {
        synchronized (aws.spoken) {
            return new ArrayList<>(aws.spoken);
        }
    }

    /** The profile that the stand-in keeps for an account. */
    public JsonObject profile(String account) {
        return accounts.get(account);
    }

    /** The trainings uploaded by an account, oldest first. */
    public List<JsonObject> records(String account) {
        return uploads.getOrDefault(string(accounts.get(account), "userId"), new ArrayList<>());
    }

    /** What the live feed received on a destination such as /topic/teamCourse/uuid. */
    public List<String> feed(String destination) {
        return feed.received(destination);
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = read(exchange.getRequestBody());
            if (path.startsWith("/api/")) {
                JsonObject request = body.length == 0 ? new JsonObject()
                        : new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject answer = api(path, request, token(exchange));
                System.out.println("server stand-in: " + path + " -> " + answer.get("code") + " " + answer.get("message"));
                send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/firmware/" + firmwareName())) {
                send(exchange, 200, "application/octet-stream", firmware);
            } else if ("PUT".equals(exchange.getRequestMethod())) {
                // Any PUT to a path outside /api/ and the firmware file is kept under that path,
                // with no check of the request's signature. OSS refuses a request whose signature
                // does not match its access key, so the random keys that ossTempToken hands out
                // are never tested here.
                objects.put(path.substring(1), body);
                exchange.getResponseHeaders().add("ETag", "\"" + md5(body) + "\"");
                exchange.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
                send(exchange, 200, "text/plain", new byte[0]);
            } else if (objects.containsKey(path.substring(1))) {
                send(exchange, 200, "application/octet-stream", objects.get(path.substring(1)));
            } else {
                // OSS reports a missing key as 404 with an XML error body naming NoSuchKey, where
                // this gives plain text.
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    JsonObject api(String path, JsonObject q, String token) {
        switch (path) {
            case "/api/personal/user/login":
                return login(q);
            case "/api/personal/user/oauthLogin":
                return oauthLogin(q);
            case "/api/personal/user/signUp":
                return signUp(q);
            case "/api/personal/user/sendCaptcha":
            case "/api/personal/user/check":
                return sendCode(q);
            case "/api/personal/user/verifyCode":
                String session = tokens.get(token == null ? "" : token);
                return verifyCode(q, token != null && token.equals(latestToken.get(session)) ? token : null);
            case "/api/personal/user/resetPassword":
                return resetPassword(q);
            default:
        }
        String userId = tokens.get(token == null ? "" : token);
        if (userId == null) {
            return fail(TOKEN_UNKNOWN, "Please log in again");
        }
        if (!token.equals(latestToken.get(userId))) {
            return fail(TOKEN_REPLACED, "Your account has logged in on another device");
        }
        JsonObject user = user(userId);
        switch (path) {
            case "/api/personal/user/changePassword":
                return changePassword(user, q);
            case "/api/personal/user/getUserInfo":
                return ok(profile(user, token));
            case "/api/personal/user/updateInfo":
                for (Map.Entry<String, JsonElement> field : q.entrySet()) {
                    if (!field.getValue().isJsonNull()) {
                        user.add(field.getKey(), field.getValue());
                    }
                }
                return ok(profile(user, token));
            case "/api/personal/user/bindUser":
                if (accounts.values().stream().noneMatch(coach -> string(coach, "userId").equals(string(q, "learnerId")))) {
                    return fail(100001, "The coach does not exist");
                }
                JsonArray employe = user.has("employe") ? user.getAsJsonArray("employe") : new JsonArray();
                employe.add(q.get("learnerId"));
                user.add("employe", employe);
                return ok(null);
            case "/api/personal/user/conf":
                return ok(data.get("deviceConf"));
            case "/api/v2/exercise/exerciseTypes":
                return ok(data.get("exerciseTypes"));
            case "/api/course/get":
                return course(q);
            case "/api/version/getLatestFirmwareVersion":
                return ok(firmwareVersion());
            case "/api/oss/getOssTempToken":
                return ok(ossTempToken());
            case "/api/report/aerobicReport/uploadData":
                return upload(userId, q, 1, "aerobicReport");
            case "/api/report/resistanceReport/uploadData":
                return upload(userId, q, 1, "resistanceReport");
            case "/api/report/bench/uploadData":
                JsonObject kept = upload(userId, q, 2, "benchReport");
                kept.add("body", kept.getAsJsonObject("body").get("reportId"));
                return kept;
            case "/api/report/personal/list":
                return records(userId, q);
            case "/api/v2/report/":
                return report(userId);
            default:
                return fail(404, "No such call: " + path);
        }
    }

    /* ------------------------------------------------------------------ accounts */

    JsonObject login(JsonObject q) {
        String account = string(q, "username");
        if (!accounts.containsKey(account)) {
            return fail(100001, "The account does not exist");
        }
        if (!matches(accounts.get(account), string(q, "credential"))) {
            return fail(100002, "Wrong account or password");
        }
        return ok(logIn(accounts.get(account)));
    }

    JsonObject oauthLogin(JsonObject q) {
        String account = q.get("registerType").getAsInt() + ":" + string(q, "username");
        if (string(q, "credential").isEmpty()) {
            return fail(100002, "The platform gave no token");
        }
        JsonObject user = accounts.get(account);
        if (user == null) {
            user = newUser(account, q.get("registerType").getAsInt());
            user.addProperty("isComplete", 1);
        }
        return ok(logIn(user));
    }

    /** Both sign-up forms: with the code (SignUpParams), and by mail (NewSignUpParams). */
    JsonObject signUp(JsonObject q) {
        boolean byMail = q.has("email");
        String account = byMail ? string(q, "email") : string(q, "username");
        if (account.isEmpty() || !PBKDF2_FORM.matcher(string(q, "credential")).matches()) {
            return fail(100003, "Account and password are required");
        }
        if (accounts.containsKey(account)) {
            return fail(100004, "The account is already registered");
        }
        if (!byMail && !takeCode(account, string(q, "captcha"))) {
            return fail(100005, "Wrong or expired verification code");
        }
        JsonObject user = newUser(account, q.has("registerType") ? q.get("registerType").getAsInt() : 0);
        credentials.put(string(user, "userId"), string(q, "credential"));
        JsonObject session = logIn(user);
        if (byMail) {
            JsonObject signUp = new JsonObject();
            signUp.add("userId", user.get("userId"));
            signUp.addProperty("registerType", "ANDROID_FITNESS_OVERSEAS");
            signUp.add("token", session.get("token"));
            return ok(signUp);
        }
        return ok(session);
    }

    /** check and sendCaptcha: a new code for the account, delivered through the outbox. */
    JsonObject sendCode(JsonObject q) {
        String account = string(q, "username");
        if (account.isEmpty()) {
            return fail(100003, "The account is required");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, new String[]{code, String.valueOf(System.currentTimeMillis())});
        String message = "to " + account + ": your verification code is " + code;
        synchronized (outbox) {
            outbox.add(message);
        }
        System.out.println("server stand-in SMS/mail gateway: " + message);
        return ok(null);
    }

    /**
     * The code binds the phone to the account logged in with the token, in that session; without
     * one it logs the phone's account in (quick log-in), making it if it is new.
     */
    JsonObject verifyCode(JsonObject q, String token) {
        String account = string(q, "username");
        if (!takeCode(account, string(q, "captcha"))) {
            return fail(100005, "Wrong or expired verification code");
        }
        if (token != null) {
            JsonObject user = user(tokens.get(token));
            user.addProperty("phone", account);
            user.addProperty("bind", true);
            accounts.put(account, user);
            return ok(profile(user, token));
        }
        JsonObject user = accounts.get(account);
        if (user == null) {
            user = newUser(account, 0);
        }
        user.addProperty("bind", true);
        return ok(logIn(user));
    }

    JsonObject resetPassword(JsonObject q) {
        String account = string(q, "username");
        if (!accounts.containsKey(account)) {
            return fail(100001, "The account does not exist");
        }
        if (!takeCode(account, string(q, "captcha"))) {
            return fail(100005, "Wrong or expired verification code");
        }
        if (!PBKDF2_FORM.matcher(string(q, "credential")).matches()) {
            return fail(100003, "The password is required");
        }
        credentials.put(string(accounts.get(account), "userId"), string(q, "credential"));
        return ok(null);
    }

    JsonObject changePassword(JsonObject user, JsonObject q) {
        if (!matches(user, string(q, "oldPassword"))) {
            return fail(100002, "The old password is wrong");
        }
        credentials.put(string(user, "userId"), string(q, "password"));
        return ok(null);
    }

    /**
     * The app sends each password as a freshly salted PBKDF2 form (JDUtils.createPBKDF2Pwd), which
     * can't be checked against another salted form without the password itself: a form that is
     * well made, for an account that has a password, is taken.
     */
    boolean matches(JsonObject user, String credential) {
        return credentials.containsKey(string(user, "userId")) && PBKDF2_FORM.matcher(credential).matches();
    }

    boolean takeCode(String account, String code) {
        String[] sent = codes.get(account);
        if (sent == null || !sent[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFETIME) {
            return false;
        }
        codes.remove(account);
        return true;
    }

    JsonObject newUser(String account, int registerType) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", UUID.randomUUID().toString());
        user.addProperty("account", account);
        user.addProperty("registerType", registerType);
        user.addProperty("type", 2);
        accounts.put(account, user);
        return user;
    }

    JsonObject user(String userId) {
        for (JsonObject user : accounts.values()) {
            if (string(user, "userId").equals(userId)) {
                return user;
            }
        }
        throw new IllegalStateException("no user " + userId);
    }

    /** A new token for the user; the one of its earlier log-in is refused from now on. */
    public JsonObject logIn(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, string(user, "userId"));
        latestToken.put(string(user, "userId"), token);
        return profile(user, token);
    }

    JsonObject profile(JsonObject user, String token) {
        JsonObject profile = user.deepCopy();
        profile.remove("account");
        profile.addProperty("token", token);
        return profile;
    }

    /* ------------------------------------------------------------------ data */

    JsonObject course(JsonObject q) {
        JsonObject courses = data.getAsJsonObject("courses");
        String uuid = string(q, "courseUuid");
        return courses.has(uuid) ? ok(courses.get(uuid)) : fail(404, "No such course");
    }

    String firmwareName() {
        return string(data.getAsJsonObject("firmware"), "newVersion") + ".bin";
    }

    JsonObject firmwareVersion() {
        JsonObject version = data.getAsJsonObject("firmware").deepCopy();
        version.addProperty("downloadPath", "http://" + HOST + ":" + PORT + "/firmware/" + firmwareName());
        version.addProperty("md5", md5(firmware));
        version.addProperty("fileSize", firmware.length);
        return version;
    }

    JsonObject ossTempToken() {
        JsonObject token = new JsonObject();
        token.addProperty("accessKeyId", "STS." + Long.toHexString(random.nextLong()));
        token.addProperty("accessKeySecret", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        token.addProperty("securityToken", UUID.randomUUID().toString());
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        token.addProperty("expiration", iso.format(System.currentTimeMillis() + 3600 * 1000));
        return token;
    }

    /** Keeps the upload with a report uuid; exerciseMode 1 is free training, 2 a course. */
    JsonObject upload(String userId, JsonObject q, int exerciseMode, String title) {
        if (!q.has("startTime") || !q.has("exerciseNo")) {
            return fail(100003, "startTime and exerciseNo are required");
        }
        JsonObject record = q.deepCopy();
        record.addProperty("reportUuid", UUID.randomUUID().toString());
        record.addProperty("reportTitle", title);
        record.addProperty("exerciseMode", exerciseMode);
        record.add("exerciseBeginTime", q.get("startTime"));
        uploads.computeIfAbsent(userId, id -> new ArrayList<>()).add(record);
        JsonObject report = new JsonObject();
        report.add("reportId", record.get("reportUuid"));
        report.addProperty("reportTitle", title);
        return ok(report);
    }

    JsonObject records(String userId, JsonObject q) {
        long begin;
        long end;
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d");
            begin = day.parse(string(q, "beginDate")).getTime();
            end = day.parse(string(q, "endDate")).getTime() + 24 * 3600 * 1000L;
        } catch (ParseException e) {
            return fail(100003, "beginDate and endDate are required");
        }
        JsonArray items = new JsonArray();
        for (JsonObject record : uploads.getOrDefault(userId, new ArrayList<>())) {
            long start = record.get("startTime").getAsLong();
            if (start >= begin && start < end) {
                items.add(record);
            }
        }
        int pageSize = q.has("pageSize") ? q.get("pageSize").getAsInt() : 20;
        int page = q.has("currentPage") ? Math.max(1, q.get("currentPage").getAsInt()) : 1;
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * pageSize; i < items.size() && i < page * pageSize; i++) {
            pageItems.add(items.get(i));
        }
        JsonObject pageData = new JsonObject();
        pageData.add("items", pageItems);
        pageData.addProperty("totalItems", items.size());
        pageData.addProperty("totalPages", (items.size() + pageSize - 1) / pageSize);
        pageData.addProperty("currentSize", pageItems.size());
        pageData.addProperty("pageSize", pageSize);
        pageData.addProperty("currentPage", page);
        JsonObject records = new JsonObject();
        records.add("pageData", pageData);
        return ok(records);
    }

    /**
     * The sums of all the user's trainings, and the figures of the latest one; the time, SmO2 and
     * heart rate come from its 1 Hz data file in the object store (a row a second: number, SmO2,
     * heart rate, ...).
     */
    JsonObject report(String userId) {
        List<JsonObject> done = uploads.getOrDefault(userId, new ArrayList<>());
        JsonObject report = new JsonObject();
        if (done.isEmpty()) {
            return ok(report);
        }
        double calories = 0;
        double totalVO2 = 0;
        double vo2 = 0;
        long seconds = 0;
        for (JsonObject record : done) {
            calories += number(record, "burnCalories");
            totalVO2 += number(record, "totalVO2");
            vo2 += number(record, "avgVO2");
            seconds += rows(record).size();
        }
        JsonObject exercises = new JsonObject();
        exercises.addProperty("exercises", done.size());
        exercises.addProperty("sumTime", seconds);
        exercises.addProperty("calories", calories);
        exercises.addProperty("totalVO2", totalVO2);
        exercises.addProperty("vo2", vo2 / done.size());
        report.add("exercises", exercises);
        JsonObject last = done.get(done.size() - 1);
        JsonObject running = new JsonObject();
        running.add("exerciseCode", last.get("exerciseNo"));
        running.add("reportUid", last.get("reportUuid"));
        running.addProperty("calories", number(last, "burnCalories"));
        running.addProperty("totalVO2", number(last, "totalVO2"));
        running.addProperty("vo2", number(last, "avgVO2"));
        running.addProperty("distance", number(last, "fullDistance"));
        List<String[]> rows = rows(last);
        running.addProperty("time", rows.size());
        if (!rows.isEmpty()) {
            double[] smo2 = range(rows, 1);
            double[] hr = range(rows, 2);
            running.addProperty("smo2Min", smo2[0]);
            running.addProperty("smo2Max", smo2[1]);
            running.addProperty("hrMin", hr[0]);
            running.addProperty("hrMax", hr[1]);
        }
        report.add("running", running);
        return ok(report);
    }

    /** The rows of the training's 1 Hz data file, if it was put. */
    List<String[]> rows(JsonObject record) {
        List<String[]> rows = new ArrayList<>();
        String name = string(record, "exerciseDataFile");
        for (Map.Entry<String, byte[]> object : objects.entrySet()) {
            if (!name.isEmpty() && object.getKey().endsWith("/" + name)) {
                for (String line : new String(object.getValue(), StandardCharsets.US_ASCII).split("\r?\n")) {
                    if (!line.trim().isEmpty()) {
                        rows.add(line.split("\t"));
                    }
                }
            }
        }
        return rows;
    }

    static double[] range(List<String[]> rows, int column) {
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (String[] row : rows) {
            double value = Double.parseDouble(row[column]);
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        return new double[]{min, max};
    }

    /* ------------------------------------------------------------------ plumbing */

    static String token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("X-Authorization");
        return header == null ? null : header.replaceFirst("^Bearer", "").trim();
    }

    JsonObject ok(JsonElement body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("success", true);
        answer.addProperty("message", "OK");
        answer.add("body", body);
        return answer;
    }

    JsonObject fail(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        return answer;
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static double number(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
