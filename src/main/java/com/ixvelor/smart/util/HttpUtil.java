/*
 * Posts a JSON string to a URL and returns the response body as UTF-8 text. postJson and
 * postJsonByAppToken both go through post, which adds the appToken header only when a token is
 * given. The body is written and its stream closed before the response is read, and disconnect
 * runs in finally whether or not reading succeeds.
 */
package com.ixvelor.smart.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 以JSON方式POST请求, 返回响应体
 */
public class HttpUtil {
    
    public static String postJson(String url, String json) throws IOException {
        return post(url, json, null);
    }
    
    /**
     * The app token is sent in a request header named appToken.
     */
    public static String postJsonByAppToken(String url, String json, String appToken) throws IOException {
        return post(url, json, appToken);
    }
    
    private static String post(String url, String json, String appToken) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            // A null token leaves the header off; postJson depends on this.
            if (appToken != null) {
                conn.setRequestProperty("appToken", appToken);
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // On an HTTP error status getInputStream throws IOException, so callers see an
            // exception instead of the error body.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    body.write(buf, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }
}
