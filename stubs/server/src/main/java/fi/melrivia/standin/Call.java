/*
 * Stand-in for the app's HTTP APIs: one request and its reply (query, form and JSON body, cookies,
 * path parameters), over a JDK HttpExchange.
 */
package fi.melrivia.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Call {
    static final ObjectMapper JSON = new ObjectMapper();

    final HttpExchange exchange;
    final String method;
    final String path;
    final Map<String, List<String>> query;
    final List<String> params = new ArrayList<>();
    private byte[] body;
    private boolean answered;

    Call(HttpExchange exchange, String path) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        this.path = path;
        this.query = parse(exchange.getRequestURI().getRawQuery());
    }

    static Map<String, List<String>> parse(String raw) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return map;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The n-th group of the route's pattern. */
    String param(int n) {
        return params.get(n - 1);
    }

    String query(String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Repeated and comma-separated values of one query key. */
    List<String> queryList(String key) {
        List<String> out = new ArrayList<>();
        for (String v : query.getOrDefault(key, List.of())) {
            for (String part : v.split(",")) if (!part.isBlank()) out.add(part.trim());
        }
        return out;
    }

    int queryInt(String key, int fallback) {
        try {
            String v = query(key);
            return v == null ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String cookie(String name) {
        List<String> all = exchange.getRequestHeaders().get("Cookie");
        if (all == null) return null;
        for (String line : all) {
            for (String part : line.split(";")) {
                String p = part.trim();
                if (p.startsWith(name + "=")) {
                    String v = p.substring(name.length() + 1);
                    // RFC 2965 clients send the value quoted
                    return v.length() > 1 && v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    byte[] body() throws IOException {
        if (body == null) body = exchange.getRequestBody().readAllBytes();
        return body;
    }

    /** The request body as JSON; an empty or broken body reads as an empty object. */
    JsonNode json() throws IOException {
        byte[] b = body();
        try {
            JsonNode node = b.length == 0 ? null : JSON.readTree(b);
            return node == null ? JSON.createObjectNode() : node;
        } catch (IOException e) {
            return JSON.createObjectNode();
        }
    }

    /** A form-encoded body field, or a query value of the same name. */
    String form(String key) throws IOException {
        List<String> v = parse(new String(body(), StandardCharsets.UTF_8)).get(key);
        return v != null && !v.isEmpty() ? v.get(0) : query(key);
    }

    void setHeader(String name, String value) {
        exchange.getResponseHeaders().add(name, value);
    }

    boolean answered() {
        return answered;
    }

    void reply(int status, String contentType, byte[] bytes) throws IOException {
        answered = true;
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        boolean noBody = "HEAD".equals(method) || status == 204;
        exchange.sendResponseHeaders(status, noBody ? -1 : bytes.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    void json(int status, Object value) throws IOException {
        reply(status, "application/json; charset=utf-8", JSON.writeValueAsBytes(value));
    }

    void html(int status, String page) throws IOException {
        reply(status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
