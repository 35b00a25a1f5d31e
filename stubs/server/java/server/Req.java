// Stands in for the app's PHP back end: one parsed request to the replacement server (query,
// form, multipart and JSON bodies), with the checks that answer a bad value with its error code.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Values from the query string, a form body, the text parts of a multipart body or the members of
 * a JSON body all land in one map; the file parts of a multipart body are kept by part name.
 */
public class Req {

    /** Constant.SERVICE_CODE values. */
    public static final int CODE_OK = 0;
    public static final int CODE_PARAM_ERROR = 101;
    public static final int CODE_INNER_ERROR = 400;
    public static final int CODE_DATA_NO_EXIST = 501;

    /** An answer with an error code instead of data. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final String method, host;
    public final Map<String, String> p = new LinkedHashMap<>();
    /** File parts sorted by part name, so image0, image1 ... keep their order. */
    public final Map<String, byte[]> files = new TreeMap<>();

    public Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        String host = ex.getRequestHeaders().getFirst("Host");
        this.host = host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort();
        parseUrlEncoded(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(body, type);
        } else if (type.startsWith("application/json")) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /**
     * Splits the body at the boundary. A part's name is what follows name=" up to the next quote
     * (the app's part names carry their own '; filename="..."', which this reads as the file
     * name). A part with a file name or a non-text type is a file; a text part sent as
     * application/json (a String part through the gson converter) is unquoted.
     */
    private void parseMultipart(byte[] body, String type) {
        String boundary = null;
        for (String s : type.split(";")) {
            s = s.trim();
            if (s.startsWith("boundary=")) {
                boundary = s.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new Fail(CODE_PARAM_ERROR, "multipart 缺少 boundary");
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int i = indexOf(body, delim, 0); i >= 0; i = indexOf(body, delim, i + delim.length)) {
            marks.add(i);
        }
        for (int k = 0; k + 1 < marks.size(); k++) {
            int start = marks.get(k) + delim.length + 2;           // skip boundary and CRLF
            int end = marks.get(k + 1) - 2;                        // drop CRLF before next boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > end) {
                continue;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, end);
            String name = between(head, "name=\"");
            String fileName = between(head, "filename=\"");
            String partType = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name == null) {
                continue;
            }
            boolean text = partType == null || partType.startsWith("text/") || partType.startsWith("application/json");
            if (fileName != null || !text) {
                files.put(name, data);
            } else {
                String v = new String(data, StandardCharsets.UTF_8);
                if (partType != null && partType.startsWith("application/json") && v.startsWith("\"")) {
                    v = new Gson().fromJson(v, String.class);
                }
                p.put(name, v);
            }
        }
    }

    private static String between(String s, String open) {
        int i = s.indexOf(open);
        if (i < 0) {
            return null;
        }
        int j = s.indexOf('"', i + open.length());
        return j < 0 ? null : s.substring(i + open.length(), j);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The value, or null when absent. */
    public String opt(String name) {
        String v = p.get(name);
        return v == null ? null : v.trim();
    }

    /** The value; a missing or empty one answers CODE_PARAM_ERROR. */
    public String str(String name) {
        String v = opt(name);
        if (v == null || v.isEmpty()) {
            throw new Fail(CODE_PARAM_ERROR, "缺少参数 " + name);
        }
        return v;
    }

    /** The value as a number; a missing or non-numeric one answers CODE_PARAM_ERROR. */
    public int num(String name) {
        String v = str(name);
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new Fail(CODE_PARAM_ERROR, "参数 " + name + " 不是数字: " + v);
        }
    }

    /** The value as a number, or def when absent. */
    public int num(String name, int def) {
        String v = opt(name);
        return v == null || v.isEmpty() ? def : num(name);
    }

    /** The page parameter: 1-based, a missing or lower value reads as 1. */
    public int page() {
        return Math.max(1, num("page", 1));
    }

    /** The full URL of a stored picture path, on this server as the client reached it. */
    public String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return "http://" + host + "/xzfp/" + path;
    }
}
