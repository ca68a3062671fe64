/*
 * Every request except the gateway page needs an account known to the shared Accounts, and a
 * user's first request creates their Customer with an empty cart and inquiry basket. Routing
 * switches on the path below /api/v1/ minus its last segment, which is passed on as the action or
 * id. Carts, lines, inquiries, orders and addresses all draw ids from one counter, nextId. Most
 * answers, errors included, are wrapped by ok() with success true and the message inside data.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in server for the app's shop API (store.example, the Retrofit interfaces under
 * features/feature_shop): the endpoints under /api/v1/ and the stand-in payment page of checkout,
 * on which no payment is ever made. Products, categories, brands, banners, provinces, gateways and
 * shippings come from data/shop.json. Users sign in on the main API (MainApiServer) and both
 * servers share its accounts. Each user's cart, inquiries, addresses, wish list and orders are
 * kept in public fields a test may read and change; only a test sets an order to paid.
 */
public class ShopApiServer extends StubServer {
    /** The content of data/shop.json, each product completed from product_defaults. */
    public final JsonObject data;
    /** Per user, by mobile. */
    public final Map<String, Customer> customers = new HashMap<>();
    /** Copy-on-write, since tests read them while requests run. */
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    public final List<JsonObject> returns = new CopyOnWriteArrayList<>();
    public final List<JsonObject> productRequests = new CopyOnWriteArrayList<>();
    private int nextId = 1;

    /** One user's shop state. */
    public static class Customer {
        public Cart cart;
        /** The inquiry basket, not yet submitted. */
        public Cart inquiry;
        public final List<Inquiry> inquiries = new ArrayList<>();
        public final List<JsonObject> addresses = new ArrayList<>();
        public final List<Integer> wishlist = new ArrayList<>();
    }

    /** A cart or an inquiry basket: lines by key, and the coupon applied. */
    public static class Cart {
        public int id;
        public final Map<String, Line> items = new LinkedHashMap<>();
        public String coupon;
    }

    /** One product with the options picked, as sent by addnumcart or inquiry/addnum. */
    public static class Line {
        public int id;
        public int productId;
        public int qty;
        public String size = "";
        public String color = "";
        public String sizeQty = "";
        public String sizePrice = "";
        public int sizeKey;
        public String keys = "";
        public String values = "";
        public String prices = "";
        /** Inquiry lines only: the price quoted for the whole line, null before a quote. */
        public Integer quote;
    }

    /** A submitted inquiry: pending, quotation, expired or buyed. */
    public static class Inquiry {
        public int id;
        public String number;
        public String status;
        public String date;
        public final List<Line> items = new ArrayList<>();
    }

    /** An order created by checkout/payment/link. It stays unpaid unless a test sets paid. */
    public static class Order {
        public int id;
        public String number;
        public String hash;
        public String status = "pending";
        public boolean paid;
        public Account account;
        public Cart cart;
        /** The cart it came from, emptied once the order is seen paid; or the inquiry. */
        public Cart source;
        public Inquiry inquiry;
        public JsonObject address;
        public JsonObject shipping;
        public JsonObject gateway;
        public int amount;
        public String date;
        public String trackingCode;
    }

    ShopApiServer(Accounts accounts) throws IOException {
        super(accounts);
        data = load("/stubserver/shop.json");
        for (JsonObject p : objects(data.getAsJsonArray("products"))) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("product_defaults").entrySet())
                if (!p.has(e.getKey()))
                    p.add(e.getKey(), e.getValue().deepCopy());
            JsonObject brand = byId(data.getAsJsonArray("brands"), p.get("brand_id").getAsInt()).deepCopy();
            brand.remove("id");
            p.add("partner", brand);
        }
        for (JsonObject b : objects(data.getAsJsonArray("brands")))
            b.addProperty("link", "search#" + b.get("id").getAsInt() + "#" + b.get("name").getAsString() + "#brand");
    }

    public static ShopApiServer start(int port) throws IOException {
        return start(port, new Accounts());
    }

    /** Starts the shop server on the accounts of a main API server. */
    public static ShopApiServer start(int port, Accounts accounts) throws IOException {
        ShopApiServer s = new ShopApiServer(accounts);
        s.listen(port);
        return s;
    }

    @Override
    Reply handle(Request r) {
        if (r.path.startsWith("/gateway/"))
            return gatewayPage("shopcallback", "oid=" + r.get("oid"));
        if (!r.path.startsWith("/api/v1/"))
            return notFound();
        Account a = accounts.of(r);
        if (a == null)
            return unauthorized();
        Customer c = customers.computeIfAbsent(a.mobile, m -> new Customer());
        if (c.cart == null) {
            c.cart = new Cart();
            c.cart.id = nextId++;
            c.inquiry = new Cart();
            c.inquiry.id = nextId++;
        }
        String path = r.path.substring("/api/v1/".length());
        String last = path.substring(path.lastIndexOf('/') + 1);
        switch (path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : path) {
            case "products":
                return products(r, a, c, last);
            case "carts":
                if (last.equals("carts"))
                    return json(ok(cartJson(c.cart, a)));
                return cart(r, a, c, last);
            case "carts/removecart":
                c.cart.items.remove(last);
                return json(ok(null));
            case "carts/addcart":
                return addToCart(c.cart, a, lineOf(r, Integer.parseInt(last)), true);
            case "checkout":
                return checkout(r, a, c, last);
            case "checkout/payment":
                return paymentLink(r, a, c);
            case "order":
                if (last.equals("statuses"))
                    return statuses(a);
                if (last.equals("returnable"))
                    return returnable(r, a);
                if (last.equals("return"))
                    return submitReturn(r, a);
                return orderDetail(a, last);
            case "order/check":
                return checkOrder(r, a, last);
            case "orders":
                return ordersOf(r, a);
            case "inquiry":
                if (last.equals("inquiry"))
                    return json(inquiryBasket(c));
                return inquiry(r, a, c, last);
            case "inquiry/add":
                return addToInquiry(c, lineOf(r, Integer.parseInt(last)), true);
            case "inquiry/remove":
                c.inquiry.items.remove(last);
                return json(ok(null));
            case "provinces": {
                JsonObject o = ok(null);
                o.add("data", data.get("provinces"));
                return json(o);
            }
            case "address":
                return address(r, a, c, last, 0);
            case "address/delete":
            case "address/makeDefault":
                return address(r, a, c, path.substring(8, path.lastIndexOf('/')), Integer.parseInt(last));
            case "wishlists":
                return wishlist(r, c);
            case "wishlists/add":
            case "wishlists/remove": {
                Integer id = Integer.parseInt(last);
                c.wishlist.remove(id);
                if (path.startsWith("wishlists/add"))
                    c.wishlist.add(0, id);
                JsonObject d = new JsonObject();
                d.addProperty("product_id", id);
                return json(ok(d));
            }
        }
        return notFound();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        if (data != null)
            o.add("data", data);
        return o;
    }

    private JsonObject product(int id) {
        return byId(data.getAsJsonArray("products"), id);
    }

    private JsonArray productsWhere(java.util.function.Predicate<JsonObject> test, int max) {
        JsonArray a = new JsonArray();
        for (JsonObject p : objects(data.getAsJsonArray("products")))
            if (test.test(p) && a.size() < max)
                a.add(p);
        return a;
    }

    private static boolean flag(JsonObject p, String name) {
        return p.get(name).getAsBoolean();
    }

    // ---- products and search

    private Reply products(Request r, Account a, Customer c, String what) {
        switch (what) {
            case "extraIndex": {
                JsonObject d = new JsonObject();
                d.add("latest", productsWhere(p -> flag(p, "latest"), 10));
                d.add("discount", productsWhere(p -> p.get("previous_price").getAsInt() > p.get("price").getAsInt(), 10));
                d.add("trending", productsWhere(p -> flag(p, "trending"), 10));
                for (String k : new String[]{"categories", "sliders", "sbanner", "rbanner", "guide", "messages"})
                    d.add(k, data.get(k));
                d.add("partners", data.get("brands"));
                for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("titles").entrySet())
                    d.add(e.getKey(), e.getValue());
                d.add("doctor", GSON.toJsonTree(a));
                return json(ok(d));
            }
            case "product": {
                String id = r.get("product_id");
                JsonObject found = null;
                for (JsonObject p : objects(data.getAsJsonArray("products")))
                    if (p.get("id").getAsString().equals(id) || p.get("sku").getAsString().equalsIgnoreCase(id))
                        found = p;
                JsonObject d = new JsonObject();
                d.add("product", found);
                d.addProperty("wishlist", found != null && c.wishlist.contains(found.get("id").getAsInt()));
                if (found == null)
                    d.addProperty("error", "کالا یافت نشد.");
                else
                    d.addProperty("share", found.get("name").getAsString() + " - کد کالا " + found.get("sku").getAsString());
                JsonObject o = ok(d);
                o.addProperty("success", found != null);
                return json(o);
            }
            case "suggestion": {
                JsonArray list = new JsonArray();
                for (JsonElement e : productsWhere(p -> matches(p, r.get("term")), 5)) {
                    JsonObject s = new JsonObject();
                    for (String k : new String[]{"id", "name", "thumbnail"})
                        s.add(k, e.getAsJsonObject().get(k));
                    list.add(s);
                }
                return json(ok(list));
            }
            case "request": {
                if (r.get("name").trim().isEmpty())
                    return json(ok(error("نام کالا را وارد کنید.")));
                JsonObject req = new JsonObject();
                req.addProperty("mobile", a.mobile);
                req.addProperty("name", r.get("name"));
                productRequests.add(req);
                return json(ok(message("درخواست شما ثبت شد. پس از تأمین کالا خبرتان می‌کنیم.")));
            }
            case "search":
                return search(r);
            case "top_searches": {
                return json(ok(data.get("top_searches")));
            }
        }
        return notFound();
    }

    /**
     * Free text over names and tags, or with target "category" (term = category id), "brand"
     * (term = brand id) or a home row ("latest", "discount", "trending"). Meta searches offer the
     * categories whose name holds the term, or in a category its products' brands.
     */
    private Reply search(Request r) {
        String term = r.get("term"), target = r.get("target");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : objects(data.getAsJsonArray("products")))
            if (target.equals("category") ? p.get("category_id").getAsString().equals(term)
                    : target.equals("brand") ? p.get("brand_id").getAsString().equals(term)
                    : target.equals("latest") || target.equals("trending") ? flag(p, target)
                    : target.equals("discount") ? p.get("previous_price").getAsInt() > p.get("price").getAsInt()
                    : matches(p, term))
                found.add(p);
        JsonObject d = new JsonObject();
        JsonObject products = paged(found, r.integer("page", 1));
        products.remove("success");
        d.add("products", products);
        JsonArray metas = new JsonArray();
        String title = term;
        for (JsonObject cat : objects(data.getAsJsonArray("categories"))) {
            if (target.equals("category") && cat.get("id").getAsString().equals(term))
                title = cat.get("name").getAsString();
            if (target.isEmpty() && !term.isEmpty() && cat.get("name").getAsString().contains(term)) {
                JsonObject m = new JsonObject();
                m.addProperty("term", cat.get("id").getAsString());
                m.addProperty("title", cat.get("name").getAsString());
                m.addProperty("target", "category");
                metas.add(m);
            }
        }
        for (JsonObject brand : objects(data.getAsJsonArray("brands")))
            if (target.equals("category") && found.stream().anyMatch(p -> p.get("brand_id").equals(brand.get("id")))) {
                JsonObject m = new JsonObject();
                m.addProperty("term", brand.get("id").getAsString());
                m.addProperty("title", brand.get("name").getAsString());
                m.addProperty("target", "brand");
                metas.add(m);
            }
        if (target.equals("brand")) {
            JsonObject brand = byId(data.getAsJsonArray("brands"), r.integer("term", 0));
            title = brand == null ? term : brand.get("name").getAsString();
        }
        d.add("meta_searchs", metas);
        d.add("sliders", new JsonArray());
        d.addProperty("title", title);
        d.add("terms", data.get("top_searches"));
        return json(ok(d));
    }

    // ---- cart

    private Line lineOf(Request r, int productId) {
        Line l = new Line();
        l.productId = productId;
        JsonObject p = product(productId);
        l.qty = r.params.containsKey("qty") ? r.integer("qty", 1) : p == null ? 1 : p.get("min_buy").getAsInt();
        l.size = r.get("size");
        l.color = r.get("color");
        l.sizeQty = r.get("size_qty");
        l.sizePrice = r.get("size_price");
        l.sizeKey = r.integer("size_key", 0);
        l.keys = r.get("keys");
        l.values = r.get("values");
        l.prices = r.get("prices");
        return l;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Extra price of the options: the size's price plus the attribute prices. */
    private static int extra(Line l) {
        int sum = number(l.sizePrice);
        for (String p : l.prices.split(","))
            sum += number(p);
        return sum;
    }

    private int unitPrice(Line l) {
        return product(l.productId).get("price").getAsInt() + extra(l);
    }

    private int unitPreviousPrice(Line l) {
        int previous = product(l.productId).get("previous_price").getAsInt();
        return previous > 0 ? previous + extra(l) : unitPrice(l);
    }

    private int linePrice(Line l) {
        return l.quote != null ? l.quote : l.qty * unitPrice(l);
    }

    /** Stock left for the line's size, or the product's stock. */
    private int stock(Line l) {
        JsonObject p = product(l.productId);
        JsonArray sizes = p.getAsJsonArray("size");
        for (int i = 0; i < sizes.size(); i++)
            if (sizes.get(i).getAsString().equals(l.size))
                return number(p.getAsJsonArray("size_qty").get(i).getAsString());
        return p.get("stock").getAsInt();
    }

    /** The line with the same product and options, or null. */
    private static Line same(Cart cart, Line l) {
        for (Line x : cart.items.values())
            if (x.productId == l.productId && x.size.equals(l.size) && x.color.equals(l.color) && x.values.equals(l.values))
                return x;
        return null;
    }

    /** Checks stock and max_buy; null when the quantity may be taken. */
    private String refuse(Line l, int qty) {
        JsonObject p = product(l.productId);
        if (qty > stock(l))
            return "موجودی این کالا کافی نیست.";
        if (qty > p.get("max_buy").getAsInt())
            return "بیشترین تعداد خرید این کالا " + p.get("max_buy").getAsInt() + " عدد است.";
        return null;
    }

    private JsonObject lineJson(Cart cart, Line l, Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("cart_id", cart.id);
        o.addProperty("qty", l.qty);
        o.addProperty("size_key", l.sizeKey);
        o.addProperty("size_qty", l.sizeQty);
        o.addProperty("size_price", l.sizePrice);
        o.addProperty("size", l.size);
        o.addProperty("color", l.color);
        o.addProperty("stock", stock(l));
        o.addProperty("price", linePrice(l));
        o.add("item", product(l.productId));
        o.addProperty("item_price", unitPrice(l));
        o.addProperty("item_pprice", unitPreviousPrice(l));
        o.addProperty("user_id", a.id);
        o.addProperty("product_id", l.productId);
        o.addProperty("keys", l.keys);
        o.addProperty("values", l.values);
        o.add("button", null);
        return o;
    }

    private JsonObject linesJson(Cart cart, Account a) {
        JsonObject items = new JsonObject();
        for (Map.Entry<String, Line> e : cart.items.entrySet())
            items.add(e.getKey(), lineJson(cart, e.getValue(), a));
        return items;
    }

    private int sum(Cart cart) {
        int sum = 0;
        for (Line l : cart.items.values())
            sum += linePrice(l);
        return sum;
    }

    private int qty(Cart cart) {
        int n = 0;
        for (Line l : cart.items.values())
            n += l.qty;
        return n;
    }

    /** The coupon's discount on the cart's sum, 0 without one. */
    private int couponTotal(Cart cart) {
        if (cart.coupon == null)
            return 0;
        return sum(cart) * data.getAsJsonObject("coupons").get(cart.coupon).getAsInt() / 100;
    }

    /** CartDto data: totalPrice = sum of lines, discount = what the products' discounts save, mainTotal = sum less the coupon. */
    private JsonObject cartJson(Cart cart, Account a) {
        JsonObject d = new JsonObject();
        d.addProperty("id", cart.id);
        d.add("products", linesJson(cart, a));
        int previous = 0;
        for (Line l : cart.items.values())
            previous += l.qty * unitPreviousPrice(l);
        d.addProperty("totalPrice", sum(cart));
        d.addProperty("discount", previous - sum(cart));
        d.addProperty("mainTotal", sum(cart) - couponTotal(cart));
        d.addProperty("tx", 0);
        return d;
    }

    private Reply cart(Request r, Account a, Customer c, String what) {
        switch (what) {
            case "addnumcart":
                return addToCart(c.cart, a, lineOf(r, r.integer("id", 0)), false);
            case "addbyone":
            case "reducebyone": {
                Line l = c.cart.items.get(r.get("itemid"));
                if (l == null)
                    return json(ok(error("این کالا در سبد خرید نیست.")));
                int qty = l.qty + (what.equals("addbyone") ? 1 : -1);
                String refused = what.equals("addbyone") ? refuse(l, qty) : null;
                if (refused == null) {
                    l.qty = qty;
                    if (qty <= 0)
                        c.cart.items.remove(r.get("itemid"));
                }
                return json(ok(addedJson(c.cart, l, refused)));
            }
            case "coupon":
                return coupon(r, a, c);
            case "reorder": {
                Order o = order(a, r.get("order_id"));
                if (o == null)
                    return json(ok(error("سفارش یافت نشد.")));
                for (Line l : o.cart.items.values()) {
                    Line copy = GSON.fromJson(GSON.toJson(l), Line.class);
                    copy.quote = null;
                    Line had = same(c.cart, copy);
                    if (had != null)
                        had.qty += copy.qty;
                    else {
                        copy.id = nextId++;
                        c.cart.items.put("c" + copy.id, copy);
                    }
                }
                return json(ok(message("کالاهای سفارش به سبد خرید افزوده شد.")));
            }
        }
        return notFound();
    }

    private Reply addToCart(Cart cart, Account a, Line l, boolean byDefault) {
        JsonObject p = product(l.productId);
        if (p == null)
            return json(ok(error("کالا یافت نشد.")));
        if (p.get("inquiryable").getAsBoolean() || p.get("price").getAsInt() == 0)
            return json(ok(addedJson(cart, l, "قیمت این کالا با استعلام اعلام می‌شود.")));
        if (byDefault && p.getAsJsonArray("size").size() > 0)
            l.size = p.getAsJsonArray("size").get(0).getAsString();
        Line had = same(cart, l);
        int qty = l.qty + (had == null ? 0 : had.qty);
        String refused = refuse(l, qty);
        if (refused == null) {
            if (had != null)
                had.qty = qty;
            else {
                l.id = nextId++;
                cart.items.put("c" + l.id, l);
            }
        }
        return json(ok(addedJson(cart, had != null ? had : l, refused)));
    }

    /** AddToCartDto data for line l of cart. */
    private JsonObject addedJson(Cart cart, Line l, String error) {
        JsonObject p = product(l.productId);
        JsonObject d = new JsonObject();
        d.add("item", p);
        d.addProperty("size_qty", number(l.sizeQty));
        d.addProperty("stock", stock(l));
        d.addProperty("size_price", number(l.sizePrice));
        d.addProperty("price", unitPrice(l));
        int category = p.get("category_id").getAsInt();
        d.add("recommendeds", productsWhere(x -> x.get("category_id").getAsInt() == category && x != p, 4));
        d.addProperty("totalPrice", sum(cart));
        d.addProperty("items_count", qty(cart));
        d.add("keys", split(l.keys));
        d.add("values", split(l.values));
        d.addProperty("color", l.color);
        d.addProperty("size", l.size);
        d.addProperty("size_key", l.sizeKey);
        d.addProperty("error", error);
        d.addProperty("qty", l.qty);
        return d;
    }

    private static JsonArray split(String list) {
        JsonArray a = new JsonArray();
        for (String s : list.split(","))
            if (!s.isEmpty())
                a.add(s);
        return a;
    }

    private Reply coupon(Request r, Account a, Customer c) {
        String code = r.get("code").trim().toUpperCase();
        JsonObject d = new JsonObject();
        if (!data.getAsJsonObject("coupons").has(code)) {
            d.addProperty("error", "کد تخفیف معتبر نیست.");
            return json(ok(d));
        }
        if (c.cart.items.isEmpty()) {
            d.addProperty("error", "سبد خرید خالی است.");
            return json(ok(d));
        }
        c.cart.coupon = code;
        d.addProperty("coupon_id", 1);
        d.addProperty("total_price", sum(c.cart) - couponTotal(c.cart));
        d.addProperty("coupon_total", couponTotal(c.cart));
        d.addProperty("coupon_code", code);
        d.addProperty("coupon", couponTotal(c.cart));
        d.addProperty("coupon_percentage", data.getAsJsonObject("coupons").get(code).getAsInt() + "%");
        d.addProperty("message", "کد تخفیف اعمال شد.");
        return json(ok(d));
    }

    // ---- checkout and orders

    private JsonObject defaultAddress(Customer c) {
        for (JsonObject x : c.addresses)
            if (x.get("default").getAsBoolean())
                return x;
        return c.addresses.isEmpty() ? null : c.addresses.get(0);
    }

    private JsonObject shipping(Request r, Cart cart) {
        JsonObject s = byId(data.getAsJsonArray("shippings"), r.integer("shipping_id", 0));
        s = (s == null ? data.getAsJsonArray("shippings").get(0).getAsJsonObject() : s).deepCopy();
        if (sum(cart) - couponTotal(cart) >= data.get("free_shipping_over").getAsInt())
            s.addProperty("price", 0);
        return s;
    }

    /** The selected inquiry lines (items = "3,7" line ids) as a cart with the inquiry's id. */
    private Cart selected(Inquiry inquiry, String items) {
        Cart cart = new Cart();
        cart.id = inquiry.id;
        for (Line l : inquiry.items)
            if (l.quote != null && ("," + items + ",").contains("," + l.id + ","))
                cart.items.put("i" + l.id, l);
        return cart;
    }

    /** A cart by id: the live cart or the cart of one of the user's orders. */
    private Cart cartById(Account a, Customer c, int id) {
        if (c.cart.id == id)
            return c.cart;
        for (Order o : orders)
            if (o.account == a && o.cart.id == id)
                return o.cart;
        return null;
    }

    private Inquiry inquiryById(Customer c, int id) {
        for (Inquiry i : c.inquiries)
            if (i.id == id)
                return i;
        return null;
    }

    /** An inquiry of the user by id or by number (MI-…, as the list and its links name it). */
    private Inquiry inquiryByKey(Customer c, String key) {
        for (Inquiry i : c.inquiries)
            if (String.valueOf(i.id).equals(key) || i.number.equals(key))
                return i;
        return null;
    }

    private Reply checkout(Request r, Account a, Customer c, String what) {
        Cart cart;
        String items = null;
        if (what.equals("inquiry")) {
            Inquiry inquiry = inquiryById(c, r.integer("inquiry_id", 0));
            if (inquiry == null)
                return json(ok(error("استعلام یافت نشد.")));
            items = r.get("items");
            cart = selected(inquiry, items);
        } else
            cart = cartById(a, c, r.integer("cart_id", 0));
        if (cart == null || cart.items.isEmpty())
            return json(ok(error("سبد خرید خالی است.")));
        JsonObject shipping = shipping(r, cart);
        int subTotal = sum(cart), coupon = couponTotal(cart);
        int total = subTotal - coupon + shipping.get("price").getAsInt();
        int balance = r.get("use_balance").isEmpty() ? 0 : Math.min(a.balance, total);
        int shopBalance = r.get("use_shop_balance").isEmpty() ? 0 : Math.min(a.shop_balance, total - balance);
        JsonObject d = new JsonObject();
        d.add("doctor", GSON.toJsonTree(a));
        d.addProperty("items", items);
        d.add("address", defaultAddress(c));
        d.add("products", linesJson(cart, a));
        d.add("gateways", data.get("gateways"));
        d.add("shipping_data", data.get("shippings"));
        d.addProperty("total_price", total - balance - shopBalance);
        d.addProperty("total_qty", qty(cart));
        d.addProperty("shipping_cost", shipping.get("price").getAsInt() == 0 ? "رایگان" : shipping.get("price").getAsInt() + " تومان");
        d.add("vat", null);
        d.addProperty("discount", coupon);
        d.addProperty("sub_total", subTotal);
        d.addProperty("show_discount", cart == c.cart);
        d.addProperty("coupon_code", cart.coupon);
        d.addProperty("editable_cart", cart == c.cart);
        d.addProperty("shop_balance", shopBalance);
        d.addProperty("balance", balance);
        return json(ok(d));
    }

    /**
     * Creates the order (or takes the unpaid order of that cart again) and answers the link of
     * the stand-in gateway page. The order stays unpaid.
     */
    private Reply paymentLink(Request r, Account a, Customer c) {
        JsonObject d = new JsonObject();
        JsonObject address = byId(GSON.toJsonTree(c.addresses).getAsJsonArray(), r.integer("address_id", 0));
        Inquiry inquiry = r.get("items").isEmpty() ? null : inquiryById(c, r.integer("cart_id", 0));
        Cart cart = inquiry != null ? selected(inquiry, r.get("items")) : cartById(a, c, r.integer("cart_id", 0));
        if (cart == null || cart.items.isEmpty())
            d.addProperty("error", "سبد خرید خالی است.");
        else if (address == null)
            d.addProperty("error", "نشانی تحویل را انتخاب کنید.");
        if (d.has("error"))
            return json(ok(d));
        Order o = null;
        for (Order x : orders)
            if (x.account == a && (x.cart == cart || x.source == cart) && !x.paid)
                o = x;
        if (o != null && o.source == cart) {
            o.cart.items.clear();
            o.cart.items.putAll(cart.items);
            o.cart.coupon = cart.coupon;
        }
        if (o == null) {
            o = new Order();
            o.id = nextId++;
            o.number = "MC-" + (100000 + o.id);
            o.account = a;
            o.source = cart;
            o.inquiry = inquiry;
            o.cart = new Cart();
            o.cart.id = nextId++;
            o.cart.coupon = cart.coupon;
            o.cart.items.putAll(cart.items);
            o.date = today();
            orders.add(o);
        }
        o.hash = randomHex(12);
        o.address = address;
        o.shipping = shipping(r, o.cart);
        JsonObject gateway = byId(data.getAsJsonArray("gateways"), r.integer("gateway_id", 0));
        o.gateway = gateway != null ? gateway : data.getAsJsonArray("gateways").get(0).getAsJsonObject();
        o.amount = sum(o.cart) - couponTotal(o.cart) + o.shipping.get("price").getAsInt();
        d.addProperty("link", "http://" + r.host + "/gateway/" + o.hash + "?oid=" + o.id);
        d.addProperty("oid", o.id);
        d.addProperty("inbound", true);
        d.addProperty("callback_hash", o.hash);
        return json(ok(d));
    }

    /** An order of the user by id, number or callback hash. */
    private Order order(Account a, String key) {
        for (Order o : orders)
            if (o.account == a && (String.valueOf(o.id).equals(key) || o.number.equals(key) || o.hash.equals(key)))
                return o;
        return null;
    }

    /**
     * Unpaid: an error. Paid (set by a test): the order goes on to processing, its source cart is
     * emptied (or its inquiry marked bought) and the answer carries the order number.
     */
    private Reply checkOrder(Request r, Account a, String oid) {
        Order o = order(a, r.get("callback_hash").isEmpty() ? oid : r.get("callback_hash"));
        if (o == null)
            o = order(a, oid);
        JsonObject d = new JsonObject();
        if (o == null) {
            d.addProperty("error", "سفارش یافت نشد.");
            return json(ok(d));
        }
        if (o.paid && o.status.equals("pending")) {
            o.status = "processing";
            o.trackingCode = String.valueOf(100000000 + RANDOM.nextInt(900000000));
            o.source.items.clear();
            o.source.coupon = null;
            if (o.inquiry != null)
                o.inquiry.status = "buyed";
        }
        d.addProperty("status", o.status);
        if (o.paid) {
            d.addProperty("message", "پرداخت با موفقیت انجام شد.");
            d.addProperty("orderNo", o.number);
            d.addProperty("trackingCode", o.trackingCode);
        } else
            d.addProperty("error", "پرداخت انجام نشد.");
        JsonObject user = new JsonObject();
        user.addProperty("balance", a.balance);
        user.addProperty("shop_balance", a.shop_balance);
        d.add("user", user);
        return json(ok(d));
    }

    private JsonObject orderJson(Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", o.id);
        j.addProperty("user_id", o.account.id);
        j.addProperty("cart_id", o.cart.id);
        j.addProperty("method", o.gateway.get("title").getAsString());
        j.addProperty("shipping", o.shipping.get("title").getAsString());
        j.addProperty("totalQty", qty(o.cart));
        j.addProperty("txnid", o.trackingCode);
        j.addProperty("pay_amount", o.amount);
        j.addProperty("order_number", o.number);
        j.addProperty("shipping_name", o.address.get("name").getAsString());
        j.addProperty("shipping_address", o.address.get("address").getAsString());
        j.addProperty("shipping_province", o.address.getAsJsonObject("province").get("name").getAsString());
        j.addProperty("shipping_city", o.address.get("city").isJsonNull() ? "" : o.address.getAsJsonObject("city").get("name_fa").getAsString());
        j.addProperty("shipping_cost", o.shipping.get("price").getAsInt());
        j.addProperty("shipping_zip", o.address.get("postal_code").getAsString());
        j.addProperty("paid_at_fa", o.paid ? o.date : "");
        j.addProperty("updated_at_fa", o.date);
        JsonArray vendor = new JsonArray();
        for (String key : o.cart.items.keySet()) {
            JsonObject v = new JsonObject();
            v.addProperty("order_id", o.id);
            v.addProperty("item_key", key);
            v.addProperty("status", o.status);
            if (o.status.equals("completed")) {
                JsonObject button = new JsonObject();
                button.addProperty("text", "درخواست مرجوعی");
                button.addProperty("link", "return_sheet");
                button.addProperty("color", "#c62828");
                v.add("button", button);
            }
            vendor.add(v);
        }
        j.add("vendororders", vendor);
        j.addProperty("status", o.status);
        j.addProperty("has_condition", false);
        JsonObject cart = new JsonObject();
        cart.addProperty("id", o.cart.id);
        cart.addProperty("doctor_id", o.account.id);
        cart.add("items", linesJson(o.cart, o.account));
        cart.addProperty("next", false);
        cart.addProperty("totalQty", qty(o.cart));
        cart.addProperty("totalPrice", sum(o.cart));
        cart.addProperty("coupon", couponTotal(o.cart));
        cart.addProperty("coupon_total", couponTotal(o.cart));
        cart.addProperty("coupon_percentage", o.cart.coupon == null ? null : data.getAsJsonObject("coupons").get(o.cart.coupon).getAsInt() + "%");
        cart.addProperty("current_discount", "0");
        j.add("cartt", cart);
        return j;
    }

    private Reply orderDetail(Account a, String number) {
        Order o = order(a, number);
        JsonObject d = new JsonObject();
        if (o == null) {
            d.addProperty("error", "سفارش یافت نشد.");
            return json(ok(d));
        }
        d.add("order", orderJson(o));
        JsonArray parcels = new JsonArray();
        if (o.status.equals("on delivery") || o.status.equals("completed")) {
            JsonObject parcel = new JsonObject();
            parcel.addProperty("mpid", o.number);
            parcel.addProperty("trace_no", o.trackingCode);
            parcel.addProperty("type", o.shipping.get("title").getAsString());
            parcel.addProperty("sent_at_fa", o.date);
            JsonObject pack = new JsonObject();
            pack.add("parcel", parcel);
            pack.add("items", GSON.toJsonTree(o.cart.items.keySet()));
            pack.addProperty("title", "مرسوله ۱");
            pack.addProperty("color", "#e3f2fd");
            parcels.add(pack);
        }
        d.add("parcels", parcels);
        d.addProperty("payable", !o.paid);
        if (o.paid) {
            d.addProperty("reorder", "سفارش دوباره");
            d.addProperty("reorder_body", "کالاهای این سفارش دوباره به سبد خرید افزوده شوند؟");
            d.addProperty("reorder_btn", "افزودن به سبد");
        }
        return json(ok(d));
    }

    /** The user's orders, newest first, of one status or all. */
    private Reply ordersOf(Request r, Account a) {
        List<JsonObject> list = new ArrayList<>();
        for (Order o : orders)
            if (o.account == a && (r.get("status").isEmpty() || r.get("status").equals(o.status)))
                list.add(0, orderJson(o));
        return json(paged(list, r.integer("page", 1)));
    }

    private Reply statuses(Account a) {
        JsonArray list = new JsonArray();
        for (JsonObject s : objects(data.getAsJsonArray("statuses"))) {
            JsonObject copy = s.deepCopy();
            copy.addProperty("badge", orders.stream().filter(o -> o.account == a && o.status.equals(s.get("status").getAsString())).count());
            list.add(copy);
        }
        JsonObject d = new JsonObject();
        d.add("doctor", GSON.toJsonTree(a));
        d.add("statuses", list);
        return json(ok(d));
    }

    private Reply returnable(Request r, Account a) {
        Order o = order(a, r.get("order_id"));
        JsonObject d = new JsonObject();
        if (o == null || !o.cart.items.containsKey(r.get("item_key")))
            d.addProperty("error", "این کالا در سفارش نیست.");
        else if (!o.status.equals("completed"))
            d.addProperty("error", "مرجوعی پس از تحویل سفارش ممکن است.");
        else
            d.add("reasons", data.get("return_reasons"));
        return json(ok(d));
    }

    private Reply submitReturn(Request r, Account a) {
        Order o = order(a, r.get("order_id"));
        JsonObject errors = new JsonObject();
        boolean known = false;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("return_reasons").entrySet())
            known |= e.getKey().equals(r.get("reason")) || e.getValue().getAsString().equals(r.get("reason"));
        if (!known)
            errors.add("reason", one("دلیل مرجوعی را انتخاب کنید."));
        if (r.get("detail").trim().isEmpty())
            errors.add("detail", one("توضیح را بنویسید."));
        JsonObject body = new JsonObject();
        JsonObject d = new JsonObject();
        if (o == null || !o.status.equals("completed") || !o.cart.items.containsKey(r.get("item_key")))
            d.addProperty("error", "این کالا مرجوع‌شدنی نیست.");
        else if (errors.size() == 0) {
            JsonObject ret = new JsonObject();
            ret.addProperty("order_id", o.number);
            ret.addProperty("item_key", r.get("item_key"));
            ret.addProperty("reason", r.get("reason"));
            ret.addProperty("detail", r.get("detail"));
            ret.addProperty("images", r.files.size());
            returns.add(ret);
            d.addProperty("message", "درخواست مرجوعی ثبت شد.");
        }
        body.addProperty("success", errors.size() == 0 && !d.has("error"));
        body.add("data", d);
        body.add("errors", errors);
        return json(body);
    }

    private static JsonArray one(String text) {
        JsonArray a = new JsonArray();
        a.add(text);
        return a;
    }

    // ---- inquiry

    private JsonObject inquiryLineJson(Inquiry inquiry, int inquiryId, Line l) {
        JsonObject o = new JsonObject();
        o.addProperty("id", l.id);
        o.addProperty("item_key", "i" + l.id);
        o.addProperty("inquiry_id", inquiryId);
        o.addProperty("qty", l.qty);
        o.addProperty("size", l.size);
        o.addProperty("color", l.color);
        o.add("product", product(l.productId));
        o.addProperty("product_id", l.productId);
        o.addProperty("keys", l.keys);
        o.addProperty("values", l.values);
        if (l.quote != null && inquiry != null) {
            JsonObject q = new JsonObject();
            q.addProperty("id", l.id);
            q.addProperty("price", l.quote);
            q.addProperty("qty", l.qty);
            q.add("product", product(l.productId));
            q.addProperty("values", l.values);
            o.add("quote", q);
        } else
            o.add("quote", null);
        return o;
    }

    private JsonObject inquiryBasket(Customer c) {
        JsonObject d = new JsonObject();
        d.addProperty("id", c.inquiry.id);
        JsonArray items = new JsonArray();
        for (Line l : c.inquiry.items.values())
            items.add(inquiryLineJson(null, c.inquiry.id, l));
        d.add("products", items);
        return ok(d);
    }

    private JsonObject inquiryJson(Inquiry i) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("inquiry_number", i.number);
        o.addProperty("expire_at_fa", i.status.equals("expired") ? i.date : "");
        o.addProperty("pend_at_fa", i.date);
        o.addProperty("status", i.status);
        o.addProperty("status_fa", Map.of("pending", "در انتظار پاسخ", "quotation", "قیمت‌گذاری شده", "expired", "منقضی شده", "buyed", "خریداری شده").get(i.status));
        o.addProperty("note", "");
        JsonArray items = new JsonArray();
        int total = 0, qty = 0;
        for (Line l : i.items) {
            items.add(inquiryLineJson(i, i.id, l));
            total += l.quote == null ? 0 : l.quote;
            qty += l.qty;
        }
        o.add("items", items);
        o.addProperty("totalPrice", total);
        o.addProperty("totalQty", qty);
        return o;
    }

    private Reply addToInquiry(Customer c, Line l, boolean byDefault) {
        JsonObject p = product(l.productId);
        JsonObject d = new JsonObject();
        if (p == null)
            d.addProperty("error", "کالا یافت نشد.");
        else {
            if (byDefault && p.getAsJsonArray("size").size() > 0)
                l.size = p.getAsJsonArray("size").get(0).getAsString();
            Line had = same(c.inquiry, l);
            if (had != null)
                had.qty += l.qty;
            else {
                l.id = nextId++;
                c.inquiry.items.put("i" + l.id, l);
            }
            l = had != null ? had : l;
            int category = p.get("category_id").getAsInt();
            d.addProperty("qty", l.qty);
            d.addProperty("color", l.color);
            d.addProperty("size", l.size);
            d.add("values", split(l.values));
            d.add("keys", split(l.keys));
            d.add("product", p);
            d.add("recommendeds", productsWhere(x -> x.get("category_id").getAsInt() == category && x != p, 4));
        }
        d.addProperty("items_count", qty(c.inquiry));
        return json(ok(d));
    }

    private Reply inquiry(Request r, Account a, Customer c, String what) {
        switch (what) {
            case "addnum":
                return addToInquiry(c, lineOf(r, r.integer("id", 0)), false);
            case "addbyone":
            case "reducebyone": {
                Line l = c.inquiry.items.get(r.get("itemid"));
                if (l == null)
                    return json(ok(error("این کالا در فهرست استعلام نیست.")));
                l.qty += what.equals("addbyone") ? 1 : -1;
                if (l.qty <= 0)
                    c.inquiry.items.remove(r.get("itemid"));
                JsonObject d = new JsonObject();
                d.addProperty("qty", l.qty);
                d.addProperty("items_count", qty(c.inquiry));
                d.add("product", product(l.productId));
                return json(ok(d));
            }
            case "submit": {
                if (c.inquiry.items.isEmpty())
                    return json(ok(error("فهرست استعلام خالی است.")));
                submit(c, new ArrayList<>(c.inquiry.items.values()));
                c.inquiry.items.clear();
                return json(ok(message("استعلام شما ثبت و قیمت‌گذاری شد.")));
            }
            case "getall": {
                List<JsonObject> list = new ArrayList<>();
                for (Inquiry i : c.inquiries)
                    list.add(0, inquiryJson(i));
                return json(paged(list, r.integer("page", 1)));
            }
            case "getbyid": {
                Inquiry i = inquiryByKey(c, r.get("id"));
                JsonObject d = new JsonObject();
                if (i == null)
                    d.addProperty("error", "استعلام یافت نشد.");
                else {
                    d.add("inquiry", inquiryJson(i));
                    d.addProperty("payable", i.status.equals("quotation"));
                    d.addProperty("reinquiry_btn", "خرید کالاهای انتخاب‌شده");
                    if (!i.status.equals("quotation")) {
                        d.addProperty("reinquiry", "استعلام دوباره");
                        d.addProperty("reinquiry_body", "این کالاها دوباره استعلام شوند؟");
                        d.addProperty("reinquiry_btn", "استعلام دوباره");
                    }
                }
                return json(ok(d));
            }
            case "reinquiry": {
                Inquiry i = inquiryByKey(c, r.get("id"));
                if (i == null)
                    return json(ok(error("استعلام یافت نشد.")));
                List<Line> copies = new ArrayList<>();
                for (Line l : i.items) {
                    Line copy = GSON.fromJson(GSON.toJson(l), Line.class);
                    copy.id = nextId++;
                    copies.add(copy);
                }
                submit(c, copies);
                return json(ok(message("استعلام دوباره ثبت شد.")));
            }
        }
        return notFound();
    }

    /**
     * The stand-in shop answers an inquiry at once: each line is quoted at the list price (the
     * line's quantity at the product's price and options), or left unquoted when out of stock.
     */
    private void submit(Customer c, List<Line> lines) {
        Inquiry i = new Inquiry();
        i.id = nextId++;
        i.number = "MI-" + (100000 + i.id);
        i.status = "quotation";
        i.date = today();
        for (Line l : lines) {
            JsonObject p = product(l.productId);
            int unit = p.get("price").getAsInt() > 0 ? unitPrice(l) : p.get("inquiry_price") != null ? p.get("inquiry_price").getAsInt() : 0;
            l.quote = l.qty <= stock(l) && unit > 0 ? l.qty * unit : null;
            i.items.add(l);
        }
        c.inquiries.add(i);
    }

    // ---- addresses and personal information

    /** Field errors of an address or information form; empty when valid. */
    private JsonObject check(Request r, String... fields) {
        JsonObject e = new JsonObject();
        for (String f : fields) {
            String v = r.get(f).trim();
            boolean bad;
            switch (f) {
                case "province_id":
                    bad = byId(data.getAsJsonArray("provinces"), r.integer(f, 0)) == null;
                    break;
                case "city_id":
                    JsonObject province = byId(data.getAsJsonArray("provinces"), r.integer("province_id", 0));
                    bad = r.integer(f, 0) != 0 && (province == null || byId(province.getAsJsonArray("city"), r.integer(f, 0)) == null);
                    break;
                case "phone":
                case "mobile":
                    bad = !v.matches("(\\+98|0)?9\\d{9}");
                    break;
                case "postal_code":
                case "id_card":
                    bad = !v.matches("\\d{10}");
                    break;
                case "email":
                    bad = !v.isEmpty() && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
                    break;
                case "iban":
                    bad = !v.isEmpty() && !v.toUpperCase().matches("(IR)?\\d{24}");
                    break;
                default:
                    bad = v.isEmpty();
            }
            if (bad)
                e.add(f, one("مقدار این بخش درست نیست."));
        }
        return e;
    }

    private JsonObject addressOf(Request r, Account a, int id, String name, String phone) {
        JsonObject x = new JsonObject();
        JsonObject province = byId(data.getAsJsonArray("provinces"), r.integer("province_id", 0));
        x.addProperty("id", id);
        x.addProperty("doctor_id", a.id);
        x.addProperty("province_id", r.integer("province_id", 0));
        x.addProperty("city_id", r.integer("city_id", 0));
        x.addProperty("address", r.get("address"));
        x.addProperty("fname", a.fname);
        x.addProperty("lname", a.lname);
        x.addProperty("name", name);
        x.addProperty("default", false);
        x.addProperty("postal_code", r.get("postal_code"));
        x.addProperty("phone", phone);
        x.add("province", province);
        x.add("city", byId(province.getAsJsonArray("city"), r.integer("city_id", 0)));
        return x;
    }

    private void makeDefault(Customer c, JsonObject chosen) {
        for (JsonObject x : c.addresses)
            x.addProperty("default", x == chosen);
    }

    private Reply address(Request r, Account a, Customer c, String what, int id) {
        JsonObject found = null;
        for (JsonObject x : c.addresses)
            if (x.get("id").getAsInt() == (id != 0 ? id : r.integer("address_id", 0)))
                found = x;
        JsonObject errors = new JsonObject();
        switch (what) {
            case "all_with_doctor_id":
                break;
            case "store":
            case "modify":
                errors = check(r, "province_id", "city_id", "name", "phone", "address", "postal_code");
                if (errors.size() == 0) {
                    JsonObject x = addressOf(r, a, what.equals("store") ? nextId++ : id == 0 ? r.integer("address_id", 0) : id,
                            r.get("name"), r.get("phone"));
                    if (what.equals("modify") && found == null)
                        return notFound();
                    if (what.equals("modify")) {
                        x.addProperty("default", found.get("default").getAsBoolean());
                        c.addresses.set(c.addresses.indexOf(found), x);
                    } else
                        c.addresses.add(x);
                    if (defaultAddress(c).get("default").getAsBoolean() == false)
                        makeDefault(c, x);
                }
                break;
            case "delete":
                if (found == null)
                    return notFound();
                c.addresses.remove(found);
                if (found.get("default").getAsBoolean() && !c.addresses.isEmpty())
                    makeDefault(c, c.addresses.get(0));
                break;
            case "makeDefault":
                if (found == null)
                    return notFound();
                makeDefault(c, found);
                break;
            case "fillInformation": {
                errors = check(r, "fname", "lname", "id_card", "email", "mobile", "province_id", "city_id", "address", "postal_code");
                JsonObject o = new JsonObject();
                o.addProperty("success", errors.size() == 0);
                if (errors.size() == 0) {
                    a.fname = a.fname_fa = r.get("fname");
                    a.lname = a.lname_fa = r.get("lname");
                    a.id_card = r.get("id_card");
                    a.email = r.get("email");
                    JsonObject x = addressOf(r, a, nextId++, a.fname + " " + a.lname, r.get("mobile"));
                    c.addresses.add(x);
                    makeDefault(c, x);
                    o.add("data", x);
                } else
                    o.add("data", null);
                o.add("errors", errors);
                return json(o);
            }
            case "getInformation":
            case "updateInformation": {
                JsonObject o = new JsonObject();
                if (what.equals("updateInformation")) {
                    errors = check(r, "fname", "lname", "id_card", "email", "iban");
                    if (errors.size() == 0) {
                        a.fname = a.fname_fa = r.get("fname");
                        a.lname = a.lname_fa = r.get("lname");
                        a.id_card = r.get("id_card");
                        a.email = r.get("email");
                        a.iban = r.get("iban");
                    }
                    o.add("errors", errors);
                }
                JsonObject d = new JsonObject();
                d.add("doctor", GSON.toJsonTree(a));
                d.addProperty("message", errors.size() == 0 ? "اطلاعات ذخیره شد." : null);
                o.addProperty("success", errors.size() == 0);
                o.add("data", d);
                return json(o);
            }
            default:
                return notFound();
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", errors.size() == 0);
        o.add("data", GSON.toJsonTree(c.addresses));
        o.add("errors", errors);
        return json(o);
    }

    private Reply wishlist(Request r, Customer c) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : c.wishlist)
            list.add(product(id));
        return json(paged(list, r.integer("page", 1)));
    }

    /** Today in the Persian calendar with Persian digits, e.g. ۱۴۰۴/۰۲/۱۰. */
    static String today() {
        LocalDate d = LocalDate.now();
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy = d.getYear(), gy2 = d.getMonthValue() > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + d.getDayOfMonth() + before[d.getMonthValue() - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        StringBuilder s = new StringBuilder();
        for (char ch : String.format("%04d/%02d/%02d", jy, jm, jd).toCharArray())
            s.append(Character.isDigit(ch) ? (char) ('۰' + ch - '0') : ch);
        return s.toString();
    }
}
