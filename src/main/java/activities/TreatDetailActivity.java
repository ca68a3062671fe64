/*
 * Shows the detail screen for one treat record, taken from the intent extras. The screen either
 * renders that record at once or asks the web API client for a full copy and waits for a
 * ContentEvent on the EventBus before rendering. Rendering fills the two name fields, hides each
 * section whose text is null or empty, and turns HTML sections into spannables with loaded images
 * and internal links that open lab, drug or treat detail screens. When the record has a link, a
 * WebViewDetailFragment shows it instead and also takes back presses. The bookmark toggle keeps
 * the shared-preferences cache, the Treat object and the database in step.
 */
package activities;

import DataBase.TreatCommandsDB;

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

public class TreatDetailActivity extends ActivityEnhanced {

    private TextView txtFaName, txtEnName;
    private LinearLayout llCategory;
    private TextView txtCategory;
    private LinearLayout llDescs;
    private TextView txtDescs;
    private LinearLayout llSigns;
    private TextView txtSigns;
    private LinearLayout llDiagnosis;
    private TextView txtDiagnosis;
    private LinearLayout llActions;
    private TextView txtActions;
    private LinearLayout llTreat;
    private TextView txtTreat;
    private LinearLayout llNotes;
    private TextView txtNotes;
    private AppCompatImageView imgBookmark, imgShare;
    private LinearLayout lytError;
    private SpinKitView spinKit;
    private TextView txtError;

    private Treat treat;
    private WebViewDetailFragment fragment;
    private ScrollView scrollView;
    private boolean isBookmarked = false;
    /**
     * True only between sending a request in updateTreat and receiving its result, so failure
     * events that reach an activity which is not waiting are ignored.
     */
    private boolean isRequestPending = false;
    private final SpanImageClickable spanImageClickable = new SpanImageClickable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treat_detail);
        // Registration happens before initBundle can send a request, so the answering ContentEvent
        // has a subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // Must run before initBundle, because updateTreat and initData use the views bound here.
        initViews();
        initBundle();

        // No treat was passed; the activity is already finishing
        if (treat == null)
            return;

        //AnalyticsHelper
        section_id = treat.getId();
        section = "Treat";
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Missing or empty extras finish the activity and leave treat null, which onCreate checks.
     * When both flags are true, the API fetch wins over rendering the passed object.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!bundle.isEmpty()) {

                // The object may carry only an id, as in those built by makeLinkClickable;
                // updateTreat then needs nothing but that id.
                treat = (Treat) bundle.getSerializable("treat_detail_bundle");

                if (bundle.getBoolean("api_detail_bundle"))
                    updateTreat();
                else if (bundle.getBoolean("serializable_detail_bundle"))
                    initData();
            } else finish();
        } else finish();
    }

    @Override
    public void onBackPressed() {
        // With a fragment, back first walks the web view history, and only when it is exhausted is
        // the web view released and the screen closed.
        if (fragment == null) super.onBackPressed();
        else {
            if (fragment.webViewCanGoBack()) {
                fragment.webViewGoBack();
            } else {
                fragment.releaseWebView();
                super.onBackPressed();
            }
        }
    }

    /**
     * Needs a non-null treat and bound views. It runs from initBundle or after a successful load
     * in onContentEvent, and each call sets the click listeners again.
     */
    private void initData() {
        AnalyticsHelper.SelectContentEvent(String.valueOf(treat.getId()), treat.getName(), "treat");

        //Show All Data in Webview
        if (treat.getLink() != null && !treat.getLink().isEmpty()) {
            findViewById(R.id.frame).setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            fragment = WebViewDetailFragment.newInstance(treat.getLink());
            // replace rather than add, so a second initData call swaps out the earlier fragment
            // instead of stacking another one.
            getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
        }

        txtFaName.setText(Html.fromHtml(treat.getName()));
        txtEnName.setText(Html.fromHtml(treat.getName_en()));

        // The same pattern repeats for every section: null or empty text hides the whole
        // container, title included, not just the text view.
        if (treat.getCategory() != null && !treat.getCategory().isEmpty()) {
            txtCategory.setText(Html.fromHtml(treat.getCategory()));
        } else
            llCategory.setVisibility(View.GONE);

        if (treat.getDescs() != null && !treat.getDescs().isEmpty()) {
            txtDescs.setText(ImageTextView(treat.getDescs(), txtDescs));
        } else
            llDescs.setVisibility(View.GONE);

        if (treat.getSigns() != null && !treat.getSigns().isEmpty()) {
            txtSigns.setText(ImageTextView(treat.getSigns(), txtSigns));
        } else
            llSigns.setVisibility(View.GONE);

        if (treat.getDiagnosis() != null && !treat.getDiagnosis().isEmpty()) {
            txtDiagnosis.setText(ImageTextView(treat.getDiagnosis(), txtDiagnosis));
        } else
            llDiagnosis.setVisibility(View.GONE);

        if (treat.getActions() != null && !treat.getActions().isEmpty()) {
            txtActions.setText(ImageTextView(treat.getActions(), txtActions));
        } else
            llActions.setVisibility(View.GONE);

        if (treat.getTreat() != null && !treat.getTreat().isEmpty()) {
            txtTreat.setText(ImageTextView(treat.getTreat(), txtTreat));
        } else
            llTreat.setVisibility(View.GONE);

        if (treat.getNotes() != null && !treat.getNotes().isEmpty()) {
            txtNotes.setText(ImageTextView(treat.getNotes(), txtNotes));
        } else
            llNotes.setVisibility(View.GONE);

        imgShare.setOnClickListener(v -> {
            AnalyticsHelper.ShareEvent(String.valueOf(treat.getId()), treat.getName(), "treat");
            // Shares the English name and the name on two lines, plus the path "treat/<id>", e.g.
            // "treat/42" for id 42.
            ShareHelper.getShare().shareString(TreatDetailActivity.this, treat.getName_en() + "\n" + treat.getName(), "treat/" + treat.getId());
        });

        // The starting icon comes from the preference cache entry under "bookmarks:treats" with
        // the id as a string, not from the Treat object.
        isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:treats", String.valueOf(treat.getId()));
        imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
        // Each tap flips the icon, the flag, the cache entry, the object's flag and the database
        // row together. Removal deletes by id, while adding saves the whole treat.
        imgBookmark.setOnClickListener(v -> {
            if (isBookmarked) {
                //Remove bookmark
                imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                isBookmarked = false;
                SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:treats", String.valueOf(treat.getId()));

                treat.setBookmarked(false);
                TreatCommandsDB.getCommands().deleteBookmark(treat.getId());

            } else {
                //Add bookmark
                imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                isBookmarked = true;
                SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:treats", String.valueOf(treat.getId()));

                treat.setBookmarked(true);
                TreatCommandsDB.getCommands().saveBookmark(treat);
            }
        });
    }

    private void initViews() {
        unlockSlide();

        // Back icon closes the screen directly, without the web view history handling in
        // onBackPressed.
        findViewById(R.id.action_aImg_back).setOnClickListener(v -> finish());
        findViewById(R.id.action_aImg_report).setOnClickListener(v -> showReportDialog());

        txtFaName = findViewById(R.id.treatDetail_txt_faName);
        txtEnName = findViewById(R.id.treatDetail_txt_enName);

        llCategory = findViewById(R.id.treatDetail_ll_category);
        txtCategory = findViewById(R.id.treatDetail_txt_category);

        llDescs = findViewById(R.id.treatDetail_ll_descs);
        txtDescs = findViewById(R.id.treatDetail_txt_descs);

        llSigns = findViewById(R.id.treatDetail_ll_signs);
        txtSigns = findViewById(R.id.treatDetail_txt_signs);

        llDiagnosis = findViewById(R.id.treatDetail_ll_diagnosis);
        txtDiagnosis = findViewById(R.id.treatDetail_txt_diagnosis);

        llActions = findViewById(R.id.treatDetail_ll_actions);
        txtActions = findViewById(R.id.treatDetail_txt_actions);

        llTreat = findViewById(R.id.treatDetail_ll_treat);
        txtTreat = findViewById(R.id.treatDetail_txt_treat);

        llNotes = findViewById(R.id.treatDetail_ll_notes);
        txtNotes = findViewById(R.id.treatDetail_txt_notes);

        imgBookmark = findViewById(R.id.action_aImg_bookmark);
        imgShare = findViewById(R.id.action_aImg_share);

        lytError = findViewById(R.id.errorConnection_lyt);
        scrollView = findViewById(R.id.scrollView);
        txtError = findViewById(R.id.errorConnection_txt);
        spinKit = findViewById(R.id.spinkit);

        // Retry hides the error layout, shows the spinner and sends the same request again for the
        // current treat id.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(v -> {
            lytError.setVisibility(View.GONE);
            spinKit.setVisibility(View.VISIBLE);
            updateTreat();
        });
    }

    /**
     * Hides the content and error views while the spinner shows. The answer arrives later through
     * onContentEvent, not as a return value.
     */
    private void updateTreat() {

        scrollView.setVisibility(View.GONE);
        spinKit.setVisibility(View.VISIBLE);
        lytError.setVisibility(View.GONE);

        isRequestPending = true;
        App.getApp().webApiClient.content("treat", treat.getId());
    }

    @Subscribe
    public void onContentEvent(ContentEvent event) {

        // Loaded events go to every registered subscriber, so they are filtered by type and id. A
        // second detail screen opened from a link and waiting for treat 7 ignores the event for
        // treat 3.
        if (event.isLoaded()) {

            if (!event.getType().equals("treat"))
                return;

            Treat loadedTreat = (Treat) event.getObject();
            if (loadedTreat.getId() != treat.getId())
                return;

            // The loaded object replaces the partial one, so the bookmark and share handlers set
            // in initData use full data.
            treat = loadedTreat;
            isRequestPending = false;

            lytError.setVisibility(View.GONE);
            spinKit.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            initData();

        } else {

            // Failure events are not checked for type or id here, so the pending flag is the only
            // filter.
            if (!isRequestPending)
                return;
            isRequestPending = false;

            lytError.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            spinKit.setVisibility(View.GONE);

            // Offline devices get the connection message; anything else is reported as a server
            // error, and the event's own message is also toasted.
            if (!NetworkingHelper.getNetworking().isOnline())
                txtError.setText(getString(R.string.error_connection));
            else
                txtError.setText(getString(R.string.error_server));

            ToastHelper.getToast().toastError(event.getMessage(), true);
        }
    }

    //Build HTML text with loaded images and clickable internal links
    private Spanned ImageTextView(final String string, final TextView textView) {

        // Image sources inside the HTML are resolved by URLImageParser against the treat image
        // base URL, which also needs the target view.
        Spanned spannable = Html.fromHtml(string, new URLImageParser(this, textView, "https://api.clinic-app.example/assets/images/treats/"), null);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(spannable);

        // URL spans are collected from the copy before the image spans are handled, and each one
        // is then swapped by makeLinkClickable.
        URLSpan[] urlSpans = strBuilder.getSpans(0, spannable.length(), URLSpan.class);

        spanImageClickable.handleClickableImageSpan(this, strBuilder, spannable, "https://api.clinic-app.example/assets/images/treats/");

        for (URLSpan urlSpan : urlSpans) {
            makeLinkClickable(strBuilder, urlSpan);
        }

        // The link colour is the theme's tintBookmark attribute, first resolved to a resource id
        // and then to a colour.
        TypedValue typedValue = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.tintBookmark, typedValue, true);
        int linkColor = ContextCompat.getColor(this, typedValue.resourceId);

        // Without LinkMovementMethod the text view would not pass taps to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setLinkTextColor(linkColor);

        return strBuilder;
    }

    /**
     * Puts a ClickableSpan at the same start, end and flags as the URLSpan, then removes the
     * URLSpan so only the custom handler is left on that range.
     */
    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // URLs are expected as "kind/id": "drug/15" gives urls[0] "drug" and urls[1] "15",
                // which opens DrugDetailActivity for id 15. The second part must be a decimal
                // integer, and unknown kinds do nothing.
                String[] urls = span.getURL().split("/");
                Bundle bundle = new Bundle();
                // Each target gets an object holding only an id, so this flag makes it fetch the
                // full record from the API.
                bundle.putBoolean("api_detail_bundle", true);

                switch (urls[0]) {
                    case "lab":
                        Lab lab = new Lab();
                        lab.setId(Integer.parseInt(urls[1]));
                        bundle.putSerializable("lab_detail_bundle", lab);
                        runActivity(LabDetailActivity.class, bundle);
                        break;

                    case "drug":
                        Drug drug = new Drug();
                        drug.setId(Integer.parseInt(urls[1]));
                        bundle.putSerializable("drug_bundle", drug);
                        runActivity(DrugDetailActivity.class, bundle);
                        break;

                    case "treat":
                        // This local shadows the field and opens a new instance of this activity,
                        // which loads its record through updateTreat.
                        Treat treat = new Treat();
                        treat.setId(Integer.parseInt(urls[1]));
                        bundle.putSerializable("treat_detail_bundle", treat);
                        runActivity(TreatDetailActivity.class, bundle);
                        break;

                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }
}
