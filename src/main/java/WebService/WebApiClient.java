/*
 * Wraps the app's HTTP API using the Fast Android Networking client, and reports each outcome by
 * posting an event on the default EventBus instead of returning a value. A typical request method
 * first cancels any in-flight request with the same tag, then builds a POST with the bearer token
 * read from encrypted preferences and parses the JSON reply with Jackson into model objects kept
 * in public fields. The exceptions are one GET, two multipart uploads and one file download. Every
 * listing method writes the same shared paging counters, and most handlers treat HTTP 401 by
 * calling unAuthenticated, which clears the stored user and token. The signed-in user is restored
 * from SharedPreferences at construction, replaced through saveUser on each login or profile
 * reply, persisted with Gson and exposed as LiveData.
 */
package WebService;

import Events.ComplementsEvent;
import Events.ContentEvent;
import Events.CountryCodeEvent;
import Events.DismissDidDialogEvent;
import Events.DocDownloadEvent;
import Events.DrugsEvent;
import Events.LabsEvent;
import Events.LoginEvent;
import Events.MedinarBadgeEvent;
import Events.MedinarDetailEvent;
import Events.MedinarRegisterEvent;
import Events.MedinarStatusEvent;
import Events.MedinarsEvent;
import Events.MessageSliderEvent;
import Events.NeedImageEvent;
import Events.NoticeEvent;
import Events.NoticeMultiReadEvent;
import Events.PollMedinarEvent;
import Events.ProductsEvent;
import Events.ProfileEvent;
import Events.ProfileUpdatedEvent;
import Events.QuestionEvent;
import Events.RegisterEvent;
import Events.RememberEvent;
import Events.ReportEvent;
import Events.SettingsEvent;
import Events.StoryEvent;
import Events.TreatsEvent;
import Events.TricksEvent;
import Events.TutorialsEvent;
import Events.UnAuthenticatEvent;
import Events.UpdateEvent;
import Events.UploadCardPhotoEvent;
import Events.WalletEvent;

import Helpers.AnalyticsHelper;
import Helpers.ImageHelper;
import Helpers.NetworkingHelper;
import Helpers.ReadStoryCache;
import Helpers.SecureSharedPrefHelper;
import Helpers.SharedPrefsCache;
import Helpers.Utils;

import Models.Banner;
import Models.BaseBanner;
import Models.Category;
import Models.Complement;
import Models.Drug;
import Models.Filter;
import Models.Lab;
import Models.Medinar;
import Models.MedinarBanner;
import Models.MessageSlider;
import Models.NeedImage;
import Models.Notice;
import Models.Product;
import Models.ProductFilterModel;
import Models.Story;
import Models.Treat;
import Models.Trick;
import Models.Tutorial;
import Models.User;
import Models.Version;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.pelvatro.app.App;
import com.pelvatro.app.features.feature_shop.feature_wallet.data.model.Wallet;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single instance holds all fetched state, so every screen that reads these public fields sees
 * the result of whichever request finished last. mContext is inherited from BaseService, is
 * assigned in the constructor and is used only for the encrypted-preferences lookups.
 */
public class WebApiClient extends BaseService {

    /**
     * Paging counters for the latest unfiltered list reply. Every listing method writes them:
     * products, drugs, treats, labs, tricks, complements, tutorials, medinars and notice. After
     * the user switches sections, they describe whichever section answered last, not the section
     * on screen. pages holds the reply's total_count value, or last_page for notices.
     */
    public int pages = 0;
    /**
     * Holds the per_page value of that same reply. There is no initializer, so it reads 0 until
     * the first successful unfiltered reply arrives.
     */
    public int perPages;
    public int currentPage = 0;
    /**
     * Counterparts of pages, perPages and currentPage. Only the term-search branch of a listing
     * method writes them, so a search never disturbs the unfiltered paging state.
     */
    public int filterPages = 0;
    public int filterPerPages;
    public int currentFilterPage = 0;

    /**
     * Each list holds only the most recently fetched page and is replaced wholesale, never
     * appended. Each comes from Arrays.asList, so elements may be modified or sorted in place, but
     * add or remove throws UnsupportedOperationException.
     */
    public List<Product> productsList;
    public List<Drug> drugsList;
    public List<Treat> treatsList;
    public List<Medinar> medinarsList;
    public List<Story> storiesList;
    public List<Trick> tricksList;
    public List<Notice> noticeList;
    public List<Lab> labsList;
    public List<Tutorial> tutorialsList;
    public List<Complement> complementsList;
    /**
     * Written only by handleNeedImage. It stays null when the last need_card_photo reply did not
     * ask for an image, which is what needImage() tests.
     */
    private NeedImage needImageModel;
    /**
     * Replaced only when a medinars reply contains a "has" array. A reply without it leaves the
     * previous value in place, and the field stays null until the first such reply.
     */
    public List<Integer> registeredMedinars;

    /**
     * Results of term searches. Unlike the unfiltered lists, these are never matched against saved
     * bookmarks, so their bookmarked flags keep whatever the parsed JSON gave them.
     */
    public List<Product> filterProductList;
    public List<Drug> filteredDrugList;
    public List<Treat> filteredTreatList;
    public List<Medinar> filteredMedinarList;
    public List<Trick> filteredTrickList;
    public List<Lab> filteredLabList;
    public List<Complement> filterComplementList;
    public List<Tutorial> filteredTutorialList;

    /**
     * Filter choices for the products screen, rebuilt only when products is called with isFirst.
     * After a rebuild, index 0 of each list is the id-0 "all" entry added before the server items.
     */
    public List<ProductFilterModel> brands = new ArrayList<>();
    public List<ProductFilterModel> types = new ArrayList<>();
    public List<ProductFilterModel> diseases = new ArrayList<>();
    /**
     * Banner lists per section. Each is cleared and refilled only on a first-page request, so
     * requests for later pages keep showing the banners from the first page.
     */
    public List<Banner> banners = new ArrayList<>();
    public List<MedinarBanner> medinarBanners = new ArrayList<>();
    public List<BaseBanner> drugBanners = new ArrayList<>();
    public List<BaseBanner> treatBanners = new ArrayList<>();
    public List<BaseBanner> labBanners = new ArrayList<>();

    /**
     * Mirrors the user field for observers. LiveData.setValue must run on the main thread, so the
     * constructor, loadUser, saveUser and unAuthenticated may only be invoked there.
     */
    private final MutableLiveData<User> userLiveData = new MutableLiveData<>();

    /**
     * The current user. It is null after unAuthenticated until a later saveUser, and updateUser,
     * updateUserPic and the stories handler dereference it without a null check.
     */
    public User user;

    /**
     * Created once in the constructor. Request builders read its flag and token at build time, so
     * the token is attached only once the Firebase callback has fired.
     */
    public final FcmTokenManager fcmTokenManager;

    /**
     * Slider messages per section, filled by fetchMessageSliders from the listing replies:
     * products fill careMessages, and drugs, treats, labs and medinars fill their own lists. The
     * list objects are cleared and refilled, never reassigned, so references held by adapters stay
     * current.
     */
    public ArrayList<MessageSlider> treatMessages = new ArrayList<>();
    public ArrayList<MessageSlider> drugMessages = new ArrayList<>();
    public ArrayList<MessageSlider> labMessages = new ArrayList<>();
    public ArrayList<MessageSlider> careMessages = new ArrayList<>();
    public ArrayList<MessageSlider> medinarMessages = new ArrayList<>();


    /**
     * Holds the Firebase Cloud Messaging token once the asynchronous fetch succeeds. Callers must
     * check hasFcm before using fcmToken, and requests send an "fcm" parameter only when it is
     * true. No failure listener is attached, so after a failed fetch hasFcm stays false for the
     * life of the object.
     */
    public static class FcmTokenManager {
        public boolean hasFcm = false;
        public String fcmToken = null;

        FcmTokenManager() {
            // The success listener runs later, on the task's callback. Requests built before it
            // fires go out without an fcm parameter; updateFcm, called from saveUser, sends the
            // token once it is known.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(fcmToken -> {

                FcmTokenManager.this.hasFcm = true;
                FcmTokenManager.this.fcmToken = fcmToken;

            });
        }
    }


    /**
     * Starts the token fetch and synchronously restores the user from SharedPreferences. loadUser
     * calls LiveData.setValue, so construction must happen on the main thread.
     */
    public WebApiClient(Context mContext) {
        this.mContext = mContext;
        this.fcmTokenManager = new FcmTokenManager();
        loadUser();

    }

    /**
     * Returns the LiveData view, so observers cannot post values themselves. It is updated by
     * loadUser, saveUser and unAuthenticated.
     */
    public LiveData<User> getUserLiveData() {
        return userLiveData;
    }

    /**
     * Fetches one page of products. filterParam must be non-null because its getters are called
     * without a check. Only non-empty term, brand, type and dis values are sent. The destination
     * list is chosen by term alone: a brand, type or disease filter with no term lands in
     * productsList and the shared counters, not in filterProductList.
     */
    public void products(int page, boolean isFirst,Filter filterParam) {
        // Offline: posts the failure event immediately and sends nothing. The message is the same
        // one used for transport errors, so subscribers cannot tell the two apart.
        if (!NetworkingHelper.getNetworking().isOnline()) {
            EventBus.getDefault().post(new ProductsEvent(false, 0, 0, null, null, null, null, "خطا در برقراری ارتباط با سرور!"));
            return;
        }
        // Cancels the previous products request so a slow older page cannot overwrite newer state.
        // The cancelled request reaches onError with the requestCancelledError detail, which the
        // handler below ignores.
        AndroidNetworking.cancel("products");
        // addAdditionalParams adds the market, vcode and vname body parameters first, and returns
        // the same builder for the optional parameters that follow.
        ANRequest.PostRequestBuilder builder = addAdditionalParams(AndroidNetworking.post("https://api.healthapp.example/api/app/v2/products"));
        builder.addBodyParameter("page", String.valueOf(page));

        if (filterParam.getTerm()!=null&&!filterParam.getTerm().isEmpty())
        builder.addBodyParameter("term", filterParam.getTerm());

        if (filterParam.getBrand()!=null&&!filterParam.getBrand().isEmpty())
            builder.addBodyParameter("brand", filterParam.getBrand());

        if (filterParam.getType()!=null&&!filterParam.getType().isEmpty())
            builder.addBodyParameter("type", filterParam.getType());

        if (filterParam.getDis()!=null&&!filterParam.getDis().isEmpty())
            builder.addBodyParameter("dis", filterParam.getDis());

        // frs is sent as "1" or as an empty string, never "0". The server sees isFirst as the
        // presence of a value, and the reply handler uses isFirst to decide whether to rebuild
        // filters and banners.
        builder.addBodyParameter("frs", isFirst ? "1" : "");

        // The bearer token is read from encrypted preferences once, when the request is built. A
        // token refreshed while the request is in flight does not affect it.
        builder.addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("products")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Analytics are logged before parsing, so a reply that later fails to
                            // parse is still counted as a search or a content view.
                            analytics("products", filterParam.getTerm());
                            // Android's JSONObject.getString returns the JSON text of the nested
                            // data array, which Jackson then parses. A missing products object or
                            // data key throws a JSONException, which the outer catch reports as a
                            // parse error.
                            String products = response.getJSONObject("products").getString("data");
                            // With FAIL_ON_UNKNOWN_PROPERTIES disabled, fields the model classes
                            // do not declare are skipped instead of failing the whole page. A new
                            // mapper is built for every reply.
                            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            // fetchMessageSliders swallows its own errors, so missing or malformed
                            // slider messages never fail the product request.
                            fetchMessageSliders(response ,careMessages);

                            // This inner try catches only Jackson's IOExceptions and reports them
                            // with their own message. A JSONException thrown here by getString or
                            // getInt propagates to the outer catch instead.
                            try {

                                if (isFirst) {
                                    // The lists are cleared before anything is parsed. If a later
                                    // readValue throws, earlier lists are left refilled and later
                                    // ones hold only their placeholder, or nothing at all for
                                    // banners.
                                    brands.clear();
                                    types.clear();
                                    diseases.clear();
                                    banners.clear();

                                    // All four keys are required on a first-page reply. If any is
                                    // absent, getString throws a JSONException, and the reply is
                                    // reported as a parse failure with the lists already cleared.
                                    String brand = response.getString("brands");
                                    String type = response.getString("types");
                                    String disease = response.getString("diseases");
                                    String bannerStr = response.getString("banners");

                                    ProductFilterModel productFilterModelBrand = new ProductFilterModel();
                                    ProductFilterModel productFilterModelType = new ProductFilterModel();
                                    ProductFilterModel productFilterModelDisease = new ProductFilterModel();

                                    // Each filter list gets an id-0 entry prepended, so index 0 is
                                    // always "all". Example: server brands [A(id 4), B(id 7)]
                                    // become [all(0), A, B].
                                    productFilterModelBrand.setId(0);
                                    productFilterModelBrand.setName("همه برندها");
                                    productFilterModelBrand.setName_en("All Brands");
                                    brands.add(productFilterModelBrand);

                                    productFilterModelType.setId(0);
                                    productFilterModelType.setName("همه محصولات");
                                    productFilterModelType.setName_en("All Product Type");
                                    types.add(productFilterModelType);

                                    productFilterModelDisease.setId(0);
                                    productFilterModelDisease.setName("همه دسته\u200cها");
                                    productFilterModelDisease.setName_en("All Categories");
                                    diseases.add(productFilterModelDisease);

                                    // Arrays.asList wraps each parsed array, and addAll copies the
                                    // elements into the mutable ArrayList fields, so these four
                                    // lists stay growable.
                                    brands.addAll(Arrays.asList(objectMapper.readValue(brand, ProductFilterModel[].class)));
                                    types.addAll(Arrays.asList(objectMapper.readValue(type, ProductFilterModel[].class)));
                                    diseases.addAll(Arrays.asList(objectMapper.readValue(disease, ProductFilterModel[].class)));
                                    banners.addAll(Arrays.asList(objectMapper.readValue(bannerStr, Banner[].class)));
                                }

                                // A null or empty term means browse mode. It writes productsList
                                // and the shared counters, and applies saved bookmarks.
                                if (filterParam.getTerm() == null || filterParam.getTerm().isEmpty()) {
                                    productsList = Arrays.asList(objectMapper.readValue(products, Product[].class));
                                    currentPage = page;
                                    // If total_count or per_page is missing, getInt throws a
                                    // JSONException that skips the event. productsList has already
                                    // been replaced by then.
                                    pages = response.getInt("total_count");
                                    perPages = response.getInt("per_page");

                                    //Bookmark
                                    ArrayList<String> bookmarks = SharedPrefsCache.getSharedPrefsCache().splitedSavedBookmark("bookmarks:products");
                                    // Saved bookmarks are stored as id strings under a per-section
                                    // key, so each id is converted with String.valueOf before the
                                    // lookup. Example: a product with id 42 is marked when the
                                    // cache contains "42". Flags are only ever set to true, and
                                    // each object is freshly parsed, so stale marks cannot carry
                                    // over.
                                    for (Product p : productsList) {

                                        if (bookmarks.contains(String.valueOf(p.getId())))
                                            p.setBookmarked(true);
                                    }

                                    // The success event carries the list and the counters just
                                    // written. The three null slots are this event's other
                                    // payloads, unused here.
                                    EventBus.getDefault().post(new ProductsEvent(true, pages, currentPage, productsList, null, null, null, "receiving data was successful."));
                                } else {
                                    // Search mode stores results and paging separately, so
                                    // returning to browse mode still has the last unfiltered page
                                    // and counters.
                                    filterProductList = Arrays.asList(objectMapper.readValue(products, Product[].class));
                                    currentFilterPage = page;
                                    filterPages = response.getInt("total_count");
                                    filterPerPages = response.getInt("per_page");
                                    EventBus.getDefault().post(new ProductsEvent(true, filterPages, currentFilterPage, filterProductList, null, null, null, "receiving data was successful."));
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                // A Jackson mapping failure is reported with a message distinct
                                // from the outer JSON-structure failure, and no list or paging
                                // field is reset.
                                EventBus.getDefault().post(new ProductsEvent(false, 0, 0, null, null, null, null, "خطا در دریافت اطلاعات!"));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new ProductsEvent(false, 0, 0, null, null, null, null, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On 401, the client clears the session through unAuthenticated and posts
                        // no ProductsEvent. The UnAuthenticatEvent posted there is the only notice
                        // subscribers get.
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            // Cancellation from the cancel call above is silent; any other failure
                            // posts a generic connection-error event with empty paging.
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new ProductsEvent(false, 0, 0, null, null, null, null, "خطا در برقراری ارتباط با سرور!"));

                        }
                    }
                });
    }

    /**
     * Fetches a page of drugs. Unlike products, term is always sent, with null turned into an
     * empty string. frs marks a first-page request that also refreshes drugBanners.
     */
    public void drugs(int page, String term, boolean isFirst) {
        if (!NetworkingHelper.getNetworking().isOnline()) {
            EventBus.getDefault().post(new DrugsEvent(false, 0, 0, null, "خطا در برقراری ارتباط با سرور!"));
            return;
        }
        // Cancels the earlier drugs request, so only the newest page's reply can post a
        // DrugsEvent.
        AndroidNetworking.cancel("drugs");
        addAdditionalParams(AndroidNetworking.post("https://api.healthapp.example/api/app/v2/drugs"))
                .addBodyParameter("frs", isFirst ? "1" : "")
                .addBodyParameter("page", String.valueOf(page))
                .addBodyParameter("term", term != null ? term : "")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("drugs")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            analytics("drugs", term);
                            String drugs = response.getJSONObject("drugs").getString("data");
                            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            // Fills drugMessages from the same reply; a missing messages key
                            // leaves the previous sliders untouched.
                            fetchMessageSliders(response ,drugMessages);

                            try {

                                // Banners are parsed only on first-page replies, where the banners
                                // key is then required; later pages keep the earlier drugBanners.
                                if (isFirst) {
                                    drugBanners.clear();
                                    String bannerStr = response.getString("banners");
                                    drugBanners.addAll(Arrays.asList(objectMapper.readValue(bannerStr, BaseBanner[].class)));
                                }

                                // Browse mode writes drugsList and the shared paging counters and
                                // applies saved bookmarks; search mode writes filteredDrugList and
                                // the filter counters.
                                if (term == null || term.isEmpty()) {
                                    drugsList = Arrays.asList(objectMapper.readValue(drugs, Drug[].class));
                                    currentPage = page;
                                    pages = response.getInt("total_count");
                                    perPages = response.getInt("per_page");

                                    //Bookmark
                                    ArrayList<String> bookmarks = SharedPrefsCache.getSharedPrefsCache().splitedSavedBookmark("bookmarks:drugs");
                                    // Marks drugs whose id string appears in the drugs bookmark
                                    // cache, so list rows can show their saved state without
                                    // another request.
                                    for (Drug d : drugsList) {
                                        if (bookmarks.contains(String.valueOf(d.getId())))
                                            d.setBookmarked(true);
                                    }

                                    EventBus.getDefault().post(new DrugsEvent(true, pages, currentPage, drugsList, "receiving data was successful."));
                                } else {
                                    filteredDrugList = Arrays.asList(objectMapper.readValue(drugs, Drug[].class));
                                    currentFilterPage = page;
                                    filterPages = response.getInt("total_count");
                                    filterPerPages = response.getInt("per_page");
                                    EventBus.getDefault().post(new DrugsEvent(true, filterPages, currentFilterPage, filteredDrugList, "receiving data was successful."));
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                EventBus.getDefault().post(new DrugsEvent(false, 0, 0, null, "خطا در دریافت اطلاعات!"));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new DrugsEvent(false, 0, 0, null, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // 401 clears the session without a DrugsEvent; cancellation posts nothing;
                        // other transport failures post the generic failure event.
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new DrugsEvent(false, 0, 0, null, "خطا در برقراری ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Fetches treatments. cat asks for a category list with "1" or an empty string, and cid
     * selects a category, with null sent as an empty string. The reply's categories travel in the
     * event itself rather than in a field.
     */
    public void treats(int page, String term, String cid, boolean cat, boolean isFirst) {
        if (!NetworkingHelper.getNetworking().isOnline()) {
            EventBus.getDefault().post(new TreatsEvent(false, 0, 0, null, null, "خطا در برقراری ارتباط با سرور!"));
            return;
        }
        // Cancels any earlier treats request so replies for superseded pages or categories are
        // dropped.
        AndroidNetworking.cancel("treats");
        addAdditionalParams(AndroidNetworking.post("https://api.healthapp.example/api/app/v2/treats"))
                .addBodyParameter("frs", isFirst ? "1" : "")
                .addBodyParameter("page", String.valueOf(page))
                .addBodyParameter("term", term == null ? "" : term)
                .addBodyParameter("cat", cat ? "1" : "")
                .addBodyParameter("cid", cid == null ? "" : cid)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("treats")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            analytics("treats", term);

                            String treats = response.getJSONObject("treats").getString("data");
                            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            // Refills treatMessages from this reply, ignoring any slider parse
                            // error.
                            fetchMessageSliders(response , treatMessages);


                            try {
                                // categories defaults to an empty list, so the success event
                                // always carries a non-null list, even when cat is false or the
                                // key is absent.
                                List<Category> categories = new ArrayList<>();
                                // Categories are parsed only when requested and present, so a
                                // reply without the key does not fail the page.
                                if (cat&&response.has("categories")) {
                                    String cats = response.getString("categories");
                                    // The literal "[]" check keeps an empty category array from
                                    // producing a lone "All" entry. Example: "[{id 3}, {id 5}]"
                                    // yields [All(-1), 3, 5], and "[]" yields an empty list.
                                    if (!cats.equalsIgnoreCase("[]")) {
                                        Category category = new Category();
                                        // The synthetic "All" category uses id -1 and is marked
                                        // active here, while the medinars version uses id 0 and
                                        // sets no status.
                                        category.setId(-1);
                                        category.setName_en("All");
                                        category.setName("همه");
                                        category.setStatus(true);
                                        categories.add(category);
                                        categories.addAll(Arrays.asList(objectMapper.readValue(cats, Category[].class)));
                                    }
                                }

                                // Only a first-page request rebuilds treatBanners, and the banners
                                // key must then be present.
                                if (isFirst) {
                                    treatBanners.clear();
                                    String bannerStr = response.getString("banners");
                                    treatBanners.addAll(Arrays.asList(objectMapper.readValue(bannerStr, BaseBanner[].class)));
                                }

                                // Browse versus search follows the term alone: cid and cat do not
                                // change which list or counters are written.
                                if (term == null || term.isEmpty()) {
                                    treatsList = Arrays.asList(objectMapper.readValue(treats, Treat[].class));
                                    currentPage = page;
                                    pages = response.getInt("total_count");
                                    perPages = response.getInt("per_page");

                                    //Bookmark
                                    ArrayList<String> bookmarks = SharedPrefsCache.getSharedPrefsCache().splitedSavedBookmark("bookmarks:treats");
                                    // Sets the bookmarked flag for treatments whose id string is
                                    // in the treats bookmark cache.
                                    for (Treat t : treatsList) {
                                        if (bookmarks.contains(String.valueOf(t.getId())))
                                            t.setBookmarked(true);
                                    }

                                    // The event carries the categories built above alongside the
                                    // page.
                                    EventBus.getDefault().post(new TreatsEvent(true, pages, currentPage, treatsList, categories, "receiving data was successful."));
                                } else {
                                    filteredTreatList = Arrays.asList(objectMapper.readValue(treats, Treat[].class));
                                    currentFilterPage = page;
                                    filterPages = response.getInt("total_count");
                                    filterPerPages = response.getInt("per_page");
                                    EventBus.getDefault().post(new TreatsEvent(true, filterPages, currentFilterPage, filteredTreatList, categories, "receiving data was successful."));
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                EventBus.getDefault().post(new TreatsEvent(false, 0, 0, null, null, "خطا در دریافت اطلاعات!"));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new TreatsEvent(false, 0, 0, null, null, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new TreatsEvent(false, 0, 0, null, null, "خطا در برقراری ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Fetches lab entries. cid is an int and is always sent as its decimal string, so there is no
     * "no category" empty value as in treats and medinars.
     */
    public void labs(int page, String term, int cid, boolean isFirst) {
        if (!NetworkingHelper.getNetworking().isOnline()) {
            EventBus.getDefault().post(new LabsEvent(false, 0, 0, null, "خطا در برقراری ارتباط با سرور!"));
            return;
        }
        // Cancels any earlier labs request before issuing this one.
        AndroidNetworking.cancel("labs");
        addAdditionalParams(AndroidNetworking.post("https://api.healthapp.example/api/app/v2/labs"))
                .addBodyParameter("frs", isFirst ? "1" : "")
                .addBodyParameter("page", String.valueOf(page))
                .addBodyParameter("term", term != null ? term : "")
                .addBodyParameter("cid", String.valueOf(cid))
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("labs")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            analytics("labs", term);

                            String labs = response.getJSONObject("labs").getString("data");
                            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            // Refills labMessages from this reply, keeping old messages if the key
                            // is missing.
                            fetchMessageSliders(response ,labMessages);


                            try {

                                // A first-page reply replaces labBanners; the banners key is
                                // required then.
                                if (isFirst) {
                                    labBanners.clear();
                                    String bannerStr = response.getString("banners");
                                    labBanners.addAll(Arrays.asList(objectMapper.readValue(bannerStr, BaseBanner[].class)));
                                }


                                // Browse mode: writes labsList and the shared counters, then
                                // applies bookmarks.
                                if (term == null || term.isEmpty()) {
                                    labsList = Arrays.asList(objectMapper.readValue(labs, Lab[].class));
                                    currentPage = page;
                                    pages = response.getInt("total_count");
                                    perPages = response.getInt("per_page");

                                    //Bookmark
                                    ArrayList<String> bookmarks = SharedPrefsCache.getSharedPrefsCache().splitedSavedBookmark("bookmarks:labs");
                                    // Sets bookmark flags from the labs bookmark cache by matching
                                    // id strings.
                                    for (Lab l : labsList) {
                                        if (bookmarks.contains(String.valueOf(l.getId())))
                                            l.setBookmarked(true);
                                    }

                                    EventBus.getDefault().post(new LabsEvent(true, pages, currentPage, labsList, "receiving data was successful."));
                                } else {
                                    filteredLabList = Arrays.asList(objectMapper.readValue(labs, Lab[].class));
                                    currentFilterPage = page;
                                    filterPages = response.getInt("total_count");
                                    filterPerPages = response.getInt("per_page");
                                    EventBus.getDefault().post(new LabsEvent(true, filterPages, currentFilterPage, filteredLabList, "receiving data was successful."));
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                EventBus.getDefault().post(new LabsEvent(false, 0, 0, null, "خطا در دریافت اطلاعات!"));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new LabsEvent(false, 0, 0, null, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new LabsEvent(false, 0, 0, null, "خطا در برقراری ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Fetches tricks through the older endpoint. Unlike the sections above, it adds no market or
     * version parameters, sends no frs, and reads no banners or slider messages.
     */
    public void tricks(int page, String term) {
        if (!NetworkingHelper.getNetworking().isOnline()) {
            EventBus.getDefault().post(new TricksEvent(false, 0, 0, null, "خطا در برقراری ارتباط با سرور!"));
            return;
        }
        // Cancels the previous tricks request so that only the latest reply posts an event.
        AndroidNetworking.cancel("tricks");
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/tricks")
                .addBodyParameter("page", String.valueOf(page))
                .addBodyParameter("term", term == null ? "" : term)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("tricks")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            analytics("tricks", term);

                            String tricks = response.getJSONObject("tricks").getString("data");
                            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                            try {
                                // Browse mode replaces tricksList and the shared counters; a
                                // non-empty term sends results to filteredTrickList and the filter
                                // counters.
                                if (term == null || term.isEmpty()) {
                                    tricksList = Arrays.asList(objectMapper.readValue(tricks, Trick[].class));
                                    currentPage = page;
                                    pages = response.getInt("total_count");
                                    perPages = response.getInt("per_page");

                                    //Bookmark
                                    ArrayList<String> bookmarks = SharedPrefsCache.getSharedPrefsCache().splitedSavedBookmark("bookmarks:tricks");
                                    // Marks tricks found in the tricks bookmark cache.
                                    for (Trick t : tricksList) {
                                        if (bookmarks.contains(String.valueOf(t.getId())))
                                            t.setBookmarked(true);
                                    }

                                    EventBus.getDefault().post(new TricksEvent(true, pages, currentPage, tricksList, "receiving data was successful."));
                                } else {
                                    filteredTrickList = Arrays.asList(objectMapper.readValue(tricks, Trick[].class));
                                    currentFilterPage = page;
                                    filterPages = response.getInt("total_count");
                                    filterPerPages = response.getInt("per_page");
                                    EventBus.getDefault().post(new TricksEvent(true, filterPages, currentFilterPage, filteredTrickList, "receiving data was successful."));
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                EventBus.getDefault().post(new TricksEvent(false, 0, 0, null, "خطا در دریافت اطلاعات!"));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new TricksEvent(false, 0, 0, null, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new TricksEvent(false, 0, 0, null, "خطا در برقراری ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Fetches complements; it has the same structure as tricks, with no additional parameters,
     * banners or sliders.
     */
    public void complements(int page, String term) {
        if (!NetworkingHelper.getNetworking().isOnline()) {
            EventBus.getDefault().post(new ComplementsEvent(false, 0, 0, null, "خطا در برقراری ارتباط با سرور!"));
            return;
        }
        // Drops any in-flight complements request first.
        AndroidNetworking.cancel("complements");
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/complements")
                .addBodyParameter("page", String.valueOf(page))
                .addBodyParameter("term", term == null ? "" : term)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("complements")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            analytics("complements", term);

                            String complements = response.getJSONObject("complements").getString("data");
                            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                            try {
                                // Browse mode assigns the shared counters in a different order
                                // from the other sections, but all three are set before the event
                                // is posted.
                                if (term == null || term.isEmpty()) {
                                    complementsList = Arrays.asList(objectMapper.readValue(complements, Complement[].class));
                                    pages = response.getInt("total_count");
                                    perPages = response.getInt("per_page");
                                    currentPage = page;


                                    //Bookmark
                                    ArrayList<String> bookmarks = SharedPrefsCache.getSharedPrefsCache().splitedSavedBookmark("bookmarks:cmplements");
                                    // Bookmarks are looked up under this section's own cache key,
                                    // which must match the key used where complements are saved.
                                    for (Complement c : complementsList) {
                                        if (bookmarks.contains(String.valueOf(c.getId())))
                                            c.setBookmarked(true);
                                    }

                                    EventBus.getDefault().post(new ComplementsEvent(true, pages, currentPage, complementsList, "receiving data was successful."));
                                } else {
                                    filterComplementList = Arrays.asList(objectMapper.readValue(complements, Complement[].class));
                                    currentFilterPage = page;
                                    filterPages = response.getInt("total_count");
                                    filterPerPages = response.getInt("per_page");
                                    EventBus.getDefault().post(new ComplementsEvent(true, filterPages, currentFilterPage, filterComplementList, "receiving data was successful."));
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                EventBus.getDefault().post(new ComplementsEvent(false, 0, 0, null, "خطا در دریافت اطلاعات!"));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new ComplementsEvent(false, 0, 0, null, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new ComplementsEvent(false, 0, 0, null, "خطا در برقراری ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Fetches tutorials through the same pattern as tricks and complements.
     */
    public void tutorials(int page, String term) {
        if (!NetworkingHelper.getNetworking().isOnline()) {
            EventBus.getDefault().post(new TutorialsEvent(false, 0, 0, null, "خطا در برقراری ارتباط با سرور!"));
            return;
        }
        // Cancels any earlier tutorials request before issuing this one.
        AndroidNetworking.cancel("tutorials");
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/tutorials")
                .addBodyParameter("page", String.valueOf(page))
                .addBodyParameter("term", term == null ? "" : term)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("tutorials")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            analytics("tutorials", term);

                            String tutorials = response.getJSONObject("tutorials").getString("data");
                            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                            try {
                                // Browse mode writes tutorialsList and the shared counters; search
                                // mode writes filteredTutorialList and the filter counters.
                                if (term == null || term.isEmpty()) {
                                    tutorialsList = Arrays.asList(objectMapper.readValue(tutorials, Tutorial[].class));
                                    currentPage = page;
                                    pages = response.getInt("total_count");
                                    perPages = response.getInt("per_page");

                                    //Bookmark
                                    ArrayList<String> bookmarks = SharedPrefsCache.getSharedPrefsCache().splitedSavedBookmark("bookmarks:tutorials");
                                    // Marks tutorials whose id string is in the tutorials bookmark
                                    // cache.
                                    for (Tutorial t : tutorialsList) {
                                        if (bookmarks.contains(String.valueOf(t.getId())))
                                            t.setBookmarked(true);
                                    }

                                    EventBus.getDefault().post(new TutorialsEvent(true, pages, currentPage, tutorialsList, "receiving data was successful."));
                                } else {
                                    filteredTutorialList = Arrays.asList(objectMapper.readValue(tutorials, Tutorial[].class));
                                    currentFilterPage = page;
                                    filterPages = response.getInt("total_count");
                                    filterPerPages = response.getInt("per_page");
                                    EventBus.getDefault().post(new TutorialsEvent(true, filterPages, currentFilterPage, filteredTutorialList, "receiving data was successful."));
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                EventBus.getDefault().post(new TutorialsEvent(false, 0, 0, null, "خطا در دریافت اطلاعات!"));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new TutorialsEvent(false, 0, 0, null, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new TutorialsEvent(false, 0, 0, null, "خطا در برقراری ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Fetches medinars. Unlike drugs or treats, term is left out of the body entirely when null or
     * empty. The reply can also carry the list of registered medinar ids, the category list and
     * banners.
     */
    public void medinars(int page, String term, String cid, boolean cat, boolean isFirst) {
        if (!NetworkingHelper.getNetworking().isOnline()) {
            EventBus.getDefault().post(new MedinarsEvent(false, 0, 0, null, null, "خطا در برقراری ارتباط با سرور!"));
            return;
        }
        // Cancels any previous medinars request, so replies for superseded pages or categories are
        // ignored.
        AndroidNetworking.cancel("medinars");
        ANRequest.PostRequestBuilder builder = addAdditionalParams(AndroidNetworking.post("https://api.healthapp.example/api/app/v2/medinars"));
        if (term != null && !term.isEmpty())
            builder.addBodyParameter("term", term);
        // page, cat, cid and frs are always sent. cat and frs are "1" or empty, and a null cid
        // becomes an empty string.
        builder.addBodyParameter("page", String.valueOf(page))
                .addBodyParameter("cat", cat ? "1" : "")
                .addBodyParameter("cid", cid == null ? "" : cid)
                .addBodyParameter("frs", isFirst ? "1" : "");

        builder.addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("medinars")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            analytics("medinars", term);

                            String medinars = response.getJSONObject("medinars").getString("data");
                            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            // Refills medinarMessages from this reply; slider errors are
                            // swallowed.
                            fetchMessageSliders(response ,medinarMessages);


                            try {
                                // The registered-ids list is replaced only when the reply includes
                                // "has". The ids are parsed as Integer objects, so callers can use
                                // contains(Integer) on them.
                                if (response.has("has")) {
                                    registeredMedinars = new ArrayList<>();
                                    registeredMedinars.addAll(Arrays.asList(objectMapper.readValue(response.getString("has"), Integer[].class)));
                                }

                                List<Category> categories = new ArrayList<>();
                                // Unlike treats, there is no has() check here. A request with cat
                                // set whose reply lacks "categories" throws a JSONException, and
                                // the whole reply is reported as a parse failure.
                                if (cat) {
                                    String cats = response.getString("categories");
                                    if (!cats.equalsIgnoreCase("[]")) {
                                        Category category = new Category();
                                        // The "All" entry here uses id 0, not the -1 used by
                                        // treats, so code that recognises it must check per
                                        // section.
                                        category.setId(0);
                                        category.setName_en("All");
                                        category.setName("همه");
                                        categories.add(category);
                                        categories.addAll(Arrays.asList(objectMapper.readValue(cats, Category[].class)));
                                    }
                                }

                                // First-page replies replace medinarBanners with MedinarBanner
                                // objects rather than BaseBanner.
                                if (isFirst) {
                                    medinarBanners.clear();
                                    String bannerStr = response.getString("banners");
                                    medinarBanners.addAll(Arrays.asList(objectMapper.readValue(bannerStr, MedinarBanner[].class)));
                                }

                                // Browse mode writes medinarsList and the shared counters and
                                // applies bookmarks; search mode writes the filtered list and the
                                // filter counters.
                                if (term == null || term.isEmpty()) {
                                    medinarsList = Arrays.asList(objectMapper.readValue(medinars, Medinar[].class));
                                    currentPage = page;
                                    pages = response.getInt("total_count");
                                    perPages = response.getInt("per_page");

                                    //Bookmark
                                    ArrayList<String> bookmarks = SharedPrefsCache.getSharedPrefsCache().splitedSavedBookmark("bookmarks:medinars");
                                    // Marks medinars whose id string is in the medinars bookmark
                                    // cache.
                                    for (Medinar m : medinarsList) {
                                        if (bookmarks.contains(String.valueOf(m.getId())))
                                            m.setBookmarked(true);
                                    }

                                    EventBus.getDefault().post(new MedinarsEvent(true, pages, currentPage, medinarsList, categories, "receiving data was successful."));
                                } else {
                                    filteredMedinarList = Arrays.asList(objectMapper.readValue(medinars, Medinar[].class));
                                    currentFilterPage = page;
                                    filterPages = response.getInt("total_count");
                                    filterPerPages = response.getInt("per_page");
                                    EventBus.getDefault().post(new MedinarsEvent(true, filterPages, currentFilterPage, filteredMedinarList, categories, "receiving data was successful."));
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                EventBus.getDefault().post(new MedinarsEvent(false, 0, 0, null, null, "خطا در دریافت اطلاعات!"));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new MedinarsEvent(false, 0, 0, null, null, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new MedinarsEvent(false, 0, 0, null, null, "خطا در برقراری ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Fetches slider messages for one section on demand. The result is delivered only inside the
     * event; it is not stored in the per-section slider lists.
     */
    public void messageSlider(String section) {

        // Offline posts a failed event with a null list, the same shape as a parse or transport
        // failure.
        if (!NetworkingHelper.getNetworking().isOnline()) {
            EventBus.getDefault().post(new MessageSliderEvent(false, null));
            return;
        }

        AndroidNetworking.cancel("message-slider");
        AndroidNetworking.post("https://api.healthapp.example/api/app/v2/messages")
                .addBodyParameter("section", section)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("message-slider")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String str = response.getString("messages");
                            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            // The parsed array is copied into a new ArrayList, so subscribers
                            // receive a growable list.
                            ArrayList<MessageSlider> messages = new ArrayList<>(Arrays.asList(objectMapper.readValue(str, MessageSlider[].class)));
                            EventBus.getDefault().post(new MessageSliderEvent(true, messages));

                        } catch (JSONException | IOException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new MessageSliderEvent(false, null));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError")) {
                                EventBus.getDefault().post(new MessageSliderEvent(false, null));
                            }
                        }
                    }
                });
    }

    /**
     * Asks whether the user is registered for a medinar and fetches its details. There is no
     * offline check. cache and callbackHash are sent only when set, and pre is always sent as "1"
     * or "0". A new call cancels the previous one, so only the latest lookup posts its result.
     */
    public void hasMedinar(int mid, boolean inShowMedinar, boolean pre, boolean cache, String callbackHash) {
        AndroidNetworking.cancel("has_medinar");
        ANRequest.PostRequestBuilder builder = AndroidNetworking.post("https://api.healthapp.example/api/app/v2/has_medinar");
        if (cache)
            builder.addBodyParameter("cache", "1");

        if (callbackHash != null && !callbackHash.isEmpty())
            builder.addBodyParameter("callback_hash", callbackHash);

        builder.addBodyParameter("mid", String.valueOf(mid))
                .addBodyParameter("pre", pre ? "1" : "0")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("has_medinar")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            boolean reg = response.getBoolean("reg");
                            // This local mid shadows the parameter, so the event reports the id
                            // the server returned, not necessarily the one requested.
                            int mid = response.getInt("mid");

                            boolean vote = false;
                            boolean onlineMedinarCanBeAttendedByGuest = false;
                            int createDate = 0;
                            String line_name = null;

                            // When registered, vote is required. Otherwise pre, etime and ln are
                            // optional and default to false, 0 and null, so the event always has a
                            // value for every slot.
                            if (reg) {
                                vote = response.getBoolean("vote");
                            } else {
                                if (response.has("pre"))
                                    onlineMedinarCanBeAttendedByGuest = response.getBoolean("pre");
                                if (response.has("etime"))
                                    createDate = response.getInt("etime");
                                if (response.has("ln"))
                                    line_name = response.getString("ln");
                            }

                            String dialog_body = null;
                            String dialog_btn = null;

                            // When ddata is present, both dialog_body and dialog_btn are required;
                            // a missing one fails the whole reply as a parse error.
                            if (response.has("ddata")) {
                                JSONObject ddata = response.getJSONObject("ddata");
                                dialog_body = ddata.getString("dialog_body");
                                dialog_btn = ddata.getString("dialog_btn");
                            }

                            String data = response.getString("medinar");
                            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            // The medinar object is required in every reply, registered or not.
                            Medinar medinar = objectMapper.readValue(data, Medinar.class);

                            String message = response.has("message") ? response.getString("message") : null;

                            // The first argument is false on success and true on failure for this
                            // event, the reverse of the listing events. inShowMedinar is echoed
                            // back so the subscriber knows which screen asked.
                            EventBus.getDefault().post(new MedinarDetailEvent(false, reg, mid, message, medinar, vote, onlineMedinarCanBeAttendedByGuest, createDate, line_name, inShowMedinar, dialog_body, dialog_btn));
                        } catch (JSONException | IOException ex) {
                            ex.printStackTrace();
                            // The failure event uses id 0, false flags and null texts, so a
                            // subscriber must check the first flag before reading any other field.
                            EventBus.getDefault().post(new MedinarDetailEvent(true, false, 0, "خطا در تجزیه اطلاعات دریافتی!", null, false, false, 0, null, false, null, null));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            // 401 clears the session without a MedinarDetailEvent; cancellation
                            // stays silent.
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new MedinarDetailEvent(true, false, 0, "خطا در برقراری ارتباط با سرور!", null, false, false, 0, null, false, null, null));
                        }
                    }
                });
    }

    /**
     * Registers the user for a medinar. The reply must contain reg, mid, inbound and
     * callback_hash; url and error are optional and default to null.
     */
    public void regMedinar(final int mid) {
        AndroidNetworking.cancel("reg_medinar");
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/reg_medinar")
                .addBodyParameter("mid", String.valueOf(mid))
                .addBodyParameter("market", "direct")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("reg_medinar")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            boolean reg = response.getBoolean("reg");
                            // Like hasMedinar, the event carries the mid from the reply rather
                            // than the argument.
                            int mid = response.getInt("mid");
                            String url = response.has("url") ? response.getString("url") : null;
                            String error = response.has("error") ? response.getString("error") : null;
                            boolean inbound = response.getBoolean("inbound");
                            String callbackHash = response.getString("callback_hash");
                            // On success the first flag is false; error may still be non-null when
                            // the server sent one alongside reg.
                            EventBus.getDefault().post(new MedinarRegisterEvent(false, reg, mid, url, inbound, callbackHash, error));
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            // A missing required key reports a parse failure with mid 0 and a null
                            // callback hash.
                            EventBus.getDefault().post(new MedinarRegisterEvent(true, false, 0, null, false, null, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new MedinarRegisterEvent(true, false, 0, null, false, null, "خطا در ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Sends three ratings and a comment for a medinar. The server's status decides success, and
     * its msg text is passed to subscribers either way.
     */
    public void rateMedinar(final int mid, final int teacherRate, final int medinarRate, final int qualityRate, String comment) {
        AndroidNetworking.cancel("vote_medinar");
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/vote_medinar")
                .addBodyParameter("mid", String.valueOf(mid))
                .addBodyParameter("teacher_rate", String.valueOf(teacherRate))
                .addBodyParameter("medinar_rate", String.valueOf(medinarRate))
                .addBodyParameter("quality_rate", String.valueOf(qualityRate))
                .addBodyParameter("comment", comment)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("vote_medinar")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // status true posts the event with the error flag false; status false
                            // posts it with the flag true, and both carry the server's msg.
                            if (response.getBoolean("status"))
                                EventBus.getDefault().post(new PollMedinarEvent(false, response.getString("msg")));
                            else
                                EventBus.getDefault().post(new PollMedinarEvent(true, response.getString("msg")));
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new PollMedinarEvent(true, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new PollMedinarEvent(true, "خطا در ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Sends a question about a medinar. The final mid parameter is captured, so a successful event
     * reports the id the question was sent for; failures report 0.
     */
    public void question(final int mid, String msg) {
        AndroidNetworking.cancel("question");
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/question")
                .addBodyParameter("mid", String.valueOf(mid))
                .addBodyParameter("msg", msg)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("question")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Both branches require msg in the reply; its absence falls through to
                            // the parse-failure event.
                            if (response.getBoolean("status"))
                                EventBus.getDefault().post(new QuestionEvent(false, mid, response.getString("msg")));
                            else
                                EventBus.getDefault().post(new QuestionEvent(true, 0, response.getString("msg")));
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new QuestionEvent(true, 0, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new QuestionEvent(true, 0, "خطا در ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Reports that a medinar was viewed or left; left is "1" when isHome is true. pre is added
     * only for guest-attendable medinars. The request is fire-and-forget: replies and all errors,
     * including 401, are ignored.
     */
    public void viewMedinar(final int mid, boolean isHome, boolean onlineMedinarCanBeAttendedByGuest) {

        AndroidNetworking.cancel("view_medinar");
        ANRequest.PostRequestBuilder builder = AndroidNetworking.post("https://api.healthapp.example/api/app/v1/view_medinar");
        if (onlineMedinarCanBeAttendedByGuest)
            builder.addBodyParameter("pre", "1");

        builder.addBodyParameter("mid", String.valueOf(mid))
                .addBodyParameter("left", isHome ? "1" : "0")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("view_medinar")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }

                    @Override
                    public void onError(ANError anError) {
                    }
                });
    }

    /**
     * Polls a medinar's status as an integer from the reply. -1 is used as the failure value in
     * both error paths, so subscribers can treat -1 as unknown.
     */
    public void statusMedinar(final int mid) {
        AndroidNetworking.cancel("status_medinar");
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/status_medinar")
                .addBodyParameter("mid", String.valueOf(mid))
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("status_medinar")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            int status = response.getInt("status");
                            EventBus.getDefault().post(new MedinarStatusEvent(false, status));
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new MedinarStatusEvent(true, -1));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new MedinarStatusEvent(true, -1));
                        }
                    }
                });
    }

    /**
     * Main startup sync. It sends device details and the FCM token when known, and the reply
     * refreshes badge counts, section switches, user status, user profile, token, share texts,
     * update information and finally the story list. Keys are read in order, so a missing key
     * fails the reply after the earlier steps have already been saved.
     */
    public void stories() {
        AndroidNetworking.cancel("stories");
        ANRequest.PostRequestBuilder builder = AndroidNetworking.post("https://api.healthapp.example/api/app/v3/stories");
        // The fcm parameter is sent only after the Firebase callback has delivered a token.
        if (fcmTokenManager.hasFcm)
            builder.addBodyParameter("fcm", fcmTokenManager.fcmToken);

        // The fixed vcode and vname values match those in addAdditionalParams, register, login and
        // checkCountry. osv is the SDK level and model is the device model string.
        builder.addBodyParameter("vcode", String.valueOf(90))
                .addBodyParameter("vname", "8.5")
                .addBodyParameter("uid", Utils.getUniquePsuedoID())
                .addBodyParameter("market", "direct")
                .addBodyParameter("os", "android")
                .addBodyParameter("osv", String.valueOf(Build.VERSION.SDK_INT))
                .addBodyParameter("model", Build.MODEL)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("stories")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject sections = response.getJSONObject("sections");
                            // All three section switches are required. A missing one throws before
                            // any count, user or story is saved, and the reply is reported as a
                            // parse failure.
                            boolean tri = sections.getBoolean("tri");
                            boolean com = sections.getBoolean("com");
                            boolean tut = sections.getBoolean("tut");

                            int ucount = response.getInt("ucount");
                            // ucount and mcount are put without apply. They are committed by the
                            // apply in either ncount branch below, because App's editor is one
                            // shared editor object, so those branches must keep calling apply.
                            App.getApp().editor.putInt("ucount", ucount);

                            int mcount = response.getInt("mcount");
                            App.getApp().editor.putInt("mcount", mcount);

                            // When ncount is absent, the stored message count is removed rather
                            // than kept, so the badge disappears.
                            if (response.has("ncount")) {
                                int ncount = response.getInt("ncount");
                                App.getApp().editor.putInt("message-count", ncount).apply();
                            } else
                                App.getApp().editor.remove("message-count").apply();

                            // Posted only after the counts are committed, so badge subscribers
                            // read the new values.
                            EventBus.getDefault().post(new MedinarBadgeEvent());

                            // The switches are stored as the strings "true" or "false" in
                            // encrypted preferences, not as booleans.
                            SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("enable_tri", String.valueOf(tri));
                            SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("enable_com", String.valueOf(com));
                            SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("enable_tut", String.valueOf(tut));

                            String status = response.getString("status");
                            // The new status is written into the current user and persisted before
                            // the reject check. This step dereferences user, which must be
                            // non-null at this point.
                            user.setStatus(status);
                            savePrefUser();
                            // A "reject" status calls unAuthenticated, which nulls user and the
                            // stored token. Processing still continues: saveUser below assigns a
                            // new user from the reply, and a tkn in the reply stores a token
                            // again.
                            if (user.getStatus().equals("reject"))
                                unAuthenticated();

                            // The user JSON is required. The optional data object is passed to
                            // saveUser for bookmark storage, or null when absent.
                            String u = response.getString("user");
                            if (response.has("data")) {
                                JSONObject data = response.getJSONObject("data");
                                saveUser(u, data);
                            } else
                                saveUser(u, null);

                            //ProfileEvent
                            EventBus.getDefault().post(new ProfileEvent(false, ""));
                            //ProfileUpdatedEvent
                            EventBus.getDefault().post(new ProfileUpdatedEvent(false, ""));

                            String str = response.getString("stories");

                            // When present, tkn replaces the stored bearer token, so later
                            // requests use the refreshed value.
                            if (response.has("tkn")) {
                                String token = response.getString("tkn");
                                SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("token", token);
                            }

                            // Share texts are either all stored or all removed, so readers never
                            // see a mix of old and new values. All three sub-keys are required
                            // when share exists.
                            if (response.has("share")) {
                                JSONObject share = response.getJSONObject("share");
                                String shareTitle = share.getString("d_title");
                                String shareBody = share.getString("d_body");
                                String shareContent = share.getString("body");

                                App.getApp().editor.putString("d-share-title", shareTitle).apply();
                                App.getApp().editor.putString("d-share-body", shareBody).apply();
                                App.getApp().editor.putString("share-content", shareContent).apply();
                            } else {
                                App.getApp().editor.remove("d-share-title").apply();
                                App.getApp().editor.remove("d-share-body").apply();
                                App.getApp().editor.remove("share-content").apply();
                            }

                            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            // Update information is optional. Any failure inside this block, even
                            // a bad field, is swallowed, so the story list below still loads.
                            if (response.has("ver")) {
                                try {
                                    Version version = objectMapper.readValue(response.getString("ver"), Version.class);
                                    // An ignored version clears the stored one. Gson serialises
                                    // null as the text "null", which getPrefVersion reads back as
                                    // null.
                                    if (version.isIgnore()) {
                                        savePrefVersion(null);
                                    } else {
                                        // Three cases, each posting UpdateEvent. If nothing is
                                        // stored or the id differs, the new version is saved as
                                        // is. If the id is the same, the stored count is carried
                                        // over. Example: stored id 7 with count 3 and reply id 7
                                        // saves the reply with count 3; reply id 8 keeps the
                                        // reply's own count.
                                        Version pv = getPrefVersion();
                                        if (pv == null) {
                                            savePrefVersion(version);
                                            EventBus.getDefault().post(new UpdateEvent());
                                        } else if (pv.getId() != version.getId()) {
                                            savePrefVersion(version);
                                            EventBus.getDefault().post(new UpdateEvent());
                                        } else {
                                            version.setCount(pv.getCount());
                                            savePrefVersion(version);
                                            EventBus.getDefault().post(new UpdateEvent());
                                        }
                                    }
                                } catch (Exception exe) {
                                }
                            }

                            try {

                                // Replaces storiesList with the server's stories; like the other
                                // lists, it is fixed-size but sortable.
                                storiesList = Arrays.asList(objectMapper.readValue(str, Story[].class));
                                // The read ids are copied before the cache is cleared, because
                                // cleanReadStory would otherwise wipe the only record of what was
                                // read.
                                ArrayList<String> readStoies = ReadStoryCache.getStoryCache().splitedReadedStory();

                                // Reset the read-story cache; only stories still present are marked read again
                                ReadStoryCache.getStoryCache().cleanReadStory();
                                // Re-marks only ids still returned by the server, which prunes
                                // stale ids from the cache. Example: cache {1, 2, 9} and stories
                                // 1, 2, 3 leave cache {1, 2}, with stories 1 and 2 flagged read.
                                for (Story s : storiesList) {
                                    String id = String.valueOf(s.getId());
                                    if (readStoies.contains(id)) {
                                        ReadStoryCache.getStoryCache().setReadStory(id);
                                        s.setRead(true);
                                    }
                                }

                                // Sorting happens before StoryEvent, so subscribers always see
                                // unread stories first, each group in priority order.
                                refreshStory();
                                EventBus.getDefault().post(new StoryEvent(true, "receiving data was successful."));
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                EventBus.getDefault().post(new StoryEvent(false, "خطا در دریافت اطلاعات!"));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new StoryEvent(false, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            // 401 clears the session without a StoryEvent; cancellation is silent;
                            // other errors post a failed StoryEvent.
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new StoryEvent(false, "خطا در برقراری ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Public so callers can re-sort after marking a story read. It sorts storiesList in place and
     * does nothing before the first stories reply.
     */
    public void refreshStory() {
        if (storiesList == null)
            return;

        // Order by priority, then (stable sort) move read stories after unread ones
        Collections.sort(storiesList, (s1, s2) -> {
            // Ascending priority: a smaller getPriority() value comes first.
            Long p1 = s1.getPriority();
            Long p2 = s2.getPriority();
            return p1.compareTo(p2);
        });

        // Collections.sort is stable, so this second pass keeps priority order within the unread
        // and read groups. Example: stories with priorities 3 (unread), 1 (read) and 2 (unread)
        // end as 2, 3, 1, because Boolean.compare puts false before true.
        Collections.sort(storiesList, (s1, s2) -> {
            boolean p1 = s1.isRead();
            boolean p2 = s2.isRead();
            return Boolean.compare(p1, p2);
        });
    }

    /**
     * Fetches one page of notices. pages is taken from last_page here rather than total_count, and
     * notices are not matched against bookmarks.
     */
    public void notice(int page) {
        if (!NetworkingHelper.getNetworking().isOnline()) {
            EventBus.getDefault().post(new NoticeEvent(false, 0, 0, null, "خطا در برقراری ارتباط با سرور!"));
            return;
        }
        // Cancels any earlier notice request, so only the latest page's reply posts a NoticeEvent.
        AndroidNetworking.cancel("notices");
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/notices")
                .addBodyParameter("page", String.valueOf(page))
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("notices")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Unlike the other listings, the data array sits at the top level of
                            // the reply.
                            String notices = response.getString("data");
                            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                            noticeList = Arrays.asList(objectMapper.readValue(notices, Notice[].class));

                            currentPage = page;
                            pages = response.getInt("last_page");
                            perPages = response.getInt("per_page");

                            // A success event carries "ok" as its message instead of the listing
                            // sections' success text.
                            EventBus.getDefault().post(new NoticeEvent(true, pages, currentPage, noticeList, "ok"));
                        } catch (JSONException | IOException ex) {
                            ex.printStackTrace();
                            // On failure, the event still carries the current counters and list.
                            // These may be from an earlier page or from another section that
                            // shares the counters.
                            EventBus.getDefault().post(new NoticeEvent(false, pages, currentPage, noticeList, "خطا در دریافت اطلاعات!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new NoticeEvent(false, 0, 0, null, "خطا در برقراری ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Marks one notice read. Offline, nothing is sent and no event is posted, and a successful
     * reply is ignored.
     */
    public void noticeRead(int nid) {
        if (!NetworkingHelper.getNetworking().isOnline()) {
            return;
        }
        AndroidNetworking.cancel("notice-read");
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/notice_read")
                .addBodyParameter("nid", String.valueOf(nid))
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("notice-read")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Only 401 has an effect, clearing the session; other failures are silent.
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        }
                    }
                });
    }

    /**
     * Marks several notices read; nids is sent as given. isAll is echoed in every event so the
     * subscriber knows which action finished.
     */
    public void noticeMultiRead(String nids, final boolean isAll) {
        if (!NetworkingHelper.getNetworking().isOnline()) {
            EventBus.getDefault().post(new NoticeMultiReadEvent(false, isAll));
            return;
        }
        AndroidNetworking.cancel("notice-multi-read");
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/notice_multiple_read")
                .addBodyParameter("notice_ids", nids)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("notice-multi-read")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Success requires a message key whose value is exactly "success";
                            // anything else posts a failed event.
                            if (response.has("message") && response.getString("message").equals("success"))
                                EventBus.getDefault().post(new NoticeMultiReadEvent(true, isAll));
                            else
                                EventBus.getDefault().post(new NoticeMultiReadEvent(false, isAll));
                        } catch (JSONException ex) {
                            EventBus.getDefault().post(new NoticeMultiReadEvent(false, isAll));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A non-401 transport error posts no event, so a subscriber waiting for
                        // NoticeMultiReadEvent gets nothing in that case.
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        }
                    }
                });
    }

    /**
     * Marks all notices read by passing the id list "0" with isAll set to true.
     */
    public void allNoticeRead() {
        noticeMultiRead("0", true);
    }

    /**
     * Persists the version as Gson JSON under "version". A null argument is stored as the text
     * "null".
     */
    public void savePrefVersion(Version version) {
        Gson gson = new Gson();
        String json = gson.toJson(version);
        App.getApp().editor.putString("version", json).apply();
    }

    /**
     * An absent key gives the empty default and returns null. A stored "null" is also read back as
     * null by Gson, so both mean no pending version.
     */
    public Version getPrefVersion() {
        Version version = null;
        Gson gson = new Gson();
        String json = App.getApp().preferences.getString("version", "");
        if (!json.isEmpty()) {
            version = gson.fromJson(json, Version.class);
        }
        return version;
    }

    /**
     * First step of sign-up. No bearer token is sent. Events use stage "REG" on failure and
     * "VERIFY" on success, telling the subscriber which screen should follow.
     */
    public void register(final String mobile, String mobileWithoutCcode, String ccode, String reagent) {
        ANRequest.PostRequestBuilder builder = AndroidNetworking.post("https://api.healthapp.example/api/app/v2/register");
        if (fcmTokenManager.hasFcm)
            builder.addBodyParameter("fcm", fcmTokenManager.fcmToken);
        builder.addBodyParameter("mobile", mobile)
                .addBodyParameter("reagent", reagent)
                .addBodyParameter("uid", Utils.getUniquePsuedoID())
                .addBodyParameter("vcode", String.valueOf(90))
                .addBodyParameter("vname", "8.5")
                .addBodyParameter("market", "direct")
                .addHeaders("Accept", "application/json")
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A server error keeps the flow at REG and shows the server's text.
                            if (response.has("error")) {
                                EventBus.getDefault().post(new RegisterEvent(true, "REG", mobile, response.getString("error")));
                            } else {
                                AnalyticsHelper.LoginEvent(mobile);
                                // The phone data is stored only after a successful reply.
                                // String.valueOf turns a null ccode into the text "null".
                                SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("mobile", mobile);
                                SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("mobile-wcode", mobileWithoutCcode);
                                SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("ccode", String.valueOf(ccode));

                                EventBus.getDefault().post(new RegisterEvent(false, "VERIFY", mobile, response.getString("message")));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new RegisterEvent(true, "REG", mobile, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Every transport error, including 401 and cancellation, reports a
                        // REG-stage failure.
                        EventBus.getDefault().post(new RegisterEvent(true, "REG", mobile, "خطا در ارتباط با سرور!"));
                    }
                });
    }

    /**
     * GET request with the version parameters in the query string. Only a successful reply posts
     * CountryCodeEvent; parse and transport errors are silent, so callers need their own fallback.
     */
    public void checkCountry() {
        AndroidNetworking.get("https://api.healthapp.example/api/app/v2/check")
                .addQueryParameter("uid", Utils.getUniquePsuedoID())
                .addQueryParameter("vcode", String.valueOf(90))
                .addQueryParameter("vname", "8.5")
                .addQueryParameter("market", "direct")
                .addHeaders("Accept", "application/json")
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            EventBus.getDefault().post(new CountryCodeEvent(response.getString("country")));
                        } catch (JSONException ignore) {

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                    }
                });
    }

    /**
     * Second step of sign-up: checks the SMS code. On success it stores the token and user and
     * posts stage "DONE"; failures stay at "VERIFY".
     */
    public void verify(String mobile, String token) {
        AndroidNetworking.post("https://api.healthapp.example/api/app/v2/verify")
                .addBodyParameter("mobile", mobile)
                .addBodyParameter("sms_token", token)
                .addBodyParameter("uid", Utils.getUniquePsuedoID())
                .addHeaders("Accept", "application/json")
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                EventBus.getDefault().post(new RegisterEvent(true, "VERIFY", mobile, response.getString("error")));
                            } else {
                                AnalyticsHelper.VerifyEvent(mobile);
                                // The token is stored before saveUser runs, because saveUser calls
                                // updateFcm, which reads the token for its Authorization header.
                                String token = response.getString("token");
                                SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("token", token);
                                String u = response.getString("user");

                                if (response.has("data")) {
                                    JSONObject data = response.getJSONObject("data");
                                    saveUser(u, data);
                                } else
                                    saveUser(u, null);

                                EventBus.getDefault().post(new RegisterEvent(false, "DONE", mobile, response.getString("message")));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new RegisterEvent(true, "VERIFY", mobile, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Every transport error reports a VERIFY-stage failure.
                        EventBus.getDefault().post(new RegisterEvent(true, "VERIFY", mobile, "خطا در ارتباط با سرور!"));
                    }
                });
    }

    /**
     * Sends four user settings as "1" or "0" flags plus the device uid. The server's message is
     * passed on in the success event.
     */
    public void setSettings(boolean sms, boolean notice, boolean cache, boolean isDark) {
        AndroidNetworking.cancel("update_user_setting");
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/update_user_setting")
                .addBodyParameter("sms", sms ? "1" : "0")
                .addBodyParameter("notice", notice ? "1" : "0")
                .addBodyParameter("cache", cache ? "1" : "0")
                .addBodyParameter("dark", isDark ? "1" : "0")
                .addBodyParameter("uid", Utils.getUniquePsuedoID())
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("update_user_setting")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String m = response.getString("message");
                            EventBus.getDefault().post(new SettingsEvent(true, m));
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new SettingsEvent(false));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        }
                        // Unlike most handlers, a failure event is posted for every error,
                        // including 401 after unAuthenticated and cancellation by a newer settings
                        // request.
                        EventBus.getDefault().post(new SettingsEvent(false));
                    }
                });
    }

    /**
     * Password login without a bearer token. On success, mobile, password and the returned token
     * are stored in encrypted preferences, and the user is saved.
     */
    public void login(final String mobile, String password, boolean isRegister) {
        ANRequest.PostRequestBuilder builder = AndroidNetworking.post("https://api.healthapp.example/api/app/v1/login");
        if (fcmTokenManager.hasFcm)
            builder.addBodyParameter("fcm", fcmTokenManager.fcmToken);
        builder.addBodyParameter("mobile", mobile)
                .addBodyParameter("password", password)
                .addBodyParameter("uid", Utils.getUniquePsuedoID())
                .addBodyParameter("vcode", String.valueOf(90))
                .addBodyParameter("vname", "8.5")
                .addHeaders("Accept", "application/json")
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                EventBus.getDefault().post(new LoginEvent(true, false, response.getString("error")));
                            } else {
                                SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("mobile", mobile);
                                SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("password", password);
                                // The token is saved before saveUser so the updateFcm call inside
                                // it sends the new token.
                                String token = response.getString("token");
                                SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("token", token);
                                String u = response.getString("user");

                                if (response.has("data")) {
                                    JSONObject data = response.getJSONObject("data");
                                    saveUser(u, data);
                                } else
                                    saveUser(u, null);

                                EventBus.getDefault().post(new LoginEvent(false, true, response.getString("message")));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new LoginEvent(true, false, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Transport failures post a RegisterEvent with stage REG; a LoginEvent is
                        // posted only once a reply arrives.
                        EventBus.getDefault().post(new RegisterEvent(true, "REG", mobile, "خطا در ارتباط با سرور!"));
                    }
                });
    }

    /**
     * Requests a password-reset code. Events use stage "REM" on failure and "VERIFY" on success.
     */
    public void remember(final String mobile) {
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/remember")
                .addBodyParameter("mobile", mobile)
                .addHeaders("Accept", "application/json")
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                EventBus.getDefault().post(new RememberEvent(true, "REM", mobile, response.getString("error")));
                            } else {
                                EventBus.getDefault().post(new RememberEvent(false, "VERIFY", mobile, response.getString("message")));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new RememberEvent(true, "REM", mobile, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        EventBus.getDefault().post(new RememberEvent(true, "REM", mobile, "خطا در ارتباط با سرور!"));
                    }
                });
    }

    /**
     * Confirms the reset code with a new password. Unlike verify, data is required here; a reply
     * without it is reported as a VERIFY parse failure after mobile, password and token have
     * already been stored.
     */
    public void verifyRemeber(String mobile, String password, String token) {
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/verify_remember")
                .addBodyParameter("mobile", mobile)
                .addBodyParameter("password", password)
                .addBodyParameter("sms_token", token)
                .addBodyParameter("uid", Utils.getUniquePsuedoID())
                .addHeaders("Accept", "application/json")
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                EventBus.getDefault().post(new RememberEvent(true, "VERIFY", mobile, response.getString("error")));
                            } else {
                                SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("mobile", mobile);
                                SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("password", password);
                                String token = response.getString("token");
                                SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("token", token);
                                String u = response.getString("user");
                                JSONObject data = response.getJSONObject("data");

                                saveUser(u, data);

                                EventBus.getDefault().post(new RememberEvent(false, "DONE", mobile, response.getString("message")));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new RememberEvent(true, "VERIFY", mobile, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        EventBus.getDefault().post(new RememberEvent(true, "VERIFY", mobile, "خطا در ارتباط با سرور!"));
                    }
                });
    }

    /**
     * Sends the current in-memory user's profile fields, so callers must change user first. user
     * must be non-null. Any earlier updateUser request is cancelled.
     */
    public void updateUser() {
        AndroidNetworking.cancel("updateUser");
        ANRequest.PostRequestBuilder builder = AndroidNetworking.post("https://api.healthapp.example/api/app/v1/update_user");
        if (fcmTokenManager.hasFcm)
            builder.addBodyParameter("fcm", fcmTokenManager.fcmToken);

        builder.addBodyParameter("fname", user.getFname())
                .addBodyParameter("lname", user.getLname())
                .addBodyParameter("mobile", user.getMobile())
                .addBodyParameter("did", user.getDid())
                .addBodyParameter("is_doctor", user.isDoctor() ? "1" : "0")
                .addBodyParameter("photo", user.getPhoto())
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("updateUser")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A server error posts only ProfileEvent; ProfileUpdatedEvent is sent
                            // only on the success and failure paths below.
                            if (response.has("error")) {
                                EventBus.getDefault().post(new ProfileEvent(true, response.getString("error")));
                            } else {
                                String u = response.getString("user");
                                if (response.has("data")) {
                                    JSONObject data = response.getJSONObject("data");
                                    saveUser(u, data);
                                } else
                                    saveUser(u, null);

                                // Runs after saveUser, so it logs the mobile of the user just
                                // parsed from the reply.
                                AnalyticsHelper.DIDEvent(user.getMobile());
                                // Three events in order: the profile result with the server
                                // message, a profile-updated notice, and a request to dismiss the
                                // doctor-id dialog.
                                EventBus.getDefault().post(new ProfileEvent(false, response.getString("message")));
                                //ProfileUpdatedEvent
                                EventBus.getDefault().post(new ProfileUpdatedEvent(false, ""));
                                //DismissDidDialogEvent
                                EventBus.getDefault().post(new DismissDidDialogEvent());

                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new ProfileEvent(true, "خطا در تجزیه اطلاعات دریافتی!"));
                            //ProfileUpdatedEvent
                            EventBus.getDefault().post(new ProfileUpdatedEvent(true, ""));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // After any error, including cancellation, ProfileUpdatedEvent(true) is
                        // still posted, so waiting views can always stop their progress state.
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new ProfileEvent(true, "خطا در ارتباط با سرور!"));
                        }
                        //ProfileUpdatedEvent
                        EventBus.getDefault().post(new ProfileUpdatedEvent(true, ""));
                    }
                });
    }

    /**
     * Uploads a card photo from a URI's file path. file stays null when the URI or its path is
     * null. Only 401 clears the session; every transport error also posts a failed upload event.
     */
    public void uploadCardPhoto(Uri uri) {
        File file = null;
        if (uri != null) {
            if (uri.getPath() != null)
                file = new File(uri.getPath());
        }
        AndroidNetworking.upload("https://api.healthapp.example/api/app/v1/upload_card_photo")
                .addMultipartFile("image", file)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("upload_card_photo")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                EventBus.getDefault().post(new UploadCardPhotoEvent(true, response.getString("error")));
                            } else
                                EventBus.getDefault().post(new UploadCardPhotoEvent(false));
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new UploadCardPhotoEvent(true, "خطا در آپلود فایل!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        }
                        EventBus.getDefault().post(new UploadCardPhotoEvent(true, "خطا در برقراری ارتباط با سرور!"));
                    }
                });
    }

    /**
     * Asks whether a card photo is needed. A reply without error is passed to handleNeedImage
     * before NeedImageEvent(false) is posted, so subscribers can read the model as soon as they
     * get the event.
     */
    public void needCardPhoto() {
        AndroidNetworking.cancel("need_card_photo");
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/need_card_photo")
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("need_card_photo")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                EventBus.getDefault().post(new NeedImageEvent(true));
                            } else {
                                handleNeedImage(response);
                                EventBus.getDefault().post(new NeedImageEvent(false));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new NeedImageEvent(true));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Only 401 has an effect; other transport errors post no NeedImageEvent.
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        }
                    }
                });
    }

    /**
     * Rebuilds needImageModel from the reply. It is set only when need_image is true, and every
     * other field is optional, defaulting to null text or false force.
     */
    private void handleNeedImage(JSONObject jsonObject) throws JSONException {

        String title = null;
        String body = null;
        String btn = null;
        boolean needImage = false;
        boolean force = false;

        // Cleared first, so a reply without need_image turns needImage() false instead of keeping
        // an older request.
        needImageModel = null;

        if (jsonObject.has("need_image")) {
            needImage = jsonObject.getBoolean("need_image");
        }

        // force is still false at this point, so the early return depends only on need_image.
        if (!needImage&&!force)
            return;

        if (jsonObject.has("need_image_title")) {
            title = jsonObject.getString("need_image_title");
        }

        if (jsonObject.has("need_image_body")) {
            body = jsonObject.getString("need_image_body");
        }

        if (jsonObject.has("need_image_btn")) {
            btn = jsonObject.getString("need_image_btn");
        }

        // need_image_force is read only after the early return, so it can only be true on a model
        // that is actually built.
        if (jsonObject.has("need_image_force")) {
            force = jsonObject.getBoolean("need_image_force");
        }

        needImageModel = new NeedImage();
        needImageModel.setTitle(title);
        needImageModel.setBody(body);
        needImageModel.setBtn(btn);
        needImageModel.setForce(force);

    }

    /**
     * True exactly when the last need_card_photo reply built a model.
     */
    public boolean needImage(){
        return needImageModel != null ? true : false;
    }

    public NeedImage getNeedImageModel() {
        return needImageModel;
    }

    /**
     * Uploads the picture at user.getUri() together with the current photo value. file is null
     * when the URI is empty. saveUser later resets the URI to an empty string, so a second call
     * without a new pick sends no file.
     */
    public void updateUserPic() {
        File file = null;
        if (user.getUri() != null && !user.getUri().isEmpty())
            file = new File(user.getUri());

        AndroidNetworking.cancel("updateUserPic");
        AndroidNetworking.upload("https://api.healthapp.example/api/app/v1/update_user_pic")
                .addMultipartFile("image", file)
                .addMultipartParameter("photo", user.getPhoto())
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("updateUserPic")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                EventBus.getDefault().post(new ProfileUpdatedEvent(true, ""));
                            } else {
                                String u = response.getString("user");
                                // data is not read here, so saveUser receives null for the
                                // bookmark payload.
                                saveUser(u, null);
                                AnalyticsHelper.PicEvent(user.getMobile());
                                EventBus.getDefault().post(new ProfileUpdatedEvent(false, ""));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new ProfileUpdatedEvent(true, ""));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        }
                        // Every transport error, including 401, posts ProfileUpdatedEvent(true).
                        EventBus.getDefault().post(new ProfileUpdatedEvent(true, ""));
                    }
                });
    }

    /**
     * Fetches a single item by type and id and parses it into the matching model. The type strings
     * are matched exactly; an unknown type parses nothing and posts no event.
     */
    public void content(final String type, final int id) {
        AndroidNetworking.cancel("content");
        addAdditionalParams(AndroidNetworking.post("https://api.healthapp.example/api/app/v1/content"))
                .addBodyParameter("type", type)
                .addBodyParameter("id", String.valueOf(id))
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("content")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String data = response.getString("data");
                            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                            try {
                                // The event echoes the same type string that selected the case, so
                                // subscribers can cast the payload accordingly.
                                switch (type) {
                                    case "product":
                                        Product product = objectMapper.readValue(data, Product.class);
                                        EventBus.getDefault().post(new ContentEvent(true, "product", product, ""));
                                        break;
                                    case "drug":
                                        Drug drug = objectMapper.readValue(data, Drug.class);
                                        EventBus.getDefault().post(new ContentEvent(true, "drug", drug, ""));
                                        break;
                                    case "treat":
                                        Treat treat = objectMapper.readValue(data, Treat.class);
                                        EventBus.getDefault().post(new ContentEvent(true, "treat", treat, ""));
                                        break;
                                    case "lab":
                                        Lab lab = objectMapper.readValue(data, Lab.class);
                                        EventBus.getDefault().post(new ContentEvent(true, "lab", lab, ""));
                                        break;
                                    case "tutorial":
                                        Tutorial tutorial = objectMapper.readValue(data, Tutorial.class);
                                        EventBus.getDefault().post(new ContentEvent(true, "tutorial", tutorial, ""));
                                        break;
                                    case "medinar":
                                        Medinar medinar = objectMapper.readValue(data, Medinar.class);
                                        EventBus.getDefault().post(new ContentEvent(true, "medinar", medinar, ""));
                                        break;
                                    case "story":
                                        Story story = objectMapper.readValue(data, Story.class);
                                        EventBus.getDefault().post(new ContentEvent(true, "story", story, ""));
                                        break;
                                }
                            } catch (Exception e) {
                                // Any mapping failure, not only IOException, is reported as a
                                // parse error with an empty type.
                                EventBus.getDefault().post(new ContentEvent(false, "", null, "خطا در تجزیه اطلاعات دریافتی!"));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new ContentEvent(false, "", null, "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // There is no 401 check here: an unauthorised reply is reported like any
                        // connection failure, and cancellation is silent.
                        if (!anError.getErrorDetail().equals("requestCancelledError"))
                            EventBus.getDefault().post(new ContentEvent(false, "", null, "خطا در برقراری ارتباط با سرور!"));
                    }
                });
    }

    /**
     * Central place where a new user replaces the current one. It parses the JSON, marks the user
     * synced, clears the local picture URI, fills in a default avatar, stores bookmarks, syncs the
     * FCM token, persists the user and notifies observers. Must run on the main thread because of
     * LiveData.setValue.
     */
    private void saveUser(String userStr, JSONObject response) {
        try {
            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            user = objectMapper.readValue(userStr, User.class);
            user.setSynced(true);
            user.setUri("");

            // With no photo, the default avatar's resource id is stored both raw and as the text
            // "xx" plus the id. Example: id 123 gives photo "xx123" and photoId 123.
            if (user.getPhoto() == null || user.getPhoto().isEmpty()) {
                int pic = ImageHelper.getImage().getImageId("ic_avatar_man1");
                user.setPhoto("xx" + pic);
                user.setPhotoId(pic);
            }

            // Server favourites replace the local bookmark cache only when non-empty, together
            // with the optional data object. An empty favourites list leaves local bookmarks as
            // they are.
            if (user.getFavorites() != null && !user.getFavorites().isEmpty())
                SharedPrefsCache.getSharedPrefsCache().saveAllBookmark(user.getFavorites(), response);

            // updateFcm runs before savePrefUser. If it sends a request, its reply sets the user's
            // fcm and persists the user again.
            updateFcm();
            savePrefUser();

            userLiveData.setValue(user);
        } catch (Exception e) {
            // Any exception is only logged. If parsing succeeded but a later step threw, user has
            // already changed but may not be persisted or published to LiveData.
            Log.e("saveUser::", e.getMessage());
        }

    }

    /**
     * Serialises user to JSON under "User". When user is null, Gson writes the text "null".
     */
    public void savePrefUser() {
        Gson gson = new Gson();
        String json = gson.toJson(user);
        App.getApp().editor.putString("User", json).apply();
    }

    public User getUser() {
        return user;
    }

    /**
     * Restores the user saved by savePrefUser. Only an empty value creates a default user with the
     * default avatar, which is persisted at once. A stored "null" is parsed back into a null user.
     */
    private void loadUser() {
        Gson gson = new Gson();
        String json = App.getApp().preferences.getString("User", "");
        if (!json.isEmpty()) {
            user = gson.fromJson(json, User.class);
        } else {
            user = new User();
            int pic = ImageHelper.getImage().getImageId("ic_avatar_man1");
            user.setPhoto("xx" + pic);
            user.setPhotoId(pic);
            savePrefUser();
        }

        userLiveData.setValue(user);
    }

    public void updateFcm() {
        // Skips until Firebase has delivered a token, and skips when there is no user.
        if (!fcmTokenManager.hasFcm || user == null)
            return;

        // Sends only when the user's recorded token is absent or different. Example: user fcm null
        // and token "abc" sends; user fcm "abc" and token "abc" skips.
        boolean needsToUpdateFcm = user.getFcm() == null || !user.getFcm().equals(fcmTokenManager.fcmToken);
        if (!needsToUpdateFcm)
            return;

        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/update_fcm")
                .addBodyParameter("fcm", fcmTokenManager.fcmToken)
                .addBodyParameter("uid", Utils.getUniquePsuedoID())
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The token is recorded only on success, so after a failure the next
                        // saveUser tries again.
                        user.setFcm(fcmTokenManager.fcmToken);
                        savePrefUser();

                        Log.i("DBG", "test");
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.i("DBG", "test");
                    }
                });
    }

    /**
     * Uploads the whole local bookmark cache in one call. The reply is not used, and only a 401
     * has any effect.
     */
    public void updateFavs() {
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/update_favs")
                .addBodyParameter("favs", SharedPrefsCache.getSharedPrefsCache().getAllSavedBookmark())
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("updateFavs")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("DBG", "test");
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        }
                        Log.i("DBG", "test");
                    }
                });
    }

    /**
     * Reports content for a section and item id. The success event echoes section so the
     * subscriber can tell which report finished; errors carry an empty section.
     */
    public void report(final String section, final int sectionId, String note) {
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/report")
                .addBodyParameter("section", section)
                .addBodyParameter("section_id", String.valueOf(sectionId))
                .addBodyParameter("note", note)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                EventBus.getDefault().post(new ReportEvent(true, "", response.getString("error")));
                            } else {
                                EventBus.getDefault().post(new ReportEvent(false, section, response.getString("message")));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            EventBus.getDefault().post(new ReportEvent(true, "", "خطا در تجزیه اطلاعات دریافتی!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            // Unlike most handlers, cancellation is not filtered out here, though
                            // this request's shared "test" tag is never cancelled in this class.
                            EventBus.getDefault().post(new ReportEvent(true, "", "خطا در ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Fetches wallet balances. The first flag of WalletEvent is false only for the event posted
     * before the request, and true for every result.
     */
    public void wallet(String section) {
        // Posted synchronously before the request is sent, so subscribers receive a "not yet
        // loaded" event first.
        EventBus.getDefault().post(new WalletEvent(false, false, null, ""));
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/user/balance")
                .addBodyParameter("section", section)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("wallet")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("error")) {
                                EventBus.getDefault().post(new WalletEvent(true, false, null, response.getString("error")));
                            } else {
                                // Each balance is optional and set only when present, so missing
                                // keys keep the Wallet defaults.
                                Wallet wallet = new Wallet();

                                if (response.has("cash"))
                                    wallet.setCash(response.getInt("cash"));

                                if (response.has("shop"))
                                    wallet.setShop(response.getInt("shop"));

                                if (response.has("service"))
                                    wallet.setService(response.getInt("service"));

                                if (response.has("medinar"))
                                    wallet.setMedinar(response.getInt("medinar"));

                                EventBus.getDefault().post(new WalletEvent(true, true, wallet, ""));
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            // A malformed reply reuses the connection-error message.
                            EventBus.getDefault().post(new WalletEvent(true, false, null, "خطا در ارتباط با سرور!"));
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            EventBus.getDefault().post(new WalletEvent(true, false, null, "خطا در ارتباط با سرور!"));
                        }
                    }
                });
    }

    /**
     * Logs a content view. An empty id is sent as "0", while a null id goes through unchanged
     * because Objects.equals(null, "") is false. Replies and errors are ignored.
     */
    public void logView(String section, String section_id) {
        AndroidNetworking.post("https://api.healthapp.example/api/app/v1/log/content")
                .addBodyParameter("section", section)
                .addBodyParameter("section_id", Objects.equals(section_id, "") ? "0" : section_id)
                .addHeaders("Accept", "application/json")
                .addHeaders("Authorization", "Bearer " + getSharedToken())
                .setTag("log-tag")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                    }

                    @Override
                    public void onError(ANError anError) {
                    }
                });
    }

    /**
     * Saves url as fileName under Pelvatro/path in external storage. mkdir creates only the last
     * directory of that path. Each download is tagged by id so it can be cancelled on its own, and
     * a cancellation still posts an error event, with an empty message.
     */
    public void downloadFromServer(final String url, String path, String fileName, final int id) {
        //Create Folder
        File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
        // The folder path is under external storage, then the app folder, then path.
        File folder = new File(direct, "Pelvatro/" + path);

        if (!folder.exists())
            folder.mkdir();

        // The tag includes the caller's id, so cancelling a tag of that form stops only that
        // download.
        AndroidNetworking.download(url, folder.getPath(), fileName)
                .setTag("trick:" + id)
                .setPriority(Priority.MEDIUM)
                .build()
                .setDownloadProgressListener(new DownloadProgressListener() {
                    @Override
                    public void onProgress(long bytesDownloaded, long totalBytes) {
                        // The product is computed in long to avoid int overflow on large files.
                        // Example: 512 of 2048 bytes gives (512 * 100) / 2048 = 25.
                        int progress = (int) ((bytesDownloaded * 100) / totalBytes);
                        // Only whole multiples of 5 percent are posted to limit event traffic.
                        // Several callbacks can round to the same multiple, so subscribers may see
                        // a percentage repeated.
                        if (progress % 5 == 0)
                            EventBus.getDefault().post(new DocDownloadEvent(false, progress, false, id, totalBytes, bytesDownloaded, "در حال دانلود فایل..."));
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // Completion always reports 100 with zero byte counts; the third argument
                        // is the error flag, false here and true in both error paths.
                        EventBus.getDefault().post(new DocDownloadEvent(true, 100, false, id, 0, 0, "دانلود فایل با موفقیت انجام شد."));
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() == 401) {
                            unAuthenticated();
                        } else {
                            if (!anError.getErrorDetail().equals("requestCancelledError"))
                                EventBus.getDefault().post(new DocDownloadEvent(false, 0, true, id, 0, 0, "خطا در دانلود فایل!"));
                            else
                                EventBus.getDefault().post(new DocDownloadEvent(false, 0, true, id, 0, 0, ""));
                        }
                    }
                });
    }

    /**
     * Reads the bearer token from encrypted preferences on every call, so a token stored by login,
     * verify or stories is used by the next request built.
     */
    private String getSharedToken() {
        return SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).getString("token");
    }

    /**
     * Signs the user out locally: clears user and the LiveData, persists the "null" user text,
     * removes the token, then posts UnAuthenticatEvent. Must run on the main thread, which the
     * networking callbacks that call it use by default.
     */
    public void unAuthenticated() {
        user = null;
        userLiveData.setValue(null);
        savePrefUser();
        SecureSharedPrefHelper.getInstance(mContext, "pelvatro", "<SECURE_PREFS_KEY>", true).put("token", null);
        EventBus.getDefault().post(new UnAuthenticatEvent());
    }

    /**
     * A non-empty term is logged as a search for that section; anything else is logged as a
     * content selection with empty id and name.
     */
    private void analytics(String type, String term) {
        if (term != null && !term.isEmpty())
            AnalyticsHelper.SearchEvent(type, term);
        else
            AnalyticsHelper.SelectContentEvent("", "", type);
    }

    /**
     * Replaces a section's slider list from the reply's messages key and swallows both JSON and
     * mapping errors. A missing key leaves the old list untouched, but a parse failure after
     * clear() leaves it empty.
     */
    private void fetchMessageSliders(JSONObject response, ArrayList<MessageSlider> list) {
        try {
            String str = response.getString("messages");
            ObjectMapper objectMapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            list.clear();
            list.addAll(Arrays.asList(objectMapper.readValue(str, MessageSlider[].class)));
        } catch (JSONException | JsonProcessingException ignore) {

        }
    }

    /**
     * Adds the market, vcode and vname body parameters shared by the v2 listing calls and content,
     * and returns the same builder so callers can keep chaining.
     */
    private ANRequest.PostRequestBuilder addAdditionalParams(ANRequest.PostRequestBuilder builder) {
        builder.addBodyParameter("market", "direct")
                .addBodyParameter("vcode", String.valueOf(90))
                .addBodyParameter("vname", "8.5");
        return builder;
    }
}
