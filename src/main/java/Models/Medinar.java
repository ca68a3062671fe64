/*
 * Serializable model of an item that becomes a course holding child items in medinars when its
 * parent id is zero, mapped from JSON with Jackson annotations. Most setters store raw values, but
 * setParent_id marks courses and setGalleries turns relative gallery names into absolute URLs.
 * Display helpers build price text, an icon resource and a collapsed-mode image URL from the
 * stored prices, status and photo fields. Once status is RELEASED, pricing switches from the
 * price/dprice pair to sprice/dsprice, and isFreeMedinar and compareTo build on those price
 * strings.
 */
package Models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatro.app.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class  Medinar implements Serializable, Comparable<Medinar> {

    private int id;
    private String title;
    private String desc;
    private String hls;
    private String image;
    private String thumb;
    private String contact;
    private int teacher_id;
    private String teacher_name;
    private String teacher_bio;
    private String teacher_photo;
    private int category_id;
    private int parent_id;
    /**
     * Bound to the JSON property price2; it is the amount getPriceString shows unless status is
     * RELEASED.
     */
    @JsonProperty("price2")
    private int price;
    /**
     * Bound to the JSON property sprice2; it replaces price in getPriceString once status is
     * RELEASED.
     */
    @JsonProperty("sprice2")
    private int sprice;
    /**
     * Read by getDiscountedPrice, where -1 yields null and 0 yields the free label.
     */
    private int dprice;
    private int dsprice;
    private Medinar.Status status;
    private boolean qaccept;
    private String direct;
    private boolean isDirect;
    private List<String> galleries;
    @JsonProperty("date_at2")
    private String date_at;

    /**
     * Derived from direct rather than stored: true only for a non-null, non-empty direct string.
     */
    public boolean isDirect() {
        return !(direct == null || direct.isEmpty());
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    /**
     * Uses thumb when it is non-empty; otherwise it uses teacher_photo under the teachers folder
     * of the same fixed assets base.
     */
    public String getCollpasedModeImage() {
        if (thumb!=null && !thumb.isEmpty())
            return "https://api.sample-host.example/assets/medinars/"+thumb;
        else
            return "https://api.sample-host.example/assets/medinars/teachers/"+teacher_photo;

    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    private boolean isBookmarked;
    private String saved_link;
    private boolean is_bbb;
    private List<Medinar> medinars;
    private String bbb_link;
    /**
     * Starts false and is turned on by setCourse or by setParent_id(0); it selects the icon in
     * getSavedIcon and is compared in compareTo.
     */
    private boolean isCourse=false;
    private boolean pre;

    public void setCourse(boolean isCourse) {
        this.isCourse=isCourse;
    }

    public boolean isPre() {
        return pre;
    }

    public void setPre(boolean pre) {
        this.pre = pre;
    }

    public List<String> getGalleries() {
        return galleries;
    }

    /**
     * A null argument leaves the current list untouched. Otherwise the existing list is reused and
     * cleared. Each item containing http is kept as given, and any other item gets the assets base
     * prefixed, so a.jpg becomes that base plus a.jpg. Items must be non-null because contains is
     * called on each one.
     */
    public void setGalleries(List<String> galleries) {
        if (galleries == null)
            return;

        if (this.galleries == null)
            this.galleries = new ArrayList<>();

        this.galleries.clear();
        for (String item : galleries)
            if (item.contains("http"))
                this.galleries.add(item);
            else
                this.galleries.add("https://api.sample-host.example/assets/medinars/" + item);
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getDprice() {
        return dprice;
    }

    public void setDprice(int dprice) {
        this.dprice = dprice;
    }

    public int getDsprice() {
        return dsprice;
    }

    public void setDsprice(int dsprice) {
        this.dsprice = dsprice;
    }

    public int getParent_id() {
        return parent_id;
    }

    /**
     * Zero marks the item as a course, but a non-zero id never clears isCourse, so an earlier
     * course flag stays on.
     */
    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
        if (parent_id==0)
            this.isCourse=true;
    }

    public List<Medinar> getMedinars() {
        return medinars;
    }

    public void setMedinars(List<Medinar> medinars) {
        this.medinars = medinars;
    }

    public boolean isBookmarked() {
        return isBookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        isBookmarked = bookmarked;
    }

    public boolean isQaccept() {
        return qaccept;
    }

    public void setQaccept(boolean qaccept) {
        this.qaccept = qaccept;
    }

    public String getTeacher_bio() {
        return teacher_bio;
    }

    public void setTeacher_bio(String teacher_bio) {
        this.teacher_bio = teacher_bio;
    }

    public String getTeacher_photo() {
        return teacher_photo;
    }

    public void setTeacher_photo(String teacher_photo) {
        this.teacher_photo = teacher_photo;
    }

    private String dur;

    public String getDur() {
        return dur;
    }

    public void setDur(String dur) {
        this.dur = dur;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getDate_at() {
        return date_at;
    }

    public void setDate_at(String date_at) {
        this.date_at = date_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getHls() {
        return hls;
    }

    public void setHls(String hls) {
        this.hls = hls;
    }

    public int getSprice() {
        return sprice;
    }

    public void setSprice(int sprice) {
        this.sprice = sprice;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getSaved_link() {
        return saved_link;
    }

    public void setSaved_link(String saved_link) {
        this.saved_link = saved_link;
    }

    public boolean isIs_bbb() {
        return is_bbb;
    }

    public void setIs_bbb(boolean is_bbb) {
        this.is_bbb = is_bbb;
    }

    public String getBbb_link() {
        return bbb_link;
    }

    public void setBbb_link(String bbb_link) {
        this.bbb_link = bbb_link;
    }

    /**
     * Maps integer codes 0 to 7 to named states; valueOf(int) turns a code back into its constant.
     */
    public enum Status {
        STARTED(0),
        PRESTART(1),
        SCHEDULED(2),
        ENDED(3),
        SAVED(4),
        DISABLED(5),
        CANCELED(6),
        RELEASED(7);
        private int value;
        /**
         * Filled in the static block because enum constants are constructed before other static
         * fields, so the constructor cannot use this map.
         */
        private static Map map = new HashMap<>();

        Status(int val){
            value = val;
        }

        static {
            for (Status status : Status.values()) {
                map.put(status.value, status);
            }
        }

        /**
         * Looks the code up in map, so valueOf(7) gives RELEASED and any code outside 0 to 7 gives
         * null; the name-based valueOf(String) remains available.
         */
        public static Status valueOf(int status) {
            return (Status) map.get(status);
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Uses sprice instead of price when status is RELEASED and returns the fixed free label for 0.
     * Any other amount gets comma grouping and a fixed suffix after a zero-width non-joiner, so
     * 1500000 becomes 1,500,000 followed by the suffix.
     */
    public String getPriceString() {

        int _price=price;

        if (status==Status.RELEASED)
            _price = sprice;

        if (_price==0)
            return "رایگان";

        // Locale.US keeps Latin digits whatever the device locale is.
        DecimalFormat f = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        DecimalFormatSymbols d = f.getDecimalFormatSymbols();
        d.setGroupingSeparator(',');
        f.setDecimalFormatSymbols(d);
        return MessageFormat.format("{0} \u200cتومان",f.format(_price));
    }

    /**
     * Works like getPriceString with dprice, or dsprice when RELEASED. A value of -1 returns null
     * instead of text, and 0 still returns the free label.
     */
    public String getDiscountedPrice() {
        int _price=dprice;
        if (status==Status.RELEASED) {
            _price = dsprice;
        }

        if (_price==0)
            return "رایگان";

        if (_price==-1)
            return null;

        DecimalFormat f = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        DecimalFormatSymbols d = f.getDecimalFormatSymbols();
        d.setGroupingSeparator(',');
        f.setDecimalFormatSymbols(d);
        return MessageFormat.format("{0} \u200cتومان",f.format(_price));
    }

    /**
     * A course gets the sessions icon. Otherwise ENDED, SAVED and RELEASED get the saved icon, and
     * every other status, including null, gets the scheduled icon.
     */
    public int getSavedIcon() {
        if (isCourse())
            return R.drawable.ic_sessions;
        else if (status==Medinar.Status.ENDED || status==Medinar.Status.SAVED || status==Medinar.Status.RELEASED)
            return R.drawable.ic_saved_medinar;
        else
            return R.drawable.ic_scheduled;
    }

    /**
     * True when either price string is the free label, so a dprice of 0 makes the item free even
     * if price is 1500; under RELEASED the checks use dsprice and sprice instead.
     */
    public boolean isFreeMedinar() {
        return (Objects.equals(getDiscountedPrice(), "رایگان") || Objects.equals(getPriceString(),"رایگان"));
    }

    public boolean isCourse() {
        return isCourse;
    }

    /**
     * A null or empty medinars list counts as one teacher; otherwise each child's teacher_id must
     * equal the first child's.
     */
    public boolean isSingleTeacher() {
        if (this.getMedinars()==null || this.getMedinars().isEmpty())
            return true;

        int teacher =this.getMedinars().get(0).getTeacher_id();
        for (Medinar med : this.getMedinars()){
            if (teacher != med.getTeacher_id())
                return false;
        }

        return true;
    }

    /**
     * Works as an equality test on id, title, teacher_name, free state, pre, course flag, date_at
     * and bookmark. It returns 0 when all of these match and 1 otherwise, and never returns a
     * negative value.
     */
    @Override
    public int compareTo(Medinar medinar) {
        boolean temp = this.id == medinar.id &&
                Objects.equals(this.title, medinar.title) &&
                Objects.equals(this.teacher_name, medinar.teacher_name) &&
                this.isFreeMedinar() == medinar.isFreeMedinar() &&
                this.isPre() == medinar.isPre() &&
                this.isCourse == medinar.isCourse &&
                Objects.equals(this.date_at, medinar.date_at) &&
                this.isBookmarked==medinar.isBookmarked;

        return temp ? 0 : 1;
    }
}
