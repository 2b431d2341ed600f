package stubs.server;

import com.google.gson.*;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Local stand-in for the app's servers. It answers every path of https://api.server.example,
 * https://apps.example and https://shop.example on one port of 127.0.0.1, keeps all state in memory
 * (catalogue from data.json, accounts, history, collections, orders, uploads) and serves generated
 * covers and audio under /files/. Billing is not simulated: only {@link #markOrderPaid} pays an order.
 */
public final class StubServer {
    static { System.setProperty("java.awt.headless", "true"); }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Gson HTML_SAFE = new Gson(); // escapes < > & for JSON embedded in a page
    private static final long DAY = 86_400_000L;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Set<String> FEEDBACK_TYPES = Set.of("PLAY", "CRASH", "CONTENT", "ADVERTISEMENT", "ORDER", "PROD_SUGGEST", "OTHER");

    /** Answered as HTTP 200 with success:false. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1;
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /** A malformed request, answered as HTTP 400. */
    private static final class Bad extends RuntimeException {
        private static final long serialVersionUID = 1;
        Bad(String msg) { super(msg); }
    }

    /** A parsed request: JSON body (or the text fields of a multipart body), uploaded parts, own base URL. */
    private record Req(JsonObject body, Map<String, Media.Part> parts, String base) {
        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }
        Integer optInt(String key) {
            String v = str(key);
            if (v.isEmpty()) return null;
            try { return (int) Double.parseDouble(v); } catch (NumberFormatException e) { throw new Bad(key + " must be a number"); }
        }
        int num(String key, int def) { Integer v = optInt(key); return v == null ? def : v; }
    }

    private static final class Account {
        final String id, mobile, inviteCode;
        String token, nickname, headImg = "", babySex = "", babyBirthday = "", autograph = "";
        long vipUntil;
        final List<Play> history = new ArrayList<>(); // newest first, one entry per book
        final Set<String> collected = new LinkedHashSet<>();
        Account(String id, String mobile, String inviteCode) {
            this.id = id; this.mobile = mobile; this.inviteCode = inviteCode;
            nickname = "Reader" + mobile.substring(mobile.length() - 4);
        }
        boolean vip() { return vipUntil > System.currentTimeMillis(); }
    }

    private record Play(String playId, String bookId, String chapterId, long time) {}

    private static final class Order {
        final String orderId, accountId, created = LocalDateTime.now().format(TIME);
        final JsonObject product;
        String status = "WAIT_PAY", payChannel = "";
        Order(String orderId, String accountId, JsonObject product) { this.orderId = orderId; this.accountId = accountId; this.product = product; }
    }

    private record Blob(String type, byte[] data) {}

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile boolean verbose;

    // catalogue, read-only after loading
    private final JsonObject data;
    private final Map<String, JsonObject> books = new LinkedHashMap<>();
    private final Map<String, JsonObject> chapters = new LinkedHashMap<>(); // chapterId -> chapter incl. bookId, sort

    // mutable state, guarded by this
    private final Map<String, Integer> bookPlays = new HashMap<>(), chapterPlays = new HashMap<>();
    private final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>(), lastCodes = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Blob> uploads = new HashMap<>();
    private final List<Map<String, String>> wishes = new ArrayList<>(), feedbacks = new ArrayList<>(), uploadedBooks = new ArrayList<>();
    private long shuffleSeed;
    private int seq;

    private StubServer(int port) throws IOException {
        data = parseObject(Files.readString(Path.of(System.getProperty("stub.data", "stubs/server/data.json"))));
        for (JsonElement e : data.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            books.put(s(b, "bookId"), b);
            bookPlays.put(s(b, "bookId"), b.has("playCount") ? b.get("playCount").getAsInt() : 0);
            int sort = 0;
            for (JsonElement c : b.getAsJsonArray("chapters")) {
                JsonObject ch = c.getAsJsonObject().deepCopy();
                ch.addProperty("bookId", s(b, "bookId"));
                ch.addProperty("sort", ++sort);
                chapters.put(s(ch, "chapterId"), ch);
            }
        }
        int weight = data.getAsJsonArray("hotSearches").size();
        for (JsonElement e : data.getAsJsonArray("hotSearches")) searchCounts.put(e.getAsString(), weight--);

        routes.put("/story/common/base", this::baseInfo);
        routes.put("/story/index/getBookList", r -> json("hotBooks", rows(top(listOf("hot")), r), "newBooks", rows(top(listOf("new")), r),
                "freeBooks", rows(top(listOf("free")), r), "bannerInfoResults", banners(r.base)));
        routes.put("/story/index/moreBooks", r -> json("object", rows(page(listOf(r.str("type")), r, 10), r)));
        routes.put("/story/index/search", this::search);
        routes.put("/story/index/addWish", this::addWish);
        routes.put("/story/book/getBookDetail", this::bookDetail);
        routes.put("/story/book/play", this::play);
        routes.put("/story/category/getCategoryList", r -> data.get("categories").deepCopy());
        routes.put("/story/category/getBookList", r -> categoryBooks(r, false));
        routes.put("/story/category/changeRandom", r -> categoryBooks(r, true));
        routes.put("/story/common/getOurApps", this::ourApps);
        routes.put("/story/common/addFeedback", this::addFeedback);
        routes.put("/story/common/uploadFile", this::uploadFile);
        routes.put("/story/upload/book", this::uploadBook);
        routes.put("/story/account/sendVerifyCode", this::sendVerifyCode);
        routes.put("/story/account/loginByMobile", this::login);
        routes.put("/story/account/getInfo", r -> accountInfo(need(r), r.base));
        routes.put("/story/account/editInfo", this::editInfo);
        routes.put("/story/account/logout", r -> { need(r).token = null; return TRUE(); });
        routes.put("/story/history/getList", this::history);
        routes.put("/story/history/delete", this::deleteHistory);
        routes.put("/story/collect/getList", this::collectedBooks);
        routes.put("/story/collect/collectBook", this::collect);
        routes.put("/story/collect/deleteCollectBook", this::uncollect);
        routes.put("/app/product/productList", r -> data.get("products").deepCopy());
        routes.put("/story/order/create", this::createOrder);
        routes.put("/story/order/submitOrder", this::submitOrder);
        routes.put("/story/order/queryPayOrder", r -> { Order o = order(r); return json("resultCode", o.status, "orderId", o.orderId); });
        routes.put("/story/order/queryOrderList", this::orderList);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    // ---------------------------------------------------------------- lifecycle and test hooks

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException("stub server failed to start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String address() { return "127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.verbose = true;
        System.out.println("[stub-server] listening on " + server.address());
    }

    /** The last SMS code sent to that number, or null. */
    public synchronized String lastCode(String mobile) { return lastCodes.get(mobile); }

    /** Marks an order paid and extends its account's VIP time; the only way an order becomes paid. */
    public synchronized void markOrderPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) throw new IllegalArgumentException("no such order: " + orderNo);
        if (o.status.equals("SUCCESS")) return;
        o.status = "SUCCESS";
        Account a = accounts.get(o.accountId);
        long days = o.product.has("days") ? o.product.get("days").getAsLong() : 30;
        a.vipUntil = Math.max(a.vipUntil, System.currentTimeMillis()) + days * DAY;
    }

    public synchronized List<Map<String, String>> wishes() { return copy(wishes); }

    public synchronized List<Map<String, String>> feedbacks() { return copy(feedbacks); }

    public synchronized List<Map<String, String>> uploadedBooks() { return copy(uploadedBooks); }

    private static List<Map<String, String>> copy(List<Map<String, String>> list) {
        return list.stream().map(m -> Collections.unmodifiableMap(new LinkedHashMap<>(m))).collect(Collectors.toUnmodifiableList());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 500;
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isBlank() ? address() : host);
            Function<Req, JsonElement> route = routes.get(path);
            if (path.startsWith("/files/")) status = serveFile(ex, path.substring(7));
            else if (path.startsWith("/page/")) status = servePage(ex, path.substring(6), base);
            else if (path.equals("/story/common/agreement")) status = servePage(ex, "agreement", base);
            else if (route == null) status = sendJson(ex, 404, envelope("NOT_FOUND", "No such path: " + path, null));
            else if (!ex.getRequestMethod().equals("POST")) status = sendJson(ex, 405, envelope("METHOD", "Use POST", null));
            else {
                Req req = parseRequest(ex, base);
                JsonObject out;
                synchronized (this) {
                    try {
                        out = envelope(null, "", route.apply(req));
                    } catch (Fail f) {
                        out = envelope(f.code, f.getMessage(), null);
                    }
                }
                status = sendJson(ex, 200, out);
            }
        } catch (Bad b) {
            status = sendJson(ex, 400, envelope("BAD_REQUEST", b.getMessage(), null));
        } catch (Exception e) {
            System.out.println("[stub-server] error on " + path + ": " + e);
            e.printStackTrace(System.out);
            try { sendJson(ex, 500, envelope("SERVER_ERROR", String.valueOf(e), null)); } catch (IOException | RuntimeException ignored) { }
        } finally {
            if (verbose) System.out.println("[stub-server] " + ex.getRequestMethod() + " " + path + " -> " + status);
            ex.close();
        }
    }

    private Req parseRequest(HttpExchange ex, String base) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/form-data")) {
            Map<String, Media.Part> parts;
            try { parts = Media.multipart(bytes, type); } catch (IllegalArgumentException e) { throw new Bad(e.getMessage()); }
            JsonObject fields = new JsonObject();
            parts.values().stream().filter(p -> p.filename() == null).forEach(p -> fields.addProperty(p.name(), p.text()));
            return new Req(fields, parts, base);
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        return new Req(text.isBlank() ? new JsonObject() : parseObject(text), Map.of(), base);
    }

    /** Strict JSON parse of exactly one object; anything else is a Bad request. */
    private static JsonObject parseObject(String text) {
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            reader.setLenient(false);
            JsonElement e = GSON.getAdapter(JsonElement.class).read(reader);
            if (!e.isJsonObject() || reader.peek() != JsonToken.END_DOCUMENT) throw new Bad("body must be one JSON object");
            return e.getAsJsonObject();
        } catch (IOException | JsonParseException | IllegalStateException e) {
            throw new Bad("malformed JSON: " + e.getMessage());
        }
    }

    /** The response envelope; errorCode null means success. */
    private static JsonObject envelope(String errorCode, String msg, JsonElement result) {
        boolean ok = errorCode == null;
        JsonObject o = json("success", ok, "returnCode", ok ? "SUCCESS" : "FAIL", "errorCode", ok ? "" : errorCode, "errorMsg", msg, "timeOut", false);
        if (result != null) o.add("result", result);
        return o;
    }

    private static int sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        return send(ex, status, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static int send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        return status;
    }

    // ---------------------------------------------------------------- files and pages

    /** /files/cover/{bookId}.png, banner/{i}.png, avatar|icon/{key}.png, audio/{chapterId}.wav, upload/{folder}/{name}. */
    private int serveFile(HttpExchange ex, String rest) throws IOException {
        int slash = rest.indexOf('/');
        String kind = slash < 0 ? "" : rest.substring(0, slash), name = rest.substring(slash + 1);
        String key = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        JsonArray banners = data.getAsJsonArray("banners");
        byte[] bytes = null;
        String type = "image/png";
        switch (kind) {
            case "cover" -> { if (books.containsKey(key)) bytes = Media.png(Media.color(s(books.get(key), "color"))); }
            case "banner" -> { if (key.matches("\\d{1,3}") && Integer.parseInt(key) < banners.size())
                bytes = Media.png(Media.color(s(banners.get(Integer.parseInt(key)).getAsJsonObject(), "color"))); }
            case "avatar", "icon" -> { if (!key.isEmpty()) bytes = Media.png(Media.color(key)); }
            case "audio" -> {
                type = "audio/wav";
                if (chapters.containsKey(key)) bytes = Media.wav(262 * Math.pow(2, Math.floorMod(key.hashCode(), 12) / 12.0));
            }
            case "upload" -> {
                Blob blob;
                synchronized (this) { blob = uploads.get(name); }
                if (blob != null) { bytes = blob.data(); type = blob.type(); }
            }
            default -> { }
        }
        if (bytes == null) return sendJson(ex, 404, envelope("NOT_FOUND", "No such file: " + rest, null));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range"); // single "bytes=from-[to]" ranges, for the player's cache
        if (range != null && range.matches("bytes=\\d{1,9}-\\d{0,9}")) {
            String[] fromTo = range.substring(6).split("-", -1);
            int from = Integer.parseInt(fromTo[0]);
            int to = fromTo[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(fromTo[1]), bytes.length - 1);
            if (from <= to) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
                return send(ex, 206, type, Arrays.copyOfRange(bytes, from, to + 1));
            }
        }
        return send(ex, 200, type, bytes);
    }

    /** /page/invite?code=…, /page/share?accountId=…, /page/about, /story/common/agreement?type=8|2|4: small pages for the app's WebView and its JS bridge. */
    private int servePage(HttpExchange ex, String name, String base) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        String title, text;
        JsonObject share = null;
        synchronized (this) {
            Account a = name.equals("invite") ? accounts.values().stream().filter(x -> x.inviteCode.equals(q.get("code"))).findFirst().orElse(null)
                    : name.equals("share") ? accounts.get(q.get("accountId")) : null;
            if (name.equals("about")) {
                title = "Fairytale " + s(data.getAsJsonObject("version"), "version");
                text = s(data, "notice");
            } else if (name.equals("agreement") && data.getAsJsonObject("agreements").get(q.get("type")) instanceof JsonObject agreement) {
                title = s(agreement, "title");
                text = s(agreement, "text");
            } else if (a == null) {
                return sendJson(ex, 404, envelope("NOT_FOUND", "No such page", null));
            } else {
                boolean invite = name.equals("invite");
                title = invite ? "Join " + a.nickname + " on Fairytale" : "Listen with " + a.nickname;
                text = invite ? "Invite code: " + a.inviteCode : a.nickname + " has " + a.collected.size() + " favourite stories.";
                share = json("title", title, "content", text, "url", base + ex.getRequestURI(), "coverUrl", base + "/files/avatar/" + a.id + ".png");
            }
        }
        String html = "<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body style=\"font-family:sans-serif;text-align:center\">"
                + "<h2>" + esc(title) + "</h2><p>" + esc(text) + "</p><p id=\"me\"></p>"
                + (share == null ? "" : "<button onclick=\"handleAsideRight()\">Share</button>")
                + "<script>var share=" + HTML_SAFE.toJson(share) + ", app=window.android;"
                + "function handleAsideRight(){if(app&&share)app.showShareDialog(JSON.stringify(share));}"
                + "function getAccountInfo(s){document.getElementById('me').textContent='Hello, '+JSON.parse(s).nickname;}"
                + "function getInviteUrl(u){}"
                + "if(app){app.changeTitleBar(JSON.stringify({navTitle:" + HTML_SAFE.toJson(title)
                + ",rightTitle:share?'Share':'',isShowCloseItem:false}));app.sendAccount();}</script></body></html>";
        return send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject baseInfo(Req r) {
        JsonArray hot = new JsonArray();
        searchCounts.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(10).forEach(e -> hot.add(e.getKey()));
        return json("versionInfoVo", data.get("version").deepCopy(), "hotSearchList", hot, "bannerInfoResults", banners(r.base),
                "registerMessage", s(data, "notice"), "ages", data.get("ages").deepCopy());
    }

    private JsonArray banners(String base) {
        JsonArray out = new JsonArray(), all = data.getAsJsonArray("banners");
        for (int i = 0; i < all.size(); i++) {
            String value = s(all.get(i).getAsJsonObject(), "value");
            out.add(json("type", s(all.get(i).getAsJsonObject(), "type"), "value", value.startsWith("/") ? base + value : value,
                    "imgUrl", base + "/files/banner/" + i + ".png"));
        }
        return out;
    }

    /** Books for a list type: hot (most played first), new (newest first), free (all chapters free), else all. */
    private List<JsonObject> listOf(String type) {
        String t = type.toLowerCase();
        List<JsonObject> list = new ArrayList<>(books.values());
        if (t.contains("hot") || t.contains("热")) list.sort(Comparator.comparingInt((JsonObject b) -> bookPlays.get(s(b, "bookId"))).reversed());
        else if (t.contains("new") || t.contains("新")) list.sort(Comparator.comparing((JsonObject b) -> s(b, "createTime")).reversed());
        else if (t.contains("free") || t.contains("免费")) list.removeIf(b -> !isFreeBook(b));
        return list;
    }

    private JsonObject categoryBooks(Req r, boolean shuffled) {
        String category = r.str("categoryId");
        Integer a = r.optInt("highAge"), b = r.optInt("lowAge"); // the app sends them crossed; order does not matter here
        int lo = a == null ? (b == null ? 0 : b) : b == null ? a : Math.min(a, b);
        int hi = a == null ? (b == null ? 99 : b) : b == null ? a : Math.max(a, b);
        List<JsonObject> list = books.values().stream()
                .filter(book -> category.isEmpty() || category.equals(s(book, "categoryId")))
                .filter(book -> book.get("lowAge").getAsInt() <= hi && book.get("highAge").getAsInt() >= lo)
                .collect(Collectors.toList());
        if (shuffled) { // one shuffled order per run of pages; page 1 starts a new one
            if (r.num("page", 1) <= 1) shuffleSeed = random.nextLong();
            Collections.shuffle(list, new Random(shuffleSeed));
        }
        return json("object", rows(page(list, r, 15), r));
    }

    private JsonObject bookDetail(Req r) {
        JsonObject b = books.get(r.str("bookId"));
        if (b == null) throw new Fail("BOOK_NOT_FOUND", "Book not found");
        Account a = account(r);
        JsonObject o = row(b, r.base);
        for (String k : new String[] {"author", "description", "categoryId", "createTime", "tags", "nickname"}) o.addProperty(k, s(b, k));
        JsonArray list = new JsonArray();
        chapters.values().stream().filter(c -> s(c, "bookId").equals(s(b, "bookId"))).forEach(c -> list.add(chapter(c, r.base, "")));
        return merge(o, json("lowAge", b.get("lowAge"), "highAge", b.get("highAge"), "chargeType", isFreeBook(b) ? "FREE" : "VIP",
                "status", "ONLINE", "playCount", bookPlays.get(s(b, "bookId")),
                "favoriteStatus", a != null && a.collected.contains(s(b, "bookId")) ? "YES" : "NO", "chapterDetailResults", list));
    }

    /** The chapter with its audio URL; paid chapters need a VIP account. Records play history and counts. */
    private JsonObject play(Req r) {
        JsonObject c = chapters.get(r.str("chapterId"));
        if (c == null) throw new Fail("CHAPTER_NOT_FOUND", "Chapter not found");
        Account a = account(r);
        if (!"YES".equals(s(c, "isFree")) && (a == null || !a.vip())) throw new Fail("VIP_REQUIRED", "This story is for VIP members");
        String bookId = s(c, "bookId"), chapterId = s(c, "chapterId");
        chapterPlays.merge(chapterId, 1, Integer::sum);
        bookPlays.merge(bookId, 1, Integer::sum);
        if (a != null) {
            a.history.removeIf(p -> p.bookId().equals(bookId));
            a.history.add(0, new Play("P" + (++seq), bookId, chapterId, System.currentTimeMillis()));
        }
        return chapter(c, r.base, r.base + "/files/audio/" + chapterId + ".wav");
    }

    private JsonObject search(Req r) {
        String kw = r.str("keyword").toLowerCase();
        List<JsonObject> bookHits = kw.isEmpty() ? List.of() : books.values().stream().filter(b -> s(b, "bookName").toLowerCase().contains(kw)).toList();
        List<JsonObject> chapterHits = kw.isEmpty() ? List.of() : chapters.values().stream().filter(c -> s(c, "name").toLowerCase().contains(kw)).toList();
        if (!bookHits.isEmpty() || !chapterHits.isEmpty()) searchCounts.merge(kw, 1, Integer::sum); // feeds hotSearchList
        JsonArray list = new JsonArray();
        page(chapterHits, r, 30).forEach(c -> list.add(chapter(c, r.base, "")));
        return json("bookDetailResults", rows(page(bookHits, r, 30), r), "chapterDetailResults", list);
    }

    private JsonArray ourApps(Req r) {
        JsonArray out = data.getAsJsonArray("ourApps").deepCopy();
        out.forEach(e -> e.getAsJsonObject().addProperty("appIcon", r.base + "/files/icon/" + s(e.getAsJsonObject(), "appId") + ".png"));
        return out;
    }

    private boolean isFreeBook(JsonObject b) {
        return chapters.values().stream().filter(c -> s(c, "bookId").equals(s(b, "bookId"))).allMatch(c -> "YES".equals(s(c, "isFree")));
    }

    /** A book row (BaseBook / Book / Object). */
    private JsonObject row(JsonObject b, String base) {
        String cover = base + "/files/cover/" + s(b, "bookId") + ".png";
        int count = b.getAsJsonArray("chapters").size();
        return json("bookId", s(b, "bookId"), "bookName", s(b, "bookName"), "bookCoverUrl", cover, "coverUrl", cover,
                "summary", s(b, "summary"), "totalChapter", count, "totalChapters", count);
    }

    private JsonArray rows(List<JsonObject> list, Req r) {
        JsonArray out = new JsonArray();
        list.forEach(b -> out.add(row(b, r.base)));
        return out;
    }

    /** A ChapterDetailResults; url stays empty outside /story/book/play, so playing always goes through it. */
    private JsonObject chapter(JsonObject c, String base, String url) {
        String bookId = s(c, "bookId");
        return json("chapterId", s(c, "chapterId"), "bookId", bookId, "bookName", s(books.get(bookId), "bookName"), "name", s(c, "name"),
                "coverUrl", base + "/files/cover/" + bookId + ".png", "url", url, "isFree", "YES".equals(s(c, "isFree")) ? "YES" : "NO",
                "playTime", s(c, "playTime"), "isDownload", "NO", "playCount", chapterPlays.getOrDefault(s(c, "chapterId"), 0),
                "size", 16044 /* bytes of the generated WAV */, "sort", c.get("sort"), "createTime", s(books.get(bookId), "createTime"));
    }

    // ---------------------------------------------------------------- accounts

    private JsonElement sendVerifyCode(Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail("INVALID_MOBILE", "Please enter a valid mobile number");
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingCodes.put(mobile, code);
        lastCodes.put(mobile, code);
        System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
        return TRUE();
    }

    private JsonObject login(Req r) {
        String mobile = r.str("mobile"), code = r.str("verifyCode");
        if (code.isEmpty() || !code.equals(pendingCodes.get(mobile))) throw new Fail("WRONG_CODE", "Wrong verification code");
        pendingCodes.remove(mobile); // a code works once
        Account a = accounts.values().stream().filter(x -> x.mobile.equals(mobile)).findFirst().orElse(null);
        if (a == null) {
            a = new Account(String.valueOf(10001 + accounts.size()), mobile, newInviteCode());
            accounts.put(a.id, a);
        }
        a.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        return json("accountId", a.id, "token", a.token);
    }

    private String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(letters.charAt(random.nextInt(letters.length())));
            String code = sb.toString();
            if (accounts.values().stream().noneMatch(x -> x.inviteCode.equals(code))) return code;
        }
    }

    private JsonObject accountInfo(Account a, String base) {
        long left = a.vipUntil - System.currentTimeMillis();
        return json("accountId", a.id, "mobile", a.mobile, "nickname", a.nickname,
                "headImg", a.headImg.isEmpty() ? base + "/files/avatar/" + a.id + ".png" : a.headImg,
                "babySex", a.babySex, "babyBirthday", a.babyBirthday, "autograph", a.autograph,
                "accountType", a.vip() ? "VIP" : "NORMAL", "vipExpireDays", a.vip() ? (int) ((left + DAY - 1) / DAY) : 0,
                "inviteCode", a.inviteCode, "inviteUrl", base + "/page/invite?code=" + a.inviteCode,
                "shareUrl", base + "/page/share?accountId=" + a.id);
    }

    private JsonElement editInfo(Req r) {
        Account a = need(r);
        String nick = r.str("nickname");
        if (r.body.has("nickname") && (nick.isEmpty() || nick.length() > 30)) throw new Fail("INVALID_NICKNAME", "Nickname must be 1 to 30 characters");
        if (r.body.has("nickname")) a.nickname = nick;
        if (r.body.has("headImg")) a.headImg = r.str("headImg");
        if (r.body.has("babySex")) a.babySex = r.str("babySex");
        if (r.body.has("babyBirthday")) a.babyBirthday = r.str("babyBirthday");
        if (r.body.has("autograph")) a.autograph = r.str("autograph");
        return TRUE();
    }

    /** The logged-in account named by accountId, or null. */
    private Account account(Req r) {
        Account a = accounts.get(r.str("accountId"));
        return a != null && a.token != null ? a : null;
    }

    private Account need(Req r) {
        Account a = account(r);
        if (a == null) throw new Fail("NOT_LOGGED_IN", "Please log in first");
        return a;
    }

    // ---------------------------------------------------------------- history and collections

    private JsonObject history(Req r) {
        Account a = need(r);
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        JsonArray todayList = new JsonArray(), weekList = new JsonArray();
        for (Play p : a.history) {
            if (p.time() < today - 6 * DAY) continue;
            JsonObject o = merge(row(books.get(p.bookId()), r.base),
                    json("playId", p.playId(), "chapterId", p.chapterId(), "chapterName", s(chapters.get(p.chapterId()), "name")));
            (p.time() >= today ? todayList : weekList).add(o);
        }
        return json("todayRecordList", todayList, "weekRecordList", weekList);
    }

    private JsonElement deleteHistory(Req r) {
        String id = r.str("playId");
        if (!need(r).history.removeIf(p -> p.playId().equals(id))) throw new Fail("NOT_FOUND", "No such play record");
        return TRUE();
    }

    private JsonObject collectedBooks(Req r) {
        List<JsonObject> list = new ArrayList<>();
        need(r).collected.forEach(id -> list.add(0, books.get(id))); // newest first
        return json("object", rows(page(list, r, 20), r));
    }

    private JsonElement collect(Req r) {
        Account a = need(r);
        if (!books.containsKey(r.str("bookId"))) throw new Fail("BOOK_NOT_FOUND", "Book not found");
        a.collected.add(r.str("bookId"));
        return TRUE();
    }

    private JsonElement uncollect(Req r) {
        if (!need(r).collected.remove(r.str("bookId"))) throw new Fail("NOT_FOUND", "Book is not in your collection");
        return TRUE();
    }

    // ---------------------------------------------------------------- wishes, feedback, uploads

    private JsonElement addWish(Req r) {
        if (r.str("content").isEmpty()) throw new Fail("EMPTY", "Please write your wish");
        wishes.add(fields(r, "accountId", "title", "content", "type"));
        return TRUE();
    }

    private JsonElement addFeedback(Req r) {
        if (r.str("content").isEmpty()) throw new Fail("EMPTY", "Please write your feedback");
        if (!FEEDBACK_TYPES.contains(r.str("type"))) throw new Fail("INVALID_TYPE", "Unknown feedback type");
        feedbacks.add(fields(r, "accountId", "type", "content", "brand", "deviceModel", "version", "uuid"));
        return TRUE();
    }

    /** Stores a multipart "multipartFile" in memory and answers the URL it is served at. */
    private JsonElement uploadFile(Req r) {
        Media.Part file = r.parts.get("multipartFile");
        if (file == null || file.filename() == null || file.data().length == 0) throw new Fail("NO_FILE", "No file uploaded");
        String folder = r.str("folderType").replaceAll("[^A-Za-z0-9_-]", ""), fn = file.filename();
        String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.') + 1).toLowerCase().replaceAll("[^a-z0-9]", "") : "";
        String name = (folder.isEmpty() ? "misc" : folder) + "/f" + (++seq) + (ext.isEmpty() ? "" : "." + ext);
        String type = file.contentType() != null ? file.contentType()
                : Map.of("png", "image/png", "jpg", "image/jpeg", "mp3", "audio/mpeg").getOrDefault(ext, "application/octet-stream");
        uploads.put(name, new Blob(type, file.data()));
        return new JsonPrimitive(r.base + "/files/upload/" + name);
    }

    /** A user's story submission; it is kept for review and does not enter the catalogue. */
    private JsonElement uploadBook(Req r) {
        Account a = need(r);
        if (r.str("name").isEmpty()) throw new Fail("EMPTY", "Please give the story a name");
        boolean knownCategory = false;
        for (JsonElement c : data.getAsJsonArray("categories")) knownCategory |= s(c.getAsJsonObject(), "categoryId").equals(r.str("categoryId"));
        if (!knownCategory) throw new Fail("INVALID_CATEGORY", "Unknown category");
        int count = 0;
        try {
            for (JsonElement e : GSON.fromJson(r.str("chapterJson"), JsonArray.class)) {
                if (s(e.getAsJsonObject(), "chapterName").isEmpty() || s(e.getAsJsonObject(), "chapterUrl").isEmpty()) throw new IllegalStateException();
                count++;
            }
        } catch (RuntimeException e) {
            count = 0;
        }
        if (count == 0) throw new Fail("INVALID_CHAPTERS", "Please add at least one chapter with a name and audio");
        r.optInt("lowAge"); // validate the ages
        r.optInt("highAge");
        Map<String, String> book = fields(r, "author", "categoryId", "chapterJson", "coverUrl", "description", "highAge", "lowAge", "name");
        book.putAll(Map.of("accountId", a.id, "uploadId", "U" + (++seq), "chapterCount", String.valueOf(count), "status", "REVIEWING"));
        uploadedBooks.add(book);
        return TRUE();
    }

    private static Map<String, String> fields(Req r, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, r.str(k));
        m.put("time", LocalDateTime.now().format(TIME));
        return m;
    }

    // ---------------------------------------------------------------- orders (billing stays a stand-in)

    private JsonElement createOrder(Req r) {
        Account a = need(r);
        JsonObject product = null;
        for (JsonElement e : data.getAsJsonArray("products")) if (s(e.getAsJsonObject(), "productId").equals(r.str("productId"))) product = e.getAsJsonObject();
        if (product == null) throw new Fail("PRODUCT_NOT_FOUND", "Unknown product");
        Order o = new Order("SO" + (100000 + ++seq), a.id, product);
        orders.put(o.orderId, o);
        return new JsonPrimitive(o.orderId);
    }

    private Order order(Req r) {
        Account a = need(r);
        Order o = orders.get(r.str("orderId"));
        if (o == null || !o.accountId.equals(a.id)) throw new Fail("ORDER_NOT_FOUND", "Order not found");
        return o;
    }

    /** Hands out the parameters the payment SDKs expect; paying itself never happens here. */
    private JsonObject submitOrder(Req r) {
        Order o = order(r);
        String channel = r.str("payChannel"), nonce = Long.toHexString(random.nextLong());
        if (!channel.equals("ALIPAY") && !channel.equals("WECHAT_PAY")) throw new Fail("INVALID_CHANNEL", "Unknown pay channel");
        if (o.status.equals("SUCCESS")) throw new Fail("ORDER_PAID", "Order is already paid");
        o.payChannel = channel;
        // Only the shape of the payment parameters is copied. sign is a random hex value, not a
        // signature made with a merchant key as Alipay and WeChat Pay order parameters carry.
        // prepayid is made up from the order id rather than issued by WeChat Pay. Alipay's order
        // string puts out_trade_no and total_amount inside biz_content, not at the top level.
        String payInfo = channel.equals("ALIPAY")
                ? "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.orderId + "&total_amount=" + s(o.product, "discountPrice") + "&sign=" + nonce
                : GSON.toJson(json("appid", "stub", "partnerid", "stub", "prepayid", "wx" + o.orderId, "noncestr", nonce,
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay", "sign", nonce));
        return json("payInfo", payInfo);
    }

    private JsonArray orderList(Req r) {
        Account a = need(r);
        String status = r.str("status");
        JsonArray out = new JsonArray();
        List<Order> list = new ArrayList<>(orders.values());
        Collections.reverse(list); // newest first
        for (Order o : list) {
            if (o.accountId.equals(a.id) && (status.isEmpty() || status.equals(o.status))) {
                out.add(json("orderId", o.orderId, "amount", s(o.product, "discountPrice"), "status", o.status, "productId", s(o.product, "productId"),
                        "productName", s(o.product, "productName"), "payChannel", o.payChannel, "createTime", o.created));
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- small helpers

    /** A JSON object from key, value pairs; values are JsonElements, Strings, Numbers or Booleans. */
    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement e ? e : v instanceof Number n ? new JsonPrimitive(n)
                    : v instanceof Boolean b ? new JsonPrimitive(b) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        from.entrySet().forEach(e -> into.add(e.getKey(), e.getValue()));
        return into;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonPrimitive TRUE() { return new JsonPrimitive(true); }

    private static List<JsonObject> top(List<JsonObject> list) { return list.subList(0, Math.min(6, list.size())); }

    private static <T> List<T> page(List<T> list, Req r, int defaultSize) {
        int page = Math.max(1, r.num("page", 1)), size = r.num("size", defaultSize);
        if (size <= 0) size = defaultSize;
        int from = (int) Math.min((long) (page - 1) * size, list.size());
        return list.subList(from, Math.min(from + size, list.size()));
    }
}
