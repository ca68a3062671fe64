/*
 * Shows a paged, searchable, category-filtered list of medinars with a banner pager above it, and
 * is driven by results that arrive as EventBus events. onCreate binds the views, forwards any
 * launch bundle to the detail screen, registers for events and asks the shared web API client for
 * page 1. Scrolling, typing, tab changes, pull-to-refresh and retry all call the same medinars
 * request, and each answer returns as a MedinarsEvent handled in onMedinarEvent. That handler owns
 * the paging state, builds the category tabs and banners once, chooses whether the list, a search
 * message or the error layout is visible, and starts the guided tour on the first successful load.
 * Guide steps are chained through completion callbacks and recorded in shared preferences.
 */
package activities;

import CustomController.PagingListener;

import Events.MedinarBadgeEvent;
import Events.MedinarChangeListEvent;
import Events.MedinarsEvent;

import Helpers.DisplayUtils;
import Helpers.GuideHelper;
import Helpers.NetworkingHelper;
import Helpers.ToastHelper;

import Models.Category;
import Models.Medinar;
import Models.MedinarBanner;

import adapter.MedinarAdapter;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.seifhadjhassen.recyclerviewpager.PagerModel;
import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MedinarActivity extends ActivityEnhanced {

    /**
     * Both values are copied from the latest MedinarsEvent, and paging stops once they are equal.
     */
    private int currentPage = 0;
    private int pages = 0;
    private MedinarAdapter medinarAdapter;
    /**
     * Starts true so the scroll listener requests nothing until the first answer arrives and
     * onMedinarEvent clears it.
     */
    private boolean loading = true;
    /**
     * True until the first successful load. It is sent with every request and gates the first-load
     * scroll-to-top and the guide.
     */
    private boolean isFirst = true;
    /**
     * Set after the banner items are added to the pager, so later loads return early instead of
     * adding the same banners again.
     */
    private boolean bannersBuilt = false;
    /**
     * Only the first tap that opens the category strip scrolls it to its far end.
     */
    private boolean firstTimeFilterClicked = true;
    /**
     * Becomes true as soon as the search box holds any text. It decides whether an empty result is
     * shown as the not-found message.
     */
    private boolean isSearching = false;
    /**
     * The current search term, or empty when not searching. It is sent with every page request, so
     * later pages keep the same filter.
     */
    private String term = "";
    /**
     * Stays null until the first successful load. The expression categoriesList == null is sent
     * with each request, so that flag is true only until the categories have been received.
     */
    private List<Category> categoriesList;
    /**
     * Collects items across pages and is cleared on each new search or tab change. Only its size
     * is read, to decide between the list and the not-found message.
     */
    private final List<Medinar> filterList = new ArrayList<>();
    /**
     * Tab index and category id of the selected tab. Id 0 is the starting value and the only one
     * for which banners appear and the filter button toggles the tab strip.
     */
    private int currentCategoryPos = 0;
    private int currentCategoryId = 0;
    /**
     * Set by pull-to-refresh so the next answer clears the adapter and scrolls to the top before
     * the new page is shown.
     */
    private boolean isRefreshed = false;

    private EditText edtSearch;
    private TextView txtError, txtSearch;
    private LinearLayout lytError;
    private RecyclerView rvMedinar;
    private RecyclerViewPager recyclerViewPager;
    private List<MedinarBanner> banners;
    private AppCompatImageView imgSearch, imgFilter, imgHelp, imgBookmark, imgReport, imgRules;
    private SwipeRefreshLayout swipeRefresh;
    private SpinKitView medinarSpinKit;
    private TabLayout catTabLyt;
    private MaterialCardView cardSearch;
    private MotionLayout motionLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_medinar);

        // Views must be bound before initBundle and updateMedinar run, because updateMedinar uses
        // them immediately.
        initViews();
        initBundle();
        // Registering before updateMedinar sends its request makes sure a subscriber exists when
        // the MedinarsEvent answer is posted.
        EventBus.getDefault().register(this);

        updateMedinar();

        section = "Medinars";
    }

    /**
     * First-visit tour, skipped once the step-one key exists. The key is written only from the
     * last callback in the chain. The banner step comes first only when banners exist and the
     * pager is visible; otherwise the chain starts at the help icon.
     */
    private void handleGuideStep1() {
        if (App.getApp().preferences.contains("guide_medinar_step1"))
            return;

        if (banners != null && !banners.isEmpty() && recyclerViewPager.getVisibility() == View.VISIBLE)
            GuideHelper.get(this).show(getFirstViewBanner() != null ? getFirstViewBanner() : recyclerViewPager,
                    getString(R.string.guide_banner_medinar), () ->
                            GuideHelper.get(this).show(imgHelp,
                                    getString(R.string.guide_img_help_replay_medinar), () ->
                                            GuideHelper.get(this).showWithImage(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvMedinar,
                                                    getString(R.string.guide_item_medinar), () ->
                                                            GuideHelper.get(this).show(imgFilter,
                                                                    getString(R.string.guide_img_cat_medinar), () ->
                                                                            GuideHelper.get(this).show(cardSearch,
                                                                                    getString(R.string.guide_card_search_medinar), () ->
                                                                                            App.getApp().editor.putString("guide_medinar_step1", "guide_medianr_step_1").apply())))));
        else
            GuideHelper.get(this).show(imgHelp,
                    getString(R.string.guide_img_help_replay_medinar), () ->
                            GuideHelper.get(this).showWithImage(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvMedinar,
                                    getString(R.string.guide_item_medinar), () ->
                                            GuideHelper.get(this).show(imgFilter,
                                                    getString(R.string.guide_img_cat_medinar), () ->
                                                            GuideHelper.get(this).show(cardSearch,
                                                                    getString(R.string.guide_card_search_medinar), () ->
                                                                            App.getApp().editor.putString("guide_medinar_step1", "guide_medianr_step_1").apply()))));


    }

    /**
     * Second tour (bookmark, report, rules). It runs only when the step-one key is saved and the
     * step-two key is not, and it writes its own key from the final callback.
     */
    private void handleGuideStep2() {

        if (App.getApp().preferences.contains("guide_medinar_step1") && !App.getApp().preferences.contains("guide_medinar_step2"))
            GuideHelper.get(this).show(imgBookmark,
                    getString(R.string.guide_img_fav_medinar), () ->
                            GuideHelper.get(this).show(imgReport,
                                    getString(R.string.guide_img_report_medinar), () ->
                                            GuideHelper.get(this).show(imgRules,
                                                    getString(R.string.guide_img_rules_medinar), () ->
                                                            App.getApp().editor.putString("guide_medinar_step2", "guide_medianr_step_2").apply())));
    }

    /**
     * Full replay started from the help icon: the banner-or-help chain followed by the bookmark,
     * report and rules steps. It writes no preference key, so it can be replayed any number of
     * times.
     */
    private void handleGuideCompleteSteps() {
        if (banners != null && !banners.isEmpty() && recyclerViewPager.getVisibility() == View.VISIBLE)
            GuideHelper.get(this).show(getFirstViewBanner() != null ? getFirstViewBanner() : recyclerViewPager,
                    getString(R.string.guide_banner_medinar), () ->
                            GuideHelper.get(this).show(imgHelp,
                                    getString(R.string.guide_img_help_replay_medinar), () ->
                                            GuideHelper.get(this).showWithImage(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvMedinar,
                                                    getString(R.string.guide_item_medinar), () ->
                                                            GuideHelper.get(this).show(imgFilter,
                                                                    getString(R.string.guide_img_cat_medinar), () ->
                                                                            GuideHelper.get(this).show(cardSearch,
                                                                                    getString(R.string.guide_card_search_medinar), () ->
                                                                                            GuideHelper.get(this).show(imgBookmark,
                                                                                                    getString(R.string.guide_img_fav_medinar), () ->
                                                                                                            GuideHelper.get(this).show(imgReport,
                                                                                                                    getString(R.string.guide_img_report_medinar), () ->
                                                                                                                            GuideHelper.get(this).show(imgRules,
                                                                                                                                    getString(R.string.guide_img_rules_medinar), null))))))));
        else
            GuideHelper.get(this).show(imgHelp,
                    getString(R.string.guide_img_help_replay_medinar), () ->
                            GuideHelper.get(this).showWithImage(getFirstViewRecyclerView() != null ? getFirstViewRecyclerView() : rvMedinar,
                                    getString(R.string.guide_item_medinar), () ->
                                            GuideHelper.get(this).show(imgFilter,
                                                    getString(R.string.guide_img_cat_medinar), () ->
                                                            GuideHelper.get(this).show(cardSearch,
                                                                    getString(R.string.guide_card_search_medinar), () ->
                                                                            GuideHelper.get(this).show(imgBookmark,
                                                                                    getString(R.string.guide_img_fav_medinar), () ->
                                                                                            GuideHelper.get(this).show(imgReport,
                                                                                                    getString(R.string.guide_img_report_medinar), () ->
                                                                                                            GuideHelper.get(this).show(imgRules,
                                                                                                                    getString(R.string.guide_img_rules_medinar), null)))))));


    }

    /**
     * Gives the guide a view to point at. If position 0 has no bound holder, for example when the
     * list is empty, it returns the whole list. Otherwise it also collapses the motion layout and
     * scrolls to the top so the returned item is on screen.
     */
    public View getFirstViewRecyclerView() {
        RecyclerView.ViewHolder holder = rvMedinar
                .findViewHolderForAdapterPosition(0);

        if (holder == null)
            return rvMedinar;
        else {
            motionLayout.transitionToStart();
            rvMedinar.smoothScrollToPosition(0);
            return holder.itemView;
        }
    }

    /**
     * Same lookup for the banner pager: the first banner card if bound, otherwise the pager itself
     * after scrolling back to position 0.
     */
    public View getFirstViewBanner() {
        RecyclerView.ViewHolder holder = recyclerViewPager
                .findViewHolderForAdapterPosition(0);

        if (holder == null)
            return recyclerViewPager;
        else {
            recyclerViewPager.smoothScrollToPosition(0);
            return holder.itemView;
        }
    }

    /**
     * When the activity is opened with extras while MainActivity.PRESENTING_ID is nonzero, passes
     * the bundled medinar on to the detail screen, which is told to load it from the API.
     * PRESENTING_ID is then reset to 0, so the forward happens once.
     */
    private void initBundle() {

        Bundle bundle = getIntent().getExtras();


        if (bundle != null && !bundle.isEmpty()) {
            if (MainActivity.PRESENTING_ID != 0) {
                Medinar medinar = (Medinar) bundle.getSerializable("medinar_detail_bundle");

                Bundle presentBundle = new Bundle();
                presentBundle.putBoolean("api_detail_bundle", true);
                presentBundle.putSerializable("medinar_detail_bundle", medinar);
                runActivity(MedinarDetailActivity.class, presentBundle);
                MainActivity.PRESENTING_ID = 0;
            }
        }

    }

    /**
     * Waits 50 ms, copies the current "mcount" preference into "old_mcount" and posts
     * MedinarBadgeEvent so badge subscribers can update.
     */
    private void handleBadge() {
        App.getApp().HANDLER.postDelayed(() -> {
            int mCounter = App.getApp().preferences.getInt("mcount", 0);
            App.getApp().preferences.getInt("old_mcount", 0);
            App.getApp().editor.putInt("old_mcount", mCounter).apply();
            EventBus.getDefault().post(new MedinarBadgeEvent());
        }, 50);
    }

    /**
     * Builds a new adapter, wires scroll paging and requests page 1. It is called from onCreate
     * and from the retry button, so a retry starts from an empty adapter.
     */
    private void updateMedinar() {
        medinarSpinKit.setVisibility(View.VISIBLE);
        lytError.setVisibility(View.GONE);

        medinarAdapter = new MedinarAdapter(this, (medinar, position) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("medinar_detail_bundle", medinar);
            bundle.putBoolean("serializable_detail_bundle", true);
            // Items with parent_id 0 open the course detail screen; all others open the medinar
            // detail screen. Both receive the item as a serializable.
            if (medinar.getParent_id() == 0)
                runActivity(CourseDetailActivity.class, bundle);
            else
                runActivity(MedinarDetailActivity.class, bundle);

        });

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMedinar.setLayoutManager(linearLayoutManager);

        rvMedinar.setAdapter(medinarAdapter);

        handlePaging(linearLayoutManager);

        // The request is asynchronous; its result comes back through onMedinarEvent.
        App.getApp().webApiClient.medinars(1, term, String.valueOf(currentCategoryId), categoriesList == null, isFirst);
    }

    /**
     * The listener reads the live fields on every callback, so changes to loading, currentPage and
     * pages made in onMedinarEvent take effect without re-registering. For example, with pages 3
     * and currentPage 3, isLastPage is true and no further request is made.
     */
    private void handlePaging(LinearLayoutManager lm) {
        rvMedinar.addOnScrollListener(new PagingListener(lm) {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            protected int perPage() {
                return App.getApp().webApiClient.perPages;
            }

            @Override
            public boolean isLastPage() {
                return currentPage == pages;
            }

            @Override
            public void loadNextPageItems() {
                loadNextPage();
            }
        });
    }

    /**
     * Setting loading first blocks further scroll callbacks from sending duplicate requests until
     * an answer arrives. For example, currentPage 2 requests page 3 with the same term and
     * category.
     */
    private void loadNextPage() {
        loading = true;
        App.getApp().webApiClient.medinars(currentPage + 1, term, String.valueOf(currentCategoryId), categoriesList == null, isFirst);
    }


    private void initViews() {

        lockSlide();

        findViewById(R.id.action_aImg_back).setOnClickListener(view -> finish());

        imgBookmark = this.findViewById(R.id.action_aImg_bookmarkcol);

        imgBookmark.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("FavCol", "medinarCol");
            runActivity(FavoritesActivity.class, bundle);
        });

        imgRules = this.findViewById(R.id.action_aImg_medinarRule);

        imgRules.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("TypeOfUrl", "MEDINAR_RULE");
            runActivity(WebActivity.class, bundle);
        });

        imgReport = this.findViewById(R.id.action_aImg_report);

        imgReport.setOnClickListener(view -> showReportDialog());

        motionLayout = this.findViewById(R.id.motion);
        catTabLyt = findViewById(R.id.medinar_tabLyt);
        edtSearch = this.findViewById(R.id.actionFilter_edt_search);
        imgSearch = this.findViewById(R.id.actionMedinar_aImg_search);
        imgFilter = this.findViewById(R.id.action_aImg_filterMedinar);
        cardSearch = this.findViewById(R.id.action_mCard_searchMedinar);
        imgHelp = this.findViewById(R.id.action_aImg_medinarHelp);

        // Scrolls to the top and collapses the header first, then waits 500 ms so the targets are
        // laid out before the full guide starts.
        imgHelp.setOnClickListener(view -> {
            rvMedinar.smoothScrollToPosition(0);
            motionLayout.transitionToStart();
            App.getApp().HANDLER.postDelayed(this::handleGuideCompleteSteps, 500);
        });

        // Makes the search icon fade in from invisible to opaque over 2 s after a 1 s delay,
        // repeating indefinitely.
        ObjectAnimator anim = ObjectAnimator.ofFloat(imgSearch, "alpha", 0.0f, 1.0f);
        anim.setDuration(2000);
        anim.setStartDelay(1000);
        anim.setAutoCancel(false);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.start();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Handles three length ranges. Empty text restores the unfiltered list and the
            // banners. One or two characters show the minimum-length message and hide the list
            // without a request. Three or more start a new page-1 search. For example, "ab" only
            // shows the message, while "abc" sends term "abc". Before each request the adapter and
            // filterList are cleared so results of different queries never mix.
            @Override
            public void afterTextChanged(Editable editable) {
                recyclerViewPager.setVisibility(View.GONE);
                if (editable.length() > 0) {
                    isSearching = true;
                    recyclerViewPager.setVisibility(View.GONE);
                }
                if (editable.length() > 2) {
                    isSearching = true;
                    txtSearch.setText(R.string.searching);

                    medinarSpinKit.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.VISIBLE);

                    recyclerViewPager.setVisibility(View.GONE);
                    term = edtSearch.getText().toString();
                    medinarAdapter.clear();
                    medinarSpinKit.setVisibility(View.VISIBLE);
                    filterList.clear();

                    App.getApp().webApiClient.medinars(1, term, String.valueOf(currentCategoryId), categoriesList == null, isFirst);
                } else if (editable.length() == 0) {
                    isSearching = false;
                    term = "";
                    if (!(banners == null) && !(banners.isEmpty()))
                        recyclerViewPager.setVisibility(View.VISIBLE);
                    medinarSpinKit.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.GONE);
                    filterList.clear();
                    medinarAdapter.clear();
                    App.getApp().webApiClient.medinars(1, "", String.valueOf(currentCategoryId), categoriesList == null, isFirst);
                } else {
                    rvMedinar.setVisibility(View.GONE);
                    recyclerViewPager.setVisibility(View.GONE);
                    txtSearch.setText(getString(R.string.min_phrase_search));
                    medinarSpinKit.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.VISIBLE);
                }
            }
        });

        recyclerViewPager = findViewById(R.id.medinar_rVp_banner);
        final Display display = this.getWindowManager().getDefaultDisplay();
        final int width = display.getWidth();
        final int height = display.getHeight();

        // The banner height is 60% of the screen width; for example, a 1080 px wide display gives
        // 648 px.
        recyclerViewPager.getLayoutParams().height = (width * 6) / 10;
        recyclerViewPager.getLayoutParams().width = width;
        recyclerViewPager.requestLayout();

        rvMedinar = this.findViewById(R.id.medinar_rv);
        medinarSpinKit = this.findViewById(R.id.medinar_spinkit);
        swipeRefresh = this.findViewById(R.id.swipeRefresh);
        lytError = this.findViewById(R.id.errorConnection_lyt);
        txtError = this.findViewById(R.id.errorConnection_txt);
        txtSearch = this.findViewById(R.id.medinar_txt_search);

        // Retry goes through updateMedinar, which also rebuilds the adapter that the failure path
        // detached.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(view -> {
            lytError.setVisibility(View.GONE);
            medinarSpinKit.setVisibility(View.VISIBLE);
            updateMedinar();
        });


        final AppBarLayout appBarLayout = findViewById(R.id.app_bar);

        // CHANGING transitions animate the app bar when the tab strip's visibility changes its
        // size. Turning off parent-hierarchy animation keeps the effect inside the app bar.
        final LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.setAnimateParentHierarchy(false);
        appBarLayout.setLayoutTransition(transition);

        // The toggle works only when categories exist and no category is chosen. The list's
        // maximum height becomes 155 dp while the strip is shown and 110 dp while it is hidden.
        imgFilter.setOnClickListener(view -> {
            if (categoriesList != null && categoriesList.size() != 0 && currentCategoryId == 0) {

                final ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) swipeRefresh.getLayoutParams();

                catTabLyt.setVisibility((catTabLyt.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
                constraintParams.matchConstraintMaxHeight = (int) DisplayUtils.getDisplay().dpToPx(this, (catTabLyt.getVisibility() == View.VISIBLE) ? 155 : 110);

                if (firstTimeFilterClicked) {

                    // Scroll the tab strip to its far end
                    App.getApp().HANDLER.postDelayed(() -> {
                        // Scroll offset is the strip's content width minus the screen width; for
                        // example, 1500 − 1080 gives 420 px. Posting the scroll lets it run after
                        // the current message, so the newly shown strip has a chance to be
                        // measured.
                        final int navSize = catTabLyt.getChildAt(0).getMeasuredWidth() - getWindowManager().getDefaultDisplay().getWidth();
                        catTabLyt.scrollTo(navSize, 0);
                    }, 0);
                }
                firstTimeFilterClicked = false;
            }
        });

        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.primary), ContextCompat.getColor(this, R.color.primaryDark));
        // Re-requests page 1 with the current term and category. isRefreshed makes the answer
        // replace the list rather than append to it.
        swipeRefresh.setOnRefreshListener(() -> {
            isRefreshed = true;

            App.getApp().webApiClient.medinars(1, term, String.valueOf(currentCategoryId), categoriesList == null, isFirst);
        });
    }

    /**
     * Reads the banners stored by the web API client and shows the pager only when no search term
     * is set and the category id is 0. In every other case the pager is hidden.
     */
    private void initBanners() {

        banners = App.getApp().webApiClient.medinarBanners;
        // Banners show only with no search term and category id 0. Pager items are added only
        // once, so later loads do not add them a second time.
        if (banners != null && banners.size() != 0 && term.isEmpty() && currentCategoryId == 0) {
            recyclerViewPager.setVisibility(View.VISIBLE);

            if (bannersBuilt)
                return;
            bannersBuilt = true;

            final ArrayList<String> urls = new ArrayList<>();
            final ArrayList<Integer> ids = new ArrayList<>();

            // URLs and medinar ids are filled in the same order as banners, so a pager position
            // indexes all three lists.
            for (MedinarBanner medinarBanner : banners)
                urls.add("https://api.learning-app.example/assets/medinars/banners/" + medinarBanner.getPhoto());

            for (int i = 0; i < urls.size(); i++)
                recyclerViewPager.addItem(new PagerModel(urls.get(i), ""));

            for (MedinarBanner banner : banners)
                ids.add(banner.getMedinar_id());

            recyclerViewPager.setCardElevationDP(6);
            recyclerViewPager.setCardRadiusDP(12);
            recyclerViewPager.setCardWidthRatio(0.85f);
            recyclerViewPager.setCardHeightRatio(0.5f);

            recyclerViewPager.setAutoRun(false);
            recyclerViewPager.animate();
            recyclerViewPager.start();

            // A banner with a nonzero medinar id opens that medinar's detail screen, which loads
            // it by id. With id 0, the banner link is used instead: in-app web screen when is_web
            // is set, otherwise an ACTION_VIEW intent. A null or empty link does nothing.
            recyclerViewPager.setOnItemClickListener(position -> {
                if (ids.get(position) != 0) {
                    Bundle bundle = new Bundle();
                    Medinar medinar = new Medinar();
                    medinar.setId(ids.get(position));
                    bundle.putSerializable("medinar_detail_bundle", medinar);
                    bundle.putBoolean("api_detail_bundle", true);
                    runActivity(MedinarDetailActivity.class, bundle);
                } else {
                    MedinarBanner medinarBanner = banners.get(position);
                    String uRl = medinarBanner.getLink();

                    if (uRl != null && !uRl.isEmpty())
                        if (medinarBanner.isIs_web()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("banner_url_bundle", uRl);
                            runActivity(WebActivityBanner.class, bundle);
                        } else {
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uRl));
                            startActivity(webIntent);
                        }
                }
            });

        } else {
            recyclerViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Central handler for every list request. It updates the paging state, builds tabs and
     * banners, chooses which views are visible and feeds the adapter. On failure it shows the
     * error layout instead.
     */
    @Subscribe
    public void onMedinarEvent(MedinarsEvent medinarEvent) {

        // Stops the pull-to-refresh spinner whether the request succeeded or failed.
        swipeRefresh.setRefreshing(false);

        if (medinarEvent.isLoaded()) {
            handleBadge();

            lytError.setVisibility(View.GONE);
            medinarSpinKit.setVisibility(View.GONE);

            // Clearing loading re-enables the scroll listener for the next page.
            loading = false;
            initBanners();
            showMessageSliderDialog(App.getApp().webApiClient.medinarMessages);
            // On the first load only: after 20 ms the list scrolls to the top and collapses the
            // header, and after 500 ms the guide steps run, once list and banners have had time to
            // lay out.
            if (isFirst) {
                final Handler handler = new Handler(Looper.getMainLooper());

                handler.postDelayed(() -> {
                    rvMedinar.smoothScrollToPosition(0);
                    motionLayout.transitionToStart();
                }, 20);

                App.getApp().HANDLER.postDelayed(() -> {
                    handleGuideStep1();
                    handleGuideStep2();
                }, 500);
            }

            // Cleared before the tabs are built, so every later tab selection is treated as a user
            // change that sends a request.
            isFirst = false;

            // Categories arrive once and are reversed before the tabs are added. For example, the
            // list [A, B, C] becomes tabs C, B, A, the last tab (A) is selected, and the strip is
            // scrolled to its end.
            if (categoriesList == null) {
                categoriesList = medinarEvent.getCategoriesList();
                Collections.reverse(categoriesList);
                if (categoriesList.size() == 0)
                    catTabLyt.setVisibility(View.GONE);
                else {
                    catTabLyt.setVisibility(View.VISIBLE);
                    for (Category category : categoriesList)
                        catTabLyt.addTab(catTabLyt.newTab().setText(category.getName()));

                    // Adds thin white dividers between tabs, but only when the tab strip's first
                    // child is a LinearLayout.
                    View root = catTabLyt.getChildAt(0);
                    if (root instanceof LinearLayout) {
                        ((LinearLayout) root).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setColor(getResources().getColor(R.color.white));
                        drawable.setSize(2, 1);
                        ((LinearLayout) root).setDividerPadding(0);
                        ((LinearLayout) root).setDividerDrawable(drawable);
                    }
                    // The listener is attached only after this call, so this initial selection
                    // sends no request.
                    catTabLyt.selectTab(catTabLyt.getTabAt(categoriesList.size() - 1), true);

                    App.getApp().HANDLER.postDelayed(() -> {
                        final int navSize = catTabLyt.getChildAt(0).getMeasuredWidth() - getWindowManager().getDefaultDisplay().getWidth();
                        catTabLyt.scrollTo(navSize, 0);
                    }, 0);
                }
                // A tab whose category status is true clears the list and requests page 1 with the
                // current term. The categories flag is false because the categories are already
                // known. A term of three or more characters shows the searching message; a
                // shorter, non-empty term shows the minimum-length message. A tab with status
                // false sends no request and shows the category's own message in place of the
                // list.
                catTabLyt.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        recyclerViewPager.setVisibility(View.GONE);
                        currentCategoryPos = tab.getPosition();
                        currentCategoryId = categoriesList.get(currentCategoryPos).getId();

                        if (categoriesList.get(currentCategoryPos).getStatus()) {
                            if (!isFirst) {
                                medinarAdapter.clear();
                                medinarSpinKit.setVisibility(View.VISIBLE);
                                txtSearch.setVisibility(View.GONE);
                                filterList.clear();
                                if (!term.isEmpty())
                                    if (term.length() < 3) {
                                        rvMedinar.setVisibility(View.GONE);
                                        txtSearch.setText(getString(R.string.min_phrase_search));
                                        medinarSpinKit.setVisibility(View.GONE);
                                        txtSearch.setVisibility(View.VISIBLE);
                                    } else {
                                        rvMedinar.setVisibility(View.GONE);
                                        txtSearch.setText(getString(R.string.searching));
                                        medinarSpinKit.setVisibility(View.VISIBLE);
                                        txtSearch.setVisibility(View.VISIBLE);
                                    }
                                App.getApp().webApiClient.medinars(1, term, String.valueOf(currentCategoryId), false, isFirst);
                            }
                        } else {
                            txtSearch.setVisibility(View.VISIBLE);
                            txtSearch.setText(categoriesList.get(currentCategoryPos).getMsg());
                            rvMedinar.setVisibility(View.GONE);
                        }
                        isFirst = false;
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
            }

            // Paging state always follows the server's latest answer, including after a search or
            // tab change reset it to page 1.
            pages = medinarEvent.getPages();
            currentPage = medinarEvent.getCurrentPage();
            // Outside search the list is simply shown. During search an empty accumulated result
            // shows the not-found message in place of the list.
            if (!isSearching) {
                rvMedinar.setVisibility(View.VISIBLE);
                txtSearch.setVisibility(View.GONE);
                filterList.addAll(medinarEvent.getList());
            } else {
                filterList.addAll(medinarEvent.getList());
                if (filterList.size() == 0) {
                    recyclerViewPager.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(R.string.not_found);
                    rvMedinar.setVisibility(View.GONE);
                } else {
                    recyclerViewPager.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.GONE);
                    rvMedinar.setVisibility(View.VISIBLE);
                }
            }

            // A refresh clears the adapter before this page is submitted, so page 1 replaces the
            // old rows instead of being appended.
            if (isRefreshed) {
                rvMedinar.smoothScrollToPosition(0);
                motionLayout.transitionToStart();
                medinarAdapter.clear();
                isRefreshed = false;
            }
            // The failure path detaches the adapter, so it is attached again here before new items
            // are submitted.
            if (rvMedinar.getAdapter() == null)
                rvMedinar.setAdapter(medinarAdapter);
            // Only this page's items are submitted, together with the page counters the adapter
            // uses.
            medinarAdapter.submitList(new ArrayList<>(medinarEvent.getList()), true, currentPage, pages);
        } else {
            // Failure: the message depends on connectivity, with the connection error when offline
            // and the server error otherwise. The adapter is detached and the server's message is
            // shown as a toast.
            lytError.setVisibility(View.VISIBLE);
            recyclerViewPager.setVisibility(View.GONE);
            if (!NetworkingHelper.getNetworking().isOnline())
                txtError.setText(getString(R.string.error_connection));
            else
                txtError.setText(getString(R.string.error_server));

            medinarSpinKit.setVisibility(View.GONE);
            rvMedinar.setAdapter(null);
            ToastHelper.getToast().toastError(medinarEvent.getMessage(), true);
        }
    }

    /**
     * When a medinar changes elsewhere, finds the row with the matching id, records the id in the
     * client's registeredMedinars and redraws that row on the UI thread.
     */
    @Subscribe
    public void onMedinarChangeListEvent(MedinarChangeListEvent medinarChangeEvent) {
        final List<Medinar> medinarList = medinarAdapter.differ.getCurrentList();
        if (medinarAdapter == null) return;
        for (int i = 0; i < medinarList.size(); i++)
            if (medinarList.get(i).getId() == medinarChangeEvent.getMid()) {
                // Copied into a local that is never reassigned so the lambda can capture it.
                int pos = i;
                runOnUiThread(() -> {
                    App.getApp().webApiClient.registeredMedinars.add(medinarChangeEvent.getMid());
                    medinarAdapter.notifyItemChanged(pos);
                });
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds visible rows on return, so changes made in the detail screens show without a new
        // request.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so no events are delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Walks the adapter's current list, but refreshes only positions that have a bound holder;
     * rows off screen are skipped. Each holder is cast to MedinarAdapter.ViewHolderMedinar.
     */
    private void refreshData() {
        for (int i = 0; i < medinarAdapter.differ.getCurrentList().size(); i++) {
            RecyclerView.ViewHolder holder = rvMedinar.findViewHolderForAdapterPosition(i);
            if (holder != null)
                ((MedinarAdapter.ViewHolderMedinar) holder).refreshItem(medinarAdapter.differ.getCurrentList().get(i));
        }
    }

    private void handleManuallCollapse() {

    }
}
