/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry here serves. Own code, written from how the app
 * calls it: string and file body parameters plus query-string parameters for HttpUtils.send.
 */
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Parameters of one request, kept in the order they were added (a repeated name is sent repeatedly).
 * Query-string parameters go into the URL; body parameters become a form-urlencoded UTF-8 body, or a
 * multipart/form-data body once a file is among them.
 */
public class RequestParams {
    private static final String CRLF = "\r\n";

    private final List<String[]> queryParams = new ArrayList<>();
    private final List<BodyPart> bodyParts = new ArrayList<>();

    private static class BodyPart {
        final String name;
        final String value;
        final File file;
        final String mimeType;

        BodyPart(String name, String value, File file, String mimeType) {
            this.name = name;
            this.value = value;
            this.file = file;
            this.mimeType = mimeType;
        }
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new String[]{name, value});
    }

    public void addBodyParameter(String name, String value) {
        bodyParts.add(new BodyPart(name, value, null, null));
    }

    public void addBodyParameter(String name, File file, String mimeType) {
        bodyParts.add(new BodyPart(name, null, file, mimeType));
    }

    /** url with the query-string parameters appended (after "&" when url already has a query). */
    public String buildUrl(String url) {
        if (queryParams.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        if (url.indexOf('?') < 0) {
            sb.append('?');
        } else if (!url.endsWith("?") && !url.endsWith("&")) {
            sb.append('&');
        }
        appendEncoded(sb, queryParams);
        return sb.toString();
    }

    /** The request body, or null when no body parameter was added. A null value is sent as "". */
    public HttpEntity getEntity() throws IOException {
        if (bodyParts.isEmpty()) {
            return null;
        }
        boolean hasFile = false;
        for (BodyPart part : bodyParts) {
            if (part.file != null) {
                hasFile = true;
                break;
            }
        }
        ByteArrayEntity entity;
        if (hasFile) {
            String boundary = "----xutils" + UUID.randomUUID().toString().replace("-", "");
            entity = new ByteArrayEntity(multipart(boundary));
            entity.setContentType("multipart/form-data; boundary=" + boundary);
        } else {
            List<String[]> pairs = new ArrayList<>();
            for (BodyPart part : bodyParts) {
                pairs.add(new String[]{part.name, part.value});
            }
            StringBuilder sb = new StringBuilder();
            appendEncoded(sb, pairs);
            entity = new ByteArrayEntity(sb.toString().getBytes(StandardCharsets.UTF_8));
            entity.setContentType("application/x-www-form-urlencoded; charset=UTF-8");
        }
        return entity;
    }

    private byte[] multipart(String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (BodyPart part : bodyParts) {
            write(out, "--" + boundary + CRLF);
            if (part.file != null) {
                String mime = part.mimeType == null ? "application/octet-stream" : part.mimeType;
                write(out, "Content-Disposition: form-data; name=\"" + quote(part.name)
                        + "\"; filename=\"" + quote(part.file.getName()) + "\"" + CRLF);
                write(out, "Content-Type: " + mime + CRLF);
                write(out, "Content-Transfer-Encoding: binary" + CRLF + CRLF);
                // The whole file is read into memory while the body is built; xUtils 2 writes file
                // parts from a stream, so here the file's full size is held on the heap.
                out.write(Files.readAllBytes(part.file.toPath()));
            } else {
                write(out, "Content-Disposition: form-data; name=\"" + quote(part.name) + "\"" + CRLF);
                write(out, "Content-Type: text/plain; charset=UTF-8" + CRLF + CRLF);
                write(out, part.value == null ? "" : part.value);
            }
            write(out, CRLF);
        }
        write(out, "--" + boundary + "--" + CRLF);
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String quote(String s) {
        return s == null ? "" : s.replace("\"", "%22").replace("\r", "").replace("\n", "");
    }

    private static void appendEncoded(StringBuilder sb, List<String[]> pairs) {
        boolean first = true;
        for (String[] pair : pairs) {
            if (!first) {
                sb.append('&');
            }
            first = false;
            sb.append(encode(pair[0])).append('=').append(encode(pair[1]));
        }
    }

    private static String encode(String s) {
        try {
            return s == null ? "" : URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
