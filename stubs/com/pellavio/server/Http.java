package com.pellavio.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/** Request parsing, JSON map building and generated static files for the stand-in server. */
final class Http {
    private Http() {}

    /** An error answer: {"code": code, "msg": msg}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        ApiError(String code, String msg) { super(msg); this.code = code; }
    }

    static ApiError bad(String msg) { return new ApiError("10001", msg); }

    /** Ordered map from alternating keys and values; null values are left out of the JSON. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    @SafeVarargs
    static <T> List<T> list(T... items) { return new ArrayList<>(Arrays.asList(items)); }

    /** Query string + form body + top-level keys of a JSON object body (nested values kept as JSON text). */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.startsWith("{") || type.contains("json")) {
            try {
                JsonElement root = JsonParser.parseString(body);
                if (root.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : ((JsonObject) root).entrySet()) {
                        JsonElement v = e.getValue();
                        if (v.isJsonNull()) continue;
                        p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            } catch (RuntimeException e) {
                throw bad("请求数据格式错误");
            }
        } else if (!body.isEmpty()) {
            parseForm(body, p);
        }
        return p;
    }

    static void parseForm(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            try {
                p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw bad("参数编码错误");
            }
        }
    }

    /** Reads a JSON object parameter such as {@code filter}; empty object when absent or not an object. */
    static JsonObject obj(String json) {
        if (json == null || json.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw bad("参数格式错误");
        }
    }

    /** A small PNG of one colour picked from the name. */
    static byte[] png(String name) {
        boolean wide = name.startsWith("banner") || name.startsWith("poster") || name.startsWith("share");
        BufferedImage img = new BufferedImage(wide ? 240 : 64, wide ? 120 : 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.9f);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A few bytes starting like a zip/APK; enough for a download to complete. */
    static byte[] apk(String version) {
        byte[] text = ("stand-in apk " + version + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[4 + text.length];
        out[0] = 'P'; out[1] = 'K'; out[2] = 3; out[3] = 4;
        System.arraycopy(text, 0, out, 4, text.length);
        return out;
    }
}
