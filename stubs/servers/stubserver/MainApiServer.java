/*
 * Answers each HTTP request in handle by its path: PDFs and videos come from classpath resources
 * under /stubserver, except that a video name with no resource but matching a medinar's or
 * session's hls gets an HLS playlist built from the clock, a /gateway/ path gets a page, and
 * /api/app/ paths are switched to JSON handlers. The sign-up and sign-in endpoints run before the
 * token check, and every other endpoint needs accounts.of(r) to find an Account or it gets
 * unauthorized. sendCode keeps each verification code in accounts.codes, and the first matching
 * verify or verify_remember removes it. Handlers read the catalogue in data and change Account
 * fields, the payments map and the recorded lists; a priced medinar registration adds an unpaid
 * Payment under a random hash, and registered counts that payment only once its paid flag is set.
 * withMedia rewrites media fields on a deep copy, so data itself keeps the bare file names.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Stand-in server for the app's main API (api.healthapp.example, called by
 * WebService/WebApiClient): the endpoints under /api/app/, the download files under
 * /assets/pdfs/ and /assets/videos/, and the stand-in payment page of medinar registration, on
 * which no payment is ever made. Content comes from data/main.json. Verification codes go to
 * stdout, which stands in for the SMS service. Accounts, bookmarks, reads, reports, questions,
 * votes, previews and payments are kept in public fields a test may read and change; only a test
 * sets a payment to paid. A medinar's hls and saved_link are sent as full URLs of its files
 * under /assets/videos/ on the host the request came to. A recording is a finished playlist
 * shipped there; a live stream's playlist, which no file holds, is made at each request.
 */
public class MainApiServer extends StubServer {
    /** The content of data/main.json. */
    public final JsonObject data;
    /** Medinar registrations waiting for payment, by callback hash. */
    public final Map<String, Payment> payments = new LinkedHashMap<>();
    /** What the app sent, in order; copy-on-write, since tests read them while requests run. */
    public final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    public final List<JsonObject> questions = new CopyOnWriteArrayList<>();
    public final List<JsonObject> votes = new CopyOnWriteArrayList<>();
    public final List<JsonObject> views = new CopyOnWriteArrayList<>();
    /** Seconds of preview a guest has watched, by "mobile/mid", and when an open preview began. */
    public final Map<String, Integer> previewSeconds = new ConcurrentHashMap<>();
    private final Map<String, Long> previewSince = new HashMap<>();
    /** Length of data/assets/videos/medinar.ts (45 AAC frames at 44.1 kHz), and of a live playlist's window. */
    static final long SEGMENT_MILLIS = 1045;
    static final int LIVE_WINDOW = 6;

    /** One medinar registration sent to the payment gateway. */
    public static class Payment {
        public String hash;
        public int mid;
        public Account account;
        public int amount;
        public boolean paid;
    }

    MainApiServer(Accounts accounts) throws IOException {
        super(accounts);
        data = load("/stubserver/main.json");
    }

    public static MainApiServer start(int port) throws IOException {
        return start(port, new Accounts());
    }

    public static MainApiServer start(int port, Accounts accounts) throws IOException {
        MainApiServer s = new MainApiServer(accounts);
        s.listen(port);
        return s;
    }

    @Override
    Reply handle(Request r) throws IOException {
        if (r.path.startsWith("/assets/pdfs/"))
            return asset("/stubserver" + r.path, "application/pdf");
        JsonObject live = r.path.startsWith("/assets/videos/") && StubServer.class.getResource("/stubserver" + r.path) == null
                ? streaming(r.path.substring("/assets/videos/".length())) : null;
        if (live != null)
            return new Reply(200, "application/vnd.apple.mpegurl", livePlaylist(System.currentTimeMillis(), live.get("status").getAsInt() == 3));
        if (r.path.startsWith("/assets/videos/"))
            return asset("/stubserver" + r.path, r.path.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                    : r.path.endsWith(".ts") ? "video/mp2t" : "video/mp4");
        if (r.path.startsWith("/gateway/"))
            return gatewayPage("medcallback", "mid=" + r.get("mid"));
        if (!r.path.startsWith("/api/app/"))
            return notFound();
        String path = r.path.substring("/api/app/".length());
        switch (path) {
            case "v2/check": {
                JsonObject o = new JsonObject();
                o.add("country", data.get("country"));
                return json(o);
            }
            case "v2/register":
                return register(r);
            case "v2/verify":
                return verify(r);
            case "v1/login":
                return login(r);
            case "v1/remember":
                return remember(r);
            case "v1/verify_remember":
                return verifyRemember(r);
        }
        Account a = accounts.of(r);
        if (a == null)
            return unauthorized();
        switch (path) {
            case "v2/products":
                return products(r);
            case "v2/drugs":
                return json(list(r, "drugs", "drug", "drug_banners", item -> true));
            case "v2/treats": {
                String cid = r.get("cid");
                JsonObject o = list(r, "treats", "treat", "treat_banners",
                        item -> cid.isEmpty() || cid.equals("-1") || cid.equals(item.get("category_id").getAsString()));
                if (r.get("cat").equals("1"))
                    o.add("categories", data.get("treat_categories"));
                return json(o);
            }
            case "v2/labs": {
                String cid = r.get("cid");
                return json(list(r, "labs", "lab", "lab_banners",
                        item -> cid.isEmpty() || cid.equals("0") || cid.equals(item.get("category_id").getAsString())));
            }
            case "v1/tricks":
                return json(list(r, "tricks", null, null, item -> true));
            case "v1/complements":
                return json(list(r, "complements", null, null, item -> true));
            case "v1/tutorials":
                return json(list(r, "tutorials", null, null, item -> true));
            case "v2/medinars":
                return medinars(r, a);
            case "v2/messages": {
                JsonObject o = new JsonObject();
                o.add("messages", messages(r.get("section")));
                return json(o);
            }
            case "v2/has_medinar":
                return hasMedinar(r, a);
            case "v1/reg_medinar":
                return regMedinar(r, a);
            case "v1/vote_medinar":
                return vote(r, a);
            case "v1/question": {
                if (r.get("msg").trim().isEmpty())
                    return json(status(false, "متن سؤال خالی است."));
                record(questions, r, a, "mid", "msg");
                return json(status(true, "سؤال شما ثبت شد و در جلسه پاسخ داده می‌شود."));
            }
            case "v1/view_medinar": {
                record(views, r, a, "mid", "left", "pre");
                String key = a.mobile + "/" + r.get("mid");
                if (r.get("pre").equals("1")) {
                    if (r.get("left").equals("0"))
                        previewSince.put(key, System.currentTimeMillis());
                    else if (previewSince.containsKey(key))
                        previewSeconds.merge(key, (int) ((System.currentTimeMillis() - previewSince.remove(key)) / 1000), Integer::sum);
                }
                return json(message("ok"));
            }
            case "v1/status_medinar": {
                JsonObject m = medinar(r.integer("mid", 0));
                if (m == null)
                    return notFound();
                JsonObject o = new JsonObject();
                o.add("status", m.get("status"));
                return json(o);
            }
            case "v3/stories":
                return stories(r, a);
            case "v1/notices":
                return notices(r, a);
            case "v1/notice_read":
                a.readNotices.add(r.integer("nid", 0));
                return json(message("success"));
            case "v1/notice_multiple_read":
                for (String id : r.get("notice_ids").split(","))
                    if (id.trim().equals("0"))
                        for (JsonObject n : objects(data.getAsJsonArray("notices")))
                            a.readNotices.add(n.get("id").getAsInt());
                    else if (!id.trim().isEmpty())
                        a.readNotices.add(Integer.parseInt(id.trim()));
                return json(message("success"));
            case "v1/update_user_setting":
                a.sms = r.get("sms").equals("1");
                a.notice = r.get("notice").equals("1");
                a.cache = r.get("cache").equals("1");
                a.dark = r.get("dark").equals("1");
                return json(message("تنظیمات ذخیره شد."));
            case "v1/update_user":
                return updateUser(r, a);
            case "v1/upload_card_photo":
                if (r.files.get("image") == null || r.files.get("image").length == 0)
                    return json(error("تصویری دریافت نشد."));
                a.cardPhoto = r.files.get("image");
                return json(message("تصویر دریافت شد و بررسی می‌شود."));
            case "v1/need_card_photo": {
                JsonObject o = new JsonObject();
                o.addProperty("need_image", a.cardPhoto == null);
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("need_image").entrySet())
                    o.add(e.getKey(), e.getValue());
                o.addProperty("need_image_force", a.cardPhotoForced);
                return json(o);
            }
            case "v1/update_user_pic": {
                byte[] image = r.files.get("image");
                if (image != null && image.length > 0) {
                    a.avatar = image;
                    a.photo = "user-" + a.id + ".jpg";
                } else if (!r.get("photo").isEmpty())
                    a.photo = r.get("photo");
                JsonObject o = new JsonObject();
                o.add("user", GSON.toJsonTree(a));
                return json(o);
            }
            case "v1/content":
                return content(r);
            case "v1/update_fcm":
                a.fcm = r.get("fcm");
                return json(message("ok"));
            case "v1/update_favs":
                a.favorites = r.get("favs");
                return json(message("ok"));
            case "v1/report":
                if (r.get("note").trim().isEmpty())
                    return json(error("متن گزارش خالی است."));
                record(reports, r, a, "section", "section_id", "note");
                return json(message("گزارش شما ثبت شد. سپاس از همراهی شما."));
            case "v1/user/balance": {
                JsonObject o = new JsonObject();
                o.addProperty("cash", a.balance);
                o.addProperty("shop", a.shop_balance);
                o.addProperty("service", a.service_balance);
                o.addProperty("medinar", a.medinar_balance);
                return json(o);
            }
            case "v1/log/content":
                record(views, r, a, "section", "section_id");
                return json(message("ok"));
        }
        return notFound();
    }

    private Reply register(Request r) {
        String mobile = r.get("mobile");
        if (!mobile.matches("\\+?\\d{10,15}"))
            return json(error("شماره موبایل معتبر نیست."));
        if (!r.get("reagent").isEmpty() && accounts.byMobile.values().stream().noneMatch(x -> r.get("reagent").equals(x.reagent_code)))
            return json(error("کد معرف معتبر نیست."));
        sendCode(mobile);
        return json(message("کد تأیید برای شما پیامک شد."));
    }

    /** Issues a random five-digit code and writes it to the log, the stand-in for the SMS. */
    private void sendCode(String mobile) {
        String code = String.valueOf(10000 + RANDOM.nextInt(90000));
        accounts.codes.put(mobile, code);
        System.out.println("[main-api] SMS to " + mobile + ": verification code " + code);
    }

    private boolean codeMatches(Request r) {
        String code = accounts.codes.get(r.get("mobile"));
        if (code == null || !code.equals(r.get("sms_token")))
            return false;
        accounts.codes.remove(r.get("mobile"));
        return true;
    }

    private Reply verify(Request r) {
        if (!codeMatches(r))
            return json(error("کد تأیید درست نیست."));
        Account a = accounts.byMobile.get(r.get("mobile"));
        if (a == null) {
            a = new Account();
            a.id = accounts.byMobile.size() + 1;
            a.mobile = r.get("mobile");
            a.reagent_code = randomHex(3).toUpperCase();
            accounts.byMobile.put(a.mobile, a);
        }
        return json(signedIn(r, a, "ورود با موفقیت انجام شد."));
    }

    private Reply login(Request r) {
        Account a = accounts.byMobile.get(r.get("mobile"));
        if (a == null || a.password == null || !a.password.equals(r.get("password")))
            return json(error("شماره موبایل یا رمز عبور درست نیست."));
        if (!r.get("fcm").isEmpty())
            a.fcm = r.get("fcm");
        return json(signedIn(r, a, "ورود با موفقیت انجام شد."));
    }

    private Reply remember(Request r) {
        if (!accounts.byMobile.containsKey(r.get("mobile")))
            return json(error("کاربری با این شماره یافت نشد."));
        sendCode(r.get("mobile"));
        return json(message("کد تأیید برای شما پیامک شد."));
    }

    private Reply verifyRemember(Request r) {
        Account a = accounts.byMobile.get(r.get("mobile"));
        if (r.get("password").length() < 6)
            return json(error("رمز عبور باید دست‌کم ۶ نویسه باشد."));
        if (a == null || !codeMatches(r))
            return json(error("کد تأیید درست نیست."));
        a.password = r.get("password");
        return json(signedIn(r, a, "رمز عبور تازه ذخیره شد."));
    }

    /** A new token with the user and the items of the user's bookmarks. */
    private JsonObject signedIn(Request r, Account a, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("token", accounts.issueToken(a));
        o.add("user", GSON.toJsonTree(a));
        o.add("data", favorites(a, r.host));
        o.addProperty("message", message);
        return o;
    }

    /** The bookmarked items, keyed as in update_favs, e.g. {"drugs": [{drug 1}], ...}. */
    private JsonObject favorites(Account a, String host) {
        JsonObject o = new JsonObject();
        if (a.favorites == null || a.favorites.isEmpty())
            return o;
        Map<String, String> favs = GSON.fromJson(a.favorites, new TypeToken<Map<String, String>>() {}.getType());
        for (Map.Entry<String, String> e : favs.entrySet()) {
            JsonArray items = new JsonArray();
            for (String id : e.getValue().split(",")) {
                if (id.isEmpty())
                    continue;
                JsonObject item = e.getKey().equals("medinars") ? withMedia(medinar(Integer.parseInt(id)), host)
                        : byId(data.getAsJsonArray(e.getKey().equals("cmplements") ? "complements" : e.getKey()), Integer.parseInt(id));
                if (item != null)
                    items.add(item);
            }
            o.add(e.getKey(), items);
        }
        return o;
    }

    private Reply updateUser(Request r, Account a) {
        if (r.get("fname").trim().isEmpty() || r.get("lname").trim().isEmpty())
            return json(error("نام و نام خانوادگی را وارد کنید."));
        a.fname = r.get("fname");
        a.lname = r.get("lname");
        a.did = r.get("did");
        a.is_doctor = r.get("is_doctor").equals("1");
        if (!r.get("photo").isEmpty())
            a.photo = r.get("photo");
        if (!r.get("fcm").isEmpty())
            a.fcm = r.get("fcm");
        JsonObject o = new JsonObject();
        o.add("user", GSON.toJsonTree(a));
        o.add("data", favorites(a, r.host));
        o.addProperty("message", "اطلاعات شما ذخیره شد.");
        return json(o);
    }

    private JsonArray messages(String section) {
        JsonArray a = new JsonArray();
        for (JsonObject m : objects(data.getAsJsonArray("messages")))
            if (m.get("section").getAsString().equals(section))
                a.add(m);
        return a;
    }

    /**
     * One page of data[key] that passes filter and holds the term: {key: {data, current_page},
     * total_count (the number of pages, which the app compares with the current page), per_page},
     * with the section's messages and, on the first load (frs=1), its banners.
     */
    private JsonObject list(Request r, String key, String section, String banners, Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : objects(data.getAsJsonArray(key)))
            if (filter.test(item) && matches(item, r.get("term")))
                found.add(item);
        int page = r.integer("page", 1);
        JsonObject inner = new JsonObject();
        inner.add("data", page(found, page));
        inner.addProperty("current_page", page);
        JsonObject o = new JsonObject();
        o.add(key, inner);
        o.addProperty("total_count", lastPage(found.size()));
        o.addProperty("per_page", perPage);
        if (section != null)
            o.add("messages", messages(section));
        if (banners != null && r.get("frs").equals("1"))
            o.add("banners", data.get(banners));
        return o;
    }

    private Reply products(Request r) {
        String brand = r.get("brand"), type = r.get("type"), dis = r.get("dis");
        JsonObject o = list(r, "products", "care", "product_banners", item ->
                (brand.isEmpty() || brand.equals("0") || brand.equals(item.get("brand_id").getAsString()))
                        && (type.isEmpty() || type.equals("0") || type.equals(item.get("type_id").getAsString()))
                        && (dis.isEmpty() || dis.equals("0") || item.getAsJsonArray("dis_ids").toString().matches(".*\\b" + dis + "\\b.*")));
        if (r.get("frs").equals("1")) {
            o.add("brands", data.get("product_brands"));
            o.add("types", data.get("product_types"));
            o.add("diseases", data.get("product_diseases"));
        }
        return json(o);
    }

    private Reply medinars(Request r, Account a) {
        String cid = r.get("cid");
        JsonObject o = list(r, "medinars", "medinar", "medinar_banners",
                item -> cid.isEmpty() || cid.equals("0") || cid.equals(item.get("category_id").getAsString()));
        JsonArray sent = new JsonArray();
        for (JsonObject m : objects(o.getAsJsonObject("medinars").getAsJsonArray("data")))
            sent.add(withMedia(m, r.host));
        o.getAsJsonObject("medinars").add("data", sent);
        JsonArray has = new JsonArray();
        for (JsonObject m : objects(data.getAsJsonArray("medinars")))
            if (registered(a, m.get("id").getAsInt()))
                has.add(m.get("id").getAsInt());
        o.add("has", has);
        if (r.get("cat").equals("1"))
            o.add("categories", data.get("medinar_categories"));
        return json(o);
    }

    /** The medinar or course session that streams live under this file name, or null. */
    private JsonObject streaming(String file) {
        for (JsonObject m : objects(data.getAsJsonArray("medinars"))) {
            if (m.get("hls").getAsString().equals(file))
                return m;
            for (JsonObject session : objects(m.getAsJsonArray("medinars")))
                if (session.get("hls").getAsString().equals(file))
                    return session;
        }
        return null;
    }

    /**
     * A live stream's playlist at the given time: a window of LIVE_WINDOW segments, the last one
     * the latest whole segment since the epoch, each one the shipped medinar.ts (of
     * SEGMENT_MILLIS) after a discontinuity, since its timestamps start again. Once the medinar
     * has ended, the playlist ends with that window.
     */
    static byte[] livePlaylist(long now, boolean ended) {
        long first = now / SEGMENT_MILLIS - LIVE_WINDOW;
        StringBuilder s = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n")
                .append("#EXT-X-MEDIA-SEQUENCE:").append(first).append("\n#EXT-X-DISCONTINUITY-SEQUENCE:").append(first).append('\n');
        for (int i = 0; i < LIVE_WINDOW; i++)
            s.append(i == 0 ? "" : "#EXT-X-DISCONTINUITY\n").append("#EXTINF:").append(SEGMENT_MILLIS / 1000.0).append(",\nmedinar.ts\n");
        return s.append(ended ? "#EXT-X-ENDLIST\n" : "").toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A medinar or a course session, by id. */
    private JsonObject medinar(int id) {
        for (JsonObject m : objects(data.getAsJsonArray("medinars"))) {
            if (m.get("id").getAsInt() == id)
                return m;
            JsonObject child = byId(m.getAsJsonArray("medinars"), id);
            if (child != null)
                return child;
        }
        return null;
    }

    /**
     * A copy of a medinar (null: null) as sent: hls and saved_link, its sessions' too, as full
     * URLs of the files under /assets/videos/ on host.
     */
    public static JsonObject withMedia(JsonObject m, String host) {
        if (m == null)
            return null;
        JsonObject copy = m.deepCopy();
        for (String key : new String[]{"hls", "saved_link"})
            if (!m.get(key).getAsString().isEmpty())
                copy.addProperty(key, "http://" + host + "/assets/videos/" + m.get(key).getAsString());
        JsonArray sessions = new JsonArray();
        for (JsonObject session : objects(m.getAsJsonArray("medinars")))
            sessions.add(withMedia(session, host));
        copy.add("medinars", sessions);
        return copy;
    }

    /** Registered: free registration, a paid payment, or a registered course of a session. */
    private boolean registered(Account a, int mid) {
        if (a.medinars.contains(mid))
            return true;
        for (Payment p : payments.values())
            if (p.paid && p.account == a && p.mid == mid)
                return true;
        JsonObject m = medinar(mid);
        return m != null && m.get("parent_id").getAsInt() != 0 && registered(a, m.get("parent_id").getAsInt());
    }

    /**
     * The price the app shows: price2 (sprice2 once released), or the discounted dprice (dsprice
     * once released) when not -1.
     */
    private static int price(JsonObject m) {
        boolean released = m.get("status").getAsInt() == 7;
        int discounted = m.get(released ? "dsprice" : "dprice").getAsInt();
        return discounted != -1 ? discounted : m.get(released ? "sprice2" : "price2").getAsInt();
    }

    private Reply hasMedinar(Request r, Account a) {
        JsonObject m = medinar(r.integer("mid", 0));
        if (m == null)
            return notFound();
        int mid = m.get("id").getAsInt();
        boolean reg = registered(a, mid);
        JsonObject o = new JsonObject();
        o.addProperty("reg", reg);
        o.addProperty("mid", mid);
        if (reg)
            o.addProperty("vote", votes.stream().anyMatch(v ->
                    v.get("mobile").getAsString().equals(a.mobile) && v.get("mid").getAsString().equals(String.valueOf(mid))));
        else {
            // The text of the offer to register, on the detail screen and at the preview's end.
            JsonObject offer = new JsonObject();
            offer.addProperty("dialog_body", "برای شرکت در «" + m.get("title").getAsString() + "» ثبت‌نام کنید.");
            offer.addProperty("dialog_btn", "ثبت‌نام");
            o.add("ddata", offer);
            o.addProperty("pre", m.get("pre").getAsBoolean());
            // The guest's preview: the stream a registered user watches (live: hls, otherwise
            // saved_link) and the seconds of it the guest has watched.
            if (m.get("pre").getAsBoolean()) {
                o.addProperty("ln", withMedia(m, r.host).get(m.get("status").getAsInt() == 0 ? "hls" : "saved_link").getAsString());
                o.addProperty("etime", previewSeconds.getOrDefault(a.mobile + "/" + mid, 0));
            }
        }
        o.add("medinar", withMedia(m, r.host));
        Payment p = payments.get(r.get("callback_hash"));
        if (p != null)
            o.addProperty("message", p.paid ? "ثبت‌نام شما انجام شد." : "پرداخت انجام نشد.");
        return json(o);
    }

    /**
     * A free medinar is registered at once. A priced one gets a payment, unpaid, and the link of
     * the stand-in gateway page.
     */
    private Reply regMedinar(Request r, Account a) {
        JsonObject m = medinar(r.integer("mid", 0));
        if (m == null)
            return notFound();
        int mid = m.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("mid", mid);
        o.addProperty("inbound", true);
        if (registered(a, mid) || price(m) == 0) {
            a.medinars.add(mid);
            o.addProperty("reg", true);
            o.addProperty("callback_hash", "");
            return json(o);
        }
        Payment p = new Payment();
        p.hash = randomHex(12);
        p.mid = mid;
        p.account = a;
        p.amount = price(m);
        payments.put(p.hash, p);
        o.addProperty("reg", false);
        o.addProperty("url", "http://" + r.host + "/gateway/" + p.hash + "?mid=" + mid);
        o.addProperty("callback_hash", p.hash);
        return json(o);
    }

    private Reply vote(Request r, Account a) {
        int mid = r.integer("mid", 0);
        if (!registered(a, mid))
            return json(status(false, "فقط شرکت‌کنندگان می‌توانند نظر بدهند."));
        if (votes.stream().anyMatch(v -> v.get("mobile").getAsString().equals(a.mobile) && v.get("mid").getAsString().equals(String.valueOf(mid))))
            return json(status(false, "نظر شما پیش‌تر ثبت شده است."));
        record(votes, r, a, "mid", "teacher_rate", "medinar_rate", "quality_rate", "comment");
        return json(status(true, "نظر شما ثبت شد. سپاسگزاریم."));
    }

    private static JsonObject status(boolean ok, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", ok);
        o.addProperty("msg", msg);
        return o;
    }

    /** Adds the named request params, with the user's mobile, to list. */
    private static void record(List<JsonObject> list, Request r, Account a, String... names) {
        JsonObject o = new JsonObject();
        o.addProperty("mobile", a.mobile);
        for (String n : names)
            o.addProperty(n, r.get(n));
        list.add(o);
    }

    private Reply stories(Request r, Account a) {
        if (!r.get("fcm").isEmpty())
            a.fcm = r.get("fcm");
        JsonObject o = new JsonObject();
        o.add("sections", data.get("sections"));
        o.addProperty("ucount", a.medinars.size());
        o.addProperty("mcount", data.getAsJsonArray("medinars").size());
        o.addProperty("ncount", unread(a));
        o.addProperty("status", a.status);
        o.add("user", GSON.toJsonTree(a));
        o.add("data", favorites(a, r.host));
        o.add("stories", data.get("stories"));
        JsonObject share = data.getAsJsonObject("share").deepCopy();
        share.addProperty("body", share.get("body").getAsString().replace("##", String.valueOf(a.reagent_code)));
        o.add("share", share);
        if (data.has("version"))
            o.add("ver", data.get("version"));
        return json(o);
    }

    private int unread(Account a) {
        int n = 0;
        for (JsonObject notice : objects(data.getAsJsonArray("notices")))
            if (!a.readNotices.contains(notice.get("id").getAsInt()))
                n++;
        return n;
    }

    /** Newest first, each with the user's read state. */
    private Reply notices(Request r, Account a) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject n : objects(data.getAsJsonArray("notices"))) {
            JsonObject copy = n.deepCopy();
            copy.addProperty("read", a.readNotices.contains(n.get("id").getAsInt()));
            all.add(0, copy);
        }
        return json(paged(all, r.integer("page", 1)));
    }

    private static final Map<String, String> CONTENT = Map.of("product", "products", "drug", "drugs", "treat", "treats",
            "lab", "labs", "tutorial", "tutorials", "story", "stories");

    private Reply content(Request r) {
        String type = r.get("type");
        int id = r.integer("id", 0);
        JsonObject item = type.equals("medinar") ? withMedia(medinar(id), r.host)
                : CONTENT.containsKey(type) ? byId(data.getAsJsonArray(CONTENT.get(type)), id) : null;
        if (item == null)
            return json(404, error("موردی یافت نشد."));
        JsonObject o = new JsonObject();
        o.add("data", item);
        return json(o);
    }
}
