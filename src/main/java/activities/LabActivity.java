/*
 * Shows a paged list of labs that can be filtered by category tab and by a search term, with a
 * banner carousel above it. Every request goes through webApiClient.labs(page, term, cid,
 * isFirst), and results come back later as a LabsEvent on the default EventBus. onLabsEvent then
 * updates the paging fields (currentPage, pages, loading), builds the banners and sends the items
 * to LabAdapter. The PagingListener reads those same fields to decide when to call loadNextPage.
 * Tapping a lab or a banner opens LabDetailActivity, an in-app web page or an outside link.
 */
package activities;

import CustomController.PagingListener;

import Events.LabsEvent;
import Events.ReportEvent;

import Helpers.NetworkingHelper;
import Helpers.ToastHelper;

import Models.BaseBanner;
import Models.Lab;

import adapter.LabAdapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.View;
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
import java.util.Collection;
import java.util.List;

import net.seifhadjhassen.recyclerviewpager.PagerModel;
import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LabActivity extends ActivityEnhanced {
    private RecyclerView rvLabs;
    private EditText edtSearch;
    private TabLayout tabLytCat;
    private LabAdapter labAdapter;
    private SpinKitView labSpinKit;
    private TextView txtError, txtSearch;
    private LinearLayout lytError;
    private RecyclerViewPager recyclerViewPager;
    private MaterialButton btnSendToSupport;

    /**
     * currentPage and pages are copied from each successful LabsEvent. Paging stops once they are
     * equal.
     */
    private int currentPage = 0;
    private int pages = 0;
    /**
     * loading starts as true so the scroll listener asks for nothing before the first response.
     * Only a successful event sets it to false.
     */
    private boolean loading = true;
    /**
     * Decides whether incoming results are added to labsList or to filterList.
     */
    private boolean isSearching = false;
    /**
     * An empty term means no search. initBanners also reads it to hide the banners while a search
     * is active.
     */
    private String term = "";
    /**
     * The category id sent to the API: 1 for the laboratory tab, 2 for the diagnostic tab.
     */
    private int cid = 1;
    private final List<Lab> labsList = new ArrayList<>();
    private final List<Lab> filterList = new ArrayList<>();

    private List<BaseBanner> banners;
    private boolean bannersBuilt = false;
    /**
     * Sent with every request and cleared after the first successful load.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab);
        // Views are found before updateLab runs because updateLab uses them. The subscriber is
        // registered before the first request so the reply event reaches this activity.
        initViews();
        initBundle();
        EventBus.getDefault().register(this);
        updateLab();
        section = "Labs";
    }

    /**
     * Runs only when there are extras and MainActivity.PRESENTING_ID is nonzero. It passes the lab
     * on to LabDetailActivity with the api flag, then resets PRESENTING_ID to 0 so the jump
     * happens only once.
     */
    private void initBundle(){
        Bundle bundles = getIntent().getExtras();
        if (bundles != null && !bundles.isEmpty() && MainActivity.PRESENTING_ID != 0) {
            Lab lab = (Lab) bundles.getSerializable("lab_detail_bundle");
            Bundle bundle = new Bundle();
            bundle.putBoolean("api_detail_bundle", true);
            bundle.putSerializable("lab_detail_bundle", lab);
            runActivity(LabDetailActivity.class, bundle);
            MainActivity.PRESENTING_ID = 0;
        }
    }

    /**
     * Also used by the retry button. Each call makes a new adapter and starts again from page 1
     * with the current term and category.
     */
    private void updateLab() {
        labSpinKit.setVisibility(View.VISIBLE);
        lytError.setVisibility(View.GONE);
        // List taps send the whole Lab object with serializable_detail_bundle set. Banner taps
        // instead use api_detail_bundle.
        labAdapter = new LabAdapter(LabActivity.this, (lab) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("lab_detail_bundle", lab);
            bundle.putBoolean("serializable_detail_bundle", true);
            runActivity(LabDetailActivity.class, bundle);
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LabActivity.this);
        rvLabs.setLayoutManager(linearLayoutManager);
        rvLabs.setAdapter(labAdapter);
        handlePaging(linearLayoutManager);

        App.getApp().webApiClient.labs(1, term, cid, isFirst);
    }

    private void handlePaging(LinearLayoutManager linearLayoutManager) {
        rvLabs.addOnScrollListener(new PagingListener(linearLayoutManager) {
            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            protected int perPage() {
                return App.getApp().webApiClient.perPages;
            }

            // For example, with pages = 3 the listener stops asking for more once the event for
            // page 3 has arrived.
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
     * Setting loading before the request stops the scroll listener from firing again while this
     * page is still on its way. The next page keeps the same term and category.
     */
    private void loadNextPage() {
        loading = true;
        App.getApp().webApiClient.labs(currentPage + 1, term, cid, isFirst);
    }

    private void initViews() {
        lockSlide();
        findViewById(R.id.action_aImg_back).setOnClickListener(view -> finish());
        findViewById(R.id.action_aImg_bookmarkcol).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("FavCol", "labCol");
            runActivity(FavoritesActivity.class, bundle);
        });
        findViewById(R.id.action_aImg_report).setOnClickListener(view -> showReportDialog());

        rvLabs = findViewById(R.id.lab_rv);
        labSpinKit = findViewById(R.id.lab_spinkit);
        btnSendToSupport = findViewById(R.id.serach_mBtn_sendToSupport);
        lytError = findViewById(R.id.errorConnection_lyt);
        txtError = findViewById(R.id.errorConnection_txt);
        txtSearch = findViewById(R.id.lab_txt_search);

        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(view -> {
            lytError.setVisibility(View.GONE);
            labSpinKit.setVisibility(View.VISIBLE);
            updateLab();
        });

        btnSendToSupport.setOnClickListener(view -> sendReportToSupport(term));

        tabLytCat = findViewById(R.id.lab_tabLyt_category);
        // The diagnostic tab is added first and the laboratory tab is selected, which matches the
        // starting cid of 1. The listener is attached after select(), so this first selection does
        // not send a request.
        TabLayout.Tab tab = tabLytCat.newTab()
                .setText(getString(R.string.laboratory))
                .setTag("laboratory");
        TabLayout.Tab tab2 = tabLytCat.newTab()
                .setText(getString(R.string.diagnostic))
                .setTag("diagnostic");
        tabLytCat.addTab(tab2);
        tabLytCat.addTab(tab);
        tab.select();
        tabLytCat.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tag other than these two leaves cid unchanged.
                if (tab.getTag().equals("laboratory")) cid = 1;
                else if (tab.getTag().equals("diagnostic")) cid = 2;

                txtSearch.setVisibility(View.GONE);
                btnSendToSupport.setVisibility(View.GONE);
                // Switching tabs clears both lists and the adapter, then asks for page 1 of the
                // new category. The current search term is kept.
                labsList.clear();
                filterList.clear();
                labAdapter.clear();
                labSpinKit.setVisibility(View.VISIBLE);
                currentPage = 1;
                App.getApp().webApiClient.labs(currentPage, term, cid, isFirst);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        edtSearch = findViewById(R.id.actionFilter_edt_search);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            // Handles three cases by length. More than two characters starts a search, an empty
            // field reloads the full list, and one or two characters only shows a hint without any
            // request. For example, "ab" shows the minimum-length hint, while "abc" asks for page
            // 1 with term "abc".
            @Override
            public void afterTextChanged(final Editable editable) {
                recyclerViewPager.setVisibility(View.GONE);
                btnSendToSupport.setVisibility(View.GONE);

                if (editable.length() > 0) {
                    isSearching = true;
                    recyclerViewPager.setVisibility(View.GONE);
                }

                if (editable.length() > 2) {
                    isSearching = true;
                    txtSearch.setText(R.string.searching);
                    labSpinKit.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.VISIBLE);
                    recyclerViewPager.setVisibility(View.GONE);

                    term = edtSearch.getText().toString();
                    labAdapter.clear();
                    labSpinKit.setVisibility(View.VISIBLE);
                    filterList.clear();
                    App.getApp().webApiClient.labs(1, term, cid, isFirst);
                } else if (editable.length() == 0) {
                    isSearching = false;
                    term = "";
                    // The banners come back only if they were loaded earlier and are not empty.
                    if (banners != null && !banners.isEmpty()) recyclerViewPager.setVisibility(View.VISIBLE);
                    rvLabs.setVisibility(View.GONE);
                    labSpinKit.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.GONE);
                    filterList.clear();
                    labAdapter.clear();
                    App.getApp().webApiClient.labs(1, term, cid, isFirst);
                } else { // editable.length() == 1 || 2
                    // The term is reset so paging and tab changes stop using the short, unsent
                    // text.
                    term = "";
                    recyclerViewPager.setVisibility(View.GONE);
                    rvLabs.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(getString(R.string.min_phrase_search));
                    labSpinKit.setVisibility(View.GONE);
                }
            }
        });

        recyclerViewPager = findViewById(R.id.lab_rVp_banner);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        display.getHeight();
        // The carousel height is 60% of the screen width, so a 1080 px wide screen gives 648 px.
        recyclerViewPager.getLayoutParams().height = width * 6 / 10;
        recyclerViewPager.getLayoutParams().width = width;
        recyclerViewPager.requestLayout();
    }

    /**
     * Reads labBanners from the web client. The carousel is hidden when there are no banners or a
     * search term is set.
     */
    private void initBanners() {
        banners = App.getApp().webApiClient.labBanners;
        if (banners == null || banners.size() == 0 || !term.isEmpty()) {
            recyclerViewPager.setVisibility(View.GONE);
            return;
        }

        recyclerViewPager.setVisibility(View.VISIBLE);
        // addItem appends, so carousel items are built only once; later loads only
        // toggle visibility.
        if (bannersBuilt)
            return;
        bannersBuilt = true;

        List<String> imgList = new ArrayList<>();
        final List<Integer> farIdList = new ArrayList<>();
        for (BaseBanner b : banners) {
            // Each banner image URL is a fixed base path followed by the banner's photo name. The
            // list stays in the same order as the banners.
            imgList.add("https://api.healthapp.example/assets/images/labs/banners/" + b.getPhoto());
        }

        for (int item = 0; item < imgList.size(); item++) {
            recyclerViewPager.addItem(new PagerModel(imgList.get(item), ""));
        }

        for (BaseBanner b : banners) {
            // One id is stored per banner, lined up with the banner positions. Every entry is 0
            // here, so taps go to the link branch below.
            farIdList.add(0);
        }

        recyclerViewPager.setCardElevationDP(6);
        recyclerViewPager.setCardRadiusDP(12);
        recyclerViewPager.setCardWidthRatio(0.85f);
        recyclerViewPager.setCardHeightRatio(0.5f);
        recyclerViewPager.setAutoRun(false);
        recyclerViewPager.animate();
        recyclerViewPager.start();
        recyclerViewPager.setOnItemClickListener(position -> {
            if (farIdList.get(position) != 0) {
                Bundle bundle = new Bundle();
                Lab lab = new Lab();
                lab.setId(farIdList.get(position));
                bundle.putSerializable("lab_detail_bundle", lab);
                bundle.putBoolean("api_detail_bundle", true);
                runActivity(LabDetailActivity.class, bundle);
            } else {
                BaseBanner banner = banners.get(position);
                String link = banner.getLink();
                // A null or empty link makes the tap do nothing. Web links open inside
                // WebActivityBanner, and other links go to the system through an ACTION_VIEW
                // intent.
                if (link != null && !link.isEmpty()) {
                    if (banner.isIs_web()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("banner_url_bundle", link);
                        runActivity(WebActivityBanner.class, bundle);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                }
            }
        });
    }

    @Subscribe
    public void onLabsEvent(LabsEvent event) {
        // On success this hides the error and the spinner, clears loading, sets up the banners,
        // shows the lab messages and copies the paging state from the event.
        if (event.isLoaded()) {
            lytError.setVisibility(View.GONE);
            labSpinKit.setVisibility(View.GONE);
            loading = false;
            // initBanners builds the carousel once, on the first load that can show banners.
            initBanners();
            isFirst = false;
            showMessageSliderDialog(App.getApp().webApiClient.labMessages);
            pages = event.getPages();
            currentPage = event.getCurrentPage();
            if (!isSearching) {
                rvLabs.setVisibility(View.VISIBLE);
                // The event list is cast to Lab items and added to the list that matches the
                // current mode.
                labsList.addAll((Collection<? extends Lab>) event.getList());
            } else {
                filterList.addAll((Collection<? extends Lab>) event.getList());
                // filterList is cleared before each new search, so a size of zero means this
                // search found nothing. In that case the send-to-support button is shown.
                if (filterList.size() == 0) {
                    recyclerViewPager.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(R.string.not_found);
                    rvLabs.setVisibility(View.GONE);
                    btnSendToSupport.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewPager.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.GONE);
                    rvLabs.setVisibility(View.VISIBLE);
                }
            }

            // The failure branch removes the adapter, so it is put back before new items are
            // submitted.
            if (rvLabs.getAdapter() == null)
                rvLabs.setAdapter(labAdapter);
            // Each page is passed to the adapter as a new copy of the event list.
            labAdapter.submitList(new ArrayList<>(event.getList()), true);
            // On the last page the loading row at the end of the list is removed.
            if (currentPage == pages){
                labAdapter.removeLoadingLastPage();
            }
        } else {
            lytError.setVisibility(View.VISIBLE);
            recyclerViewPager.setVisibility(View.GONE);
            // The error text depends on whether the device is online, to tell a connection error
            // from a server error.
            if (!NetworkingHelper.getNetworking().isOnline()) txtError.setText(getString(R.string.error_connection));
            else txtError.setText(getString(R.string.error_server));
            labSpinKit.setVisibility(View.GONE);
            rvLabs.setAdapter(null);
            ToastHelper.getToast().toastError(event.getMessage(), true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // labAdapter is created in onCreate, before the first onResume, so it is always set here.
        refreshData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Rebinds each holder on screen with its current item. Positions without a holder on screen
     * return null and are skipped.
     */
    private void refreshData() {
        for (int i = 0; i < labAdapter.differ.getCurrentList().size(); i++) {
            RecyclerView.ViewHolder holder = rvLabs.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                ((LabAdapter.ViewHolderLab) holder).refreshItem(labAdapter.differ.getCurrentList().get(i));
            }
        }
    }

    @Override
    public void onReportEvent(ReportEvent event) {
        super.onReportEvent(event);
        // After a report is sent without error, the send-to-support button is hidden.
        if (!event.isHasError()) {
            btnSendToSupport.setVisibility(View.GONE);
        }
    }
}
