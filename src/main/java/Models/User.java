/*
 * Serializable account profile holding names, contact details, balances and preference flags,
 * mostly through plain getters and setters. Two values are derived: getShopWalletAmount adds
 * balance and shop_balance, and photoId, which setPhoto parses from photo or setPhotoId sets
 * directly, is mapped by getPhotoId to a built-in avatar drawable through the App context.
 * getPhotoId therefore needs App.getApp() to be ready whenever the stored id matches an avatar.
 * The is_doctor JSON property is bound to isDoctor through its two annotated accessors.
 */
package Models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.io.Serializable;

public class User implements Serializable {

    private String fname;
    private String lname;
    private String mobile;
    private String photo;
    private String fcm;
    private String favorites;
    private String did;
    /**
     * Plain text here, unlike the enum status used by Medinar.
     */
    private String status;
    private boolean isDoctor;
    private boolean sms;
    private String note;
    private int balance;
    private String email;
    /**
     * Raw int drawable id, set directly or parsed from photo; getPhotoId passes on only the five
     * avatar values.
     */
    private int photoId;
    private String id_card;
    private String reagent_code;
    private boolean isSynced;
    private boolean notice;
    private int shop_balance;
    private int medinar_balance;
    private int service_balance;
    private String uri;
    private String fname_fa;
    private String lname_fa;
    private String iban;
    private String specialty;
    private String website;

    public String getFname_fa() {
        return fname_fa;
    }

    public void setFname_fa(String fname_fa) {
        this.fname_fa = fname_fa;
    }

    public String getLname_fa() {
        return lname_fa;
    }

    public void setLname_fa(String lname_fa) {
        this.lname_fa = lname_fa;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    /**
     * Sum of the general and shop balances, so balance 2000 and shop_balance 500 give 2500;
     * medinar_balance and service_balance are not added.
     */
    public int getShopWalletAmount() {
        return balance + shop_balance;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getShop_balance() {
        return shop_balance;
    }

    public void setShop_balance(int shop_balance) {
        this.shop_balance = shop_balance;
    }

    public int getMedinar_balance() {
        return medinar_balance;
    }

    public void setMedinar_balance(int medinar_balance) {
        this.medinar_balance = medinar_balance;
    }

    public int getService_balance() {
        return service_balance;
    }

    public void setService_balance(int service_balance) {
        this.service_balance = service_balance;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public boolean isSms() {
        return sms;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }

    public boolean isNotice() {
        return notice;
    }

    public void setNotice(boolean notice) {
        this.notice = notice;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isSynced() {
        return isSynced;
    }

    public void setSynced(boolean synced) {
        isSynced = synced;
    }

    /**
     * Recognises only the five avatar drawable ids. On a match it resolves the same drawable again
     * by name through the App context's resources and package name; any other stored value,
     * including 0, yields 0. App.getApp() is touched only in the matching cases.
     */
    public int getPhotoId() {
        switch (photoId) {
            case R.drawable.ic_avatar_man1:
                return App.getApp().CONTEXT.getResources().getIdentifier("drawable/ic_avatar_man1", null, App.getApp().CONTEXT.getPackageName());
            case R.drawable.ic_avatar_man2:
                return App.getApp().CONTEXT.getResources().getIdentifier("drawable/ic_avatar_man2", null, App.getApp().CONTEXT.getPackageName());
            case R.drawable.ic_avatar_man3:
                return App.getApp().CONTEXT.getResources().getIdentifier("drawable/ic_avatar_man3", null, App.getApp().CONTEXT.getPackageName());
            case R.drawable.ic_avatar_woman1:
                return App.getApp().CONTEXT.getResources().getIdentifier("drawable/ic_avatar_woman1", null, App.getApp().CONTEXT.getPackageName());
            case R.drawable.ic_avatar_woman2:
                return App.getApp().CONTEXT.getResources().getIdentifier("drawable/ic_avatar_woman2", null, App.getApp().CONTEXT.getPackageName());
            default:
                return 0;
        }
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhoto() {
        return photo;
    }

    /**
     * A photo containing xx is treated as an avatar code: every xx is removed and the rest is
     * parsed as an int, so xx42 sets photoId to 42. A non-numeric remainder throws
     * NumberFormatException after photo is already stored. Photos without xx leave photoId
     * unchanged.
     */
    public void setPhoto(String photo) {
        this.photo = photo;
        if (photo != null && photo.contains("xx"))
            this.photoId = Integer.parseInt(photo.replace("xx", ""));
    }

    public String getFcm() {
        return fcm;
    }

    public void setFcm(String fcm) {
        this.fcm = fcm;
    }

    public String getFavorites() {
        return favorites;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * The annotation on both accessors makes Jackson read and write this value under the name
     * is_doctor.
     */
    @JsonProperty("is_doctor")
    public boolean isDoctor() {
        return isDoctor;
    }

    @JsonProperty("is_doctor")
    public void setDoctor(boolean doctor) {
        isDoctor = doctor;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getWebsite() {
        return website;
    }

    public String getReagent_code() {
        return reagent_code;
    }

    public void setReagent_code(String reagent_code) {
        this.reagent_code = reagent_code;
    }

}
