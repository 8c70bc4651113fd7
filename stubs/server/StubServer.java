// Stands in for the app's backend, which can't be reached here: the API host api.backend.example,
// the parse host parse.videohost.example and the download host dl.mediasite.example
// (app/api, app/download/vinfo/VideoDownloader). One small HTTP server on 127.0.0.1 answers every
// path of app/api in the JSON shapes of the app's models, from the catalogue in
// stubs/server/catalogue.json, and serves the pictures, pages and media its answers link to.
// Temporary user codes and each code's favourites and history live in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class StubServer {
    static final class Catalogue {
        Map<String, String> linkkinds;
        List<Integer> heights;
        List<Entry> nav, hotkeys;
        List<Video> videos;
        List<News> news;
        Map<String, String> navad;
        JsonArray adswitch;
    }

    static final class Entry { // a nav entry (id = tid of /nc/) or a hot key (id = video id)
        String name;
        int id;
    }

    static final class Video {
        int id, tid, eps, state, year;
        String name, nickname, tag, kind, longtxt, area, lang, company, director, actor, note, des;
        List<String> sections;
        double douban;
        long addtime;
    }

    static final class News {
        String title, body;
        long time;
        int pics;
        boolean web;
    }

    static final class User {
        final LinkedHashSet<Integer> favs = new LinkedHashSet<>();
        final LinkedHashMap<Integer, String[]> history = new LinkedHashMap<>(); // vid -> hname, hpic, hposition, htime
    }

    /** A refused request: the code goes into the answer (and is its HTTP status where the model has no code field). */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code) { super(null, null, false, false); this.code = code; }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final List<String> SECTIONS = Arrays.asList("ht", "hc", "hu", "hm", "hst", "hb", "hse", "hso");
    private static final List<String> CODED = Arrays.asList("/fav/", "/query_fav/", "/query_his/", "/query_one_his/", "/inserthis/", "/delfav/", "/delhis/", "/allnews/");
    private static final List<String> QUALITIES = Arrays.asList("360p", "540p", "720p");
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOInn0VAAMgAcwZNb1mAAAAAElFTkSuQmCC");

    private final Catalogue cat;
    private final HttpServer http;
    private final Map<String, String> codeOfUsername = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();

    private StubServer(int port, Path catalogue) throws IOException {
        cat = GSON.fromJson(new String(Files.readAllBytes(catalogue), StandardCharsets.UTF_8), Catalogue.class);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle); // no executor: one thread answers, in turn, so the state needs no locks
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get("stubs/server/catalogue.json"));
    }

    public static StubServer start(int port, Path catalogue) throws IOException {
        return new StubServer(port, catalogue);
    }

    public int port() { return http.getAddress().getPort(); }

    public String base() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); }

    /** Runs alone: args = [port (default 8080)] [catalogue path]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("StubServer answering on " + s.base() + "/ (set -Ddrasazo.server=" + s.base() + "/)");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String p = path.endsWith("/") ? path : path + "/";
        try {
            Map<String, String> q = params(ex);
            // Every /img/ path gets the same small PNG, whatever picture it names, where the real
            // hosts send each poster or news picture of its own.
            if (path.startsWith("/img/")) send(ex, 200, "image/png", PNG);
            else if (path.startsWith("/news/")) send(ex, 200, "text/html; charset=utf-8", html(news(p.substring(6, p.length() - 1))));
            else if (path.startsWith("/apk/")) send(ex, 200, "application/vnd.android.package-archive", "PK\3\4stub".getBytes(StandardCharsets.UTF_8));
            else if (path.startsWith("/media/")) { // /media/<episode>/<height>.mp4: a link of a dlink answer
                String[] parts = p.split("/");
                String h = parts.length == 4 ? parts[3].replace(".mp4", "") : "";
                if (!cat.heights.stream().map(String::valueOf).collect(Collectors.toList()).contains(h)) throw new Fail(404);
                send(ex, 200, "video/mp4", mp4(episode(parts[2]) + "@" + h));
            } else if (p.equals("/videoid/")) { // the download host's direct link: ?vid=<episode>&pp=360p|540p|720p
                if (!QUALITIES.contains(q.get("pp"))) throw new Fail(404);
                send(ex, 200, "video/mp4", mp4(episode(text(q, "vid")) + "@" + q.get("pp")));
            } else if (path.startsWith("/video/")) // a direct episode link, once its host is pointed here
                send(ex, 200, "video/mp4", mp4(episode(p.substring(7, p.length() - 1)) + "@play"));
            else json(ex, 200, api(p, q));
        } catch (Fail f) {
            json(ex, CODED.contains(p) ? 200 : f.code, one("code", f.code));
        } catch (RuntimeException e) {
            json(ex, 500, one("code", 500));
        }
    }

    private Object api(String p, Map<String, String> q) {
        switch (p) {
            case "/vinfo/": return vinfo(video(number(q, "vid")));
            case "/ss/": {
                String key = text(q, "keyword").toLowerCase();
                return hb(page(filter(v -> (v.name + "\n" + v.nickname + "\n" + v.tag).toLowerCase().contains(key)), q));
            }
            case "/nc/": {
                int tid = number(q, "tid");
                if (cat.nav.stream().noneMatch(n -> n.id == tid)) throw new Fail(404);
                return hb(page(filter(v -> v.tid == tid), q));
            }
            case "/hs/": return one("infos", cat.hotkeys.subList(0, Math.min(positive(q, "size"), cat.hotkeys.size())));
            case "/nl/": return one("infos", cat.nav);
            case "/nt/": {
                Map<String, String> ad = new LinkedHashMap<>(cat.navad);
                ad.replaceAll((k, v) -> link(v));
                return ad;
            }
            case "/ma/": return one("infos", cat.adswitch);
            case "/adswitch/": { // not an app path: opens or closes one place of what /ma/ answers, for a test
                int id = number(q, "id");
                for (JsonElement e : cat.adswitch) if (e.getAsJsonObject().get("id").getAsInt() == id) e.getAsJsonObject().addProperty("open", Boolean.parseBoolean(text(q, "open")));
                return one("code", 200);
            }
            case "/allnews/": return coded(page(cat.news, q).stream().map(this::newsItem).collect(Collectors.toList()));
            case "/rlink/":
                if (!"mp4".equals(q.get("type"))) throw new Fail(400);
                return dlinks(text(q, "vid"));
            case "/samevid/": case "/mpdvid/": return dlinks(text(q, "vid"));
            case "/ctu/": {
                String code = codeOfUsername.computeIfAbsent(text(q, "username"), u -> UUID.randomUUID().toString().replace("-", "").substring(0, 16));
                users.putIfAbsent(code, new User());
                return one("acode", code);
            }
            case "/fav/": {
                User u = user(q);
                return one("code", u.favs.add(video(number(q, "vid")).id) ? 200 : 201);
            }
            case "/query_fav/": {
                List<Integer> ids = new ArrayList<>(user(q).favs);
                Collections.reverse(ids);
                return coded(page(ids, q).stream().map(id -> item(video(id), null)).collect(Collectors.toList()));
            }
            case "/query_his/": {
                List<Map.Entry<Integer, String[]>> his = new ArrayList<>(user(q).history.entrySet());
                Collections.reverse(his);
                return coded(page(his, q).stream().map(e -> item(video(e.getKey()), e.getValue())).collect(Collectors.toList()));
            }
            case "/query_one_his/": {
                String[] h = user(q).history.get(number(q, "vid"));
                if (h == null) throw new Fail(404);
                Map<String, Object> info = one("hposition", h[2]);
                info.put("htime", h[3]);
                return coded(info);
            }
            case "/inserthis/": {
                User u = user(q);
                Video v = video(number(q, "vid"));
                int pos = number(q, "hposition");
                long time;
                try { time = Long.parseLong(text(q, "htime")); } catch (NumberFormatException e) { throw new Fail(400); }
                if (pos < 0 || pos >= v.eps || time < 0) throw new Fail(400);
                u.history.remove(v.id); // the newest record goes last, so the list shows it first
                u.history.put(v.id, new String[] {q.getOrDefault("hname", ""), q.getOrDefault("hpic", ""), "" + pos, "" + time});
                return one("code", 200);
            }
            case "/delfav/": case "/delhis/": {
                User u = user(q);
                for (String id : text(q, "delist").split(",")) {
                    int vid = parse(id.trim());
                    if (p.equals("/delfav/")) u.favs.remove(vid); else u.history.remove(vid);
                }
                return one("code", 200);
            }
            default:
                String section = p.length() > 2 ? p.substring(1, p.length() - 1) : "";
                if (!SECTIONS.contains(section)) throw new Fail(404);
                List<Video> list = section.equals("hu") ? filter(v -> true) : filter(v -> v.sections.contains(section));
                if (section.equals("hu")) list.sort(Comparator.comparingLong((Video v) -> v.addtime).reversed());
                return hb(page(list, q));
        }
    }

    // ---- answers ----

    private Map<String, Object> vinfo(Video v) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("v_id", v.id); info.put("v_name", v.name); info.put("v_nickname", v.nickname);
        info.put("v_total", "" + v.eps); info.put("v_note", v.note); info.put("v_publishyear", v.year);
        info.put("v_publisharea", v.area); info.put("v_des", v.des); info.put("v_director", v.director);
        info.put("v_actor", v.actor); info.put("v_douban", v.douban); info.put("v_lang", v.lang);
        info.put("v_company", v.company); info.put("v_state", v.state); info.put("v_longtxt", v.longtxt);
        info.put("v_reek", ""); info.put("v_addtime", v.addtime);
        info.put("v_spic", link("/img/v" + v.id + "s.png")); info.put("v_pic", link("/img/v" + v.id + ".png"));
        List<Map<String, Object>> links = new ArrayList<>();
        for (int n = 1; n <= v.eps; n++) {
            Map<String, Object> l = one("num", v.eps == 1 ? "正片" : "第" + n + "集");
            l.put("reallink", String.format(cat.linkkinds.get(v.kind), v.id + "-" + n));
            links.add(l);
        }
        Map<String, Object> playdata = one("origin", v.kind);
        playdata.put("link", links);
        List<Map<String, Object>> more = filter(o -> o.tid == v.tid && o.id != v.id).stream().limit(6).map(o -> {
            Map<String, Object> m = one("id", o.id);
            m.put("name", o.name); m.put("pic", link("/img/v" + o.id + ".png")); m.put("des", o.des); m.put("tag", o.tag);
            return m;
        }).collect(Collectors.toList());
        Map<String, Object> infos = one("info", info);
        infos.put("more", more);
        infos.put("playdata", Collections.singletonList(playdata));
        return one("infos", infos);
    }

    /** VinfoModelB for one episode: tpic and one dlink per height, in the catalogue's order (the player sorts them). */
    private Map<String, Object> dlinks(String key) {
        String ep = episode(key);
        List<Map<String, Object>> dlink = new ArrayList<>();
        for (int h : cat.heights) {
            Map<String, Object> d = one("download_url", base() + "/media/" + ep + "/" + h + ".mp4");
            d.put("height", h);
            // The size given is the length of the file that mp4 builds for this episode and
            // height, 32 bytes plus the tag, so it matches what /media/ serves for the same link.
            d.put("download_size", "" + mp4(ep + "@" + h).length);
            dlink.add(d);
        }
        Map<String, Object> b = one("tpic", link("/img/v" + ep.split("-")[0] + ".png"));
        b.put("dlink", dlink);
        return b;
    }

    /** An HBModel / LocalXModel item; a history record names the episode reached as its tag. */
    private Map<String, Object> item(Video v, String[] his) {
        Map<String, Object> m = one("id", v.id);
        m.put("name", his != null && !his[0].isEmpty() ? his[0] : v.name);
        m.put("tag", his != null ? "看到第" + (Integer.parseInt(his[2]) + 1) + "集" : v.tag);
        m.put("pic", his != null && !his[1].isEmpty() ? his[1] : link("/img/v" + v.id + ".png"));
        m.put("spic", link("/img/v" + v.id + "s.png"));
        m.put("state", v.state);
        m.put("des", v.des);
        return m;
    }

    private Map<String, Object> hb(List<Video> videos) {
        return one("infos", videos.stream().map(v -> item(v, null)).collect(Collectors.toList()));
    }

    private Map<String, Object> newsItem(News n) {
        int i = cat.news.indexOf(n) + 1;
        Map<String, Object> m = one("title", n.title);
        m.put("opic", link("/img/n" + i + ".png"));
        List<String> others = new ArrayList<>();
        for (int k = 1; k <= n.pics; k++) others.add(link("/img/n" + i + "-" + k + ".png"));
        m.put("otherpic", String.join("#*#", others));
        m.put("time", n.time);
        m.put("contentlink", n.web ? link("/news/" + i) : html(n)); // a page of this server, or the HTML itself
        return m;
    }

    private String html(News n) {
        return "<html><body><h3>" + n.title + "</h3><img src=\"" + link("/img/n" + (cat.news.indexOf(n) + 1) + ".png") + "\"><p>" + n.body + "</p></body></html>";
    }

    /**
     * Each media answer is only a few dozen bytes, not a playable video as the real parse and
     * download hosts send: a 24-byte ftyp box, then a free box whose size, set in b[27] to 8 plus
     * the tag length, wraps the tag, such as 12-3@720p giving 8 + 9 = 17 and 41 bytes in all.
     */
    private static byte[] mp4(String tag) { // an ftyp box, then a free box naming what was served
        byte[] t = tag.getBytes(StandardCharsets.UTF_8);
        byte[] b = Arrays.copyOf(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1', 0, 0, 0, 0, 'f', 'r', 'e', 'e'}, 32 + t.length);
        b[27] = (byte) (8 + t.length);
        System.arraycopy(t, 0, b, 32, t.length);
        return b;
    }

    // ---- look-ups ----

    private Video video(int id) {
        return cat.videos.stream().filter(v -> v.id == id).findFirst().orElseThrow(() -> new Fail(404));
    }

    /** "<video>-<n>" from any episode link form (bare, ".../video/<ep>", "...?vid=<ep>"). */
    private String episode(String key) {
        String ep = key.substring(Math.max(key.lastIndexOf('/'), key.lastIndexOf('=')) + 1);
        String[] parts = ep.split("-");
        if (parts.length != 2 || parse(parts[1]) < 1 || parse(parts[1]) > video(parse(parts[0])).eps) throw new Fail(404);
        return ep;
    }

    private News news(String id) {
        int i = parse(id);
        if (i < 1 || i > cat.news.size()) throw new Fail(404);
        return cat.news.get(i - 1);
    }

    private User user(Map<String, String> q) {
        User u = users.get(q.getOrDefault("acode", ""));
        if (u == null) throw new Fail(401);
        return u;
    }

    private List<Video> filter(Predicate<Video> p) {
        return cat.videos.stream().filter(p).collect(Collectors.toList());
    }

    /** Page `page` (from 1) of `size` entries; past the end it is empty. */
    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        long from = (long) (positive(q, "page") - 1) * positive(q, "size");
        return from >= all.size() ? Collections.emptyList() : all.subList((int) from, (int) Math.min(all.size(), from + positive(q, "size")));
    }

    private String link(String path) {
        return path != null && path.startsWith("/") ? base() + path : path;
    }

    private static Map<String, Object> coded(Object info) {
        Map<String, Object> m = one("code", 200);
        m.put("info", info);
        return m;
    }

    private static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    // ---- requests ----

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String form : new String[] {query, body}) {
                if (form == null || form.isEmpty()) continue;
                for (String pair : form.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static String text(Map<String, String> q, String key) {
        String s = q.get(key);
        if (s == null || s.trim().isEmpty()) throw new Fail(400);
        return s.trim();
    }

    private static int parse(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { throw new Fail(400); }
    }

    private static int number(Map<String, String> q, String key) { return parse(text(q, key)); }

    private static int positive(Map<String, String> q, String key) {
        int n = number(q, key);
        if (n < 1) throw new Fail(400);
        return n;
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
