/*
 * Shows a paged, searchable list of treats with a banner carousel and category tabs, all filled
 * from the responses of one shared web API client. Each request goes through webApiClient.treats
 * with a page number, the search term and the category id, and results come back as a TreatsEvent
 * delivered through EventBus to onTreatEvent. That handler updates the shared paging, search and
 * category state, builds the banners and tabs the first time, and hands each page to the adapter.
 * The text watcher, the tab listener, the scroll-based paging listener and the retry button all
 * issue new requests against this same state. EventBus registration must precede the first
 * request, and it is removed in onDestroy.
 */
package activities;

import CustomController.PagingListener;

import Events.ReportEvent;
import Events.TreatsEvent;

import Helpers.NetworkingHelper;
import Helpers.ToastHelper;

import Models.BaseBanner;
import Models.Category;
import Models.Treat;

import adapter.TreatAdapter;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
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

public class TreatActivity extends ActivityEnhanced {

    /**
     * Banner list taken from the API client on each successful load; it stays null until the first
     * success.
     */
    private List<BaseBanner> banners;
    private TabLayout catTabLyt;
    private RecyclerView rvTreats;
    private EditText edtSearch;
    private SpinKitView treatSpinKit;
    private LinearLayout lytError;
    private TextView txtError, txtSearch;
    /**
     * Paging position copied from each response. The paging listener treats the list as complete
     * once currentPage equals pages.
     */
    private int currentPage = 0, pages = 0;
    /**
     * Starts true so the scroll listener cannot request a second page before the first response
     * arrives; only a successful TreatsEvent sets it back to false.
     */
    private boolean loading = true;
    /**
     * isFirst stays true until the first successful response. isSearching is true while the search
     * box holds text.
     */
    private boolean isFirst = true, isSearching = false;
    /**
     * Guards initBanners so carousel slides are added at most once per activity instance.
     */
    private boolean bannersBuilt = false;
    /**
     * Current search term, sent with every request; an empty string means no search, and any
     * non-empty value also keeps the banner carousel hidden.
     */
    private String term = "";
    private RecyclerViewPager recyclerViewPager;
    private List<Treat> treatsList = new ArrayList<>();
    /**
     * Null until the first successful response. Its nullness is passed as the flag on each request
     * until the category tabs have been built.
     */
    private List<Category> categoriesList;
    /**
     * Collects the items of every page received since the last clear; an empty result while
     * searching triggers the not-found state.
     */
    private List<Treat> filterList = new ArrayList<>();
    private TreatAdapter treatAdapter;
    private MaterialButton btnSendToSupport;
    /**
     * Starts at -1, which is sent as the category id until a tab is selected.
     */
    private int currentCategoryPos = 0, currentCategoryId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treat);

        initViews();
        initBundle();
        // Registration happens before updateTreat issues the first request, so the response can
        // reach onTreatEvent.
        EventBus.getDefault().register(this);

        updateTreat();
        section = "Treats";
    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        // Forwards to the detail screen only when the extras are non-empty and
        // MainActivity.PRESENTING_ID is non-zero. Resetting that id afterwards stops a later
        // launch of this screen from forwarding again.
        if (bundle != null && !bundle.isEmpty() && MainActivity.PRESENTING_ID != 0) {

            Treat treat = (Treat) bundle.getSerializable("treat_detail_bundle");
            Bundle tempBundle = new Bundle();
            // The api flag tells the detail screen to load the treat by id, unlike the
            // serializable flag used for list taps.
            tempBundle.putBoolean("api_detail_bundle", true);

            tempBundle.putSerializable("treat_detail_bundle", treat);
            runActivity(TreatDetailActivity.class, tempBundle);
            MainActivity.PRESENTING_ID = 0;
        }
    }

    /**
     * Builds a new adapter, attaches it and a paging listener, then requests page 1 for the
     * current term and category. It is called from onCreate and again from the retry button.
     */
    private void updateTreat() {
        treatSpinKit.setVisibility(View.VISIBLE);
        lytError.setVisibility(View.GONE);

        treatAdapter = new TreatAdapter(this, treat -> {
            Bundle treatBundle = new Bundle();
            treatBundle.putSerializable("treat_detail_bundle", treat);
            treatBundle.putBoolean("serializable_detail_bundle", true);
            runActivity(TreatDetailActivity.class, treatBundle);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvTreats.setLayoutManager(layoutManager);
        rvTreats.setAdapter(treatAdapter);

        handlePaging(layoutManager);
        // Requests page 1. The fourth argument is true only while categories have not yet been
        // received.
        App.getApp().webApiClient.treats(1, term, String.valueOf(currentCategoryId), categoriesList == null, isFirst);
    }


    private void handlePaging(LinearLayoutManager layoutManager) {
        rvTreats.addOnScrollListener(new PagingListener(layoutManager) {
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
                // For example, after a response reporting page 3 of 3, no further page is
                // requested.
                return currentPage == pages;
            }

            @Override
            public void loadNextPageItems() {
                loadNextPage();
            }
        });
    }


    private void loadNextPage() {
        // Setting loading first blocks the scroll listener from firing the same request again
        // while this one is pending.
        loading = true;
        // Asks for the page after the one last reported, using the same term and category, so the
        // results extend the current list.
        App.getApp().webApiClient.treats(currentPage + 1, term, String.valueOf(currentCategoryId), categoriesList == null, isFirst);
    }

    private void initViews() {
        lockSlide();
        findViewById(R.id.action_aImg_back).setOnClickListener(clickView -> {
            finish();
        });
        findViewById(R.id.action_aImg_bookmarkcol).setOnClickListener(clickView -> {
            Bundle bundle = new Bundle();
            bundle.putString("FavCol", "treatCol");
            runActivity(FavoritesActivity.class, bundle);
        });
        findViewById(R.id.action_aImg_report).setOnClickListener(clickView -> showReportDialog());
        catTabLyt = findViewById(R.id.treat_tabLyt);

        //search
        edtSearch = findViewById(R.id.actionFilter_edt_search);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Any edit hides the banners and the support button first; the branches below then
                // decide what to show.
                recyclerViewPager.setVisibility(View.GONE);
                btnSendToSupport.setVisibility(View.GONE);

                if (editable.length() > 0) {
                    isSearching = true;
                    recyclerViewPager.setVisibility(View.GONE);
                }

                // The search fires only from three characters up. Typing "ab" falls through to the
                // last branch and shows the minimum-phrase hint with no request, while "abc"
                // clears the list and requests page 1 for "abc".
                if (editable.length() > 2) {
                    isSearching = true;

                    txtSearch.setText(R.string.searching);
                    treatSpinKit.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.VISIBLE);
                    recyclerViewPager.setVisibility(View.GONE);

                    term = edtSearch.getText().toString();
                    treatAdapter.clear();
                    treatSpinKit.setVisibility(View.VISIBLE);
                    filterList.clear();
                    App.getApp().webApiClient.treats(1, term, String.valueOf(currentCategoryId), categoriesList == null, isFirst);
                } else if (editable.length() == 0) {
                    isSearching = false;
                    term = "";

                    if (banners != null && !banners.isEmpty())
                        recyclerViewPager.setVisibility(View.VISIBLE);

                    treatSpinKit.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.GONE);
                    filterList.clear();
                    treatAdapter.clear();
                    App.getApp().webApiClient.treats(1, "", String.valueOf(currentCategoryId), categoriesList == null, isFirst);
                } else {
                    rvTreats.setVisibility(View.GONE);
                    recyclerViewPager.setVisibility(View.GONE);
                    txtSearch.setText(getString(R.string.min_phrase_search));
                    treatSpinKit.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerViewPager = findViewById(R.id.treat_rVp_banner);

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        display.getHeight();

        ViewGroup.LayoutParams params = recyclerViewPager.getLayoutParams();
        // Gives the carousel a height of 60% of the screen width, e.g. a 1080-pixel-wide display
        // yields 1080 * 6 / 10 = 648 pixels.
        params.height = (width * 6) / 10;
        params.width = width;

        recyclerViewPager.requestLayout();

        rvTreats = findViewById(R.id.treat_rv);
        treatSpinKit = findViewById(R.id.treat_spinkit);
        btnSendToSupport = findViewById(R.id.serach_mBtn_sendToSupport);

        lytError = findViewById(R.id.errorConnection_lyt);
        txtError = findViewById(R.id.errorConnection_txt);
        txtSearch = findViewById(R.id.treat_txt_search);

        // Retry rebuilds the adapter and re-requests page 1 through updateTreat.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(clickView -> {
            lytError.setVisibility(View.GONE);
            treatSpinKit.setVisibility(View.VISIBLE);
            updateTreat();
        });

        btnSendToSupport.setOnClickListener(v -> {
            // Sends the current search term, typically after a search that returned nothing.
            sendReportToSupport(term);
        });


    }

    /**
     * Shows or hides the banner carousel after each successful load, and fills it on the first
     * call that finds banners while no search term is set.
     */
    private void initBanners() {
        banners = App.getApp().webApiClient.treatBanners;
        // Banners are hidden when the API returned none or while a search term is active.
        if (banners == null || banners.size() == 0 || !term.isEmpty()) {
            recyclerViewPager.setVisibility(View.GONE);
            return;
        }

        recyclerViewPager.setVisibility(View.VISIBLE);

        // Banner items are added only once. Later loads only toggle visibility, so pages and
        // searches never duplicate the slides.
        if (bannersBuilt)
            return;
        bannersBuilt = true;

        List<String> listPager = new ArrayList<>();
        List<Integer> idList = new ArrayList<>();

        for (int i = 0; i < banners.size(); i++) {
            // The image URL is the fixed banner path plus each banner's photo name, so slide order
            // matches the banners list.
            listPager.add("https://api.app-host.example/assets/images/treats/banners/" + banners.get(i).getPhoto());
        }

        for (int i = 0; i < listPager.size(); i++) {
            recyclerViewPager.addItem(new PagerModel(listPager.get(i), ""));
        }

        for (BaseBanner string : banners) {
            // idList holds content ids by the same index as banners, so a click position maps
            // straight to its banner.
            idList.add(string.getContent_id());
        }

        recyclerViewPager.setCardElevationDP(6);        // set card elevation
        recyclerViewPager.setCardRadiusDP(12);           // set card radius
        recyclerViewPager.setCardWidthRatio(0.85f);     // set card width as screen ratio
        recyclerViewPager.setCardHeightRatio(0.5f);
        recyclerViewPager.setAutoRun(false);

        recyclerViewPager.animate();
        recyclerViewPager.start();

        recyclerViewPager.setOnItemClickListener(position -> {
            // A non-zero content id opens that treat's detail screen by id. Otherwise the banner's
            // link, if present, opens in the in-app web screen when is_web is set, or else through
            // an ACTION_VIEW intent.
            if (idList.get(position) != 0) {
                Bundle bundle = new Bundle();
                Treat treat = new Treat();
                treat.setId(idList.get(position));
                bundle.putSerializable("treat_detail_bundle", treat);
                bundle.putBoolean("api_detail_bundle", true);
                runActivity(TreatDetailActivity.class, bundle);
            } else {
                BaseBanner banner = banners.get(position);
                String url = banner.getLink();
                if (url != null && !url.isEmpty()) {
                    if (banner.isIs_web()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("banner_url_bundle", url);
                        runActivity(WebActivityBanner.class, bundle);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
            }
        });

    }

    @Subscribe
    public void onTreatEvent(TreatsEvent treatsEvent) {
        // On success, loading is cleared so paging can continue and isFirst is dropped. On failure
        // the error panel is shown instead.
        if (treatsEvent.isLoaded()) {

            lytError.setVisibility(View.GONE);
            treatSpinKit.setVisibility(View.GONE);
            loading = false;
            initBanners();
            isFirst = false;

            showMessageSliderDialog(App.getApp().webApiClient.treatMessages);

            // Categories are set up only once, from the first successful response; later responses
            // skip this block.
            if (categoriesList == null) {

                categoriesList = treatsEvent.getCategoriesList();
                if (categoriesList != null && !categoriesList.isEmpty()) {
                    catTabLyt.setVisibility(View.VISIBLE);
                } else {
                    catTabLyt.setVisibility(View.GONE);
                }
                // The list is reversed before tabs are added, so the first category from the API
                // becomes the last tab.
                Collections.reverse(categoriesList);
                for (Category category : categoriesList) {
                    catTabLyt.addTab(catTabLyt.newTab().setText(category.getName()));
                }
                final View root = catTabLyt.getChildAt(0);
                if (root instanceof LinearLayout) {
                    ((LinearLayout) root).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(getResources().getColor(R.color.white));
                    drawable.setSize(2, 1);
                    ((LinearLayout) root).setDividerPadding(0);
                    ((LinearLayout) root).setDividerDrawable(drawable);
                }

                // Selects the last tab, i.e. the first category from the API. The tab listener is
                // attached only after this call, so this programmatic selection sends no request
                // of its own.
                catTabLyt.selectTab(catTabLyt.getTabAt(categoriesList.size() - 1), true);
                // Posted to the handler so the tab strip has been laid out before measuring. The
                // scroll offset is strip width minus screen width, e.g. 1500 - 1080 = 420, which
                // brings the last tab into view.
                App.getApp().HANDLER.postDelayed(() -> {
                    int cl = catTabLyt.getChildAt(0).getMeasuredWidth() - getWindowManager().getDefaultDisplay().getWidth();
                    catTabLyt.scrollTo(cl, 0);
                }, 0);

                catTabLyt.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {

                        recyclerViewPager.setVisibility(View.GONE);

                        currentCategoryPos = tab.getPosition();
                        // The tab position indexes the reversed categoriesList, so it matches the
                        // tab order added above.
                        currentCategoryId = categoriesList.get(currentCategoryPos).getId();

                        // An active category clears the list and requests page 1 for it, keeping
                        // the current search term. An inactive one shows its message and hides the
                        // list without any request.
                        if (categoriesList.get(currentCategoryPos).getStatus()) {
                            if (!isFirst) {
                                treatAdapter.clear();
                                treatSpinKit.setVisibility(View.VISIBLE);
                                txtSearch.setVisibility(View.GONE);
                                filterList.clear();
                                // When a term is present, the same rule as the search box applies:
                                // fewer than three characters shows the hint, otherwise the
                                // searching state.
                                if (!term.isEmpty()) {
                                    if (term.length() < 3) {
                                        rvTreats.setVisibility(View.GONE);
                                        txtSearch.setText(getString(R.string.min_phrase_search));
                                        treatSpinKit.setVisibility(View.GONE);
                                        txtSearch.setVisibility(View.VISIBLE);
                                    } else {
                                        rvTreats.setVisibility(View.GONE);
                                        txtSearch.setText(getString(R.string.searching));
                                        treatSpinKit.setVisibility(View.VISIBLE);
                                        txtSearch.setVisibility(View.VISIBLE);
                                    }
                                }
                                // False here because categories are already known, so they are not
                                // requested again.
                                App.getApp().webApiClient.treats(1, term, String.valueOf(currentCategoryId), false, isFirst);
                            }
                        } else {
                            txtSearch.setVisibility(View.VISIBLE);
                            txtSearch.setText( categoriesList.get(currentCategoryPos).getMsg());
                            rvTreats.setVisibility(View.GONE);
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

            // Stored for the paging listener, whose isLastPage compares these two values.
            pages = treatsEvent.getPages();
            currentPage = treatsEvent.getCurrentPage();

            if (!isSearching) {
                rvTreats.setVisibility(View.VISIBLE);
                txtSearch.setVisibility(View.GONE);
                filterList.addAll(treatsEvent.getList());
            } else {
                filterList.addAll(treatsEvent.getList());
                // An empty accumulated result while searching shows the not-found text and offers
                // the support button.
                if (filterList.size() == 0) {
                    recyclerViewPager.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(R.string.not_found);
                    rvTreats.setVisibility(View.GONE);
                    btnSendToSupport.setVisibility(View.VISIBLE);

                } else {
                    recyclerViewPager.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.GONE);
                    rvTreats.setVisibility(View.VISIBLE);

                }
            }

            // The failure branch detaches the adapter, so the next successful response reattaches
            // it here.
            if (rvTreats.getAdapter() == null)
                rvTreats.setAdapter(treatAdapter);
            // Passes a fresh copy of only this page's items to the adapter.
            treatAdapter.submitList(new ArrayList<>(treatsEvent.getList()), true);
            // On the last page the adapter's loading item is removed, since no further page will
            // be requested.
            if (currentPage == pages) {
                treatAdapter.removeLoadingLastPage();
            }
        } else {
            lytError.setVisibility(View.VISIBLE);
            recyclerViewPager.setVisibility(View.GONE);
            // The error text says whether the device is offline or the server failed, and the
            // event's own message is shown as a toast.
            if (!NetworkingHelper.getNetworking().isOnline()) {
                txtError.setText(getString(R.string.error_connection));
            } else {
                txtError.setText(getString(R.string.error_server));
            }
            treatSpinKit.setVisibility(View.GONE);
            rvTreats.setAdapter(null);
            ToastHelper.getToast().toastError(treatsEvent.getMessage(), true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Re-applies each item of the adapter's current list to its view holder where one is bound.
     * Positions without a holder, for example those scrolled off screen, are skipped and are bound
     * normally when they return.
     */
    private void refreshData() {
        for (int j = 0; j < treatAdapter.differ.getCurrentList().size(); j++) {
            RecyclerView.ViewHolder item = rvTreats.findViewHolderForAdapterPosition(j);
            if (item != null) {
                ((TreatAdapter.ViewHolderTreat) item).refreshItem(treatAdapter.differ.getCurrentList().get(j));
            }
        }
    }

    @Override
    public void onReportEvent(ReportEvent reportEvent) {
        super.onReportEvent(reportEvent);
        // After a report is sent without error, the support button is hidden so the same search
        // cannot be reported twice from this state.
        if (!reportEvent.isHasError()) {
            btnSendToSupport.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering further events to
        // this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
