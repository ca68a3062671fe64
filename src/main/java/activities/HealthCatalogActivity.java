/*
 * Shows a paged, filterable list of health products with a banner carousel, loading each page
 * through App.getApp().webApiClient.products and receiving the results as EventBus events. Every
 * request (first load, retry, scroll paging, brand/type/disease selection and text search) passes
 * the shared Filter, and onProductEvent routes each response by isSearching into either
 * productsList or filterList before handing it to HealthCatalogAdapter. FilterItemEvent updates
 * one part of the Filter and reloads from page 1 only when that part actually changed. The pages,
 * currentPage and loading fields are written by the response handler and read by the scroll
 * listener to decide whether another page may be requested.
 */
package activities;

import CustomController.PagingListener;

import Events.FilterItemEvent;
import Events.ProductsEvent;
import Events.ReportEvent;

import Helpers.NetworkingHelper;
import Helpers.ToastHelper;

import Models.Banner;
import Models.Filter;
import Models.Product;
import Models.ProductFilterModel;

import adapter.HealthCatalogAdapter;

import android.content.Intent;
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

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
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

public class HealthCatalogActivity extends ActivityEnhanced {

    //Views
    private RecyclerView recyclerCatalogHealth;
    private RecyclerViewPager recyclerViewPager;
    private LinearLayout lytFilter;
    private SpinKitView spinKitView;
    private MaterialButton btnSendToSupport;
    private LinearLayout lytError, lytBrand, lytType, lytDis;
    private TextView txtError, txtSearch;
    private EditText edtSearch;
    private TextView txtFilter;
    //Adapter.
    private HealthCatalogAdapter healthCatalogAdapter;
    //Necessarys.
    private Bundle bundle;
    /**
     * Read from the web client on the first successful load, and checked again when the search
     * text is cleared to decide whether the carousel may reappear.
     */
    private List<Banner> banners;
    private List<ProductFilterModel> brands;
    private List<ProductFilterModel> types;
    private List<ProductFilterModel> diseases;
    private ProductFilterModel productFilterModel;
    /**
     * Total page count and last received page number, both taken from each ProductsEvent; the list
     * is on its last page when they are equal.
     */
    private int pages = 0;
    private int currentPage = 0;
    /**
     * Starts true so the scroll listener asks for no extra page before the first response, and is
     * set true again for each next-page request; only a successful ProductsEvent clears it.
     */
    private boolean loading = true;
    /**
     * Chooses where incoming products go: false appends to productsList, true appends to
     * filterList and drives the "not found" and banner logic.
     */
    private boolean isSearching = false;
    /**
     * Passed to every products request and cleared after the first successful response, which is
     * also when the one-time setup in onProductEvent runs.
     */
    private boolean isFirst = true;
    private Filter filter;
    /**
     * Accumulates every page of the current search or filter result; it is cleared whenever a new
     * search or a changed filter starts from page 1.
     */
    private List<Product> filterList = new ArrayList<>();
    private List<Product> productsList = new ArrayList<>();
    /**
     * Set only when the matching filter event picks the id-0 "all" entry; they decide whether the
     * banner carousel is shown again after filtered results arrive.
     */
    private boolean reselectAllBrand = false;
    private boolean reselectAllType = false;
    private boolean reselectAllDiss = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_catalog);
        // Views must be bound before updateProduct, which touches the spinner, error layout and
        // recycler view.
        initViews();
        initBundle();
        // Registered before the first request so the ProductsEvent it triggers has a subscriber to
        // reach.
        EventBus.getDefault().register(this);
        // Created before updateProduct because the first request and every later filter or search
        // change read and modify this same instance.
        filter = new Filter();
        updateProduct();
        section = "Products";
        // Shared by the three filter buttons, each of which overwrites the "filterTitle" key
        // before launching FilterItemActivity.
        bundle = new Bundle();
    }

    /**
     * Opens the detail screen right away when the activity was started with a product extra while
     * MainActivity.PRESENTING_ID is non-zero.
     */
    private void initBundle() {
        final Bundle in = getIntent().getExtras();
        if (in != null && !in.isEmpty() && MainActivity.PRESENTING_ID != 0) {
            Product product = (Product) in.getSerializable("product_bundle");
            Bundle bundle = new Bundle();
            bundle.putBoolean("api_detail_bundle", true);
            bundle.putSerializable("product_bundle", product);
            runActivity(ProductDetailActivity.class, bundle);
            // Reset so the redirect happens once; a later launch with extras but a zero id stays
            // on the catalog.
            MainActivity.PRESENTING_ID = 0;
        }
    }

    /**
     * Fills the carousel from the web client's banner list, or hides it when that list is null or
     * empty.
     */
    private void initBanners() {
        recyclerViewPager.setVisibility(View.VISIBLE);
        banners = App.getApp().webApiClient.banners;
        if (banners == null || banners.size() == 0) {
            recyclerViewPager.setVisibility(View.GONE);
        } else {
            List<String> images = new ArrayList<>();
            // Parallel to images and banners: position i in the pager maps to banners.get(i) and
            // productId.get(i), which the click handler relies on.
            List<Integer> productId = new ArrayList<>();
            for (Banner banner : banners) {
                String url = "https://api.catalog.example/assets/images/products/banners/" + banner.getPhoto();
                images.add(url);
            }
            for (int i = 0; i < images.size(); i++) {
                recyclerViewPager.addItem(new PagerModel(images.get(i), ""));
            }
            for (Banner banner : banners) {
                productId.add(banner.getProduct_id());
            }
            recyclerViewPager.setCardElevationDP(4);
            recyclerViewPager.setCardRadiusDP(12);
            recyclerViewPager.setCardWidthRatio(0.88f);
            recyclerViewPager.setCardHeightRatio(0.5f);
            recyclerViewPager.setAutoRun(false);
            recyclerViewPager.animate();
            recyclerViewPager.start();
            // A non-zero product id opens the detail screen with a Product holding only that id
            // and the api_detail_bundle flag; a zero id falls back to the banner's link.
            recyclerViewPager.setOnItemClickListener(position -> {
                if (productId.get(position) != 0) {
                    Bundle bundle = new Bundle();
                    Product product = new Product();
                    product.setId(productId.get(position));
                    bundle.putSerializable("product_bundle", product);
                    bundle.putBoolean("api_detail_bundle", true);
                    runActivity(ProductDetailActivity.class, bundle);
                } else {
                    Banner banner = banners.get(position);
                    String url = banner.getLink();
                    // A null or empty link makes the click do nothing.
                    if (url != null && !url.isEmpty()) {
                        // is_web keeps the link inside WebActivityBanner; otherwise ACTION_VIEW
                        // lets the system pick an app to open it.
                        if (banner.isIs_web()) {  //only in app web.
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
    }

    /**
     * Rebuilds the adapter and scroll listener and requests page 1 with the current filter; used
     * on create and by the retry button.
     */
    private void updateProduct() {
        spinKitView.setVisibility(View.VISIBLE);
        lytError.setVisibility(View.GONE);
        // List taps open the detail screen with the full Product and the
        // serializable_detail_bundle flag, unlike banner taps, which send only an id.
        healthCatalogAdapter = new HealthCatalogAdapter(this, new HealthCatalogAdapter.OnCardViewClicked() {
            @Override
            public void onClick(Product product) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("serializable_detail_bundle", true);
                bundle.putSerializable("product_bundle", product);
                runActivity(ProductDetailActivity.class, bundle);
            }
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerCatalogHealth.setLayoutManager(linearLayoutManager);
        recyclerCatalogHealth.setAdapter(healthCatalogAdapter);
        // Each call adds another scroll listener to the same recycler view, so retries attach
        // further PagingListener instances.
        handlePaging(linearLayoutManager);
        App.getApp().webApiClient.products(1, isFirst, filter);
    }

    private void handlePaging(LinearLayoutManager linearLayoutManager) {
        recyclerCatalogHealth.addOnScrollListener(new PagingListener(linearLayoutManager) {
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
                // Example: after a response with pages 5 and currentPage 5 this returns true and
                // no further page is requested.
                return currentPage == pages;
            }

            @Override
            public void loadNextPageItems() {
                loadNextPage();
            }
        });
    }

    /**
     * Raises loading first so the scroll listener does not ask for the same page again while this
     * request is pending.
     */
    private void loadNextPage() {
        loading = true;
        App.getApp().webApiClient.products(currentPage + 1, isFirst, filter);
    }

    /**
     * Applies a brand, type or disease choice from FilterItemActivity to the shared Filter; id 0
     * means "all" and clears that part, and any other id stores the id as text with its name.
     */
    @Subscribe
    public void onFilterItemEvent(FilterItemEvent filterItemEvent) {
        recyclerViewPager.setVisibility(View.GONE);
        // All three flags are cleared on every event, so after it only the flag matching this
        // event's type can be true.
        reselectAllBrand = false;
        reselectAllType = false;
        reselectAllDiss = false;
        boolean reload = false;
        String str;
        switch (filterItemEvent.getFilterType()) {
            case "BRAND":
                str = filter.getBrand();
                if (filterItemEvent.getProductFilterModel().getId() == 0) {
                    filter.setBrand("");
                    filter.setBrandName("");
                    reselectAllBrand = true;
                } else {
                    filter.setBrand(String.valueOf(filterItemEvent.getProductFilterModel().getId()));
                    filter.setBrandName(filterItemEvent.getProductFilterModel().getName());
                    recyclerViewPager.setVisibility(View.GONE);
                }
                // Compares with the value saved before the change: picking brand 7 twice reloads
                // only the first time, and picking "all" when no brand is set causes no reload.
                if (!str.equals(filter.getBrand())) {
                    isSearching = true;
                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(getString(R.string.searching));
                    spinKitView.setVisibility(View.VISIBLE);
                    filterList.clear();
                    healthCatalogAdapter.clear();
                    // Entering search mode here makes the page-1 response fill filterList rather
                    // than productsList.
                    spinKitView.setVisibility(View.VISIBLE);
                    reload = true;
                }
                break;
            case "TYPE":
                str = filter.getType();
                if (filterItemEvent.getProductFilterModel().getId() == 0) {
                    filter.setType("");
                    filter.setTypeName("");
                    reselectAllType = true;
                } else {
                    filter.setType(String.valueOf(filterItemEvent.getProductFilterModel().getId()));
                    filter.setTypeName(String.valueOf(filterItemEvent.getProductFilterModel().getName()));
                    recyclerViewPager.setVisibility(View.GONE);
                }
                if (!str.equals(filter.getType())) {
                    isSearching = true;
                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(getString(R.string.searching));
                    spinKitView.setVisibility(View.VISIBLE);
                    filterList.clear();
                    healthCatalogAdapter.clear();
                    spinKitView.setVisibility(View.VISIBLE);
                    reload = true;
                }
                break;
            case "DIS":
                str = filter.getDis();
                if (filterItemEvent.getProductFilterModel().getId() == 0) {
                    filter.setDis("");
                    filter.setDisName("");
                    reselectAllDiss = true;
                } else {
                    filter.setDis(String.valueOf(filterItemEvent.getProductFilterModel().getId()));
                    filter.setDisName(String.valueOf(filterItemEvent.getProductFilterModel().getName()));
                    recyclerViewPager.setVisibility(View.GONE);
                }
                if (!str.equals(filter.getDis())) {
                    isSearching = true;
                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(getString(R.string.searching));
                    spinKitView.setVisibility(View.VISIBLE);
                    filterList.clear();
                    healthCatalogAdapter.clear();
                    spinKitView.setVisibility(View.VISIBLE);
                    reload = true;
                }
                break;
        }

        // An unknown filter type leaves reload false, so only the filter text is refreshed.
        if (reload) {
            App.getApp().webApiClient.products(1, isFirst, filter);
        }
        updateFilterText();
    }

    /**
     * Handles every products response, whether from paging, retry, filter or search.
     */
    @Subscribe
    public void onProductEvent(ProductsEvent productsEvent) {

        if (productsEvent.isLoaded()) {
            showMessageSliderDialog(App.getApp().webApiClient.careMessages);
            // Brand, type and disease selectors stay disabled until the first successful load.
            // Banners are added only once because addItem appends, and a second call would
            // duplicate every card.
            if (isFirst) {
                lytBrand.setEnabled(true);
                lytType.setEnabled(true);
                lytDis.setEnabled(true);
                initBanners();
            }
            isFirst = false;
            lytError.setVisibility(View.GONE);
            spinKitView.setVisibility(View.GONE);
            loading = false;
            // A failed response detaches the adapter, so it is reattached here on the next
            // success.
            if (recyclerCatalogHealth.getAdapter() == null)
                recyclerCatalogHealth.setAdapter(healthCatalogAdapter);
            // Taken from the response before routing, so the last-page check and the scroll
            // listener both see the new values.
            pages = productsEvent.getPages();
            currentPage = productsEvent.getCurrentPage();
            if (!isSearching) {
                recyclerCatalogHealth.setVisibility(View.VISIBLE);
                productsList.addAll(productsEvent.getList());
                healthCatalogAdapter.submitList(new ArrayList<>(productsEvent.getList()), true);
                // On the last page the adapter drops its loading footer.
                if (currentPage == pages) {
                    healthCatalogAdapter.removeLoadingLastPage();
                }
            } else {
                // filterList holds every page of the current search, so a search counts as "not
                // found" only when nothing has arrived since the last clear.
                filterList.addAll(productsEvent.getList());
                updateFilterText();
                if (filterList.size() == 0) {
                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(getString(R.string.not_found));
                    recyclerCatalogHealth.setVisibility(View.GONE);
                    recyclerViewPager.setVisibility(View.GONE);
                    // The support button is offered only for an empty search result and sends the
                    // current search text.
                    btnSendToSupport.setVisibility(View.VISIBLE);
                } else {
                    txtSearch.setVisibility(View.GONE);
                    recyclerCatalogHealth.setVisibility(View.VISIBLE);
                    // The carousel returns only when all three reselect flags are true; any other
                    // combination hides it.
                    if (reselectAllBrand) {
                        if (reselectAllType) {
                            if (reselectAllDiss) {
                                if (reselectAllBrand && reselectAllType && reselectAllDiss) {
                                    recyclerViewPager.setVisibility(View.VISIBLE);
                                }
                            } else {
                                recyclerViewPager.setVisibility(View.GONE);
                            }
                        } else {
                            recyclerViewPager.setVisibility(View.GONE);
                        }
                    } else {
                        recyclerViewPager.setVisibility(View.GONE);
                    }
                }
                healthCatalogAdapter.submitList(new ArrayList<>(productsEvent.getList()), true);
                if (currentPage == pages) {
                    healthCatalogAdapter.removeLoadingLastPage();
                }
            }
        } else {
            // On failure the error layout shows a connection message when the device is offline
            // and a server message otherwise, and the server's own message is also shown as a
            // toast.
            lytError.setVisibility(View.VISIBLE);
            recyclerViewPager.setVisibility(View.GONE);
            if (!NetworkingHelper.getNetworking().isOnline())
                txtError.setText(getString(R.string.error_connection));
            else
                txtError.setText(getString(R.string.error_server));
            spinKitView.setVisibility(View.GONE);
            // Detaching the adapter clears the list on screen until a later success reattaches it.
            recyclerCatalogHealth.setAdapter(null);
            ToastHelper.getToast().toastError(productsEvent.getMessage(), true);
        }
    }

    /**
     * Shows the Filter's text summary, hiding the filter bar when toString returns null.
     */
    private void updateFilterText() {
        String str = filter.toString();
        if (str == null) {
            lytFilter.setVisibility(View.GONE);
        } else {
            lytFilter.setVisibility(View.VISIBLE);
            txtFilter.setText(str);
        }
    }

    private void initViews() {
        lockSlide();
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.Toolbar_TitleText);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.Toolbar_TitleText);
        collapsingToolbarLayout.setCollapsedTitleTypeface(App.getApp().FONT_NORMAL);
        collapsingToolbarLayout.setExpandedTitleTypeface(App.getApp().FONT_NORMAL);
        spinKitView = findViewById(R.id.catalogHealth_spinkit);
        btnSendToSupport = findViewById(R.id.serach_mBtn_sendToSupport);
        lytError = findViewById(R.id.errorConnection_lyt);
        lytBrand = findViewById(R.id.actionHealthCatalog_lyt_brand);
        lytType = findViewById(R.id.actionHealthCatalog_lyt_type);
        lytDis = findViewById(R.id.actionHealthCatalog_lyt_dis);
        // The filter buttons stay disabled until the first successful load turns them on.
        lytBrand.setEnabled(false);
        lytType.setEnabled(false);
        lytDis.setEnabled(false);
        lytFilter = findViewById(R.id.catalogHealth_lyt_filter);
        txtFilter = findViewById(R.id.catalogHealth_txt_filter);
        txtError = findViewById(R.id.errorConnection_txt);
        edtSearch = findViewById(R.id.actionFilter_edt_search);
        txtSearch = findViewById(R.id.catalogHealth_txt_search);
        // Retry goes through updateProduct, which builds a new adapter and requests page 1 again.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lytError.setVisibility(View.GONE);
                spinKitView.setVisibility(View.VISIBLE);
                updateProduct();
            }
        });
        btnSendToSupport.setOnClickListener(view -> {
            String str = edtSearch.getText().toString();
            sendReportToSupport(str);
        });
        findViewById(R.id.action_aImg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.action_aImg_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportDialog();
            }
        });
        findViewById(R.id.action_aImg_bookmarkcol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("FavCol", "productCol");
                runActivity(FavoritesActivity.class, bundle);
            }
        });
        lytBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle.putString("filterTitle", "BRAND");
                runActivity(FilterItemActivity.class, bundle);
            }
        });
        lytType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle.putString("filterTitle", "TYPE");
                runActivity(FilterItemActivity.class, bundle);
            }
        });
        lytDis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle.putString("filterTitle", "DIS");
                runActivity(FilterItemActivity.class, bundle);
            }
        });
        recyclerCatalogHealth = findViewById(R.id.catalogHealth_rv);
        recyclerViewPager = findViewById(R.id.catalogHealth_rVp_banner);
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        display.getHeight();
        ViewGroup.LayoutParams paramsDots = recyclerViewPager.getLayoutParams();
        // The carousel fills the screen width with a height of 60 percent of it, e.g. 1080 px wide
        // gives 648 px tall.
        paramsDots.height = width * 6 / 10;
        paramsDots.width = width;
        recyclerViewPager.requestLayout();
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Search runs on every edit: three or more characters search, an empty box returns to
            // the plain list, and one or two characters only show the minimum-length message.
            @Override
            public void afterTextChanged(Editable s) {
                recyclerViewPager.setVisibility(View.GONE);
                btnSendToSupport.setVisibility(View.GONE);
                //>0
                if (s.length() > 0) {
                    isSearching = true;
                    recyclerViewPager.setVisibility(View.GONE);
                }
                //>2
                if (s.length() > 2) {
                    isSearching = true;
                    recyclerViewPager.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(getString(R.string.searching));
                    spinKitView.setVisibility(View.VISIBLE);
                    filterList.clear();
                    healthCatalogAdapter.clear();
                    filter.setTerm(edtSearch.getText().toString());
                    healthCatalogAdapter.clear();
                    spinKitView.setVisibility(View.VISIBLE);
                    App.getApp().webApiClient.products(1, isFirst, filter);
                }
                //0-2
                else if (s.length() == 0) {
                    isSearching = false;
                    filter.setTerm("");
                    // The carousel comes back only if banners were loaded.
                    if (banners == null || banners.isEmpty()) {

                    } else {
                        recyclerViewPager.setVisibility(View.VISIBLE);
                    }
                    recyclerCatalogHealth.setVisibility(View.GONE);
                    spinKitView.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.GONE);
                    healthCatalogAdapter.clear();
                    App.getApp().webApiClient.products(1, isFirst, filter);
                } else {
                    //Min length for search
                    filter.setTerm("");
                    recyclerCatalogHealth.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.VISIBLE);
                    recyclerViewPager.setVisibility(View.GONE);
                    txtSearch.setText(getString(R.string.min_phrase_search));
                    spinKitView.setVisibility(View.GONE);
                }
                // Runs after every branch so the filter bar reflects the term that was just set or
                // cleared.
                updateFilterText();
            }
        });
    }

    /**
     * Forwards memory pressure to Glide so it can release cached images.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.with(this).onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.with(this).onLowMemory();
    }

    /**
     * Refreshes the rows already bound when the user comes back, for example after opening a
     * product's detail screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Unregistered so EventBus no longer holds or calls this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Walks every position in the adapter's current list but refreshes only rows that have a bound
     * view holder; positions off screen return null and are skipped.
     */
    private void refreshData() {
        for(int i=0;i<healthCatalogAdapter.differ.getCurrentList().size();i++){
            RecyclerView.ViewHolder holder= recyclerCatalogHealth.findViewHolderForAdapterPosition(i);
            if(holder==null)
                continue;
            ((HealthCatalogAdapter.ViewHolderHealthCatalog)holder).refreshItem((Product) healthCatalogAdapter.differ.getCurrentList().get(i));
        }
    }

    /**
     * After a report is sent without error, the support button is hidden so the same search is not
     * reported twice.
     */
    @Override
    public void onReportEvent(ReportEvent reportEvent) {
        super.onReportEvent(reportEvent);
        if (!reportEvent.isHasError()) {
            btnSendToSupport.setVisibility(View.GONE);
        }
    }
}
