// Stand-in for the B4A OkHttp library (HttpURLConnection; system property `standin.server` redirects every request), written from the contract and httpjob's calls.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.BA;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

/**
 * Unlike the OkHttp-based library, each request runs on its own new plain thread, and both events
 * are posted back through BA.handler.
 */
public class OkHttpClientWrapper {
    static {
        // lets HttpURLConnection send the original host as the Host header when requests are redirected to the stand-in
        System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
    }

    private String eventName;

    public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(); }

    /** Runs the request on a background thread; raises `<event>_responsesuccess(response, taskId)` or
     *  `<event>_responseerror(response, reason, statusCode, taskId)` on the BA through BA.handler. */
    public void Execute(BA ba, OkHttpRequest req, int taskId) {
        new Thread(() -> {
            OkHttpResponse res = new OkHttpResponse();
            String reason;
            try {
                res.run(req);
                if (res.status >= 200 && res.status < 300) {
                    BA.handler.post(() -> ba.raiseEvent(this, eventName + "_responsesuccess", res, taskId));
                    return;
                }
                reason = res.body.isEmpty() ? res.message : res.body;
            } catch (Exception e) {
                reason = e.toString();
            }
            String r = reason;
            BA.handler.post(() -> ba.raiseEvent(this, eventName + "_responseerror", res, r, res.status, taskId));
        }, "OkHttp stand-in " + taskId).start();
    }

    public static class OkHttpRequest {
        String url, method = "GET", contentType;
        byte[] data;
        int timeout = 30000;
        final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

        public void InitializeGet(String url) { this.url = url; method = "GET"; data = null; }
        public void InitializePost2(String url, byte[] data) { this.url = url; method = "POST"; this.data = data; }
        public void SetContentType(String contentType) { this.contentType = contentType; }
        public void SetHeader(String name, String value) { headers.put(name, value); }
        public void setTimeout(int ms) { timeout = ms; }
    }

    public static class OkHttpResponse {
        int status = -1;
        String message = "", body = "";

        public int getStatusCode() { return status; }
        public String GetString() { return body; }

        void run(OkHttpRequest req) throws Exception {
            URL u = new URL(req.url);
            // Unlike the real library, a non-empty standin.server property sends every request to
            // that base URL. Only the path and query are kept, and the original host goes in the
            // Host header.
            String base = System.getProperty("standin.server");
            String host = null;
            if (base != null && !base.isEmpty()) {
                host = u.getPort() == -1 ? u.getHost() : u.getHost() + ":" + u.getPort();
                u = new URL(base.replaceAll("/+$", "") + (u.getFile().isEmpty() ? "/" : u.getFile()));
            }
            HttpURLConnection c = (HttpURLConnection) u.openConnection();
            c.setConnectTimeout(req.timeout);
            c.setReadTimeout(req.timeout);
            c.setRequestMethod(req.method);
            if (host != null) {
                c.setRequestProperty("Host", host);
                if (c.getRequestProperty("Host") == null) BA.LogInfo("OkHttp stand-in: Host header not allowed (set -Dsun.net.http.allowRestrictedHeaders=true)");
            }
            req.headers.forEach(c::setRequestProperty);
            if (req.contentType != null) c.setRequestProperty("Content-Type", req.contentType);
            if (req.data != null) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) { out.write(req.data); }
            }
            try {
                status = c.getResponseCode();
                message = String.valueOf(c.getResponseMessage());
                InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
                if (in != null) try (InputStream i = in) { body = new String(i.readAllBytes(), StandardCharsets.UTF_8); }
            } finally {
                c.disconnect();
            }
        }
    }
}
