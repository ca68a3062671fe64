/*
 * Shows one drug's details, from a Drug passed in the intent extras or fetched from the web API by
 * id. initBundle picks the path: a full drug goes straight to initData, while an id-only drug goes
 * through updateDrug and waits for a matching ContentEvent on the EventBus before calling
 * initData. initData fills each HTML section and hides empty ones, and it switches to a web view
 * fragment when the drug has a link. Links inside sections become spans that open the lab, drug or
 * treat screen. The bookmark button keeps the prefs cache, the model flag and the database in
 * step.
 */
package activities;

import DataBase.DrugCommandsDB;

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

public class DrugDetailActivity
extends ActivityEnhanced {
    /**
     * Placeholder holding only an id until a fetch replaces it, or the full drug from the extras;
     * every other method reads it.
     */
    private Drug drug;
    /**
     * Mirrors whether the drug's id is in the "bookmarks:drugs" cache; read in initData and
     * flipped by each bookmark tap.
     */
    private boolean isBookmarked = false;
    /**
     * Set only when the drug has a link; onBackPressed uses it to route back presses into the web
     * view history.
     */
    private WebViewDetailFragment fragment;
    private LinearLayout llBrandNames;
    private LinearLayout llCategory;
    private LinearLayout llPregnancy;
    private LinearLayout llForms;
    private LinearLayout llUsage;
    private LinearLayout llConstraint;
    private LinearLayout llInteraction;
    private LinearLayout llEffects;
    private LinearLayout llLinkTo;
    private TextView txtFaName;
    private TextView txtEnName;
    private TextView txtBrandNames;
    private TextView txtCategory;
    private TextView txtPregnancy;
    private TextView txtForms;
    private TextView txtUsage;
    private TextView txtConstraint;
    private TextView txtInteraction;
    private TextView txtEffects;
    private TextView txtLinkTo;
    private AppCompatImageView imgBookmark;
    private AppCompatImageView imgShare;
    private ScrollView scrollView;
    private SpinKitView spinKit;
    private LinearLayout lytError;
    private TextView txtError;
    /**
     * One instance shared by every section that ImageTextView builds.
     */
    private final SpanImageClickable spanImageClickable = new SpanImageClickable();
    /**
     * True from updateDrug until a matching success or any failure event; it keeps failures from
     * other screens off this one.
     */
    private boolean isLoading = false;

    @Override
    protected void onDestroy() {
        // Balances the register in onCreate so the bus stops delivering events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_drug_detail);
        // Registered before initBundle because initBundle may start a fetch, and the reply can
        // only reach onContentEvent once this screen is subscribed.
        EventBus.getDefault().register(this);
        // Views must be bound first, since both updateDrug and initData touch them.
        this.initViews();
        this.initBundle();
        if (this.drug == null) {
            return;
        }
        // section_id and section are set only when a drug was read from the extras.
        this.section_id = this.drug.getId();
        this.section = "Drug";
    }

    /**
     * Missing or empty extras close the screen. Otherwise "api_detail_bundle" means only the id is
     * trusted and the drug is refetched, and "serializable_detail_bundle" means the passed object
     * is rendered as it is. With neither flag, nothing is rendered.
     */
    private void initBundle() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            if (!bundle.isEmpty()) {
                this.drug = (Drug)bundle.getSerializable("drug_bundle");
                if (bundle.getBoolean("api_detail_bundle")) {
                    this.updateDrug();
                } else if (bundle.getBoolean("serializable_detail_bundle")) {
                    this.initData();
                }
            } else {
                this.finish();
            }
        } else {
            this.finish();
        }
    }

    private void initViews() {
        this.unlockSlide();
        this.findViewById(R.id.action_aImg_back).setOnClickListener(v -> this.finish());
        this.txtFaName = this.findViewById(R.id.drugDetail_txt_faName);
        this.txtEnName = this.findViewById(R.id.drugDetail_txt_enName);
        this.llBrandNames = this.findViewById(R.id.drugDetail_ll_brands);
        this.txtBrandNames = this.findViewById(R.id.drugDetail_txt_brandNames);
        this.llCategory = this.findViewById(R.id.drugDetail_ll_category);
        this.txtCategory = this.findViewById(R.id.drugDetail_txt_category);
        this.llPregnancy = this.findViewById(R.id.drugDetail_ll_pregnancy);
        this.txtPregnancy = this.findViewById(R.id.drugDetail_txt_pregnancy);
        this.llForms = this.findViewById(R.id.drugDetail_ll_forms);
        this.txtForms = this.findViewById(R.id.drugDetail_txt_forms);
        this.llUsage = this.findViewById(R.id.drugDetail_ll_usage);
        this.txtUsage = this.findViewById(R.id.drugDetail_txt_usage);
        this.llConstraint = this.findViewById(R.id.drugDetail_ll_constraints);
        this.txtConstraint = this.findViewById(R.id.drugDetail_txt_constraint);
        this.llInteraction = this.findViewById(R.id.drugDetail_ll_interactions);
        this.txtInteraction = this.findViewById(R.id.drugDetail_txt_interactions);
        this.llEffects = this.findViewById(R.id.drugDetail_ll_effects);
        this.txtEffects = this.findViewById(R.id.drugDetail_txt_effects);
        this.llLinkTo = this.findViewById(R.id.drugDetail_ll_linkTo);
        this.txtLinkTo = this.findViewById(R.id.drugDetail_txt_linkTo);
        this.imgBookmark = this.findViewById(R.id.action_aImg_bookmark);
        this.imgShare = this.findViewById(R.id.action_aImg_share);
        this.findViewById(R.id.action_aImg_report).setOnClickListener(v -> this.showReportDialog());
        this.lytError = this.findViewById(R.id.errorConnection_lyt);
        this.scrollView = this.findViewById(com.hbb20.R.id.scrollView);
        this.txtError = this.findViewById(R.id.errorConnection_txt);
        this.spinKit = this.findViewById(R.id.spinkit);
        // Retry resets the error view to the spinner and repeats the same request for the current
        // drug id.
        this.findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(v -> {
            this.lytError.setVisibility(View.GONE);
            this.spinKit.setVisibility(View.VISIBLE);
            this.updateDrug();
        });
    }

    /**
     * Hides content behind the spinner; the reply is handled in onContentEvent, which matches it
     * by type and id.
     */
    private void updateDrug() {
        this.scrollView.setVisibility(View.GONE);
        this.spinKit.setVisibility(View.VISIBLE);
        this.lytError.setVisibility(View.GONE);
        this.isLoading = true;
        App.getApp().webApiClient.content("drug", this.drug.getId());
    }

    @Subscribe
    public void onContentEvent(ContentEvent event) {
        // A failed event is only shown while this screen is waiting for its own fetch.
        if (event.isLoaded()) {
            // Loaded events of other content types are ignored. For example, with one screen for
            // drug 12 and another for drug 40 open, each screen keeps only the drug with its own
            // id.
            if (event.getType().equals("drug")) {
                Drug drug = (Drug)event.getObject();
                // Ignore results that belong to a different drug screen
                if (drug.getId() != this.drug.getId()) {
                    return;
                }
                // The fetched object replaces the placeholder, so initData and the bookmark and
                // share handlers use its full fields.
                this.drug = drug;
                this.isLoading = false;
                this.lytError.setVisibility(View.GONE);
                this.spinKit.setVisibility(View.GONE);
                this.scrollView.setVisibility(View.VISIBLE);
                this.initData();
            }
        } else {
            // Failures carry no type or id check, so any failure while this screen is loading is
            // shown here.
            if (!this.isLoading) {
                return;
            }
            this.isLoading = false;
            this.lytError.setVisibility(View.VISIBLE);
            this.scrollView.setVisibility(View.GONE);
            this.spinKit.setVisibility(View.GONE);
            // Offline devices get the connection message and others the server message, and the
            // event's own message is toasted in both cases.
            if (!NetworkingHelper.getNetworking().isOnline()) {
                this.txtError.setText(this.getString(R.string.error_connection));
            } else {
                this.txtError.setText(this.getString(R.string.error_server));
            }
            ToastHelper.getToast().toastError(event.getMessage(), true);
        }
    }

    private void initData() {
        AnalyticsHelper.SelectContentEvent(String.valueOf(this.drug.getId()), this.drug.getName(), "drug");
        // A non-empty link shows the web page in the frame instead of the scroll view; the text
        // fields below are still filled but stay hidden.
        if (this.drug.getLink() != null && !this.drug.getLink().isEmpty()) {
            ((FrameLayout)this.findViewById(R.id.frame)).setVisibility(View.VISIBLE);
            this.scrollView.setVisibility(View.GONE);
            this.fragment = WebViewDetailFragment.newInstance(this.drug.getLink());
            this.getSupportFragmentManager().beginTransaction().replace(R.id.frame, this.fragment).commit();
        }
        this.txtFaName.setText(Html.fromHtml(this.drug.getName()));
        this.txtEnName.setText(Html.fromHtml(this.drug.getName_en()));
        // Each section follows the same rule: a null or empty value hides its whole row. The first
        // three sections are plain HTML, and the rest go through ImageTextView for inline images
        // and links.
        if (this.drug.getBrands() != null && !this.drug.getBrands().isEmpty()) {
            this.txtBrandNames.setText(Html.fromHtml(this.drug.getBrands()));
        } else {
            this.llBrandNames.setVisibility(View.GONE);
        }
        if (this.drug.getCategory() != null && !this.drug.getCategory().isEmpty()) {
            this.txtCategory.setText(Html.fromHtml(this.drug.getCategory()));
        } else {
            this.llCategory.setVisibility(View.GONE);
        }
        if (this.drug.getPregnancy() != null && !this.drug.getPregnancy().isEmpty()) {
            this.txtPregnancy.setText(Html.fromHtml(this.drug.getPregnancy()));
        } else {
            this.llPregnancy.setVisibility(View.GONE);
        }
        if (this.drug.getForms() != null && !this.drug.getForms().isEmpty()) {
            this.txtForms.setText(this.ImageTextView(this.drug.getForms(), this.txtForms));
        } else {
            this.llForms.setVisibility(View.GONE);
        }
        if (this.drug.getUsages() != null && !this.drug.getUsages().isEmpty()) {
            this.txtUsage.setText(this.ImageTextView(this.drug.getUsages(), this.txtUsage));
        } else {
            this.llUsage.setVisibility(View.GONE);
        }
        if (this.drug.getConstrains() != null && !this.drug.getConstrains().isEmpty()) {
            this.txtConstraint.setText(this.ImageTextView(this.drug.getConstrains(), this.txtConstraint));
        } else {
            this.llConstraint.setVisibility(View.GONE);
        }
        if (this.drug.getInteractions() != null && !this.drug.getInteractions().isEmpty()) {
            this.txtInteraction.setText(this.ImageTextView(this.drug.getInteractions(), this.txtInteraction));
        } else {
            this.llInteraction.setVisibility(View.GONE);
        }
        if (this.drug.getEffects() != null && !this.drug.getEffects().isEmpty()) {
            this.txtEffects.setText(this.ImageTextView(this.drug.getEffects(), this.txtEffects));
        } else {
            this.llEffects.setVisibility(View.GONE);
        }
        if (this.drug.getLinkto() != null && !this.drug.getLinkto().isEmpty()) {
            this.txtLinkTo.setText(this.ImageTextView(this.drug.getLinkto(), this.txtLinkTo));
        } else {
            this.llLinkTo.setVisibility(View.GONE);
        }
        this.imgShare.setOnClickListener(v -> {
            AnalyticsHelper.ShareEvent(String.valueOf(this.drug.getId()), this.drug.getName(), "drug");
            // Shares the English name, a newline and the main name, with the path "drug/" plus the
            // id, such as "drug/12".
            ShareHelper.getShare().shareString(this, this.drug.getName_en() + "\n" + this.drug.getName(), "drug/" + this.drug.getId());
        });
        this.isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:drugs", String.valueOf(this.drug.getId()));
        this.imgBookmark.setImageResource(this.isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
        // A tap updates the icon, the flag, the prefs cache, the model and the database together.
        // Adding stores the whole drug, while removing needs only its id.
        this.imgBookmark.setOnClickListener(v -> {
            if (this.isBookmarked) {
                this.imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                this.isBookmarked = false;
                SharedPrefsCache.getSharedPrefsCache().removeBookmark("bookmarks:drugs", String.valueOf(this.drug.getId()));
                this.drug.setBookmarked(false);
                DrugCommandsDB.getCommands().deleteBookmark(this.drug.getId());
            } else {
                this.imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                this.isBookmarked = true;
                SharedPrefsCache.getSharedPrefsCache().addBookmark("bookmarks:drugs", String.valueOf(this.drug.getId()));
                this.drug.setBookmarked(true);
                DrugCommandsDB.getCommands().saveBookmark(this.drug);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back steps through web view history first; the web view is released only when the screen
        // really leaves.
        if (this.fragment == null) {
            super.onBackPressed();
        } else if (this.fragment.webViewCanGoBack()) {
            this.fragment.webViewGoBack();
        } else {
            this.fragment.releaseWebView();
            super.onBackPressed();
        }
    }

    /**
     * Parses the HTML with an image getter that resolves image sources against the drugs image
     * base. The result is copied into a mutable builder so its spans can be swapped. It returns
     * the builder that the caller sets on the same TextView.
     */
    private Spanned ImageTextView(String txtHTML_resource, TextView txt_view) {
        URLImageParser imageParser = new URLImageParser(this, txt_view, "https://api.pharma-guide.example/assets/images/drugs/");
        Spanned spanned = Html.fromHtml(txtHTML_resource, imageParser, null);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        // URL spans are collected before the image spans are handled, so the loop below works on
        // the links of the parsed HTML.
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);
        this.spanImageClickable.handleClickableImageSpan(this, spannableStringBuilder, spanned, "https://api.pharma-guide.example/assets/images/drugs/");
        // Each link is swapped on its own; an exception on one link is swallowed so the rest are
        // still processed.
        for (URLSpan span : urlSpans) {
            try {
                this.makeLinkClickable(spannableStringBuilder, span);
            }
            catch (Exception exception) {}
        }
        TypedValue typedValue = new TypedValue();
        // The link color comes from the theme's tintBookmark attribute, resolved to a resource id
        // and then to a color.
        this.getTheme().resolveAttribute(R.attr.tintBookmark, typedValue, true);
        int colorPrimary = ContextCompat.getColor(this, typedValue.resourceId);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        txt_view.setMovementMethod(LinkMovementMethod.getInstance());
        txt_view.setLinkTextColor(colorPrimary);
        return spannableStringBuilder;
    }

    // Replaces a URL span with one that opens the linked detail screen; links have the form "type/id"
    private void makeLinkClickable(SpannableStringBuilder spannableStringBuilder, URLSpan span) {
        // The new span reuses the old span's start, end and flags, so it covers exactly the same
        // text.
        int start = spannableStringBuilder.getSpanStart(span);
        int end = spannableStringBuilder.getSpanEnd(span);
        int flags = spannableStringBuilder.getSpanFlags(span);
        spannableStringBuilder.setSpan(new ClickableSpan(){

            @Override
            public void onClick(View widget) {
                // A URL such as "lab/7" splits into "lab" and "7". The id must be numeric, or
                // parseInt throws when the link is tapped. The target opens with
                // "api_detail_bundle" set, so it fetches the full object by id.
                String[] IDs = span.getURL().split("/");
                Bundle bundle = new Bundle();
                bundle.putBoolean("api_detail_bundle", true);
                // Prefixes other than lab, drug and treat do nothing on tap.
                switch (IDs[0]) {
                    case "lab": {
                        Lab lab = new Lab();
                        lab.setId(Integer.parseInt(IDs[1]));
                        bundle.putSerializable("lab_detail_bundle", lab);
                        DrugDetailActivity.this.runActivity(LabDetailActivity.class, bundle);
                        break;
                    }
                    case "drug": {
                        Drug drug = new Drug();
                        drug.setId(Integer.parseInt(IDs[1]));
                        bundle.putSerializable("drug_bundle", drug);
                        // A linked drug opens a new instance of this same screen, which then
                        // fetches by id.
                        DrugDetailActivity.this.runActivity(DrugDetailActivity.class, bundle);
                        break;
                    }
                    case "treat": {
                        Treat treat = new Treat();
                        treat.setId(Integer.parseInt(IDs[1]));
                        bundle.putSerializable("treat_detail_bundle", treat);
                        DrugDetailActivity.this.runActivity(TreatDetailActivity.class, bundle);
                    }
                }
            }

        }, start, end, flags);
        // The original URLSpan is removed so only the new span handles the tap.
        spannableStringBuilder.removeSpan(span);
    }


}
