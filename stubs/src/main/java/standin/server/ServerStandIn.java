// Stand-in for the app's servers (feeds, message board, web pages), answering from the data folder; JDK HttpServer only.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

public class ServerStandIn {
    private static final Pattern BOARD_PAGE = Pattern.compile("/msgbd/_mbd(\\d+)[a-z]*\\.php");
    private static final DateTimeFormatter WHEN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private final HttpServer server;
    private final Path data;
    private final Properties props = new Properties();
    private final List<Post> posts = new ArrayList<>();
    private final Map<String, String> aliases = new HashMap<>();
    private final Set<String> likedToday = new HashSet<>();

    static final class Post {
        String board, mid, aid, alias, text, link = "";
        LocalDateTime when;
        int likes;
    }

    private record Reply(int status, String type, String body) {
        static Reply text(int status, String body) { return new Reply(status, "text/plain; charset=UTF-8", body); }
    }

    private ServerStandIn(int port, Path dataDir) throws Exception {
        data = dataDir;
        try (Reader r = Files.newBufferedReader(data.resolve("server.properties"), StandardCharsets.UTF_8)) { props.load(r); }
        for (Map<String, String> f : rows("posts.xml", null)) {
            Post p = new Post();
            p.board = f.get("board"); p.mid = f.get("mid"); p.aid = f.getOrDefault("aid", "");
            p.alias = f.get("alias"); p.text = f.get("text"); p.link = f.getOrDefault("link", "");
            p.when = LocalDateTime.parse(f.get("when"), WHEN); p.likes = Integer.parseInt(f.getOrDefault("likes", "0"));
            posts.add(p);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "server-stand-in"); t.setDaemon(true); return t; }));
        server.createContext("/", this::handle);
        server.start();
    }

    public static ServerStandIn start(int port, Path dataDir) {
        try { return new ServerStandIn(port, dataDir); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public int port() { return server.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public void stop() { server.stop(0); ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow(); }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        ServerStandIn s = start(port, Paths.get(args.length > 1 ? args[1] : System.getProperty("standin.data", "stubs/server-data")));
        System.out.println("Server stand-in on " + s.baseUrl() + " with data " + s.data.toAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String host = Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("").replaceAll(":\\d+$", "");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            r = route(host, ex.getRequestURI().getPath(), form(ex.getRequestURI().getRawQuery()), form(body));
        } catch (Exception e) {
            r = Reply.text(500, "ERR " + e);
        }
        byte[] b = r.body().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.status(), b.length == 0 ? -1 : b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    private synchronized Reply route(String host, String path, Map<String, String> q, Map<String, String> form) throws Exception {
        Matcher board = BOARD_PAGE.matcher(path);
        if (path.equals("/") && Arrays.asList(props.getProperty("online.hosts", "").split(",")).contains(host))
            return new Reply(200, "text/html; charset=UTF-8", "<html><head><title>online</title></head><body>" + host + "</body></html>");
        if (path.equals(props.getProperty("detail.path"))) return detail(q);
        if (path.startsWith("/fbjqq3/") && path.endsWith(".php")) {
            String feed = "feeds/" + path.substring(8, path.length() - 4) + ".xml";
            if (!Files.exists(data.resolve(feed))) return Reply.text(404, "Not Found");
            if (!md5(q.getOrDefault("id", "") + q.getOrDefault("ddd", "") + props.getProperty("versiontag")).equals(q.get("kkk")))
                return Reply.text(403, "ERR");
            if (q.containsKey("vvv") && Arrays.asList(props.getProperty("outdated.versions", "").split(",")).contains(q.get("vvv")))
                return Reply.text(200, "INVALID-VERSION-!!!!!");
            return xml(rows(feed, q));
        }
        if (path.equals("/msgbd/mbd71.php")) return boardRows(props.getProperty("mbd71.board"), q.getOrDefault("aid", ""));
        if (path.startsWith("/msgbd/") && path.endsWith("_giveb.php")) return like(q, form);
        if (path.equals("/msgbd/_postmsg.php")) return postMessage(q, form);
        if (path.equals("/msgbd/_setalias2.php")) return setAlias(q, form);
        if (board.matches() && props.containsKey("board." + board.group(1) + ".title")) return boardPage(board.group(1), host, path, q);
        if (path.startsWith("/web/") && !path.contains("..") && Files.isRegularFile(data.resolve(path.substring(1))))
            return new Reply(200, "text/html; charset=UTF-8", Files.readString(data.resolve(path.substring(1))));
        return Reply.text(404, "Not Found");
    }

    /** Rows of a data file; a row with attributes is kept only when each attribute matches the request parameter of that name ("*" = any non-empty value). */
    private List<Map<String, String>> rows(String file, Map<String, String> q) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data.resolve(file).toFile()).getDocumentElement();
        List<Map<String, String>> out = new ArrayList<>();
        rowLoop:
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element row)) continue;
            for (int i = 0; q != null && i < row.getAttributes().getLength(); i++) {
                Node a = row.getAttributes().item(i);
                String v = q.getOrDefault(a.getNodeName(), "");
                if (a.getNodeValue().equals("*") ? v.isEmpty() : !a.getNodeValue().equals(v)) continue rowLoop;
            }
            Map<String, String> f = new LinkedHashMap<>();
            for (Node c = row.getFirstChild(); c != null; c = c.getNextSibling())
                if (c instanceof Element) f.put(c.getNodeName(), c.getTextContent().trim());
            out.add(f);
        }
        return out;
    }

    private static Reply xml(List<Map<String, String>> rows) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<list>\n");
        for (Map<String, String> r : rows) {
            sb.append("<row>");
            r.forEach((k, v) -> { if (!v.isEmpty()) sb.append('<').append(k).append('>').append(esc(v)).append("</").append(k).append('>'); });
            sb.append("</row>\n");
        }
        return new Reply(200, "text/xml; charset=UTF-8", sb.append("</list>\n").toString());
    }

    /** act002's detail probe: "none" gives a short refusal, "short" a page under 1000 characters, "long" (or isHist=true) the full page. */
    private Reply detail(Map<String, String> q) throws Exception {
        for (Map<String, String> d : rows("details.xml", null)) {
            if (!d.get("mc").equals(q.get("mc"))) continue;
            String size = "true".equals(q.get("isHist")) && !d.get("size").equals("none") ? "long" : d.get("size");
            if (size.equals("none")) return Reply.text(200, "N/A");
            StringBuilder sb = new StringBuilder("<html><head><title>." + d.get("title") + "//" + d.get("mc") + "</title></head><body>\n");
            String[] lines = d.get("results").split("\\|");
            for (int i = 0; i < (size.equals("long") ? 40 : 1); i++)
                for (String l : lines) sb.append("<p>").append(esc(l)).append(" (").append(i + 1).append(")</p>\n");
            return new Reply(200, "text/html; charset=UTF-8", sb.append("</body></html>\n").toString());
        }
        return Reply.text(404, "Not Found");
    }

    private List<Post> postsOf(String board) {
        List<Post> l = new ArrayList<>();
        for (Post p : posts) if (p.board.equals(board)) l.add(p);
        l.sort((a, b) -> b.when.compareTo(a.when));
        return l;
    }

    private Reply boardRows(String board, String aid) {
        List<Map<String, String>> rows = new ArrayList<>();
        List<Post> l = postsOf(board);
        rows.add(Map.of("rowtype", "bar61", "label1", props.getProperty("board." + board + ".title"),
                "label2", props.getProperty("board." + board + ".subtitle"),
                "label3", "" + l.stream().mapToInt(p -> p.likes).sum(), "image", "user_36_24.png"));
        rows.add(Map.of("rowtype", "bar01"));
        for (Post p : l) {
            Map<String, String> r = new LinkedHashMap<>();
            String likePath = "mbd71_giveb.php?mid=" + p.mid + "&aid=" + aid;
            r.put("rowtype", p.aid.equals(aid) ? "bar63" : "bar62");
            r.put("label1", p.alias); r.put("label2", p.when.toLocalTime().toString()); r.put("label4", "" + p.likes);
            r.put("label5", p.text); r.put("label6", p.when.toLocalDate().toString()); r.put("label7", likePath);
            r.put("image", "user_36_24.png");
            if (!p.link.isEmpty()) { r.put("activity", "browser"); r.put("parm1", p.link); }
            r.put("parm2", likePath);
            rows.add(r);
        }
        return xml(rows);
    }

    private Reply boardPage(String board, String host, String path, Map<String, String> q) {
        String aid = q.getOrDefault("aid", ""), aidPart = aid.isEmpty() ? "" : "&amp;aid=" + esc(aid);
        String page = path.substring(8, path.length() - 4); // like links leave out "/_mbd", which the web screens load in place
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"UTF-8\"><title>." + esc(props.getProperty("board." + board + ".title"))
                + "//" + esc(props.getProperty("board." + board + ".subtitle")) + "</title></head><body>\n");
        if (board.startsWith("3")) sb.append("<p>只可唯讀</p>\n");
        for (Post p : postsOf(board))
            sb.append("<div class=\"post\" id=\"m").append(p.mid).append("\"><b>").append(esc(p.alias)).append("</b> ")
              .append(p.when.format(WHEN)).append("<p>").append(esc(p.text)).append("</p><a href=\"http://").append(host)
              .append("/msgbd/").append(page).append("_giveb.php?mid=").append(p.mid).append(aidPart).append("&amp;rrr=1\">讚 ").append(p.likes).append("</a></div>\n");
        for (String key : props.stringPropertyNames())
            if (key.matches("board\\.\\d+\\.title") && !key.equals("board." + board + ".title")) {
                String other = key.split("\\.")[1];
                sb.append("<a href=\"http://").append(host).append("/msgbd/_mbd").append(other).append("a.php?rrr=1").append(aidPart)
                  .append("\">").append(esc(props.getProperty(key))).append("</a>\n");
            }
        return new Reply(200, "text/html; charset=UTF-8", sb.append("<a name=\"usermsg\"></a></body></html>\n").toString());
    }

    private Reply like(Map<String, String> q, Map<String, String> form) {
        String aid = q.getOrDefault("aid", ""), mid = q.getOrDefault("mid", "");
        Post post = posts.stream().filter(p -> p.mid.equals(mid)).findFirst().orElse(null);
        if (post == null || aid.isEmpty() || !"sendbonus".equals(form.get("msg"))) return Reply.text(200, "ERR");
        if (!likedToday.add(LocalDate.now() + "/" + aid + "/" + mid)) return Reply.text(200, "DUPL");
        post.likes++;
        return Reply.text(200, "OK");
    }

    private Reply postMessage(Map<String, String> q, Map<String, String> form) {
        String msg = form.getOrDefault("msg", ""), aid = q.getOrDefault("aid", "");
        String board = props.getProperty("post.sid." + q.getOrDefault("sid", ""));
        if (board == null || board.startsWith("3") || aid.isEmpty() || msg.isEmpty()
                || !md5(props.getProperty("board.salt") + msg).equalsIgnoreCase(q.getOrDefault("ck", ""))) return Reply.text(200, "ERR");
        Post p = new Post();
        p.board = board; p.aid = aid; p.text = msg; p.when = LocalDateTime.now().withSecond(0).withNano(0);
        p.alias = aliases.getOrDefault(aid, props.getProperty("alias.default") + aid.substring(Math.max(0, aid.length() - 4)));
        p.mid = "" + (posts.stream().mapToInt(x -> Integer.parseInt(x.mid)).max().orElse(0) + 1);
        posts.add(p);
        return Reply.text(200, "OK");
    }

    private Reply setAlias(Map<String, String> q, Map<String, String> form) {
        String alias = form.getOrDefault("name2", ""), aid = q.getOrDefault("aid", "");
        if (alias.isEmpty() || aid.isEmpty() || !md5(props.getProperty("board.salt") + aid + alias).equalsIgnoreCase(q.getOrDefault("ck", "")))
            return Reply.text(200, "ERR");
        aliases.put(aid, alias);
        return Reply.text(200, "OK");
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        return m;
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
