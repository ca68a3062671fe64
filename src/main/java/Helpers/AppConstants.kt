/*
 * Gathers the app's shared constants: server endpoint roots, asset URL prefixes, Bundle extra
 * keys, SharedPreferences file names and keys, local folder names, bookmark keys and the market
 * flag. Asset URLs are built at compile time by concatenating private roots, so changing a root
 * moves every prefix derived from it. Bookmark keys mostly come in pairs, a prefixed form and a
 * bare form. MARKET decides which store-specific button UpdateDialog may show.
 */
package Helpers

object AppConstants {
    const val BASE_URL = "https://api.healthapp.example/"
    const val API_URL = "https://api.healthapp.example/api/app/v1/"
    const val API_URL_V2 = "https://api.healthapp.example/api/app/v2/"
    const val API_URL_V3 = "https://api.healthapp.example/api/app/v3/"
    const val MEDI_SERVICE_URL = "https://service.healthapp.example/"
    const val MEDI_SERVICE_URL_AUTH = "https://service.healthapp.example/Authenticate"
    const val SHOP_API_URL = "https://shop.healthapp.example/api/v1/"
    private const val SHOP_BASE_URL = "https://shop.healthapp.example/"
    private const val SHOP_VERSION = "shop"
    private const val SERVICE_VERSION = "service"
    private const val API_VERSION = "api"
    /**
     * ASSETS_URL appends "assets" with no slash because BASE_URL already ends in one; IMAGE_ASSETS
     * then adds "/images" with no trailing slash, so each public prefix below supplies its own
     * leading and trailing slash.
     */
    private const val ASSETS_URL = BASE_URL + "assets"
    private const val IMAGE_ASSETS = "$ASSETS_URL/images"

    /**
     * The public prefixes end in a slash so callers can append a file name directly, e.g.
     * THUMB_URL plus a name gives BASE_URL, then assets/images/thumbnails/, then that name.
     */
    const val VIDEO_URL = "$ASSETS_URL/videos/"
    const val DOC_URL = "$ASSETS_URL/pdfs/"
    const val GALLERY_URL = "$IMAGE_ASSETS/galleries/"
    const val THUMB_URL = "$IMAGE_ASSETS/thumbnails/"
    const val IMAGE_URL = "$IMAGE_ASSETS/products/"
    const val PROFILE_URL = "$IMAGE_ASSETS/doctors/"
    const val LAB_IMAGE_URL = "$IMAGE_ASSETS/labs/"
    const val LAB_BANNER_URL = "$IMAGE_ASSETS/labs/banners/"
    const val DRUG_BANNER_URL = "$IMAGE_ASSETS/drugs/banners/"
    const val DRUG_IMAGE_URL = "$IMAGE_ASSETS/drugs/"
    const val BANNER_URL = "$IMAGE_ASSETS/products/banners/"
    const val MESSAGE_IMAGE_LINK = "$IMAGE_ASSETS/notifications/"
    /**
     * Teacher, story and medinar paths hang off ASSETS_URL rather than IMAGE_ASSETS, so they have
     * no images segment.
     */
    const val TEACHER_IMAGE_URL = "$ASSETS_URL/medinars/teachers/"
    const val TREAT_IMAGE_URL = "$IMAGE_ASSETS/treats/"
    const val TREAT_BANNER_URL = "$IMAGE_ASSETS/treats/banners/"
    const val STORY_URL = "$ASSETS_URL/stories/"
    const val MEDINAR_IMAGE_URL = "$ASSETS_URL/medinars/"
    const val MEDINAR_BANNER_URL = "$ASSETS_URL/medinars/banners/"

    /**
     * A literal double-quote character and its HTML entity, kept side by side for swapping one for
     * the other in text.
     */
    const val DOUBLE_QUOTE_STR = "\""
    const val DOUBLE_QUOTE_HTML_CHAR = "&quot;"

    //BUNDLES
    const val isDetailApiBundle = "api_detail_bundle"
    /**
     * These keys name extras passed between screens; sender and receiver must use the same
     * constant, because a mismatch yields a missing extra rather than an error.
     */
    const val isDetailSerializableBundle = "serializable_detail_bundle"
    const val WEB_KEY_BUNDLE = "TypeOfUrl"
    const val PDF_FILE_NAME_BUNDLE = "pdf_bundle"
    const val VIDEO_FILE_NAME_BUNDLE = "video_bundle"
    const val SLIDER_IMAGE_ACTIVITY_URLS = "SliderImageActivityUrls"
    const val SLIDER_IMAGE_ACTIVITY_POSITION = "SliderImageActivityPosition"
    const val STORY_BUNDLE = "story_bundle"
    const val STORY_DETAIL_MODE = "story_detail_mode"
    const val MEDINAR_DETAIL_BUNDLE = "medinar_detail_bundle"
    const val MEDINAR_SHOW_BUNDLE = "medinar_show_bundle"
    const val COURSE_SEEN = "course-seens"
    const val PRODUCT_DETAIL_BUNDLE = "product_bundle"
    const val FILTER_TITLE_BUNDLE = "filterTitle"
    const val FILTER_TYPE_BUNDLE = "filterType"
    const val FILTER_DIS_BUNDLE = "filterDis"
    const val FILTER_BRAND_BUNDLE = "filterBrand"
    const val FILTER_BUNDLE_RESULT = "filterResult"
    const val MESSAGE_BUNDLE = "message"
    const val TUTORIAL_BUNDLE = "tutorial_bundle"
    const val TRICK_BUNDLE = "trick_bundle"
    const val TREAT_BUNDLE = "treat_bundle"
    const val TREAT_DETAIL_BUNDLE = "treat_detail_bundle"
    const val LAB_DETAIL_BUNDLE = "lab_detail_bundle"
    const val DRUG_DETAIL_BUNDLE = "drug_bundle"
    const val LAB_BUNDLE = "lab_bundle"
    const val ZOOM_IMAGE_BUNDLE = "zoomImageBundle"
    const val GUIDE_COURSE_DETAIIL = "guide_course_detail"
    const val GUIDE_MEDINAR_DETAIIL = "guide_medinar_detail"
    const val GUIDE_MEDINAR_STEP1 = "guide_medinar_step1"
    const val GUIDE_MEDINAR_STEP2 = "guide_medinar_step2"
    const val GUIDE_MEDINAR_10MIN_FREE = "guide_medinar_10minfree"
    const val WEB_URL = "https://healthapp.example/"
    const val WEB_NAMAD_URL = "https://healthapp.example/licenses/"
    const val GOOGLE_CHROME_PACKAGE_NAME = "com.android.chrome"
    const val REG_URL_BUNDLE = "web-reg-url"
    const val COUNTRY_CODE_BUNDLE = "country-code-bundle"
    const val MESSAGE_DETAIL_BUNDLE = "message_detail_bundle"
    const val MESSAGE_SLIDERS_IDS = "message_sliders_ids"
    const val REAGENT_BUNDLE = "reagent-bundle"
    const val BANNER_URL_BUNDLE = "banner_url_bundle"
    const val MOBILE_BUNDLE = "mobile"
    const val MOBILE_WCODE_BUNDLE = "mobile-wcode-bundle"
    const val RULES_BUNDLE = "SIGNUP_RULES"
    const val IS_REG = "medinar_is_reg_from_detail"

    /**
     * Names of SharedPreferences files and of keys stored in them; renaming any of them leaves
     * values saved under the old name unreachable.
     */
    const val PELVATRO_SHAREDPREFS = "pelvatro"
    const val PERMISSION_SHAREDPREFS = "permissions"
    const val PREF_KEY = "pelvaTroApplication#"
    const val IS_FIRSTRUN = "isFirstRun"
    const val STORAGE_PERMISSION_PREF_KEY = "storage_permission_granted"
    const val SHOP_SEARCH_HISTORY = "shop_search_history"

    //Code Register
    const val COUNTRY_DETECT_CODE_NAME = "country-detect"

    //Default app dir
    const val DEFAULT_DIR = "Pelvatro/"
    /**
     * Folder names end in a slash so they concatenate as DEFAULT_DIR, then one of these, then a
     * file name.
     */
    const val VIDEOSS_DIR = "Videos/"
    const val DOCS_DIR = "Documents/"
    const val IMAGES_DIR = "Images/"

    //MPref Key
    const val DIALOG_REG_BODY = "dialog-reg-body"
    const val FONT_SCALE_SETTING = "font-size"
    const val DIALOG_SHARE_TITLE = "d-share-title"
    const val DIALOG_SHARE_BODY = "d-share-body"
    const val SHARE_CONTENT = "share-content"
    const val BADGE_COUNT = "badge-count"
    const val DIALOG_REG_BTN = "dialog-reg-btn"
    const val MESSAGE_COUNT = "message-count"
    const val THEME_MODE_MANUALLY = "theme-mode-manual"
    const val OPEN_COUNT = "open_count_share"
    const val FAV_COL = "FavCol"
    const val NIGHT_MODE = "night-mode"
    const val ID_PRODUCT_DETAIL_BUNDLE = "id-product- detail-bundle"
    const val CACHE_SHAREDPREFS = "pelvatro_cache"
    const val LAST_CRASH = "last-crash"

    // Medinar
    const val CACHE_MEDINAR = "caching-medinar-enabled"
    const val FIRST_TIME_AFTER_DENY = "first-time-after-deny"

    // Tricks
    const val FIRST_TIME_AFTER_IGNORE_RETURN = "first-time-after-ignore-return"

    /**
     * Private, so reachable only inside AppConstants; the *_NORMAL values alias the private
     * version names declared above.
     */
    private object API {
        const val API_DEV = "apidev"
        const val SERVICE_DEV = "servicedev"
        const val SHOP_DEV = "shopdev"

        const val API_NORMAL = API_VERSION
        const val SERVICE_NORMAL = SERVICE_VERSION
        const val SHOP_NORMAL = SHOP_VERSION
    }


    const val BUNDLE_TYPE_PDF = "type"
    const val SHOP_SEARCH_BUNDLE = "shop_search_bundle"

    /**
     * Read by UpdateDialog.checkMarket, where only "cafe" and "myket" enable their store buttons,
     * so "direct" routes the update to the direct link.
     */
    const val MARKET = "direct"
    /**
     * Shop asset prefixes hang off the private SHOP_BASE_URL root instead of BASE_URL, and like
     * the other prefixes they end with a slash for appending file names.
     */
    const val SHOP_IMAGE_URL = "${SHOP_BASE_URL}assets/images/"
    const val SHOP_GATEWAYS_IMAGE_URL = "${SHOP_BASE_URL}assets/images/gateways/"
    const val SHOP_IMG_ORDER_ITEM_URL = "${SHOP_BASE_URL}assets/images/orders/"
    const val SHOP_PRODUCT_IMAGE_URL = "${SHOP_BASE_URL}assets/images/products/"
    const val SHOP_PRODUCT_THUMBNAIL_URL = "${SHOP_BASE_URL}assets/images/thumbnails/"
    const val SHOP_PRODUCT_GALLERIES_URL = "${SHOP_BASE_URL}assets/images/galleries/"
    const val SHOP_PRODUCT_DETAIL_SLIDER_BUNDLE = "shop_product_detail_slider_bundle"
    const val SHOP_PRODUCTS2_BOOKMARK = "bookmarks:products2"
    const val SHOP_PRODUCT2_DETAIL_BUNDLE = "shop_product2_detail_bundle"
    const val SHOP_PRODUCT_BANNERS_URL = "${SHOP_BASE_URL}assets/images/banners/"
    const val SHOP_PRODUCT_CATEGORIES_URL = "${SHOP_BASE_URL}assets/images/categories/"
    const val SHOP_PRODUCT_BRANDS_URL = "${SHOP_BASE_URL}assets/images/partner/"
    const val SHOP_YOUTUBE_URL = "${SHOP_BASE_URL}video/"
    const val COMPLEMENT_BUNDLE = "complement_bundle"
    /**
     * Each content kind has a key with a "bookmarks:" prefix and a bare key; both forms are plain
     * strings, so their exact spelling is what any stored data is matched against.
     */
    const val TUTORIALS_BOOKMARK = "bookmarks:tutorials"
    const val TUTORIALS_BOOKMARK2 = "tutorials"

    const val TREATS_BOOKMARK = "bookmarks:treats"
    const val PRODUCTS_BOOKMARK = "bookmarks:products"
    const val TREATS_BOOKMARK2 = "treats"
    const val PRODUCTS_BOOKMARK2 = "products"
    const val PRODUCTS2_BOOKMARK2 = "products2"
    const val DRUGS_BOOKMARK = "bookmarks:drugs"
    const val DRUGS_BOOKMARK2 = "drugs"
    const val LABS_BOOKMARK = "bookmarks:labs"
    const val LABS_BOOKMARK2 = "labs"
    const val COMPLEMENTS_BOOKMARK = "bookmarks:cmplements"
    const val COMPLEMENTS_BOOKMARK2 = "cmplements"
    const val TRICKS_BOOKMARK = "bookmarks:tricks"
    const val TRICKS_BOOKMARK2 = "tricks"
    const val STORY_READ = "read:story"

    const val MEDINARS_BOOKMARK = "bookmarks:medinars"
    const val MEDINARS_BOOKMARK2 = "medinars"

    const val TRICK_SETTING_REQUEST_CODE = 10

}
