/*
 * Shows a paged, searchable list of drugs above an optional banner carousel. The search watcher,
 * the scroll-paging listener and the retry button all call App.getApp().webApiClient.drugs(page,
 * term, isFirst). Results come back as a DrugsEvent on the EventBus, and onDrugEvent applies them
 * to the adapter, the page counters and the visibility of the list, spinner, search message and
 * error layout. The fields term, loading, currentPage, pages and isSearching are shared by these
 * paths and decide what is fetched next and where results go. The activity registers with the bus
 * before its first request so that the result can reach onDrugEvent.
 */
package activities;

import CustomController.PagingListener;

import Events.DrugsEvent;
import Events.ReportEvent;

import Helpers.NetworkingHelper;
import Helpers.ToastHelper;

import Models.BaseBanner;
import Models.Drug;

import adapter.DrugAdapter;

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
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.util.ArrayList;
import java.util.List;

import net.seifhadjhassen.recyclerviewpager.PagerModel;
import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DrugActivity extends ActivityEnhanced{
    private RecyclerView rvDrugs;
    private SpinKitView drugSpinKit;
    /**
     * Collects every page loaded while browsing, that is, while isSearching is false.
     */
    private List<Drug> drugsList = new ArrayList<>();
    /**
     * Collects every page of the current search, and its size decides whether "not found" is
     * shown; it is cleared whenever a new search starts or the query is emptied.
     */
    private List<Drug> filterList = new ArrayList<>();
    private EditText edtSearch;
    private TextView txtSearch,txtError;
    private List<BaseBanner> banners;
    private MaterialButton btnSendToSupport;
    /**
     * Search text sent with every request, including next-page requests; an empty value means
     * plain browsing.
     */
    private String term="";
    private DrugAdapter drugAdapter;
    /**
     * Sent with each request and stays true until the first successful load arrives.
     */
    private boolean isFirst = true;
    private boolean bannersBuilt = false;
    /**
     * Set from each successful event, and equal values mean the last page; both start at 0, so
     * isLastPage is true until the first result arrives.
     */
    private int currentPage = 0;
    private int pages = 0;
    /**
     * Starts true so the scroll listener asks for nothing before the first response; it is cleared
     * only by a successful event.
     */
    private boolean loading = true;
    private boolean isSearching = false;
    private RecyclerViewPager recyclerViewPager;
    private LinearLayout lytError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug);
        initViews();
        initBundle();
        EventBus.getDefault().register(this);
        updateDrug();
        section = "Drugs";
    }

    /**
     * When the activity is launched with extras and MainActivity.PRESENTING_ID is nonzero, the
     * drug is forwarded straight to the detail screen flagged for an API lookup. The ID is then
     * reset to 0 so later launches with extras do not forward again.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!bundle.isEmpty() && MainActivity.PRESENTING_ID != 0) {
                Drug drug = (Drug) bundle.getSerializable("drug_bundle");
                Bundle bundle2 = new Bundle();
                bundle2.putBoolean("api_detail_bundle", true);
                bundle2.putSerializable("drug_bundle", drug);
                runActivity(DrugDetailActivity.class, bundle2);
                MainActivity.PRESENTING_ID = 0;

            }
        }
    }

    /**
     * Also called by the retry button, so each call builds a new adapter, reattaches it and
     * requests page 1 for the current term. A tapped row passes the whole Drug object flagged as
     * serializable, while a banner passes only an id.
     */
    private void updateDrug() {
        drugSpinKit.setVisibility(View.VISIBLE);
        lytError.setVisibility(View.GONE);
        drugAdapter = new DrugAdapter(this, drug -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("drug_bundle", drug);
            bundle.putBoolean("serializable_detail_bundle", true);
            runActivity(DrugDetailActivity.class, bundle);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvDrugs.setLayoutManager(layoutManager);
        rvDrugs.setAdapter(drugAdapter);
        handlePaging(layoutManager);
        App.getApp().webApiClient.drugs(1,term,isFirst);
    }

    /**
     * The listener decides through these overrides: loading holds off further requests while one
     * is pending, and isLastPage compares the counters from the last event.
     */
    private void handlePaging(LinearLayoutManager layoutManager) {
        rvDrugs.addOnScrollListener(new PagingListener(layoutManager) {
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

    private void loadNextPage() {
        // Set before the request so repeated scroll callbacks cannot ask for the same page again
        // before onDrugEvent clears the flag. For example, after an event reporting page 2 of 5,
        // this requests page 3.
        loading = true;
        App.getApp().webApiClient.drugs(currentPage+1,term,isFirst);
    }

    private void initViews() {
        lockSlide();
        findViewById(R.id.action_aImg_back).setOnClickListener(v -> finish());
        findViewById(R.id.action_aImg_bookmarkcol).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("FavCol","drugCol");
            runActivity(FavoritesActivity.class,bundle);
        });
        findViewById(R.id.action_aImg_report).setOnClickListener(view -> showReportDialog());
        edtSearch = findViewById(R.id.actionFilter_edt_search);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                recyclerViewPager.setVisibility(View.GONE);
                btnSendToSupport.setVisibility(View.GONE);
                if (s.length()>0){
                    isSearching = true;
                    recyclerViewPager.setVisibility(View.GONE);
                }
                if (s.length()>2){
                    isSearching = true;
                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(R.string.searching);
                    drugSpinKit.setVisibility(View.VISIBLE);
                    recyclerViewPager.setVisibility(View.GONE);
                    term = edtSearch.getText().toString();
                    // The adapter and filterList are cleared so the new search's results replace
                    // the old ones instead of being appended.
                    drugAdapter.clear();
                    drugSpinKit.setVisibility(View.VISIBLE);
                    filterList.clear();
                    App.getApp().webApiClient.drugs(1,term,isFirst);
                }else if (s.length()==0){
                    isSearching = false;
                    term = "";
                    if (banners!=null && !banners.isEmpty()) recyclerViewPager.setVisibility(View.VISIBLE);
                    // The list stays hidden until onDrugEvent shows it again along with the browse
                    // results.
                    rvDrugs.setVisibility(View.GONE);
                    drugSpinKit.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.GONE);
                    filterList.clear();
                    drugAdapter.clear();
                    App.getApp().webApiClient.drugs(1,term,isFirst);
                }else {
                    rvDrugs.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.VISIBLE);
                    recyclerViewPager.setVisibility(View.GONE);
                    txtSearch.setText(getString(R.string.min_phrase_search));
                    drugSpinKit.setVisibility(View.GONE);
                }
            }
        });
        recyclerViewPager = findViewById(R.id.drug_rVp_banner);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        display.getHeight();
        // banner height is 60% of the screen width
        recyclerViewPager.getLayoutParams().height = width * 6 / 10;
        // For a display 1080 pixels wide, the pager becomes 1080 by 648.
        recyclerViewPager.getLayoutParams().width = width;
        recyclerViewPager.requestLayout();
        rvDrugs = findViewById(R.id.filter_item_rv);
        drugSpinKit = findViewById(R.id.drug_spinkit);
        btnSendToSupport = findViewById(R.id.serach_mBtn_sendToSupport);
        lytError = findViewById(R.id.errorConnection_lyt);
        txtError = findViewById(R.id.errorConnection_txt);
        txtSearch = findViewById(R.id.drug_txt_search);
        // The failure branch of onDrugEvent detaches the adapter, so retrying goes through
        // updateDrug to rebuild it and request page 1.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(view -> {
            lytError.setVisibility(View.GONE);
            drugSpinKit.setVisibility(View.VISIBLE);
            updateDrug();
        });
        // The button becomes visible only after a search comes back empty, so it sends the term
        // that found nothing.
        btnSendToSupport.setOnClickListener(view -> sendReportToSupport(term));
    }

    /**
     * Runs after each successful load and reads the banners cached on webApiClient. The carousel
     * shows only while term is empty, which hides it during a search.
     */
    private void initBanners() {
        banners = App.getApp().webApiClient.drugBanners;
        if (banners != null && banners.size() != 0 && term.isEmpty()) {
            recyclerViewPager.setVisibility(View.VISIBLE);
            // The pager's items are added only once, so later pages or searches don't append the
            // banners again.
            if (bannersBuilt) return;
            bannersBuilt = true;
            // urls and ids are filled in banner order, so a clicked position indexes the same
            // banner in ids and in banners.
            ArrayList<String> urls = new ArrayList<>();
            ArrayList<Integer> ids = new ArrayList<>();
            for (BaseBanner baseBanner : banners) {
                urls.add("https://api.pharmacy-app.example/assets/images/drugs/banners/" + baseBanner.getPhoto());
            }
            for (int i = 0; i < urls.size(); i++)
                recyclerViewPager.addItem(new PagerModel(urls.get(i), ""));
            for (BaseBanner baseBanner : banners) {
                ids.add(baseBanner.getContent_id());
            }
            recyclerViewPager.setCardElevationDP(6);
            recyclerViewPager.setCardRadiusDP(12);
            recyclerViewPager.setCardWidthRatio(0.85f);
            recyclerViewPager.setCardHeightRatio(0.5f);
            recyclerViewPager.setAutoRun(false);
            recyclerViewPager.animate();
            recyclerViewPager.start();
            recyclerViewPager.setOnItemClickListener(position -> {
                // a content id of 0 means the banner points to a link instead of a drug
                if (ids.get(position)!= 0) {
                    Bundle bundle = new Bundle();
                    Drug item = new Drug();
                    item.setId(ids.get(position));
                    bundle.putSerializable("drug_bundle", item);
                    bundle.putBoolean("api_detail_bundle", true);
                    runActivity(DrugDetailActivity.class, bundle);
                }
                else {
                    // A banner link opens in WebActivityBanner when isIs_web is true, and
                    // otherwise in an external ACTION_VIEW intent; a null or empty link does
                    // nothing.
                    BaseBanner baseBanner = banners.get(position);
                    String link = baseBanner.getLink();
                    if(link!=null && !link.isEmpty()){
                        if (baseBanner.isIs_web()) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("banner_url_bundle",link);
                            runActivity(WebActivityBanner.class,bundle2);
                        }else {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            startActivity(browserIntent);
                        }
                    }
                }
            });
        }else {
            recyclerViewPager.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onDrugEvent(DrugsEvent event){
        if (event.isLoaded()) {
            lytError.setVisibility(View.GONE);
            drugSpinKit.setVisibility(View.GONE);
            // Clearing the flag lets the scroll listener request the next page.
            loading = false;
            initBanners();
            isFirst = false;
            pages = event.getPages();
            currentPage = event.getCurrentPage();
            showMessageSliderDialog(App.getApp().webApiClient.drugMessages);
            if (!isSearching) {
                rvDrugs.setVisibility(View.VISIBLE);
                drugsList.addAll(event.getList());
            } else {
                filterList.addAll(event.getList());
                // filterList holds every page of this search, so it can only be empty here when
                // the first page returned nothing.
                if (filterList.size()==0){
                    recyclerViewPager.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(R.string.not_found);
                    rvDrugs.setVisibility(View.GONE);
                    btnSendToSupport.setVisibility(View.VISIBLE);
                }
                else {
                    recyclerViewPager.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.GONE);
                    rvDrugs.setVisibility(View.VISIBLE);
                }
            }
            // Reattaches the adapter when the failure branch left the list with none.
            if (rvDrugs.getAdapter() == null)
                rvDrugs.setAdapter(drugAdapter);
            drugAdapter.submitList(new ArrayList<>(event.getList()),true);
            // When the page just received is the last one (for example page 3 of 3), the trailing
            // loading row is removed.
            if (currentPage == pages) drugAdapter.removeLoadingLastPage();
        }else {
            lytError.setVisibility(View.VISIBLE);
            recyclerViewPager.setVisibility(View.GONE);
            if (!NetworkingHelper.getNetworking().isOnline()) txtError.setText(getString(R.string.error_connection));
            else txtError.setText(getString(R.string.error_server));
            drugSpinKit.setVisibility(View.GONE);
            rvDrugs.setAdapter(null);
            ToastHelper.getToast().toastError(event.getMessage(),true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Rebinds only rows that currently have a view holder; findViewHolderForAdapterPosition
     * returns null for rows not laid out, and those are skipped and bind normally when scrolled
     * into view.
     */
    private void refreshData() {
        for (int i = 0; i < drugAdapter.differ.getCurrentList().size(); i++) {
            RecyclerView.ViewHolder viewHolder = rvDrugs.findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
                ((DrugAdapter.ViewHolderDrug) viewHolder).refreshItem(drugAdapter.differ.getCurrentList().get(i));
            }
        }
    }

    @Override
    public void onReportEvent(ReportEvent event) {
        super.onReportEvent(event);
        // After a report is sent without error the button is hidden, and if the report fails it
        // stays available for another try.
        if (!event.isHasError()) btnSendToSupport.setVisibility(View.GONE);
    }
}
