// Stands in for the backend's request parsing: one request to the replacement server, with its
// path (after the api/v2/ or api/ prefix), query, form, multipart and JSON body read out.
package com.tormero.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

final class Req {
    final String method;
    /** The path without its leading "/", "api/v2/" or "api/". */
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final RecordedRequest raw;
    final byte[] body;
    /** Filled by the route that matched: {name} parts of its pattern. */
    final Map<String, String> params = new LinkedHashMap<>();
    Long viewerId;

    Req(RecordedRequest raw) {
        this.raw = raw;
        this.method = raw.getMethod();
        this.body = raw.getBody().readByteArray();
        HttpUrl url = raw.getRequestUrl();
        String p = url.encodedPath();
        if (p.startsWith("/api/v2/")) {
            p = p.substring("/api/v2/".length());
        } else if (p.startsWith("/api/")) {
            p = p.substring("/api/".length());
        } else {
            p = p.substring(1);
        }
        this.path = p;
        for (String name : url.queryParameterNames()) {
            query.put(name, url.queryParameter(name));
        }
    }

    String header(String name) {
        return raw.getHeader(name);
    }

    String param(String name) {
        return params.get(name);
    }

    long longParam(String name) {
        return Long.parseLong(params.get(name));
    }

    String q(String name) {
        return query.get(name);
    }

    int qInt(String name, int fallback) {
        String v = query.get(name);
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body, or an empty object when there is none. */
    JsonObject json() {
        String text = bodyText().trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(text);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Fields of a form-encoded body, or the text parts of a multipart body. */
    Map<String, String> form() {
        Map<String, String> fields = new LinkedHashMap<>();
        String type = header("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(type, fields);
            return fields;
        }
        String text = bodyText();
        if (text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private void parseMultipart(String type, Map<String, String> fields) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + "boundary=".length()).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            int n = headers.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** The bytes of the first part of a multipart body that carries a file name, or null. */
    byte[] filePart() {
        String type = header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        String boundary = "--" + type.substring(b + "boundary=".length()).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("filename=")) {
                String value = part.substring(headerEnd + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                return value.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /** The session token the app sent: "Authorization: Bearer <t>" or X-OU-AUTH-TOKEN. */
    String token() {
        String auth = header("Authorization");
        if (auth != null && auth.contains(" ")) {
            return auth.substring(auth.indexOf(' ') + 1).trim();
        }
        return header("X-OU-AUTH-TOKEN");
    }
}
