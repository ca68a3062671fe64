package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plumbing shared by the two stand-in servers (MainApiServer for the main API, ShopApiServer for
 * the shop API): an HTTP server bound to 127.0.0.1 that handles one request at a time, request
 * parameters (query, form and multipart), JSON answers, paging, the accounts both servers share
 * and the stand-in payment page, on which no payment is ever made.
 */
public abstract class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();

    /** Items per page of every paged answer; a test may lower it. */
    public int perPage = 10;
    /** Shared by both servers; requests of both are handled one at a time under its lock. */
    public final Accounts accounts;
    private HttpServer server;

    StubServer(Accounts accounts) {
        this.accounts = accounts;
    }

    /** One HTTP request: path, host, bearer token, parameters and uploaded files. */
    static class Request {
        String path;
        String host;
        String token;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int integer(String name, int otherwise) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    /** An answer: status, content type and body. */
    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    abstract Reply handle(Request request) throws Exception;

    void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = read(exchange);
            synchronized (accounts) {
                reply = handle(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, message("خطای سرور"));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.path = exchange.getRequestURI().getRawPath();
        r.host = exchange.getRequestHeaders().getFirst("Host");
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer "))
            r.token = auth.substring(7);
        form(exchange.getRequestURI().getRawQuery(), r.params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded"))
            form(new String(body, StandardCharsets.UTF_8), r.params);
        else if (type != null && type.startsWith("multipart/form-data"))
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        return r;
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty())
            return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Text parts go to params, parts with a file name to files. */
    private static void multipart(byte[] body, String boundary, Request r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String separator = "--" + boundary;
        int at = all.indexOf(separator);
        while (at >= 0 && !all.startsWith("--", at + separator.length())) {
            int next = all.indexOf(separator, at + separator.length());
            if (next < 0)
                break;
            String part = all.substring(at + separator.length() + 2, next - 2);
            int split = part.indexOf("\r\n\r\n");
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(head);
            if (name.find()) {
                if (FILE_NAME.matcher(head).find())
                    r.files.put(name.group(1), content);
                else
                    r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Reply json(JsonElement body) {
        return json(200, body);
    }

    static Reply unauthorized() {
        return json(401, message("Unauthenticated."));
    }

    static Reply notFound() {
        return json(404, message("Not Found"));
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    static JsonObject error(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("error", text);
        return o;
    }

    static JsonObject load(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A file shipped under data/assets/, or 404. */
    static Reply asset(String path, String type) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(path)) {
            return in == null ? notFound() : new Reply(200, type, in.readAllBytes());
        }
    }

    static String randomHex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++)
            s.append(String.format("%02x", RANDOM.nextInt(256)));
        return s.toString();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array)
            list.add(e.getAsJsonObject());
        return list;
    }

    static JsonObject byId(JsonArray array, int id) {
        for (JsonElement e : array)
            if (e.getAsJsonObject().get("id").getAsInt() == id)
                return e.getAsJsonObject();
        return null;
    }

    /** True when term is empty or one of the item's name fields holds it (case ignored). */
    static boolean matches(JsonObject item, String term) {
        if (term == null || term.isEmpty())
            return true;
        for (String field : new String[]{"name", "name_en", "names", "title", "brands", "mbrand", "teacher_name", "tags"}) {
            JsonElement v = item.get(field);
            if (v != null && !v.isJsonNull() && v.toString().toLowerCase().contains(term.toLowerCase()))
                return true;
        }
        return false;
    }

    /** Number of pages for count items; an empty list still has one page. */
    int lastPage(int count) {
        return Math.max(1, (count + perPage - 1) / perPage);
    }

    /** The items of one page, pages counted from 1. */
    JsonArray page(List<JsonObject> items, int page) {
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, (page - 1) * perPage); i < Math.min(items.size(), page * perPage); i++)
            a.add(items.get(i));
        return a;
    }

    /** Laravel-style paging fields: data, current_page, per_page, last_page, total. */
    JsonObject paged(List<JsonObject> items, int page) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", page(items, page));
        o.addProperty("current_page", page);
        o.addProperty("per_page", perPage);
        o.addProperty("last_page", lastPage(items.size()));
        o.addProperty("total", items.size());
        return o;
    }

    /**
     * The stand-in payment gateway: a plain page that takes no payment. Its only link goes back
     * to the app's callback (medcallback or shopcallback) marked NOK, so the payment stays unpaid.
     */
    static Reply gatewayPage(String callback, String query) {
        String back = callback + "/NOK?" + query + "&message="
                + URLEncoder.encode("پرداخت انجام نشد", StandardCharsets.UTF_8);
        String html = "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>درگاه پرداخت</title></head>"
                + "<body><p>درگاه پرداخت آزمایشی: پرداختی انجام نمی‌شود.</p><a href=\"/" + back + "\">بازگشت</a></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Users known to both servers, by mobile and by token. The main API issues codes and tokens;
     * the shop API only reads them.
     */
    public static class Accounts {
        public final Map<String, Account> byMobile = new LinkedHashMap<>();
        public final Map<String, Account> byToken = new HashMap<>();
        /** Verification codes sent (to the log) and not used yet, by mobile. */
        public final Map<String, String> codes = new HashMap<>();

        Account of(Request r) {
            return r.token == null ? null : byToken.get(r.token);
        }

        String issueToken(Account a) {
            String token = randomHex(20);
            byToken.put(token, a);
            return token;
        }
    }

    /**
     * One user. The public non-transient fields are the user JSON the app reads (Models.User);
     * the transient ones are kept by the servers only.
     */
    public static class Account {
        public int id;
        public String fname = "";
        public String lname = "";
        public String fname_fa = "";
        public String lname_fa = "";
        public String mobile;
        public String photo = "";
        public String fcm;
        /** JSON string {"drugs":"1,2",...} as sent by update_favs. */
        public String favorites = "";
        public String did = "";
        public String status = "active";
        public boolean is_doctor;
        public boolean sms = true;
        public boolean notice = true;
        public String note = "";
        public String email = "";
        public String id_card = "";
        public String reagent_code;
        public String iban = "";
        public int balance;
        public int shop_balance;
        public int medinar_balance;
        public int service_balance;

        public transient String password;
        public transient boolean cache;
        public transient boolean dark;
        public transient byte[] cardPhoto;
        /** Set by a test: the card photo is asked for in a sheet that can't be dismissed. */
        public transient boolean cardPhotoForced;
        public transient byte[] avatar;
        public transient final Set<Integer> readNotices = new HashSet<>();
        public transient final Set<Integer> medinars = new HashSet<>();
    }
}
