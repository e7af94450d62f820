// Stand-in for the app's backend (not served anywhere): a small server on 127.0.0.1 that does the real work
// of the endpoints the app calls. It issues captchas and SMS codes per phone and type and checks them, stores
// users and logs them in by password or code, answers version info and pay status, serves the H5 page with
// its version header, and serves the files put on it. A test reads the codes a user would see through lastCaptchaText/smsCode.
package com.cytador.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class StubServer {
    static final String OK = "0000";
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> smsTokens = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Boolean> paid = new ConcurrentHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(1000);
    private final Path files;
    private volatile String lastCaptcha;
    private volatile String h5Version = "1";
    private volatile int latestVersionCode = 1;
    private HttpServer server;

    static class User {
        final int id;
        volatile String password;

        User(int id, String password) {
            this.id = id;
            this.password = password;
        }
    }

    public StubServer() throws IOException {
        files = Files.createTempDirectory("stub-files");
    }

    /** Starts on a free port of 127.0.0.1 and returns the base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    // What a user would read from the captcha image or the SMS; what an operator would set.
    public String lastCaptchaText() { return lastCaptcha; }

    public String smsCode(String phone, String type) { return smsCodes.get(phone + "/" + type); }

    public void markPaid(String tradeNo) { paid.put(tradeNo, true); }

    public void setH5Version(String version) { h5Version = version; }

    public void setLatestVersion(int versionCode) { latestVersionCode = versionCode; }

    /** Serves content at /path. */
    public void putFile(String path, byte[] content) throws IOException {
        Path file = files.resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, content);
    }

    public boolean hasUser(String phone) { return users.containsKey(phone); }

    /** A user registered earlier, with the password as the app sends it. */
    public void addUser(String phone, String password) { users.put(phone, new User(nextUserId.incrementAndGet(), password)); }

    public String passwordOf(String phone) { return users.get(phone).password; }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            JSONObject in = readJson(ex);
            Path file = files.resolve(path.substring(1)).normalize();
            if (file.startsWith(files) && Files.isRegularFile(file)) {
                send(ex, 200, "application/octet-stream", Files.readAllBytes(file));
            } else if (path.startsWith("/s/h5")) {
                ex.getResponseHeaders().set("ETag", h5Version);
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>H5 " + h5Version + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/api/user/reg/imgVerify")) {
                reply(ex, captcha());
            } else if (path.equals("/api/base/sms/sendToAppUser")) {
                reply(ex, sendSms(ex, in));
            } else if (path.equals("/api/auth/login")) {
                reply(ex, login(in, ex.getRequestHeaders().getFirst("token")));
            } else if (path.equals("/api/user/reg/appUserRegister")) {
                reply(ex, register(in));
            } else if (path.equals("/api/user/reg/forgotPassword")) {
                reply(ex, resetPassword(in));
            } else if (path.startsWith("/api/business/pay-info/pay-channel-status/")) {
                String tradeNo = path.substring(path.lastIndexOf('/') + 1);
                JSONObject result = new JSONObject();
                result.put("payComplete", paid.getOrDefault(tradeNo, false));
                reply(ex, ok("查询成功", result));
            } else if (path.equals("/app/appVersionInfoController/getVersionInfo")) {
                JSONObject info = new JSONObject();
                info.put("versionCode", latestVersionCode);
                info.put("downloadUrl", baseUrl() + "/files/app.apk");
                info.put("updateContent", "新版本 " + latestVersionCode);
                info.put("forceUpdate", 0);
                JSONObject r = new JSONObject();
                r.put("errorCode", 0);
                r.put("appVersionInfo", info);
                reply(ex, r);
            } else if (path.equals("/api") && "GET".equals(method)) {
                reply(ex, ok("ok", null));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes());
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject captcha() throws IOException {
        String text = String.format("%04d", random.nextInt(10000));
        String uuid = UUID.randomUUID().toString();
        captchas.put(uuid, text);
        lastCaptcha = text;
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x1E6FE8));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(text, 14, 30);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        JSONObject result = new JSONObject();
        result.put("uuid", uuid);
        result.put("img", Base64.getEncoder().encodeToString(png.toByteArray()));
        return ok("获取成功", result);
    }

    private JSONObject sendSms(HttpExchange ex, JSONObject in) {
        String phone = in.getString("phone");
        String type = in.getString("type");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) return error("1004", "手机号格式不正确");
        String uuid = in.getString("uuid");
        if (uuid != null) {
            String expected = captchas.remove(uuid);
            if (expected == null || !expected.equalsIgnoreCase(String.valueOf(in.getString("imgVerifyCode")).trim())) {
                return error("1003", "图形验证码错误");
            }
        }
        if ("01".equals(type) && users.containsKey(phone)) return error("1005", "该手机号已注册");
        if ("03".equals(type) && !users.containsKey(phone)) return error("1006", "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone + "/" + type, code);
        String token = UUID.randomUUID().toString();
        smsTokens.put(token, phone + "/" + type);
        ex.getResponseHeaders().set("token", token);
        return ok("验证码已发送", null);
    }

    private boolean takeCode(String phone, String type, String code) {
        return code != null && smsCodes.remove(phone + "/" + type, code);
    }

    private JSONObject login(JSONObject in, String token) {
        String phone = in.getString("username");
        String password = in.getString("password");
        String code = in.getString("smsVerifyCode");
        User user = phone == null ? null : users.get(phone);
        if (code != null && !code.isEmpty()) {
            if (token != null && !token.isEmpty() && !(phone + "/02").equals(smsTokens.get(token))) {
                return error("1008", "验证码已失效，请重新获取");
            }
            if (!takeCode(phone, "02", code)) return error("1007", "短信验证码错误");
            if (token != null) smsTokens.remove(token);
            if (user == null) users.put(phone, user = new User(nextUserId.incrementAndGet(), null));
            if (password != null && !password.isEmpty() && !password.equals(user.password)) {
                return error("1002", "用户名或密码错误");
            }
        } else if (password == null || password.isEmpty() || user == null || !password.equals(user.password)) {
            return error("1002", "用户名或密码错误");
        }
        JSONObject result = new JSONObject();
        result.put("userId", user.id);
        result.put("token", UUID.randomUUID().toString());
        return ok("登录成功", result);
    }

    private JSONObject register(JSONObject in) {
        String phone = in.getString("mobile");
        if (users.containsKey(phone)) return error("1005", "该手机号已注册");
        if (!takeCode(phone, "01", in.getString("regCode"))) return error("1007", "短信验证码错误");
        users.put(phone, new User(nextUserId.incrementAndGet(), in.getString("password")));
        return ok("注册成功", null);
    }

    private JSONObject resetPassword(JSONObject in) {
        String phone = in.getString("mobile");
        User user = users.get(phone);
        if (user == null) return error("1006", "该手机号未注册");
        if (!takeCode(phone, "03", in.getString("regCode"))) return error("1007", "短信验证码错误");
        user.password = in.getString("password");
        return ok("密码已重置", null);
    }

    private static JSONObject ok(String message, Object result) {
        JSONObject r = new JSONObject();
        r.put("code", OK);
        r.put("message", message);
        if (result != null) r.put("result", result);
        return r;
    }

    private static JSONObject error(String code, String message) {
        JSONObject r = new JSONObject();
        r.put("code", code);
        r.put("message", message);
        return r;
    }

    private static JSONObject readJson(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        JSONObject in = new JSONObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                in.put(java.net.URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        if (body.length > 0) {
            Object parsed = JSON.parse(new String(body, StandardCharsets.UTF_8));
            if (parsed instanceof JSONObject) in.putAll((JSONObject) parsed);
        }
        return in;
    }

    private static void reply(HttpExchange ex, JSONObject body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", body.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
