/*
 * Holds one product as decoded from JSON, with Jackson annotations renaming a few keys, and adds
 * derived views for display. getAttributes puts synthesized color and size choices ahead of the
 * server's own attribute map. getDiscount computes a fraction from previous_price and price, and
 * getDiscountInt and getDiscountString build on that fraction. The Persian price strings format
 * the raw prices through TextHelper, hasStock and hasDiscount answer availability and markdown
 * questions from the same fields, and compareTo orders products by a few identity fields.
 */
package com.pelvatro.app.features.feature_shop.feature_product.data.model;

import Helpers.TextHelper;

import Models.BaseModel;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Product2 extends BaseModel implements Comparable<Product2> {



    private int id;
    private String name;
    private String photo;
    /**
     * Nullable on purpose: hasStock treats null as available, while 0 means unavailable unless
     * inquiryable is set.
     */
    private Integer stock;
    private boolean featured;
    private boolean best;
    private boolean top;
    private boolean hot;
    private boolean trending;
    private boolean sale;

    /**
     * The JSON key "colors" fills labelColors, while the key "color" fills colors below. Only
     * colors feeds the color entry built by getAttributes.
     */
    @JsonProperty("colors")
    private List<String> labelColors;
    @JsonProperty("color")
    private List<String> colors;

    @JsonProperty("partner")
    private Brand brand;


    /**
     * Server-supplied attributes, never returned directly; getAttributes copies them into a fresh
     * map after the synthesized color and size entries.
     */
    @JsonProperty("attributes")
    private Map<String, Attribute> attributes;
    /**
     * previous_price and price drive getDiscount, hasDiscount and the Persian price strings, and a
     * previous_price of 0 makes hasDiscount false and the discount 0.
     */
    private boolean is_discount;
    private int previous_price;
    private int price;
    private int in_box;
    /**
     * Overwritten by every getDiscount call, so any value placed here another way is never
     * returned.
     */
    private float discount;
    private String discount_date;
    private String sku;
    private int user_id;
    private int category_id;
    private int subcategory_id;
    private int childcategory_id;
    private boolean latest;
    private boolean big;
    private String slug;
    /**
     * Filled through setGalleriess, which turns bare file names into absolute URLs.
     */
    private List<String> galleriess;
    private String thumbnail;
    /**
     * getAttributes uses size as the size attribute's values and size_price as its prices, and
     * this class does not read size_qty.
     */
    private List<String> size;
    private List<String> size_qty;
    private List<String> size_price;

    private List<String> whole_sell_qty;
    private List<String> whole_sell_discount;
    private String details;

    private String policy;
    private List<String> tags;
    private List<String> features;
    private int product_condition;
    private String ship;
    private String youtube;
    private String link;
    private String measure;

    private Map<String, String> keys_values;

    private User user;

    //additional data
    private Integer weight;

    private Integer length;
    private Integer width;
    private Integer height;

    private String license_number;
    private String license_source;
    private String country;
    private Consult consult;
    /**
     * Lets hasStock return true even when stock is 0 or negative.
     */
    private boolean inquiryable;

    public boolean isInquiryable() {
        return inquiryable;
    }

    public void setInquiryable(boolean inquiryable) {
        this.inquiryable = inquiryable;
    }


    //prepayment
    @JsonProperty("prepayment")
    private PrePayment prePayment;

    public PrePayment getPrePayment() {
        return prePayment;
    }

    public void setPrePayment(PrePayment prePayment) {
        this.prePayment = prePayment;
    }

    private Guarantee guarantee;

    public Guarantee getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(Guarantee guarantee) {
        this.guarantee = guarantee;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getLicense_number() {
        return license_number;
    }

    public void setLicense_number(String license_number) {
        this.license_number = license_number;
    }

    public String getLicense_source() {
        return license_source;
    }

    public void setLicense_source(String license_source) {
        this.license_source = license_source;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Consult getConsult() {
        return consult;
    }

    public void setConsult(Consult consult) {
        this.consult = consult;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Map<String, String> getKeys_values() {
        return keys_values;
    }

    public void setKeys_values(Map<String, String> keys_values) {
        this.keys_values = keys_values;
    }

    private Integer min_buy;
    private Integer max_buy;
    private Integer step;

    public Integer getMin_buy() {
        return min_buy;
    }

    public void setMin_buy(Integer min_buy) {
        this.min_buy = min_buy;
    }

    public Integer getMax_buy() {
        return max_buy;
    }

    public void setMax_buy(Integer max_buy) {
        this.max_buy = max_buy;
    }

    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public int getIn_box() {
        return in_box;
    }

    public void setIn_box(int in_box) {
        this.in_box = in_box;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    /**
     * Builds a new LinkedHashMap on every call instead of returning the attributes field, so
     * adding or removing keys in the result does not change this product. Insertion order is
     * color, then size, then the server's attributes, and callers iterating the map see that
     * order.
     */
    public Map<String, Attribute> getAttributes() {
        Map<String, Attribute> allAttr = new LinkedHashMap<>();

        // The color entry is added only when the list from the JSON key "color" has items, and a
        // null or empty list adds nothing.
        if (colors != null && !colors.isEmpty()) {
            Attribute attribute = new Attribute();
            // One "0" price string per color, e.g. three colors give ["0","0","0"], so every color
            // option carries a zero price.
            List<String> colorPrice = new ArrayList<>();
            for (int n = 0; n < colors.size(); n++) {
                colorPrice.add(n, "0");
            }

            attribute.setDtails_status(true);
            attribute.setPrices(colorPrice);
            attribute.setName("رنگ");
            attribute.setValues(colors);
            attribute.setType(Attribute.Type.COLOR);

            allAttr.put("colors", attribute);
        }
        // Unlike the color prices, the size prices are not generated: size_price is handed over
        // unchanged, and a null size_price stays null.
        if (size != null && !size.isEmpty()) {
            Attribute sizeAttr = new Attribute();
            sizeAttr.setDtails_status(true);
            sizeAttr.setPrices(size_price);
            sizeAttr.setName("سایز");
            sizeAttr.setValues(size);
            sizeAttr.setType(Attribute.Type.SIZE);

            allAttr.put("size", sizeAttr);

        }
        // putAll runs last, so a server attribute keyed "colors" or "size" replaces the
        // synthesized one while the key keeps its first position in the map.
        if (attributes != null) {
            allAttr.putAll(attributes);
        }


        return allAttr;
    }

    public void setAttributes(Map<String, Attribute> attributes) {
        this.attributes = attributes;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getSubcategory_id() {
        return subcategory_id;
    }

    public void setSubcategory_id(int subcategory_id) {
        this.subcategory_id = subcategory_id;
    }

    public int getChildcategory_id() {
        return childcategory_id;
    }

    public void setChildcategory_id(int childcategory_id) {
        this.childcategory_id = childcategory_id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public List<String> getGalleriess() {
        return galleriess;
    }

    /**
     * Refills the existing gallery list rather than storing the argument, creating the list only
     * on first use.
     */
    public void setGalleriess(List<String> galleries) {
        // A null argument returns early and keeps the galleries set before, whereas an empty list
        // clears them.
        if (galleries == null) return;
        if (galleriess == null) {
            galleriess = new ArrayList<>();
        }
        galleriess.clear();
        for (String gallery : galleries) {
            // Entries containing "http" anywhere are kept as full URLs, and any other entry is
            // treated as a file name and gets the fixed gallery base URL prefixed. Entries must be
            // non-null, since contains is called on each one.
            if (gallery.contains("http")) {
                galleriess.add(gallery);
            } else {
                galleriess.add("https://store.example/assets/images/galleries/" + gallery);
            }
        }
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public List<String> getSize() {
        return size;
    }

    public void setSize(List<String> size) {
        this.size = size;
    }

    public List<String> getSize_qty() {
        return size_qty;
    }

    public void setSize_qty(List<String> size_qty) {
        this.size_qty = size_qty;
    }

    public List<String> getSize_price() {
        return size_price;
    }

    public void setSize_price(List<String> size_price) {
        this.size_price = size_price;
    }

    public void setPrevious_price(int previous_price) {
        this.previous_price = previous_price;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public Integer getStock() {
        return stock;
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public List<String> getLabelColors() {
        return labelColors;
    }

    public void setLabelColors(List<String> labelColors) {
        this.labelColors = labelColors;
    }

    public int getProduct_condition() {
        return product_condition;
    }

    public void setProduct_condition(int product_condition) {
        this.product_condition = product_condition;
    }

    public String getShip() {
        return ship;
    }

    public void setShip(String ship) {
        this.ship = ship;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public boolean isBest() {
        return best;
    }

    public void setBest(boolean best) {
        this.best = best;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public boolean isLatest() {
        return latest;
    }

    public void setLatest(boolean latest) {
        this.latest = latest;
    }

    public boolean isBig() {
        return big;
    }

    public void setBig(boolean big) {
        this.big = big;
    }

    public boolean isTrending() {
        return trending;
    }

    public void setTrending(boolean trending) {
        this.trending = trending;
    }

    public boolean isSale() {
        return sale;
    }

    public void setSale(boolean sale) {
        this.sale = sale;
    }

    public boolean isIs_discount() {
        return is_discount;
    }

    public void setIs_discount(boolean is_discount) {
        this.is_discount = is_discount;
    }

    public String getDiscount_date() {
        return discount_date;
    }

    public void setDiscount_date(String discount_date) {
        this.discount_date = discount_date;
    }

    public List<String> getWhole_sell_qty() {
        return whole_sell_qty;
    }

    public void setWhole_sell_qty(List<String> whole_sell_qty) {
        this.whole_sell_qty = whole_sell_qty;
    }

    public List<String> getWhole_sell_discount() {
        return whole_sell_discount;
    }

    public void setWhole_sell_discount(List<String> whole_sell_discount) {
        this.whole_sell_discount = whole_sell_discount;
    }

    /**
     * Returns the markdown as a fraction of previous_price, e.g. previous_price 200000 and price
     * 150000 give (200000 - 150000) / 200000 = 0.25.
     */
    public float getDiscount() {
        float res = 0f;
        // Without this guard a zero previous_price would make the float division yield NaN or
        // infinity; with it the result stays 0.
        if (previous_price != 0)
            res = ((float) ((float) previous_price - (float) price) / (float) previous_price);
        // Stores the result in the discount field as a side effect of the getter.
        discount = res;
        // A price above previous_price gives a negative fraction, e.g. price 120 against 100 gives
        // -0.2, which is clamped to 0.
        if (discount < 0) {
            discount = 0f;
        }
        return discount;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getPrevious_price() {
        return previous_price;
    }

    /**
     * Writes previous_price exactly as setPrevious_price does, and under Jackson's default naming
     * this setter also lets a main_price key fill previous_price.
     */
    public void setMain_price(int previous_price) {
        this.previous_price = previous_price;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Passes the int price through TextHelper.splitDigitsTomans and then
     * TextHelper.toPersianNumber. With tomans set, MessageFormat places the result before a
     * zero-width non-joiner and a currency word, and since the argument is already a String,
     * MessageFormat applies no number formatting of its own.
     */
    public String getPersianPrice(boolean tomans) {
        String perPrice = TextHelper.toPersianNumber(TextHelper.splitDigitsTomans(price));
        if (tomans)
            return MessageFormat.format("{0} \u200cتومان", perPrice);
        return perPrice;
    }

    /**
     * Same steps as getPersianPrice applied to previous_price, so it formats whatever that field
     * holds, 0 included.
     */
    public String getPersianPreviousPrice(boolean tomans) {
        String perPrevPrice = TextHelper.toPersianNumber(TextHelper.splitDigitsTomans(previous_price));
        if (tomans) return MessageFormat.format("{0} \u200cتومان", perPrevPrice);
        return perPrevPrice;
    }

    /**
     * Appends the Arabic percent sign to the integer percentage, e.g. 25 gives "25٪", and with
     * persian set the whole string goes through TextHelper.toPersianNumber.
     */
    public String getDiscountString(boolean persian) {
        int discountInt = getDiscountInt();
        return persian ? TextHelper.toPersianNumber(discountInt + "٪") : discountInt + "٪";
    }

    /**
     * Multiplies by 100 and truncates toward zero, so a fraction of 0.255 becomes 25, not 26.
     */
    public int getDiscountInt() {
        return (int) (getDiscount() * 100);
    }

    /**
     * True for a null stock, any positive stock, or an inquiryable product, so stock 0 with
     * inquiryable false returns false. The null check must come first, because stock > 0 unboxes
     * the Integer and would throw on null.
     */
    public boolean hasStock() {
        return stock == null || stock > 0 || inquiryable;
    }

    /**
     * Looks only at previous_price, not at is_discount or price, so previous_price 100 with price
     * 120 returns true while getDiscountInt returns 0.
     */
    public boolean hasDiscount() {
        return previous_price != 0;
    }

    /**
     * Not static, so each User instance is bound to an enclosing Product2 instance, and the same
     * holds for PrePayment and Guarantee.
     */
    public class User extends BaseModel {
        private String name;
        private String l_url;
        private String shop_name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getL_url() {
            return l_url;
        }

        public void setL_url(String l_url) {
            this.l_url = l_url;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
    }

    public class PrePayment extends BaseModel {
        private int amount;
        private String title;
        private String detail;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    public class Guarantee extends BaseModel {


        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Orders by id, then name, user_id and details, with null strings first. Returns 0 when all
     * four match. No other fields are compared.
     */
    @Override
    public int compareTo(Product2 o) {
        // Products with equal id, name, user_id and details compare as 0 even when their prices
        // differ, so a TreeSet or TreeMap keeps only one of them.
        int c = Integer.compare(this.id, o.id);
        if (c == 0) c = compareNullable(name, o.name);
        if (c == 0) c = Integer.compare(user_id, o.user_id);
        if (c == 0) c = compareNullable(details, o.details);
        return c;
    }

    private static int compareNullable(String a, String b) {
        // Two nulls are equal and a null sorts before any string, e.g. (null, "a") gives -1 and
        // ("a", null) gives 1. Two non-null strings fall through to String.compareTo's
        // lexicographic order.
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return a.compareTo(b);
    }
}
