/*
 * Displays one lab test in detail. The lab arrives in the launch extras, either complete or as an
 * id-only stub that is fetched through the web API. A ContentEvent delivered over EventBus swaps
 * in the fetched lab and triggers the same rendering path. Rendering either embeds a web view
 * fragment for the lab's link or fills HTML sections, hiding the empty ones. HTML sections get
 * remote images and in-app links that open other lab, drug or treat screens. A bookmark toggle
 * keeps SharedPrefsCache and LabsCommandsDB in step.
 */
package activities;

import DataBase.LabsCommandsDB;

import Events.ContentEvent;

import Fragments.WebViewDetailFragment;

import Helpers.AnalyticsHelper;
import Helpers.NetworkingHelper;
import Helpers.ShareHelper;
import Helpers.SharedPrefsCache;
import Helpers.SpanImageClickable;
import Helpers.ToastHelper;
import Helpers.URLImageParser;

import Models.Drug;
import Models.Lab;
import Models.Treat;

import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LabDetailActivity extends ActivityEnhanced {

    private Lab lab;

    private TextView txtFaName;
    private TextView txtEnName;
    private TextView txtNvalues;
    private TextView txtNames;
    private TextView txtCategory;
    private TextView txtRelateTo;
    private TextView txtWhy;
    private TextView txtGoals;
    private TextView txtInterpret;
    private AppCompatImageView imgBookmark;
    private AppCompatImageView imgShare;

    private LinearLayout llNvalues;
    private LinearLayout llNames;
    private LinearLayout llCategory;
    private LinearLayout llRelateTo;
    private LinearLayout llWhy;
    private LinearLayout llGoals;
    private LinearLayout llInterpret;

    private LinearLayout lytError;
    private ScrollView scrollView;
    private TextView txtError;
    private SpinKitView spinKit;

    /**
     * Mirrors whether the lab's id is in the "bookmarks:labs" preference set; it is read in
     * initData and flipped by the bookmark click listener.
     */
    private boolean isBookmarked = false;
    /**
     * True only while a content request started by updateLab is pending, so that failure events
     * are acted on at most once per request.
     */
    private boolean isLoading = false;
    /**
     * One instance handles image click spans for every HTML section this screen renders.
     */
    private final SpanImageClickable spanImageClickable = new SpanImageClickable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound and the bus registered before initBundle, because initBundle can
        // call updateLab or initData, which touch the views and expect the event reply.
        setContentView(R.layout.activity_lab_detail);
        EventBus.getDefault().register(this);
        initViews();
        initBundle();

        // initBundle may have called finish() or found no lab, so section_id and section are set
        // only when a lab exists.
        if (lab == null) {
            return;
        }
        section_id = lab.getId();
        section = "Lab";
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * An absent or empty extras bundle closes the screen. Otherwise "api_detail_bundle" fetches
     * the lab by id and "serializable_detail_bundle" renders the passed object as is. If neither
     * flag is set, nothing is shown.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!bundle.isEmpty()) {
                lab = (Lab) bundle.getSerializable("lab_detail_bundle");
                if (bundle.getBoolean("api_detail_bundle")) {
                    updateLab();
                } else if (bundle.getBoolean("serializable_detail_bundle")) {
                    initData();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void initViews() {
        unlockSlide();
        //back button
        findViewById(R.id.action_aImg_back).setOnClickListener(v -> finish());
        txtFaName = findViewById(R.id.labDetail_txt_faName);
        txtEnName = findViewById(R.id.labDetail_txt_enName);
        llNvalues = findViewById(R.id.labDetail_ll_nvalues);
        txtNvalues = findViewById(R.id.labDetail_txt_nvalues);
        llNames = findViewById(R.id.labDetail_ll_names);
        txtNames = findViewById(R.id.labDetail_txt_names);
        llCategory = findViewById(R.id.labDetail_ll_category);
        txtCategory = findViewById(R.id.labDetail_txt_category);
        llRelateTo = findViewById(R.id.labDetail_ll_relateTo);
        txtRelateTo = findViewById(R.id.labDetail_txt_relateTo);
        llWhy = findViewById(R.id.labDetail_ll_why);
        txtWhy = findViewById(R.id.labDetail_txt_why);
        llGoals = findViewById(R.id.labDetail_ll_goals);
        txtGoals = findViewById(R.id.labDetail_txt_goals);
        llInterpret = findViewById(R.id.labDetail_ll_interpret);
        txtInterpret = findViewById(R.id.labDetail_txt_interpret);

        //action bar views
        imgBookmark = findViewById(R.id.action_aImg_bookmark);
        imgShare = findViewById(R.id.action_aImg_share);
        findViewById(R.id.action_aImg_report).setOnClickListener(v -> showReportDialog());

        //error layout views
        lytError = findViewById(R.id.errorConnection_lyt);
        scrollView = findViewById(com.hbb20.R.id.scrollView);
        txtError = findViewById(R.id.errorConnection_txt);
        spinKit = findViewById(R.id.spinkit);
        // Retry hides the error panel and shows the spinner before re-requesting the same lab id.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(v -> {
            lytError.setVisibility(View.GONE);
            spinKit.setVisibility(View.VISIBLE);
            updateLab();
        });
    }

    /**
     * Hides content and error, shows the spinner and marks the request pending. The result comes
     * back asynchronously as a ContentEvent. The lab field must already hold the id to fetch.
     */
    private void updateLab() {
        scrollView.setVisibility(View.GONE);
        spinKit.setVisibility(View.VISIBLE);
        lytError.setVisibility(View.GONE);
        isLoading = true;
        App.getApp().webApiClient.content("lab", lab.getId());
    }

    @Subscribe
    public void onContentEvent(ContentEvent event) {
        // Successful events of another type are ignored. Failures are not filtered by type, and
        // the isLoading check alone decides whether this screen reacts.
        if (event.isLoaded()) {
            if (event.getType().equals("lab")) {
                Lab lb = (Lab) event.getObject();
                // Several LabDetailActivity instances can be registered at once, since links open
                // new ones. Comparing ids makes only the instance that asked for this lab accept
                // it. For example, a reply for lab 12 is dropped by the screen showing lab 7.
                if (lb.getId() != lab.getId()) {
                    return;
                } else {
                    lab = lb;
                    isLoading = false;
                }
                lytError.setVisibility(View.GONE);
                spinKit.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                initData();
            }
        } else {
            // A failure while nothing is pending, for example after the content has already
            // loaded, must not replace the shown lab with the error panel.
            if (!isLoading) {
                return;
            }
            isLoading = false;
            lytError.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            spinKit.setVisibility(View.GONE);
            // The error text tells a connectivity problem apart from a server problem, while the
            // toast shows the event's own message.
            if (!NetworkingHelper.getNetworking().isOnline()) {
                txtError.setText(getString(R.string.error_connection));
            } else {
                txtError.setText(getString(R.string.error_server));
            }
            ToastHelper.getToast().toastError(event.getMessage(), true);
        }
    }

    /**
     * Set only when the lab has a link and the web view fragment is shown; it stays null for
     * HTML-section labs.
     */
    private WebViewDetailFragment fragment;

    /**
     * When the web view is shown, Back first walks its history. Only at the first page is the web
     * view released and the activity closed.
     */
    @Override
    public void onBackPressed() {
        if (fragment == null) {
            super.onBackPressed();
        } else {
            if (fragment.webViewCanGoBack()) {
                fragment.webViewGoBack();
            } else {
                fragment.releaseWebView();
                super.onBackPressed();
            }
        }
    }

    /**
     * Renders the current lab. It is called once from initBundle for a passed lab, or after each
     * accepted ContentEvent.
     */
    private void initData() {
        AnalyticsHelper.SelectContentEvent(String.valueOf(lab.getId()), lab.getName(), "lab");
        // A non-empty link switches the screen to the web view fragment and hides the scroll view.
        // The text fields below are still filled, but remain hidden.
        if (lab.getLink() != null && !lab.getLink().isEmpty()) {
            FrameLayout frameLayout = findViewById(R.id.frame);
            frameLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            fragment = WebViewDetailFragment.newInstance(lab.getLink());
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
        }
        txtFaName.setText(Html.fromHtml(lab.getName()));
        txtEnName.setText(Html.fromHtml(lab.getName_en()));
        // Each optional section is shown only with non-empty text. Image-bearing sections go
        // through ImageTextView, while category and names are plain HTML.
        if (lab.getNvalues() != null && !lab.getNvalues().isEmpty()) {
            txtNvalues.setText(ImageTextView(lab.getNvalues(), txtNvalues));
        } else {
            llNvalues.setVisibility(View.GONE);
        }
        if (lab.getCategory() != null && !lab.getCategory().isEmpty()) {
            txtCategory.setText(Html.fromHtml(lab.getCategory()));
        } else {
            llCategory.setVisibility(View.GONE);
        }
        if (lab.getNames() != null && !lab.getNames().isEmpty()) {
            txtNames.setText(Html.fromHtml(lab.getNames()));
        } else {
            llNames.setVisibility(View.GONE);
        }
        if (lab.getRelate_to() != null && !lab.getRelate_to().isEmpty()) {
            txtRelateTo.setText(ImageTextView(lab.getRelate_to(), txtRelateTo));
        } else {
            llRelateTo.setVisibility(View.GONE);
        }
        if (lab.getWhy() != null && !lab.getWhy().isEmpty()) {
            txtWhy.setText(ImageTextView(lab.getWhy(), txtWhy));
        } else {
            llWhy.setVisibility(View.GONE);
        }
        if (lab.getGoals() != null && !lab.getGoals().isEmpty()) {
            txtGoals.setText(ImageTextView(lab.getGoals(), txtGoals));
        } else {
            llGoals.setVisibility(View.GONE);
        }

        if (lab.getInterpret() != null && !lab.getInterpret().isEmpty()) {
            txtInterpret.setText(ImageTextView(lab.getInterpret(), txtInterpret));
        } else {
            llInterpret.setVisibility(View.GONE);
        }

        // The shared text is the English name, a newline and the local name. The path has the same
        // "type/id" form that makeLinkClickable parses.
        imgShare.setOnClickListener(v -> {
            AnalyticsHelper.ShareEvent(String.valueOf(lab.getId()), lab.getName(), "lab");
            ShareHelper.getShare().shareString(this, lab.getName_en()
                    + "\n" + lab.getName(), "lab/" + lab.getId());
        });

        // The bookmark icon starts from the stored state. Each tap updates the icon, the flag, the
        // preference set, the lab object and the database, so that all of them agree.
        isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:labs", String.valueOf(lab.getId()));
        imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
        imgBookmark.setOnClickListener(v -> {
            if (isBookmarked) {
                imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                isBookmarked = false;
                SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:labs", String.valueOf(lab.getId()));
                lab.setBookmarked(false);
                LabsCommandsDB.getCommands().deleteBookmark(lab.getId());
            } else {
                imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                isBookmarked = true;
                SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:labs", String.valueOf(lab.getId()));
                lab.setBookmarked(true);
                LabsCommandsDB.getCommands().saveBookmark(lab);
            }
        });
    }

    /**
     * Base address used both for resolving image sources in section HTML and for the image click
     * handler.
     */
    private final String urlImage = "https://api.clinic-content.example/assets/images/labs/";

    /**
     * Parses the HTML with an image getter that loads images into the given TextView. It then
     * makes images clickable and turns every link into an in-app navigation span. It also enables
     * link clicks and tints links with the theme's tintBookmark colour.
     */
    private Spanned ImageTextView(String link, TextView textView) {
        Spanned spanned = Html.fromHtml(link, new URLImageParser(this, textView, urlImage), null);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(spanned);
        // The URL spans are collected before the image click handling runs, so only those original
        // links are rewritten below.
        URLSpan[] urls = strBuilder.getSpans(0, spanned.length(), URLSpan.class);
        spanImageClickable.handleClickableImageSpan(this, strBuilder, spanned, urlImage);

        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        // The colour attribute resolves to a resource id, which is then turned into an actual
        // colour for this context.
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(R.attr.tintBookmark, value, true);
        int color = ContextCompat.getColor(this, value.resourceId);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinkTextColor(color);
        return strBuilder;
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and with the same flags. The
     * range is read before the replacement so that position is kept.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, URLSpan url_span) {
        int start = strBuilder.getSpanStart(url_span);
        int end = strBuilder.getSpanEnd(url_span);
        int flags = strBuilder.getSpanFlags(url_span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The href is expected as "type/id", for example "drug/42", which gives params
                // {"drug","42"} and opens DrugDetailActivity with an id-only Drug. The id segment
                // must be a decimal integer.
                String[] params = url_span.getURL().split("/");
                Bundle bundle = new Bundle();
                // Every target screen receives an id-only object, so this flag makes it fetch the
                // full record itself.
                bundle.putBoolean("api_detail_bundle", true);
                // A prefix other than lab, drug or treat makes the click do nothing.
                switch (params[0]) {
                    case "lab":
                        Lab lab = new Lab();
                        lab.setId(Integer.parseInt(params[1]));
                        bundle.putSerializable("lab_detail_bundle", lab);
                        runActivity(LabDetailActivity.class, bundle);
                        break;
                    case "drug":
                        Drug drug = new Drug();
                        drug.setId(Integer.parseInt(params[1]));
                        bundle.putSerializable("drug_bundle", drug);
                        runActivity(DrugDetailActivity.class, bundle);
                        break;
                    case "treat":
                        Treat treat = new Treat();
                        treat.setId(Integer.parseInt(params[1]));
                        bundle.putSerializable("treat_detail_bundle", treat);
                        runActivity(TreatDetailActivity.class, bundle);
                        break;
                }
            }
        };
        // Removing the original URLSpan stops LinkMovementMethod from also running its default
        // handling for that URL.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(url_span);
    }
}
