/*
 * Serves the library's calls over loopback from the stub-data.json resource. handle parses each
 * JSON body and wraps what answer returns as code, msg and data, turning IllegalArgumentException
 * into code 400 and any other exception into 500, while the HTTP status stays 200. App, temporary
 * and user tokens are random UUIDs held in in-memory maps; a temporary token is removed when
 * exchanged, and a user token when refreshed or taken offline. Each instance generates its own
 * 1024-bit RSA key pair and publishes the public half. For to-dos it decrypts data with the
 * private half and compares checkSum with the HMAC of the data's MD5 hex.
 */
package com.ixvelor.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 平台服务端的替身 (stand-in for the platform's server, which cannot be had here).
 * Answers the library's calls on loopback from stub-data.json: checks the signature, keeps
 * tokens in memory, decrypts and verifies to-dos with its own RSA key pair.
 */
public class StubServer {
    private static final int KEY_BITS = 1024;
    public final JSONObject app;
    public final String publicKey;
    private final JSONArray users;
    private final JSONArray orgs;
    private final JSONArray businessLines;
    private final KeyPair keyPair;
    private final HttpServer server;
    private final Map<String, String> appTokens = new ConcurrentHashMap<>(); // token -> appKey
    private final Map<String, String> tempTokens = new ConcurrentHashMap<>(); // token -> userId
    private final Map<String, String> userTokens = new ConcurrentHashMap<>(); // token -> userId
    private final AtomicInteger noticeIds = new AtomicInteger();
    
    public StubServer(int port) throws IOException, GeneralSecurityException {
        JSONObject data;
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            data = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        app = data.getJSONObject("app");
        users = data.getJSONArray("users");
        orgs = data.getJSONArray("orgs");
        businessLines = data.getJSONArray("businessLines");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(KEY_BITS);
        keyPair = generator.generateKeyPair();
        publicKey = Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }
    
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
    
    public void stop() {
        server.stop(0);
    }
    
    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject();
        try {
            JSONObject query = JSON.parseObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            answer.put("data", answer(exchange.getRequestURI().getPath(), query == null ? new JSONObject() : query,
                    exchange.getRequestHeaders().getFirst("appToken")));
            answer.put("code", 200);
            answer.put("msg", "success");
        } catch (IllegalArgumentException e) {
            answer.put("code", 400);
            answer.put("msg", e.getMessage());
        } catch (Exception e) {
            answer.put("code", 500);
            answer.put("msg", e.toString());
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
    
    private Object answer(String path, JSONObject q, String appToken) throws GeneralSecurityException {
        if (path.equals("/openApi/app/system/auth/getAppToken")) {
            checkAppKey(q.getString("appKey"));
            String signed = "HTTP-AUTH\n" + app.getString("appMark") + "\n" + q.getString("time") + ";";
            if (!hmacHex(signed).equals(q.getString("signature"))) {
                throw new IllegalArgumentException("signature mismatch");
            }
            return issue(appTokens, q.getString("appKey"));
        }
        if (path.equals("/innerApi/app/auth/getTempToken")) {
            checkAppKey(q.getString("appKey"));
            return issue(tempTokens, find(users, "userId", q.getString("userId")).getString("userId"));
        }
        if (!path.startsWith("/openApi/app/") || appToken == null || !appTokens.containsKey(appToken)) {
            throw new IllegalArgumentException("appToken not valid for " + path);
        }
        switch (path.substring("/openApi/app/".length())) {
            case "system/auth/getUserTokenByTemp":
                String tempUser = tempTokens.remove(String.valueOf(q.getString("tempToken")));
                if (tempUser == null) {
                    throw new IllegalArgumentException("tempToken not valid");
                }
                return issue(userTokens, tempUser);
            case "system/auth/getTempToken":
                checkAppKey(q.getString("appKey"));
                return issue(tempTokens, liveUser(q.getString("userToken")));
            case "system/auth/getUserInfo":
                return find(users, "userId", liveUser(q.getString("userToken")));
            case "system/auth/refreshUserToken":
                JSONArray tokenList = new JSONArray();
                for (String old : q.getJSONArray("userTokens").toJavaList(String.class)) {
                    String userId = userTokens.remove(old);
                    if (userId != null) {
                        tokenList.add(new JSONObject().fluentPut("oldToken", old).fluentPut("newToken", issue(userTokens, userId)));
                    }
                }
                return new JSONObject().fluentPut("tokenList", tokenList);
            case "system/auth/offlineUserToken":
                liveUser(q.getString("userToken"));
                userTokens.remove(q.getString("userToken"));
                return true;
            case "system/manage/queryOrgInfoByOrgId":
                return find(orgs, "orgId", q.getString("orgId"));
            case "system/manage/queryUserInfoByOrgId":
                find(orgs, "orgId", q.getString("orgId"));
                return filter(users, "orgId", q.getString("orgId"));
            case "system/manage/queryOrgListByParentId":
                find(orgs, "orgId", q.getString("parentId"));
                return filter(orgs, "parentId", q.getString("parentId"));
            case "system/manage/orgBlineList":
                return businessLines;
            case "system/manage/getOrgBlineOrgListByParentId":
                find(orgs, "orgId", q.getString("parentId"));
                find(businessLines, "bussinessLineId", q.getString("bussinessLineId"));
                return filter(filter(orgs, "parentId", q.getString("parentId")), "bussinessLineId", q.getString("bussinessLineId"));
            case "system/manage/sendMsgUser":
                checkTitle(q);
                JSONArray userIds = q.getJSONArray("userIds");
                for (Object userId : userIds) {
                    find(users, "userId", String.valueOf(userId));
                }
                return userIds.size();
            case "system/message/sendSysNotice":
                checkTitle(q);
                return noticeIds.incrementAndGet();
            case "message/addToDo":
            case "message/modifyToDo":
                String json = decrypt(q.getString("data"));
                String md5 = hex(MessageDigest.getInstance("MD5").digest(json.getBytes(StandardCharsets.UTF_8)));
                if (!hmacHex(md5).equals(q.getString("checkSum"))) {
                    throw new IllegalArgumentException("checkSum mismatch");
                }
                return JSON.parseObject(json);
            default:
                throw new IllegalArgumentException("no such path " + path);
        }
    }
    
    private void checkAppKey(String appKey) {
        if (!app.getString("appKey").equals(appKey)) {
            throw new IllegalArgumentException("unknown appKey " + appKey);
        }
    }
    
    private static void checkTitle(JSONObject q) {
        if (q.getString("title") == null || q.getString("title").isEmpty()) {
            throw new IllegalArgumentException("title is empty");
        }
    }
    
    private String liveUser(String userToken) {
        String userId = userToken == null ? null : userTokens.get(userToken);
        if (userId == null) {
            throw new IllegalArgumentException("userToken not valid");
        }
        return userId;
    }
    
    private static String issue(Map<String, String> tokens, String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }
    
    private static JSONObject find(JSONArray rows, String key, String value) {
        JSONArray found = filter(rows, key, value);
        if (found.isEmpty()) {
            throw new IllegalArgumentException("unknown " + key + " " + value);
        }
        return found.getJSONObject(0);
    }
    
    private static JSONArray filter(JSONArray rows, String key, String value) {
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.getJSONObject(i).getString(key).equals(value)) {
                found.add(rows.getJSONObject(i));
            }
        }
        return found;
    }
    
    private String hmacHex(String message) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(app.getString("secretKey").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return hex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
    }
    
    private String decrypt(String data) throws GeneralSecurityException {
        byte[] encrypted = Base64.getDecoder().decode(data);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        int block = KEY_BITS / 8;
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < encrypted.length; i += block) {
            byte[] part = cipher.doFinal(encrypted, i, Math.min(block, encrypted.length - i));
            plain.write(part, 0, part.length);
        }
        return new String(plain.toByteArray(), StandardCharsets.UTF_8);
    }
    
    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
    
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
    
    /**
     * Starts on the port given (8080 by default) and prints the example's arguments for its app.
     */
    public static void main(String[] args) throws Exception {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        JSONObject app = stub.app;
        System.out.println("stand-in server on " + stub.url() + ", publicKey " + stub.publicKey);
        System.out.println("run the example with: mvn -q test-compile exec:java@example -Dexec.args=\"" + stub.url() + " "
                + app.getString("appMark") + " " + app.getString("appKey") + " " + app.getString("secretKey") + " "
                + stub.publicKey + " " + stub.users.getJSONObject(0).getString("userId") + "\"");
        Thread.currentThread().join();
    }
}
