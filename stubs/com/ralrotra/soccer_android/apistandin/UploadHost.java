/*
 * Stand-in for the storage host (Qiniu) that avatars and reported chat pictures are uploaded to
 * (not reachable here). It runs on the API stand-in's HTTP server (ApiServer.uploadUrl()):
 * POST /upload/ takes the app's multipart form (key, token, file) and accepts only a token that
 * the API stand-in's qiniu_upload_token issued for that key; it keeps the bytes and answers
 * {"hash","key"}, the hash being the storage host's etag of the bytes received. Any other token
 * gets HTTP 401 {"error":"bad token"}. GET /files/<key> serves a kept file: the token's file_url.
 */
package com.ralrotra.soccer_android.apistandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

final class UploadHost {
    private static final int BLOCK = 4 << 20;
    private final Map<String, String> issued = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    UploadHost(HttpServer http) {
        http.createContext("/upload/", this::upload);
        http.createContext("/files/", this::file);
    }

    /** Lets token upload the file named key, as the token the API server signs would. */
    synchronized void issue(String token, String key) {
        // A token stays good for any number of uploads and never runs out here, while Qiniu's
        // upload tokens carry a deadline after which uploads are refused.
        issued.put(token, key);
    }

    private void upload(HttpExchange ex) throws IOException {
        try {
            Map<String, byte[]> form = form(ex);
            String key = text(form.get("key"));
            byte[] file = form.get("file");
            synchronized (this) {
                if (file == null || !key.equals(issued.get(text(form.get("token"))))) {
                    ApiServer.send(ex, 401, "application/json", "{\"error\":\"bad token\"}");
                    return;
                }
                files.put(key, file);
            }
            ApiServer.send(ex, 200, "application/json", "{\"hash\":\"" + etag(file) + "\",\"key\":\"" + key + "\"}");
        } finally {
            ex.close();
        }
    }

    private void file(HttpExchange ex) throws IOException {
        try {
            byte[] file;
            synchronized (this) {
                file = files.get(ex.getRequestURI().getPath().substring("/files/".length()));
            }
            if (file == null) {
                ApiServer.send(ex, 404, "text/plain; charset=utf-8", "not found");
            } else {
                // The file always goes out as application/octet-stream, whatever it holds, while
                // Qiniu serves a stored file with the MIME type it recorded at upload.
                ApiServer.send(ex, 200, "application/octet-stream", file);
            }
        } finally {
            ex.close();
        }
    }

    /** The fields of a multipart/form-data body by name. */
    private static Map<String, byte[]> form(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String body = new String(ApiServer.readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> fields = new HashMap<>();
        for (String part : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            fields.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return fields;
    }

    private static String text(byte[] value) {
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    /**
     * The storage host's etag: SHA-1 of a file of one 4 MB block (prefix 0x16), else SHA-1 of its
     * blocks' SHA-1s (prefix 0x96), in URL-safe Base64.
     */
    private static String etag(byte[] data) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            ByteArrayOutputStream sums = new ByteArrayOutputStream();
            for (int at = 0; at == 0 || at < data.length; at += BLOCK) {
                byte[] sum = sha1.digest(Arrays.copyOfRange(data, at, Math.min(data.length, at + BLOCK)));
                sums.write(sum, 0, sum.length);
            }
            boolean one = sums.size() == 20;
            byte[] sum = one ? sums.toByteArray() : sha1.digest(sums.toByteArray());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(one ? 0x16 : 0x96);
            out.write(sum, 0, sum.length);
            return Base64.getUrlEncoder().encodeToString(out.toByteArray());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
