package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in server for the app's backend (every http(s)://*.example host the code calls, the map
 * service's geocoder and IP location, and the business search), in memory, on this machine. The
 * JVM hosts file (stubs/server/hosts) points those names here; stubs/start.sh starts it.
 * Every answer is built from what the app sent before: accounts, posts, dates, bubbles, photos,
 * comments, gifts and settings; the gift, prize, price and reward lists are the server's own
 * configuration (stubs/server/catalog.json), and the business search answers from its own places
 * (stubs/server/businesses.json). Verification codes are "sent" by appending
 * "account code" lines to DATA/outbox.txt. Registering an account also registers its XMPP
 * account (uid, password) with prosody through stubs/xmpp/prosody.sh; the service's own chat account
 * (uid 10000) sends the feed's notices over chat: a new comment to a post's owner, a new post to
 * the author's followers.
 * Settings (environment): ACCOUNTS (a JSON list of accounts to start with: the fields the app's
 * registration sends, the password as typed), HTTP_PORT (80), HTTPS_PORT (443), KEYSTORE
 * (DATA/server.p12, password "changeit"), DATA (target/server), XMPP_PORT (5222),
 * LATITUDE/LONGITUDE/CITY (where the map service places this machine).
 */
public class Backend {
    static final Gson GSON = new Gson();
    static final String DATA = env("DATA", "target/server");
    static Map<String, Object> catalog;
    /** The business search's own places (stubs/server/businesses.json). */
    static List<Map<String, Object>> businesses;
    /**
     * One counter numbers posts, dates, photos, bubbles, feed comments, gifts, payments and stored
     * files, so no two of them share an id.
     */
    static long nextId = 10001;
    /** Registered users are numbered above 20000: the app treats uids up to 20000 as the service's own accounts. */
    static long nextUid = 20001;
    static final Map<Long, Map<String, Object>> users = new LinkedHashMap<>(), dates = new LinkedHashMap<>(),
            dynamics = new LinkedHashMap<>(), photos = new LinkedHashMap<>(), bubbles = new LinkedHashMap<>();
    /** Relations as [kind, from, to, time] rows: follow, black, shield, unlike, visit, praise, sign, see, join, confirm, like:photo, like:dynamic. */
    static final List<Object[]> rel = new ArrayList<>();
    static final List<Map<String, Object>> comments = new ArrayList<>(), rates = new ArrayList<>(), gifts = new ArrayList<>(),
            notices = new ArrayList<>(), reports = new ArrayList<>();
    /**
     * One code per account: a new send replaces it, and checking does not use it up, so it stays
     * valid until the next send.
     */
    static final Map<String, String> codes = new HashMap<>(), resets = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();
    /** Seconds online in a day that earn the online task's reward. */
    static final long ONLINE_TASK = 1800;

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Files.createDirectories(Paths.get(DATA));
        Gson config = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
        catalog = config.fromJson(Files.readString(Paths.get("stubs/server/catalog.json")), new TypeToken<Map<String, Object>>() {}.getType());
        businesses = (List<Map<String, Object>>) config.<Map<String, Object>>fromJson(Files.readString(Paths.get("stubs/server/businesses.json")), new TypeToken<Map<String, Object>>() {}.getType()).get("businesses");
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(env("HTTP_PORT", "80"))), 50);
        http.createContext("/", Backend::exchange);
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(env("HTTPS_PORT", "443"))), 50);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(env("KEYSTORE", DATA + "/server.p12"))) { ks.load(in, "changeit".toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", Backend::exchange);
        https.start();
        // The service account's password is a new UUID on each start, so it is registered with
        // prosody again before any notice is pushed.
        chat(SERVICE);
        if (!env("ACCOUNTS", "").isEmpty()) {
            for (Map<String, String> a : GSON.<List<Map<String, String>>>fromJson(Files.readString(Paths.get(env("ACCOUNTS", ""))), new TypeToken<List<Map<String, String>>>() {}.getType())) {
                Req r = new Req();
                a.forEach((k, v) -> r.fields.put(k, List.of(v)));
                // Seeded accounts store the MD5 hex of the typed password, and /user/login
                // compares that stored value with the sent one as is; an account whose phone or
                // email is already taken is skipped.
                if (byAccount(r.f("account")) == null) newUser(r, md5(r.f("password")));
            }
        }
        System.out.println("backend stand-in ready");
    }

    static String env(String name, String dflt) {
        String v = System.getenv(name);
        return v == null || v.isEmpty() ? dflt : v;
    }

    // ---------------------------------------------------------------- request plumbing

    /** One request: its path, its fields (form, multipart or query), its files and who sent it. */
    static class Req {
        String path;
        Map<String, List<String>> fields = new LinkedHashMap<>();
        Map<String, List<String>> uploads = new LinkedHashMap<>();
        Map<String, Object> me;

        String f(String k) {
            List<String> v = fields.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        long n(String k, long dflt) {
            try { return Long.parseLong(f(k)); } catch (Exception e) { return dflt; }
        }

        double d(String k) {
            try { return Double.parseDouble(f(k)); } catch (Exception e) { return 0; }
        }

        /** The stored name of the first file sent under field k. */
        String file(String k) {
            List<String> v = uploads.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
    }

    static void exchange(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=UTF-8";
        int code = 200;
        try {
            Req r = new Req();
            String p = ex.getRequestURI().getPath();
            // A trailing /v/<digits> and trailing slashes are dropped, so /user/login/v/3/ reaches
            // the same case as /user/login.
            r.path = p.replaceAll("/v/\\d+$", "").replaceAll("/+$", "");
            parseForm(ex.getRequestURI().getRawQuery(), r);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) parseMultipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
            else parseForm(new String(body, StandardCharsets.UTF_8), r);
            r.me = session(ex.getRequestHeaders().getFirst("Cookie"));
            // Any path whose last segment is a stored file name, in any folder and on any host,
            // serves that file on GET, e.g. /img/10042.jpg; other methods still go to handle.
            byte[] file = files.get(p.substring(p.lastIndexOf('/') + 1));
            Object answer;
            // The maps and counters are plain collections, so every handler runs under this one
            // lock.
            synchronized (Backend.class) {
                answer = file != null && "GET".equals(ex.getRequestMethod()) ? null : handle(r);
            }
            if (file != null && answer == null) {
                out = file;
                type = "application/octet-stream";
            } else if (answer == null) {
                code = 404;
                out = "{}".getBytes();
            } else out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + p + " " + r.fields + " -> " + (out.length > 300 || file != null ? out.length + " bytes" : new String(out, StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static void parseForm(String s, Req r) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].isEmpty()) continue;
            r.fields.computeIfAbsent(dec(kv[0]).replaceAll("\\[]$", ""), k -> new ArrayList<>()).add(kv.length > 1 ? dec(kv[1]) : "");
        }
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** multipart/form-data: text parts become fields, file parts are stored and named by their stored name. */
    static void parseMultipart(byte[] body, String boundary, Req r) {
        // ISO-8859-1 maps each byte to one char and back, so file parts keep their exact bytes;
        // text parts are then decoded again as UTF-8.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1").replaceAll("\\[]$", "");
            if (head.contains("filename=\"")) {
                String fn = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                // The stored name is the next id plus the sent name's extension, e.g. face.jpg
                // becomes 10042.jpg.
                String stored = (nextId++) + (fn.contains(".") ? fn.substring(fn.lastIndexOf('.')) : "");
                files.put(stored, value.getBytes(StandardCharsets.ISO_8859_1));
                r.uploads.computeIfAbsent(name, k -> new ArrayList<>()).add(stored);
            } else {
                r.fields.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The user whose uid and token the Cookie header carries. */
    static Map<String, Object> session(String cookie) {
        if (cookie == null) return null;
        Map<String, String> c = new HashMap<>();
        for (String kv : cookie.split(";")) {
            String[] p = kv.trim().split("=", 2);
            if (p.length == 2) c.put(dec(p[0]), dec(p[1]));
        }
        Map<String, Object> u = users.get(num(c.get("uid")));
        // A wrong or missing token gives null, and signed-in calls then answer nologin.
        return u != null && Objects.equals(u.get("token"), c.get("token")) ? u : null;
    }

    // ---------------------------------------------------------------- answers

    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "success");
        m.put("message", "操作成功");
        m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    static Map<String, Object> fail(String message) {
        return fail("fail", message);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Long num(Object o) {
        try { return o instanceof Number ? ((Number) o).longValue() : Long.valueOf(String.valueOf(o)); } catch (Exception e) { return null; }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }

    /** Page p (from 1) of limit items, as the {p, list} pages the app reads. */
    static Map<String, Object> page(List<?> all, Req r, int dfltLimit) {
        // A p below 1 counts as 1; p 3 with limit 20 skips 40 items.
        int p = (int) Math.max(1, r.n("p", 1)), limit = (int) r.n("limit", dfltLimit);
        return map("p", p, "list", all.stream().skip((long) (p - 1) * limit).limit(limit).collect(Collectors.toList()));
    }

    /** Items after the cursor id (0: from the newest), newest first. */
    static List<Map<String, Object>> after(Collection<Map<String, Object>> items, Req r) {
        long id = r.n("id", 0), limit = r.n("limit", 20);
        List<Map<String, Object>> l = new ArrayList<>(items);
        Collections.reverse(l);
        // A cursor of 105 keeps ids below 105; the items must come in creation order for the
        // reversal to put the newest first.
        return l.stream().filter(i -> id <= 0 || num(i.get("id")) < id).limit(limit).collect(Collectors.toList());
    }

    /** A user as others see them: no password, token or contact; distance and follow state from the viewer. */
    static Map<String, Object> pub(Map<String, Object> u, Map<String, Object> me) {
        if (u == null) return null;
        Map<String, Object> v = new LinkedHashMap<>(u);
        if (me == null || me != u) for (String k : new String[]{"password", "token", "phone", "email", "oauth_uid", "uuid", "imei"}) v.remove(k);
        if (me != null && me != u) {
            Double a = dbl(me.get("latitude")), b = dbl(me.get("longitude")), c = dbl(u.get("latitude")), d = dbl(u.get("longitude"));
            if (a != null && b != null && c != null && d != null) v.put("distance", distance(a, b, c, d));
        }
        return v;
    }

    static List<Map<String, Object>> pubs(Collection<Long> uids, Map<String, Object> me) {
        return uids.stream().map(users::get).filter(Objects::nonNull).map(u -> pub(u, me)).collect(Collectors.toList());
    }

    static Double dbl(Object o) {
        try { return Double.valueOf(String.valueOf(o)); } catch (Exception e) { return null; }
    }

    static long distance(double lat1, double lng1, double lat2, double lng2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lng2 - lng1) * r / 2);
        // Haversine distance on a sphere of 6371000 m, rounded to whole metres: 0.01 degree of
        // latitude gives 1112.
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b)));
    }

    /** The first entries of the businesses' list field (a district, a category) with the entries that follow them (its neighbourhoods, subcategories). */
    static Map<Object, Set<Object>> tree(java.util.stream.Stream<Map<String, Object>> businesses, String field) {
        Map<Object, Set<Object>> t = new LinkedHashMap<>();
        businesses.forEach(b -> {
            List<?> l = (List<?>) b.get(field);
            // The first entry of each list is the key and the rest its children; lists that share
            // a first entry merge, in first-seen order.
            t.computeIfAbsent(l.get(0), k -> new LinkedHashSet<>()).addAll(l.subList(1, l.size()));
        });
        return t;
    }

    /** Whether a user seen from the viewer lies between d1 and d2 metres (d2 0: no limit; unknown places count as near). */
    static boolean within(Map<String, Object> seen, Long d1, Long d2) {
        Long d = num(seen.get("distance"));
        return d == null || (d1 == null || d >= d1) && (d2 == null || d2 == 0 || d <= d2);
    }

    static boolean has(String kind, Object from, Object to) {
        return rel.stream().anyMatch(x -> x[0].equals(kind) && x[1].equals(num(from)) && x[2].equals(num(to)));
    }

    static boolean toggle(String kind, Object from, Object to, boolean on) {
        boolean had = has(kind, from, to);
        rel.removeIf(x -> x[0].equals(kind) && x[1].equals(num(from)) && x[2].equals(num(to)));
        // Rows made here have four cells; join rows made by /date/join carry a fifth, the gold
        // joined with.
        if (on) rel.add(new Object[]{kind, num(from), num(to), now()});
        return had;
    }

    /** Newest first: the "to" side of kind rows from uid, or the "from" side of rows to uid. */
    static List<Long> related(String kind, Object uid, boolean outgoing) {
        List<Long> l = new ArrayList<>();
        for (int i = rel.size() - 1; i >= 0; i--) {
            Object[] x = rel.get(i);
            // Scanning from the end keeps each uid once, at its newest row.
            if (x[0].equals(kind) && x[outgoing ? 1 : 2].equals(num(uid)) && !l.contains((Long) x[outgoing ? 2 : 1])) l.add((Long) x[outgoing ? 2 : 1]);
        }
        return l;
    }

    static Map<String, Object> findUser(Predicate<Map<String, Object>> test) {
        return users.values().stream().filter(test).findFirst().orElse(null);
    }

    static Map<String, Object> byAccount(String account) {
        return account == null || account.isEmpty() ? null : findUser(u -> account.equals(u.get("phone")) || account.equals(u.get("email")));
    }

    /** Copies the fields that are sent and not empty (nor the app's "null" for an unset number) onto a record. */
    static void copy(Req r, Map<String, Object> into, String... keys) {
        for (String k : keys) if (r.f(k) != null && !r.f(k).isEmpty() && !r.f(k).equals("null")) into.put(k, r.f(k));
    }

    static final String[] PROFILE = {"nick", "gender", "sex", "year", "month", "day", "pro", "city", "district", "mate1", "mate2", "hope",
            "education", "school", "height", "weight", "job", "salary", "car", "marriage", "wealth", "explain", "os", "model", "uuid", "imei"};

    static Map<String, Object> newUser(Req r, String password) throws Exception {
        long uid = nextUid++;
        Map<String, Object> u = map("uid", uid, "token", UUID.randomUUID().toString(), "password", password, "gag", 0, "vip", 0,
                "gold", 0L, "score", 0L, "diamond", 0, "secret", 0, "verify", 0, "faceverify", 0, "status", 1,
                "xmpp", "127.0.0.1:" + env("XMPP_PORT", "5222"), "created", now(), "regdate", now(), "updated", now());
        copy(r, u, PROFILE);
        String account = r.f("account");
        if (account != null) u.put(account.contains("@") ? "email" : "phone", account);
        if (r.file("photo") != null) u.put("photo", r.file("photo"));
        users.put(uid, u);
        return chat(u);
    }

    /** Sets the chat account (with prosody): the uid as user, the password the app logs in to chat with. */
    static Map<String, Object> chat(Map<String, Object> u) throws Exception {
        Process p = new ProcessBuilder("bash", "stubs/xmpp/prosody.sh", "register", String.valueOf(u.get("uid")), (String) u.get("password")).inheritIO().start();
        if (p.waitFor() != 0) System.out.println("prosody.sh register " + u.get("uid") + " failed");
        return u;
    }

    /** The code sent to an account: one line "account code" in the outbox. */
    static Map<String, Object> sendCode(String account) throws IOException {
        if (account == null || account.isEmpty()) return fail("帐号不能为空");
        // Always six digits, from 100000 to 999999.
        String code = String.valueOf(100000 + new Random().nextInt(900000));
        codes.put(account, code);
        Files.writeString(Paths.get(DATA, "outbox.txt"), account + " " + code + "\n", StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return ok(null);
    }

    static boolean checkCode(String account, String code) {
        return account != null && code != null && code.equals(codes.get(account));
    }

    static Map<String, Object> reward(Map<String, Object> u, String task) {
        long gold = num(task(task));
        u.put("gold", num(u.get("gold")) + gold);
        return ok(map("gold", gold));
    }

    /** The gold a task rewards, from the catalog. */
    static Object task(String name) {
        return ((Map<?, ?>) catalog.get("tasks")).get(name);
    }

    static boolean spend(Map<String, Object> u, long gold) {
        if (num(u.get("gold")) < gold) return false;
        u.put("gold", num(u.get("gold")) - gold);
        return true;
    }

    static Map<String, Object> item(String list, String key, Object id) {
        for (Object o : (List<?>) catalog.get(list)) if (num(((Map<?, ?>) o).get(key)).equals(num(id))) return new LinkedHashMap<>((Map<String, Object>) o);
        return null;
    }

    static Map<String, Object> dynamic(Map<String, Object> me, String type, String content, String images, Object ids) {
        long id = nextId++;
        Map<String, Object> d = map("id", id, "uid", me.get("uid"), "type", type, "content", content, "images", images, "ids", ids == null ? null : String.valueOf(ids), "created", now());
        dynamics.put(id, d);
        // Every new post, including profile text and photo changes, is pushed to each follower.
        for (Long follower : related("follow", me.get("uid"), false)) push(follower, "dynamic_follower", id, me, content);
        return d;
    }

    /** A feed item as the viewer sees it: its author, likes and comments. */
    static Map<String, Object> feed(Map<String, Object> d, Map<String, Object> me) {
        Map<String, Object> v = new LinkedHashMap<>(d);
        Map<String, Object> author = users.get(num(d.get("uid")));
        v.put("user", pub(author, me));
        if (pub(author, me) != null && pub(author, me).get("distance") != null) v.put("distance", pub(author, me).get("distance"));
        List<Long> likers = related("like:dynamic", d.get("id"), false);
        v.put("likes", likers.size());
        v.put("liked", me != null && likers.contains(num(me.get("uid"))) ? 1 : 0);
        v.put("likers", pubs(likers, me));
        v.put("commentlists", comments.stream().filter(c -> d.get("id").equals(c.get("did"))).map(c -> withUser(c, me)).collect(Collectors.toList()));
        return v;
    }

    static Map<String, Object> withUser(Map<String, Object> c, Map<String, Object> me) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.put("user", pub(users.get(num(c.get("uid"))), me));
        return v;
    }

    /** A date as the viewer sees it: its author, joiners, comments and rates. */
    static Map<String, Object> date(Map<String, Object> d, Map<String, Object> me) {
        Map<String, Object> v = new LinkedHashMap<>(d);
        Map<String, Object> author = pub(users.get(num(d.get("uid"))), me);
        v.put("user", author);
        if (author != null && author.get("distance") != null) v.put("distance", author.get("distance"));
        List<Long> joiners = related("join", d.get("id"), false);
        // The gold each joiner paid, keyed by uid, taken from the fifth cell of join rows.
        Map<Object, Object> joingold = rel.stream().filter(x -> x[0].equals("join") && x[2].equals(d.get("id"))).collect(Collectors.toMap(x -> x[1], x -> x[4], (a, b) -> b));
        v.put("joins", joiners.size());
        v.put("joiner", joiners.stream().map(j -> {
            Map<String, Object> u = pub(users.get(j), me);
            u.put("joinstatus", has("confirm", d.get("id"), j) ? 1 : 0);
            u.put("joingold", joingold.get(j));
            return u;
        }).collect(Collectors.toList()));
        // 2 once the owner has confirmed the viewer, 1 if the viewer only joined, else 0.
        v.put("joinstatus", me == null ? 0 : has("confirm", d.get("id"), me.get("uid")) ? 2 : joiners.contains(num(me.get("uid"))) ? 1 : 0);
        List<Map<String, Object>> cs = comments.stream().filter(c -> d.get("id").equals(c.get("dateid"))).map(c -> withUser(c, me)).collect(Collectors.toList());
        v.put("comments", cs.size());
        v.put("commentlists", cs);
        v.put("rates", rates.stream().filter(x -> d.get("id").equals(x.get("dateid"))).collect(Collectors.toList()));
        return v;
    }

    static List<Map<String, Object>> dates(Predicate<Map<String, Object>> test, Map<String, Object> me) {
        List<Map<String, Object>> l = dates.values().stream().filter(test).map(d -> date(d, me)).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    static Map<String, Object> photo(Map<String, Object> p, Map<String, Object> me) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        Map<String, Object> u = users.get(num(p.get("uid")));
        List<Long> likers = related("like:photo", p.get("pid"), false);
        v.put("likes", likers.size());
        v.put("liked", me != null && likers.contains(num(me.get("uid"))) ? 1 : 0);
        v.put("likers", pubs(likers, me));
        for (String k : new String[]{"nick", "gender", "year", "job", "hope", "city", "vip"}) if (u.get(k) != null) v.put(k, u.get(k));
        v.put("head", u.get("photo"));
        return v;
    }

    static List<Map<String, Object>> others(Map<String, Object> me) {
        return users.values().stream().filter(u -> u != me && (me == null || !has("black", me.get("uid"), u.get("uid")) && !has("black", u.get("uid"), me.get("uid"))))
                .map(u -> pub(u, me)).collect(Collectors.toList());
    }

    static Map<String, Object> home(Map<String, Object> me) {
        Object uid = me.get("uid");
        List<Map<String, Object>> mine = dynamics.values().stream().filter(d -> uid.equals(d.get("uid"))).map(d -> feed(d, me)).collect(Collectors.toList());
        Collections.reverse(mine);
        return map("user", me, "visitor", pubs(related("visit", uid, false), me), "dynamic", mine.stream().filter(d -> d.get("images") != null).limit(20).collect(Collectors.toList()), // as /home/view: the posts with photos
                "visitorcount", related("visit", uid, false).size(), "followedcount", related("follow", uid, true).size(),
                "fanscount", related("follow", uid, false).size(),
                "dynamiclikes", mine.stream().mapToInt(d -> (Integer) d.get("likes")).sum(),
                "madecount", dates.values().stream().filter(d -> uid.equals(d.get("uid"))).count(),
                "joincount", rel.stream().filter(x -> x[0].equals("join") && x[1].equals(uid)).count(),
                "confirmcount", rel.stream().filter(x -> x[0].equals("confirm") && x[2].equals(uid)).count(),
                "oauth", me.get("oauth_type") == null ? new HashMap<>() : map(me.get("oauth_type"), me.get("oauth_uid")));
    }

    // ---------------------------------------------------------------- notices over chat

    /** The service's own chat account (the app keeps the uids up to 20000 for the service's), which sends the feed's notices. */
    static final Map<String, Object> SERVICE = map("uid", 10000L, "password", UUID.randomUUID().toString());
    /**
     * One thread sends the notices in order, outside the request lock, so a slow chat server does
     * not hold up requests.
     */
    static final java.util.concurrent.ExecutorService CHAT = java.util.concurrent.Executors.newSingleThreadExecutor();

    /**
     * Sends a notice over chat from the service account, a message with the attributes the app reads:
     * model, time, aid (the post it is about), nick and photo (who did it), and the text as its body.
     */
    static void push(Object to, String model, Object aid, Map<String, Object> who, String text) {
        String message = "<message to='" + to + "@xmpp.messenger.example' type='chat' model='" + model + "' time='" + System.currentTimeMillis()
                + "' aid='" + aid + "' nick='" + xml(who.get("nick")) + "' photo='" + xml(who.get("photo")) + "'><body>" + xml(text) + "</body></message>";
        CHAT.execute(() -> {
            try (java.net.Socket socket = new java.net.Socket("127.0.0.1", Integer.parseInt(env("XMPP_PORT", "5222")))) {
                socket.setSoTimeout(5000);
                Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
                Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
                String open = "<?xml version='1.0'?><stream:stream to='xmpp.messenger.example' xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' version='1.0'>";
                String plain = Base64.getEncoder().encodeToString(("\0" + SERVICE.get("uid") + "\0" + SERVICE.get("password")).getBytes(StandardCharsets.UTF_8));
                // A fresh XMPP session for each notice: open the stream, SASL PLAIN with NUL, uid,
                // NUL, password, reopen the stream, bind a resource, then send the message and
                // close. Each step reads until its mark; end of input, a failure or a stream error
                // ends the session with a logged line, and the notice is lost.
                String[][] steps = {{open, "</stream:features>"}, {"<auth xmlns='urn:ietf:params:xml:ns:xmpp-sasl' mechanism='PLAIN'>" + plain + "</auth>", "<success"},
                        {open, "</stream:features>"}, {"<iq type='set' id='bind'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/></iq>", "</iq>"},
                        {message + "</stream:stream>", "</stream:stream>"}};
                for (String[] step : steps) {
                    out.write(step[0]);
                    out.flush();
                    StringBuilder got = new StringBuilder(); // the server's answer, up to the step's mark
                    for (int c; got.indexOf(step[1]) < 0; got.append((char) c))
                        if ((c = in.read()) < 0 || got.indexOf("<failure") >= 0 || got.indexOf("<stream:error") >= 0) throw new IOException(got.toString());
                }
            } catch (Exception e) {
                System.out.println("chat notice to " + to + " failed: " + e);
            }
        });
    }

    static String xml(Object o) {
        return o == null ? "" : String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
    }

    static void notice(Object to, Map<String, Object> from, String type, String content) {
        notices.add(map("uid", num(to), "type", type, "content", content, "user", from == null ? null : pub(from, null), "created", now()));
    }

    // ---------------------------------------------------------------- the dispatcher

    @SuppressWarnings("unchecked")
    static Object handle(Req r) throws Exception {
        Map<String, Object> me = r.me, u;
        switch (r.path) {
            // map service and business search (GET, query fields)
            case "/geocoder/v2":
                // Every point is echoed back with the CITY setting as its city; no address is
                // looked up.
                return map("status", 0, "result", map("location", map("lat", r.f("location").split(",")[0], "lng", r.f("location").split(",")[1]),
                        "addressComponent", map("city", env("CITY", "北京市"))));
            case "/location/ip":
                // Every IP is placed at the LONGITUDE and LATITUDE point and in CITY.
                return map("status", 0, "address", env("CITY", "北京市"), "content", map("address", env("CITY", "北京市"),
                        "address_detail", map("city", env("CITY", "北京市")), "point", map("x", env("LONGITUDE", "116.404"), "y", env("LATITUDE", "39.915"))));
            case "/v1/metadata/get_cities_with_businesses":
                return map("status", "OK", "cities", businesses.stream().map(b -> b.get("city")).distinct().collect(Collectors.toList()));
            case "/v1/metadata/get_regions_with_businesses":
                return map("status", "OK", "cities", businesses.stream().map(b -> b.get("city")).distinct().map(c -> map("city_name", c, "districts",
                        tree(businesses.stream().filter(b -> b.get("city").equals(c)), "regions").entrySet().stream()
                                .map(d -> map("district_name", d.getKey(), "neighborhoods", d.getValue())).collect(Collectors.toList()))).collect(Collectors.toList()));
            case "/v1/metadata/get_categories_with_businesses":
                return map("status", "OK", "categories", tree(businesses.stream().filter(b -> r.f("city") == null || r.f("city").equals(b.get("city"))), "categories").entrySet().stream()
                        .map(k -> map("category_name", k.getKey(), "subcategories", k.getValue().stream().map(s -> map("category_name", s)).collect(Collectors.toList()))).collect(Collectors.toList()));
            case "/v1/business/find_businesses": { // by city, any of the categories, region and keyword; within the radius of a point given; 20 a page
                double lat = r.d("latitude"), lng = r.d("longitude");
                long sort = r.n("sort", 1);
                java.util.function.ToLongFunction<Map<String, Object>> away = b -> distance(lat, lng, dbl(b.get("latitude")), dbl(b.get("longitude")));
                // A sort of 7 puts the nearest first, 8 the cheapest, 9 the dearest; any other
                // value gives 0 for all, and the stable sort keeps the file's order.
                Comparator<Map<String, Object>> order = Comparator.comparingLong(b -> sort == 7 ? away.applyAsLong(b) : sort == 8 ? num(b.get("avg_price")) : sort == 9 ? -num(b.get("avg_price")) : 0);
                // With latitude sent, places beyond radius metres (5000 by default) are dropped; a
                // category matches if any of its comma-separated names is among the place's
                // categories.
                return map("status", "OK", "businesses", businesses.stream().filter(b -> (r.f("city") == null || r.f("city").equals(b.get("city")))
                                && (r.f("category") == null || Arrays.stream(r.f("category").split(",")).anyMatch(((List<?>) b.get("categories"))::contains))
                                && (r.f("region") == null || ((List<?>) b.get("regions")).contains(r.f("region")))
                                && (r.f("keyword") == null || (b.get("name") + " " + b.get("regions") + b.get("categories")).contains(r.f("keyword")))
                                && (r.f("latitude") == null || away.applyAsLong(b) <= r.n("radius", 5000)))
                        .sorted(order).skip((r.n("page", 1) - 1) * 20).limit(20).collect(Collectors.toList()));
            }

            // accounts
            case "/user/repeat":
                return byAccount(r.f("account")) == null ? ok(null) : fail("该帐号已注册");
            case "/user/valid":
                for (Map.Entry<String, List<String>> e : r.fields.entrySet())
                    if (findUser(x -> e.getValue().get(0).equals(String.valueOf(x.get(e.getKey())))) != null) return fail(e.getKey() + " 已被使用");
                return ok(null);
            case "/user/reg":
                if (byAccount(r.f("account")) != null) return fail("该帐号已注册");
                if (r.f("account") == null || r.f("password") == null) return fail("帐号和密码不能为空");
                return ok(newUser(r, r.f("password")));
            case "/oauth/reg":
                if (findUser(x -> r.f("openid").equals(x.get("oauth_uid"))) != null) return fail("该帐号已注册");
                u = newUser(r, md5(md5(""))); // no password of its own: the mark the app reads, MD5 of the encoded empty password
                u.put("oauth_type", r.f("oauth"));
                u.put("oauth_uid", r.f("openid"));
                return ok(u);
            case "/user/login":
                u = byAccount(r.f("account"));
                if (u == null) return fail("帐号不存在");
                if (!u.get("password").equals(r.f("password"))) return fail("密码错误");
                copy(r, u, "os", "model", "uuid", "imei");
                u.put("logindate", now());
                return ok(u);
            case "/oauth/login":
                u = findUser(x -> r.f("openid") != null && r.f("openid").equals(x.get("oauth_uid")) && Objects.equals(r.f("oauth"), x.get("oauth_type")));
                return u == null ? fail("nouser", "请先完善资料") : ok(u);
            case "/user/exists":
                return users.containsKey(r.n("uid", 0)) ? ok(null) : fail("用户不存在");
            case "/forgot/account":
                return byAccount(r.f("account")) == null ? fail("帐号不存在") : sendCode(r.f("account"));
            case "/forgot/check":
                if (byAccount(r.f("account")) == null || !checkCode(r.f("account"), r.f("code"))) return fail("验证码错误");
                String token = UUID.randomUUID().toString();
                resets.put(token, r.f("account"));
                return ok(token);
            case "/forgot/reset":
                // The reset token is removed as it is read, so each token works once.
                u = byAccount(resets.remove(String.valueOf(r.f("token"))));
                if (u == null) return fail("验证已过期，请重新获取验证码");
                u.put("password", r.f("password"));
                // The chat account is registered again with the new password.
                chat(u);
                return ok(null);
            case "/sms/send":
                return sendCode(r.f("phone"));
            case "/email/send":
                return sendCode(r.f("email"));
            case "/sms/check":
                return checkCode(r.f("phone"), r.f("code")) ? ok(null) : fail("验证码错误");
            case "/email/check":
                return checkCode(r.f("email"), r.f("code")) ? ok(null) : fail("验证码错误");
            case "/xmpp/ip":
                return ok("127.0.0.1:" + env("XMPP_PORT", "5222"));
        }
        // Without a valid session only the catalog lists answer; every other call gets nologin.
        if (me == null) return r.path.matches("/(ad|gift|prize|payment|cover)/(index|list|date|near)") ? catalogAnswer(r) : fail("nologin", "请先登录");
        Object uid = me.get("uid");
        Long other = r.n("uid", 0);
        switch (r.path) {
            case "/home/logout":
                return ok(null);
            case "/home/bind":
                if (!checkCode(r.f("account"), r.f("code"))) return fail("验证码错误");
                if (byAccount(r.f("account")) != null) return fail("该帐号已被绑定");
                me.put(r.f("account").contains("@") ? "email" : "phone", r.f("account"));
                return ok(me);
            case "/home/oauth":
                me.put("oauth_type", r.f("oauth"));
                me.put("oauth_uid", r.f("openid"));
                return ok(null);
            case "/home/password":
                // An account with the no-password mark from /oauth/reg may set a password without
                // giving the old one.
                if (!me.get("password").equals(md5(md5(""))) && !me.get("password").equals(r.f("oldpassword"))) return fail("原密码错误");
                if (!Objects.equals(r.f("password"), r.f("repassword"))) return fail("两次输入的密码不一致");
                me.put("password", r.f("password"));
                return ok(chat(me));
            case "/home/refresh":
                copy(r, me, "longitude", "latitude", "cityname");
                me.put("heartbeattime", now());
                return ok(me);
            case "/home/index":
                return ok(home(me));
            case "/home/info":
                return ok(me);
            case "/home/userinfo":
                return users.containsKey(other) ? ok(pub(users.get(other), me)) : fail("用户不存在");
            case "/home/view":
                if (!users.containsKey(other)) return fail("用户不存在");
                if (!other.equals(uid)) toggle("visit", uid, other, true);
                return ok(map("user", pub(users.get(other), me), "followed", has("follow", uid, other) ? 1 : 0,
                        "datecount", dates.values().stream().filter(d -> other.equals(d.get("uid"))).count(),
                        "dates", dates(d -> other.equals(d.get("uid")), me),
                        "dynamic", after(dynamics.values().stream().filter(d -> other.equals(d.get("uid")) && d.get("images") != null).map(d -> feed(d, me)).collect(Collectors.toList()), new Req()))); // the page shows their photos
            case "/home/profile":
                copy(r, me, PROFILE);
                me.put("updated", now());
                if (r.f("explain") != null) dynamic(me, "explain", r.f("explain"), null, null);
                return ok(me);
            case "/home/hobby":
                me.put("hobby", r.f("hobby"));
                return ok(me);
            case "/home/photo":
                me.put("photo", r.file("photo"));
                me.put("faceverify", 1); // the face check: a new photo of one's own face
                dynamic(me, "head", null, r.file("photo"), null);
                return ok(r.file("photo"));
            case "/home/cover":
                me.put("cover", r.file("cover") != null ? r.file("cover") : r.f("cover"));
                return ok(me.get("cover"));
            case "/home/sound":
                if (me.get("sound") == null && r.file("sound") != null) reward(me, "sound"); // the voice task, done once
                me.put("sound", r.file("sound"));
                return ok(r.file("sound"));
            case "/home/hangup":
                me.put("totalonlinetime", (me.get("totalonlinetime") == null ? 0 : num(me.get("totalonlinetime"))) + r.n("onlinetime", 0));
                // Days are UTC days since the epoch; once today's online row exists toggle returns
                // true, so the reward comes once a day.
                if (r.n("onlinetime", 0) >= ONLINE_TASK && !toggle("online", uid, now() / 86400, true)) reward(me, "online"); // today's online task done
                return ok(null);
            case "/home/near": {
                long g = r.n("gender", -1), a1 = r.n("age1", 0), a2 = r.n("age2", 0);
                int year = Calendar.getInstance().get(Calendar.YEAR);
                List<Map<String, Object>> l = others(me).stream().filter(x -> (g < 0 || g == num(x.get("gender")))
                        && (a1 <= 0 || x.get("year") == null || year - num(x.get("year")) >= a1) && (a2 <= 0 || x.get("year") == null || year - num(x.get("year")) <= a2)
                        && (r.f("city") == null || r.f("city").equals(String.valueOf(x.get("city"))))).collect(Collectors.toList());
                if ("time".equals(r.f("order"))) l.sort(Comparator.comparing(x -> -num(x.getOrDefault("heartbeattime", x.getOrDefault("logindate", 0))))); // latest active first
                else l.sort(Comparator.comparing(x -> x.get("distance") == null ? Long.MAX_VALUE : (Long) x.get("distance")));
                return ok(page(l, r, 20));
            }
            case "/home/bolist":
                return ok(others(me).stream().filter(x -> x.get("photo") != null && !has("unlike", uid, x.get("uid")) && !has("follow", uid, x.get("uid"))).collect(Collectors.toList()));
            case "/unlike/push":
                toggle("unlike", uid, other, true);
                return ok(null);
            case "/home/sign":
                if (has("sign", uid, now() / 86400)) return fail("今天已经签到过了");
                toggle("sign", uid, now() / 86400, true);
                Map<String, Object> signed = reward(me, "today");
                // Signed on each of the last 9 days gives days 9 and signdays 2; exactly 7 gives
                // 0.
                long days = 0; // days signed in a row up to today, in weeks of 7 (a full week is 0)
                while (has("sign", uid, now() / 86400 - days)) days++;
                ((Map<String, Object>) signed.get("data")).put("signdays", days % 7);
                return signed;
            case "/home/hi":
            case "/home/share":
                Map<String, Object> share = (Map<String, Object>) ((Map<?, ?>) catalog.get("share")).get(r.f("type") == null ? "hi" : r.f("type").toLowerCase());
                if (share == null) return fail("不支持的分享");
                if (r.f("sign") == null) return ok(share);
                share = new LinkedHashMap<>(share); // a share made, reported: its reward, once a day for each kind
                // The first report of each kind each day adds the gold; later ones answer gold 0.
                if (toggle("share:" + r.f("type").toLowerCase(), uid, now() / 86400, true)) share.put("gold", 0);
                else me.put("gold", num(me.get("gold")) + num(share.get("gold")));
                return ok(share);
            case "/home/config":
                return ok(catalog.get("share"));
            case "/home/today": {
                Map<String, Object> task = new LinkedHashMap<>(), complete = new LinkedHashMap<>();
                long day = now() / 86400;
                task.put("sign", map("gold", task("today")));
                // The last 30 days: today and the 29 before it.
                complete.put("sign", map("complete", has("sign", uid, day), "monthcount", rel.stream().filter(x -> x[0].equals("sign") && x[1].equals(uid) && (Long) x[2] > day - 30).count()));
                long online = rel.stream().filter(x -> x[0].equals("online") && x[1].equals(uid) && (Long) x[2] > day - 30).count();
                task.put("online", map("time", ONLINE_TASK, "gold", task("online"), "score", task("online")));
                complete.put("online", map("complete", has("online", uid, day), "monthcount", online, "monthgold", online * num(task("online")), "monthscore", online * num(task("online"))));
                return ok(map("task", task, "complete", complete, "gold", me.get("gold"), "score", me.get("score"), "diamond", me.get("diamond")));
            }
            case "/home/task": {
                Map<String, Object> t = map("gold", me.get("gold"), "score", me.get("score"));
                String[][] done = {{"profile", "explain"}, {"photo", "photo"}, {"hobby", "hobby"}, {"sound", "sound"}, {"bind", "phone"}};
                for (String[] d : done) if (me.get(d[1]) == null) t.put(d[0], map("gold", task(d[0])));
                return ok(t);
            }
            case "/home/active":
            case "/home/invite":
            case "/home/report":
            case "/advice/post":
            case "/appeal/post":
            case "/photo/report":
            case "/file/del":
                reports.add(map("kind", r.path, "from", uid, "fields", r.fields, "created", now()));
                return ok(null);

            // friends, blacklist, shield, visitors, praise
            case "/friend/follow":
                if (!users.containsKey(other)) return fail("用户不存在");
                if (has("black", other, uid)) return fail("对方已将你拉黑");
                toggle("follow", uid, other, true);
                notice(other, me, "fans", me.get("nick") + " 关注了你");
                return ok(null);
            case "/friend/unfollow":
                toggle("follow", uid, other, false);
                return ok(null);
            case "/friend/lists":
                return ok(pubs(related("follow", uid, true).stream().filter(x -> has("follow", x, uid)).collect(Collectors.toList()), me));
            case "/friend/follows":
                return ok(pubs(related("follow", uid, true), me));
            case "/friend/fans":
                return ok(pubs(related("follow", uid, false), me));
            case "/black/push":
            case "/shield/push":
            case "/bubble/shield":
                toggle(r.path.startsWith("/black") ? "black" : "shield", uid, other, true);
                return ok(null);
            case "/black/pop":
            case "/shield/pop":
                toggle(r.path.startsWith("/black") ? "black" : "shield", uid, other, false);
                return ok(null);
            case "/black/lists":
            case "/shield/lists":
                return ok(pubs(related(r.path.startsWith("/black") ? "black" : "shield", uid, true), me));
            case "/visitor/index":
                return ok(page(pubs(related("visit", uid, false), me), r, 20));
            case "/praise/praising":
                toggle("praise", uid, other, !"0".equals(r.f("praisestatus")));
                return ok(map("gold", 0));
            case "/praise/index":
                return ok(page(pubs(related("praise", uid, false), me), r, 20));

            // photos
            case "/photo/upload": {
                long pid = nextId++;
                photos.put(pid, map("pid", pid, "uid", uid, "photo", r.file("photo"), "title", r.f("title"), "createDay", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date()), "status", 1, "views", 0, "created", now()));
                return ok(map("pid", pid, "photo", r.file("photo")));
            }
            case "/photo/index":
                return ok(page(photos.values().stream().filter(p -> other.equals(p.get("uid")) || other == 0L && uid.equals(p.get("uid"))).map(p -> photo(p, me)).collect(Collectors.toList()), r, 20));
            case "/photo/view":
            case "/photo/like":
            case "/photo/del": {
                Map<String, Object> p = photos.get(r.n("pid", 0));
                if (p == null) return fail("照片不存在");
                if (r.path.endsWith("view")) p.put("views", num(p.get("views")) + 1);
                if (r.path.endsWith("like")) toggle("like:photo", uid, p.get("pid"), true);
                if (r.path.endsWith("del") && uid.equals(p.get("uid"))) photos.remove(num(p.get("pid")));
                return ok(photo(p, me));
            }
            case "/photo/likers":
                return ok(page(pubs(related("like:photo", r.n("pid", 0), false), me), r, 20));
            case "/photo/recom":
            case "/photo/recommy": {
                List<Map<String, Object>> l = photos.values().stream().filter(p -> r.path.endsWith("my") == uid.equals(p.get("uid"))).map(p -> photo(p, me))
                        .sorted(Comparator.comparing(p -> -(Integer) p.get("likes"))).collect(Collectors.toList());
                return ok(page(l, r, 20));
            }

            // the feed
            case "/dynamic/publish": {
                List<String> imgs = r.uploads.getOrDefault("images", List.of());
                return ok(dynamic(me, "photo", r.f("content"), imgs.isEmpty() ? null : String.join(",", imgs), null));
            }
            case "/dynamic/near":
                return ok(after(dynamics.values().stream().map(d -> feed(d, me)).filter(d -> !has("black", uid, d.get("uid"))).collect(Collectors.toList()), r));
            case "/dynamic/my":
            case "/dynamic/ta":
            case "/dynamic/view": {
                Object who = r.path.endsWith("my") ? uid : r.path.endsWith("ta") ? r.n("uid", num(uid)) : other == 0L ? uid : other;
                if (r.path.endsWith("ta")) { // the feed of those I follow
                    List<Long> f = related("follow", uid, true);
                    return ok(after(dynamics.values().stream().filter(d -> f.contains(num(d.get("uid")))).map(d -> feed(d, me)).collect(Collectors.toList()), r));
                }
                return ok(after(dynamics.values().stream().filter(d -> who.equals(d.get("uid"))).map(d -> feed(d, me)).collect(Collectors.toList()), r));
            }
            case "/dynamic/newcomment": {
                List<String> ids = r.fields.getOrDefault("ids", List.of());
                return ok(dynamics.values().stream().filter(d -> ids.contains(String.valueOf(d.get("id")))).map(d -> feed(d, me)).collect(Collectors.toList()));
            }
            case "/dynamic/comment":
            case "/dynamic/like":
            case "/dynamic/remove":
            case "/dynamic/likers": {
                Map<String, Object> d = dynamics.get(r.n("did", r.n("id", 0)));
                if (d == null && r.path.endsWith("likers") && r.f("did") == null) { // no post: who liked any of the caller's posts
                    Set<Long> likers = new LinkedHashSet<>();
                    for (Map<String, Object> mine : dynamics.values())
                        if (uid.equals(mine.get("uid"))) likers.addAll(related("like:dynamic", mine.get("id"), false));
                    return ok(page(pubs(likers, me), r, 20));
                }
                if (d == null) return fail("动态不存在");
                if (r.path.endsWith("likers")) return ok(page(pubs(related("like:dynamic", d.get("id"), false), me), r, 20));
                if (r.path.endsWith("like")) toggle("like:dynamic", uid, d.get("id"), true);
                if (r.path.endsWith("remove") && uid.equals(d.get("uid"))) dynamics.remove(num(d.get("id")));
                if (r.path.endsWith("comment")) {
                    comments.add(map("id", nextId++, "did", d.get("id"), "uid", uid, "reuid", r.n("reuid", 0), "content", r.f("content"), "created", now()));
                    notice(d.get("uid"), me, "dynamic_comment", r.f("content"));
                    if (!uid.equals(d.get("uid"))) push(d.get("uid"), "dynamic_comment", d.get("id"), me, r.f("content"));
                }
                return ok(null);
            }
            case "/dynamic/recom":
            case "/dynamic/tarecom": // with each user's own posts, whose photos the list shows
                return ok(others(me).stream().filter(x -> !has("follow", uid, x.get("uid"))).limit(r.n("limit", 20))
                        .peek(x -> x.put("dynamics", dynamics.values().stream().filter(d -> x.get("uid").equals(d.get("uid"))).collect(Collectors.toList()))).collect(Collectors.toList()));

            // dates
            case "/date/publish": {
                long id = nextId++;
                Map<String, Object> d = map("id", id, "uid", uid, "datestatus", 1, "visits", 0, "created", now());
                copy(r, d, "title", "type", "date", "descript", "sex", "pay", "follow", "gold", "more", "joingold", "pro", "city", "cityName", "shop", "lat", "lng", "image");
                // The gold is spent before the date is stored, so a failed payment stores nothing.
                if (!spend(me, r.n("gold", 0))) return fail("金币不足");
                dates.put(id, d);
                dynamic(me, "date", r.f("title"), r.f("image"), id);
                return ok(map("gold", r.n("gold", 0), "dateid", id));
            }
            case "/date/lists": { // open dates of others: by author's gender, city, district; by distance, gold or date
                List<Map<String, Object>> l = dates(d -> !uid.equals(d.get("uid")) && num(d.get("datestatus")) == 1
                        && (r.f("gender") == null || r.f("gender").equals(String.valueOf(users.get(num(d.get("uid"))).get("gender"))))
                        && (r.f("city") == null || r.f("city").equals(d.get("city"))) && (r.f("district") == null || r.f("district").equals(d.get("district"))), me);
                String order = String.valueOf(r.f("order"));
                if (order.equals("gold") || order.equals("date")) l.sort(Comparator.comparing(d -> -num(d.get(order))));
                if (order.equals("distance")) l.sort(Comparator.comparing(d -> d.get("distance") == null ? Long.MAX_VALUE : num(d.get("distance"))));
                Map<String, Object> pg = page(l, r, 20);
                pg.put("my", dates(d -> uid.equals(d.get("uid")) && num(d.get("datestatus")) == 1, me));
                return ok(pg);
            }
            case "/date/made":
                return ok(page(dates(d -> (other == 0L ? uid : other).equals(d.get("uid")), me), r, 20));
            case "/date/joined":
            case "/date/signed": {
                Object who = other == 0L ? uid : other;
                return ok(page(dates(d -> has(r.path.endsWith("joined") ? "join" : "confirm", r.path.endsWith("joined") ? who : d.get("id"), r.path.endsWith("joined") ? d.get("id") : who), me), r, 20));
            }
            case "/date/last": {
                List<Map<String, Object>> l = dates(d -> other.equals(d.get("uid")), me);
                return ok(l.isEmpty() ? null : l.get(0)); // none: success without data, as its callers read it
            }
        }
        if (r.path.startsWith("/date/")) {
            Map<String, Object> d = dates.get(r.n("dateid", r.n("did", 0)));
            if (d == null) return fail("约会不存在");
            Object did = d.get("id"), owner = d.get("uid");
            switch (r.path) {
                case "/date/visit":
                    d.put("visits", num(d.get("visits")) + 1);
                    return ok(date(d, me));
                case "/date/rates":
                    return ok(date(d, me));
                case "/date/joiners":
                    return ok(date(d, me).get("joiner"));
                case "/date/join":
                    if (owner.equals(uid)) return fail("不能报名自己的约会");
                    if (has("join", uid, did)) return fail("已经报名");
                    if (!spend(me, r.n("joingold", 0))) return fail("金币不足");
                    rel.add(new Object[]{"join", uid, did, now(), r.n("joingold", 0)}); // with the gold joined with
                    notice(owner, me, "date_join", String.valueOf(d.get("title")));
                    return ok(map("gold", r.n("joingold", 0)));
                case "/date/unjoin":
                    toggle("join", uid, did, false);
                    return ok(map("gold", 0));
                case "/date/cancel":
                    if (!owner.equals(uid)) return fail("不是你的约会");
                    d.put("datestatus", 0);
                    return ok(null);
                case "/date/confirm":
                    if (!owner.equals(uid) || !has("join", other, did)) return fail("对方没有报名");
                    // Confirm rows run from the date id to the joiner, not from a user.
                    toggle("confirm", did, other, true);
                    d.put("datestatus", 2);
                    notice(other, me, "date_invite", String.valueOf(d.get("title")));
                    return ok(pub(users.get(other), me));
                case "/date/comment":
                    comments.add(map("dateid", did, "uid", uid, "reuid", r.n("reuid", 0), "content", r.f("content"), "created", now()));
                    return ok(null);
                case "/date/rate":
                    rates.add(map("dateid", did, "uid", uid, "to", other, "nick", me.get("nick"), "photo", me.get("photo"), "content", r.f("content"), "result", r.n("result", 0)));
                    d.put("datestatus", 3);
                    return ok(null);
            }
        }
        switch (r.path) {
            // bubbles
            case "/bubble/budget":
            case "/bubble/send": {
                Map<String, Object> gift = item("gifts", "gid", r.n("gid", 0));
                Map<String, Object> confirm = gift == null ? map("gold", 0, "score", 0) : map("name", gift.get("name"), "gold", gift.get("gold"), "score", gift.get("score"), "image", gift.get("image"));
                if (r.path.endsWith("budget")) return ok(map("bubble", confirm));
                long bid = nextId++;
                Map<String, Object> b = map("bid", bid, "uid", uid, "gid", r.n("gid", 0), "photo", r.file("photo"), "createDay", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                copy(r, b, "type", "content", "gender", "age1", "age2", "distance1", "distance2");
                if (r.f("appointment") != null) b.put("appointment", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(r.f("appointment")).getTime());
                b.putAll(confirm);
                // Paid as it is sent; with too little gold nothing is stored, though the id is
                // used up.
                if (!spend(me, num(confirm.get("gold")))) return fail("金币不足"); // the budget is paid as it is sent
                b.put("status", 1);
                bubbles.put(bid, b);
                return ok(me); // the sender, with the gold left
            }
            case "/bubble/confirm": {
                Map<String, Object> b = bubbles.get(r.n("bid", 0));
                if (b == null || !uid.equals(b.get("uid"))) return fail("泡泡不存在");
                if (b.get("status") == null && !spend(me, num(b.get("gold")))) return fail("金币不足");
                b.put("status", 1);
                return ok(b);
            }
            case "/bubble/sent":
                return ok(page(bubbles.values().stream().filter(b -> uid.equals(b.get("uid"))).collect(Collectors.toList()), r, 20).get("list"));
            case "/bubble/receiverd": {
                int year = Calendar.getInstance().get(Calendar.YEAR);
                // Age comes from the birth year, 20 when the year is unknown; the bubble's gender,
                // age range and distance range must all fit the receiver.
                long age = me.get("year") == null ? 20 : year - num(me.get("year"));
                return ok(page(bubbles.values().stream().filter(b -> !uid.equals(b.get("uid")) && num(b.get("status")) != null && !has("shield", uid, b.get("uid"))
                        && (b.get("gender") == null || String.valueOf(b.get("gender")).equals(String.valueOf(me.get("gender"))))
                        && num(b.get("age1")) <= age && (num(b.get("age2")) == 0 || age <= num(b.get("age2")))
                        && within(pub(users.get(num(b.get("uid"))), me), num(b.get("distance1")), num(b.get("distance2")))).collect(Collectors.toList()), r, 20).get("list"));
            }

            // gifts, asks
            case "/gift/give":
            case "/ask/apply": {
                Map<String, Object> gift = item("gifts", "gid", r.n("gid", 0));
                if (gift == null || !users.containsKey(other)) return fail("礼物不存在");
                if (!spend(me, num(gift.get("gold")))) return fail("金币不足");
                // item returns a copy, so these fields go on this gift only and not on the catalog
                // entry.
                gift.put("id", nextId++);
                gift.put("from", uid);
                gift.put("uid", other);
                gift.put("message", r.f("message"));
                gift.put("created", now());
                gifts.add(gift);
                notice(other, me, "gift", String.valueOf(gift.get("name")));
                return ok(gift);
            }
            case "/gift/receiver": {
                Object who = other == 0L ? uid : other;
                return ok(page(gifts.stream().filter(g -> who.equals(g.get("uid"))).map(g -> { Map<String, Object> v = new LinkedHashMap<>(g); v.put("user", pub(users.get(num(g.get("from"))), me)); return v; }).collect(Collectors.toList()), r, 20).get("list")); // the app reads a plain list
            }
            case "/ask/agree":
            case "/ask/disagree": {
                Map<String, Object> gift = gifts.stream().filter(g -> g.get("id").equals(r.n("id", 0)) && uid.equals(g.get("uid"))).findFirst().orElse(null);
                if (gift == null) return fail("请求不存在");
                gift.put("status", r.path.endsWith("disagree") ? 2 : 1);
                // Refusing gives the gold back to the sender; agreeing lets the sender see the
                // receiver's answers.
                if (r.path.endsWith("disagree")) users.get(num(gift.get("from"))).put("gold", num(users.get(num(gift.get("from"))).get("gold")) + num(gift.get("gold")));
                else toggle("see", gift.get("from"), uid, true);
                return ok(gift);
            }
            case "/ask/index":
                return ok(map("question", catalog.get("questions"), "answer", me.get("answer")));
            case "/ask/post": {
                Map<String, List<String>> answers = new LinkedHashMap<>();
                r.fields.forEach((k, v) -> { if (k.startsWith("answer[")) answers.put(k.replaceAll("answer\\[(\\w+)].*", "$1"), v); });
                me.put("answer", answers);
                copy(r, me, "mate1", "mate2");
                return reward(me, "ask");
            }
            case "/ask/secret":
                me.put("secret", r.n("secret", 0));
                return ok(null);
            case "/ask/issaw":
                // Answers are open when the other's secret is 0 or when they agreed an ask from
                // this user.
                return has("see", uid, other) || num(users.get(other) == null ? 0 : users.get(other).get("secret")) == 0 ? ok(null) : fail("需要对方同意");
            case "/ask/see":
                if (!has("see", uid, other) && num(users.get(other) == null ? 1 : users.get(other).get("secret")) != 0) return fail("需要对方同意");
                Map<String, List<String>> given = (Map<String, List<String>>) users.get(other).get("answer");
                List<Map<String, Object>> seen = new ArrayList<>(); // each question answered: its title and the answers chosen
                for (Object q : given == null ? List.of() : (List<?>) catalog.get("questions")) {
                    List<String> aids = given.get(String.valueOf(num(((Map<?, ?>) q).get("qid"))));
                    if (aids != null) seen.add(map("title", ((Map<?, ?>) q).get("title"), "answer", ((List<?>) ((Map<?, ?>) q).get("answer")).stream().map(a -> (Map<?, ?>) a)
                            .filter(a -> aids.contains(String.valueOf(num(a.get("aid"))))).map(a -> String.valueOf(a.get("content"))).collect(Collectors.joining(","))));
                }
                return ok(map("list", seen, "answer", given));
            case "/ask/view":
                return ok(gifts.stream().filter(g -> uid.equals(g.get("uid")) && g.get("message") != null).collect(Collectors.toList()));

            // settings, notices, payment, prizes, chat files
            case "/setting/index":
                return ok(((Map<String, String>) me.computeIfAbsent("settings", k -> new LinkedHashMap<>())).entrySet().stream().map(e -> map("key", e.getKey(), "value", e.getValue())).collect(Collectors.toList()));
            case "/setting/set":
                ((Map<String, String>) me.computeIfAbsent("settings", k -> new LinkedHashMap<>())).put(r.f("key"), r.f("value"));
                return ok(null);
            case "/notice/index":
                return ok(page(notices.stream().filter(n -> uid.equals(n.get("uid"))).collect(Collectors.toList()), r, 20));
            case "/payment/create":
                // Only checks that the amount is a key of the catalog's payments; nothing is
                // charged and no gold is added.
                if (!((Map<?, ?>) catalog.get("payments")).containsKey(r.f("gold"))) return fail("金额不对");
                return ok(map("payid", uid + "-" + (nextId++)));
            case "/prize/change": {
                Map<String, Object> prize = item("prizes", "id", r.n("pid", 0));
                if (prize == null) return fail("奖品不存在");
                if (num(me.get("score")) < num(prize.get("score"))) return fail("积分不足");
                me.put("score", num(me.get("score")) - num(prize.get("score")));
                me.put("gold", num(me.get("gold")) + num(prize.get("gold")));
                return ok(map("gold", prize.get("gold")));
            }
            case "/file/send":
                return ok(map("url", r.file("file")));
        }
        return r.path.matches("/(ad|gift|prize|payment|cover)/(index|list|date|near)") ? catalogAnswer(r) : null;
    }

    /** The server's own lists: banners, gifts, prizes, prices and covers. */
    static Object catalogAnswer(Req r) {
        switch (r.path) {
            case "/gift/index": return ok(catalog.get("gifts"));
            case "/prize/index": return ok(catalog.get("prizes"));
            case "/payment/list": return ok(catalog.get("payments"));
            case "/cover/index": return ok(catalog.get("covers"));
            // /ad/<name> answers the ads entry of that name; any other unmatched catalog path
            // answers nologin.
            default: return r.path.startsWith("/ad/") ? ok(((Map<?, ?>) catalog.get("ads")).get(r.path.substring(4))) : fail("nologin", "请先登录");
        }
    }
}
