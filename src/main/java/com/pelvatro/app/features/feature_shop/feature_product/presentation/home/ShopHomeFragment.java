/*
 * Shop home screen: it inflates a scrolling layout, wires one category grid, three horizontal
 * product rows, a brand row and several banner cards, asks a home-item view model to fetch data,
 * and renders each successful response into sliders, categories, product rows, banners, brands and
 * the wallet total. Control runs from onCreateView to initViews (view lookups, click handlers,
 * search icon fade), then onViewCreated (adapters and layout managers), then handleObserver, whose
 * LiveData observer sets loader, error and content visibility from the view model and sends
 * SUCCESS results to successPresenter. Taps on categories, "see all" views, products, banners and
 * brands open search results, product detail or link handling through helpers of the inherited
 * base fragment. The fragment stays on the default EventBus from onCreate to onDestroy so a
 * go-to-top event can scroll the page. The fields isFirst, sliderBuilt and responseEvent carry
 * state from one response to the next.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.home;

import CustomController.NestedScrollViewWithRecyclerView;
import CustomController.RtlGridLayoutManager;
import CustomController.SingleScrollDirectionEnforcer;
import CustomController.SingleScrollDirectionEnforcerKt;
import CustomController.SnackbarUtil;

import Events.Shop.NestedGotoTopEvent;

import Helpers.ImageHelper;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentShopHomeBinding;
import com.pelvatro.app.features.core.presentation.utils.HandleComposeViewKt;
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.HomeItemDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Banner2;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Brand;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.ImageTitle;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.MetaSearch;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.ShopCategory;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.home.adapter.ShopBestSalesAdapter;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.home.adapter.ShopBrandMainAdapter;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.home.adapter.ShopCategoryMainAdapter;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.home.adapter.ShopDiscountedAdapter;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.home.adapter.ShopNewestAdapter;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.SearchFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.SearchResultFragment;
import com.pelvatro.app.features.feature_shop.feature_wallet.presentation.WalletViewModel;
import com.pelvatro.app.features.feature_shop.feature_wishlist.presentation.WishListFragment;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;
import repo.remote.event.ResponseEvent;

/**
 * addParenFragment, hideKeyboard and handleBannerLink are inherited from the base fragment, and
 * every navigation from this screen goes through them.
 */
@AndroidEntryPoint(com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment.class)
public class ShopHomeFragment extends Hilt_ShopHomeFragment {
    /**
     * Valid only between onCreateView and onDestroyView, which sets it to null, so view code must
     * not run outside that window.
     */
    private FragmentShopHomeBinding binding;
    private SpinKitView spinKit;
    private HomeItemViewModel homeItemViewModel;
    private VoiceInquiryFabStateViewModel fabStateViewModel;
    private WalletViewModel walletViewModel;
    private ConstraintLayout parent;
    /**
     * The go-to-top handler checks it for null and checks isVisible, because events can arrive
     * before the first view exists or while the fragment is hidden.
     */
    public NestedScrollViewWithRecyclerView nested;
    private LinearLayout lytError;
    private TextView txtError;
    private ShopCategoryMainAdapter categoryAdapter;
    private ShopNewestAdapter newestAdapter;
    private ShopDiscountedAdapter discountedAdapter;
    private ShopBestSalesAdapter bestSalesAdapter;
    private ShopBrandMainAdapter brandAdapter;
    private RecyclerView rvCategory, rvNewest, rvDiscounted, rvBestSales, rvBrands;
    private MaterialCardView fourCard1, fourCard2, fourCard3, fourCard4;
    private AppCompatImageView fourImg1, fourImg2, fourImg3, fourImg4;
    private MaterialCardView singleCard1, singleCard2;
    private AppCompatImageView singleImg1, singleImg2;
    /**
     * Stays true until the first successful load whose data is non-null. It limits
     * addExtraItems to that first load, so later successes (for example after a retry)
     * do not add them again.
     */
    private boolean isFirst = true;
    /**
     * Stays false until the slider of the current view is built. It is reset when the view is
     * destroyed, so a recreated view gets its slider again.
     */
    private boolean sliderBuilt = false;
    /** Endless fade of the search icon, tied to the current view. */
    private ObjectAnimator animation;
    /**
     * Latest result passed to successPresenter, stored even when its data is null; the three "see
     * all" handlers read its data at click time to pick a title.
     */
    private ResponseEvent<HomeItemDto> responseEvent;
    /**
     * Held in fields so each four-banner card's click listener reads its banner when the card is
     * tapped.
     */
    private Banner2 sBanner0 = null, sBanner1 = null, sBanner2 = null, sBanner3 = null;
    /**
     * Same role for the two single-banner cards.
     */
    private Banner2 rBanner0 = null, rBanner1 = null;

    public ShopHomeFragment() {
    }

    public static ShopHomeFragment newInstance() {
        // The argument bundle is empty and nothing in this class reads arguments.
        Bundle args = new Bundle();

        ShopHomeFragment fragment = new ShopHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows the instance lifetime, not the view lifetime; it is undone in
        // onDestroy, so events can be delivered while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the activity's inflater instead of the one passed in; attachToParent is false
        // because the fragment manager adds the returned root itself.
        binding = FragmentShopHomeBinding.inflate(LayoutInflater.from(requireActivity()), container, false);
        // Must run before onViewCreated, which sets adapters and layout managers on the
        // RecyclerView fields assigned here.
        initViews();
        return binding.getRoot();
    }

    private void initViews() {
        spinKit = binding.shopHomeSpinkit;
        parent = binding.shopHomeClytParent;
        nested = binding.shopHomeNested;
        // The error layout and the banner cards below are looked up by id from the root instead of
        // through binding fields.
        lytError = binding.getRoot().findViewById(R.id.errorConnection_lyt);
        txtError = binding.getRoot().findViewById(R.id.errorConnection_txt);
        rvCategory = binding.shopHomeRvCategory;
        rvNewest = binding.shopHomeRvNewest;
        rvDiscounted = binding.shopHomeRvDiscounted;
        rvBestSales = binding.shopHomeRvBestsales;
        rvBrands = binding.shopHomeRvBrands;
        fourCard1 = binding.getRoot().findViewById(R.id.shopItem4_mCard1);
        fourCard2 = binding.getRoot().findViewById(R.id.shopItem4_mCard2);
        fourCard3 = binding.getRoot().findViewById(R.id.shopItem4_mCard3);
        fourCard4 = binding.getRoot().findViewById(R.id.shopItem4_mCard4);
        fourImg1 = binding.getRoot().findViewById(R.id.shopItem4_aImg_card1);
        fourImg2 = binding.getRoot().findViewById(R.id.shopItem4_aImg_card2);
        fourImg3 = binding.getRoot().findViewById(R.id.shopItem4_aImg_card3);
        fourImg4 = binding.getRoot().findViewById(R.id.shopItem4_aImg_card4);
        singleCard1 = binding.getRoot().findViewById(R.id.shopItemSingle_mCard1);
        singleCard2 = binding.getRoot().findViewById(R.id.shopItemSingle_mCard2);
        singleImg1 = binding.getRoot().findViewById(R.id.shopItemSingle_aImg_card1);
        singleImg2 = binding.getRoot().findViewById(R.id.shopItemSingle_aImg_card2);

        // Adds the search screen on top of this one instead of replacing it, sliding in from the
        // top; the back-stack entry lets back remove it and show this screen again.
        binding.showHomeCardSearch.setOnClickListener(v -> {
            SearchFragment searchFragment=SearchFragment.newInstance();
            searchFragment.setEnterTransition(new Slide(Gravity.TOP));
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.shop_fragment_container,searchFragment,"Search_Shop_Fragment");
            fragmentTransaction.addToBackStack("Search_Shop_Fragment");
            fragmentTransaction.commit();
        });

        binding.actionAImgBookmarkcol.setOnClickListener(v -> {
            addParenFragment(WishListFragment.newInstance(), "WishList_Fragment");
        });
        // Retry asks for fresh data, and the observer in handleObserver renders the new result;
        // extra items are still added on that success if no earlier success carried data.
        binding.getRoot().findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(v -> {
            homeItemViewModel.fetchData();
        });
        binding.actionAImgBack.setOnClickListener(v -> {
            // Back finishes the whole host activity instead of popping a fragment.
            requireActivity().finish();
        });

        // endlessly fade in the search icon
        animation = ObjectAnimator.ofFloat(binding.aImgSearch, "alpha", 0f, 1f);
        // Waits 1000 ms once, then fades from transparent to opaque over 2000 ms and repeats
        // without end; each repeat restarts from transparent and only onDestroyView stops it.
        animation.setDuration(2000);
        animation.setStartDelay(1000);
        animation.setAutoCancel(false);
        animation.setRepeatCount(ObjectAnimator.INFINITE);
        animation.start();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A category tap builds a MetaSearch from the category's target, its id as the term and
        // its name as the title; for example id 12 gives the term "12".
        categoryAdapter = new ShopCategoryMainAdapter(getActivity(), item -> {
            if (item instanceof ShopCategory) {
                ShopCategory category = (ShopCategory) item;
                hideKeyboard();
                MetaSearch metaSearch = new MetaSearch();
                metaSearch.setTarget(category.getTarget());
                metaSearch.setTerm(String.valueOf(category.getId()));
                metaSearch.setTitle(category.getName());
                addParenFragment(SearchResultFragment.newInstance(metaSearch), "Search_Result_Fragment");
            }
        });
        // Three-column vertical grid with the project's right-to-left grid manager.
        RtlGridLayoutManager rtlGrid = new RtlGridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        rvCategory.setLayoutManager(rtlGrid);
        rvCategory.setAdapter(categoryAdapter);


        // The first callback opens product detail by id; the second, on the row's "see all" view,
        // opens search results with target "latest".
        newestAdapter = new ShopNewestAdapter(getActivity(), item -> {
            if (item instanceof Product2) {
                Product2 model = (Product2) item;
                addParenFragment(ShopProductDetailFragment.newInstance(model.getId()), "Product_Detail_Fragment");
            }
        }, v -> {
            hideKeyboard();
            MetaSearch metaSearch = new MetaSearch();
            metaSearch.setTarget("latest");
            // responseEvent is read when the view is tapped; successPresenter assigns it before
            // any list is submitted, and if its data is null a built-in fallback title is used as
            // both term and title.
            String latestTitle = responseEvent.getResult().getData() != null ? responseEvent.getResult().getData().getLatestTitle() : "\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646\u200c\u0647\u0627";
            metaSearch.setTerm(latestTitle);
            metaSearch.setTitle(latestTitle);
            addParenFragment(SearchResultFragment.newInstance(metaSearch), "Search_Result_Fragment");
        });
        // reverseLayout true lays items out from the right end of the row; the other horizontal
        // rows use the same setting.
        LinearLayoutManager llmNewest = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        rvNewest.setLayoutManager(llmNewest);
        rvNewest.setAdapter(newestAdapter);


        // Same pattern as the newest row, with target "discount" and the discount title or its own
        // fallback.
        discountedAdapter = new ShopDiscountedAdapter(getActivity(), item -> {
            if (item instanceof Product2) {
                Product2 model = (Product2) item;
                addParenFragment(ShopProductDetailFragment.newInstance(model.getId()), "Product_Detail_Fragment");
            }
        }, v -> {
            hideKeyboard();
            MetaSearch metaSearch = new MetaSearch();
            metaSearch.setTarget("discount");
            String discountTitle = responseEvent.getResult().getData() != null ? responseEvent.getResult().getData().getDiscountTitle() : "\u062a\u062e\u0641\u06cc\u0641 \u062f\u0627\u0631\u0647\u0627";
            metaSearch.setTerm(discountTitle);
            metaSearch.setTitle(discountTitle);
            addParenFragment(SearchResultFragment.newInstance(metaSearch), "Search_Result_Fragment");
        });
        LinearLayoutManager llmDiscount = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        rvDiscounted.setLayoutManager(llmDiscount);
        rvDiscounted.setAdapter(discountedAdapter);


        // Same pattern again, with target "trending" and the trending title or its own fallback.
        bestSalesAdapter = new ShopBestSalesAdapter(getActivity(), item -> {
            if (item instanceof Product2) {
                Product2 model = (Product2) item;
                addParenFragment(ShopProductDetailFragment.newInstance(model.getId()), "Product_Detail_Fragment");
            }
        }, v -> {
            hideKeyboard();
            MetaSearch metaSearch = new MetaSearch();
            metaSearch.setTarget("trending");
            String trendingTitle = responseEvent.getResult().getData() != null ? responseEvent.getResult().getData().getTrendingTitle() : "\u067e\u0631\u0641\u0631\u0648\u0634 \u062a\u0631\u06cc\u0646\u200c\u0647\u0627";
            metaSearch.setTerm(trendingTitle);
            metaSearch.setTitle(trendingTitle);
            addParenFragment(SearchResultFragment.newInstance(metaSearch), "Search_Result_Fragment");
        });
        LinearLayoutManager llmBestSales = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        rvBestSales.setLayoutManager(llmBestSales);
        rvBestSales.setAdapter(bestSalesAdapter);


        // A brand tap follows the brand's link only when it is non-null and non-empty; otherwise
        // the tap does nothing.
        brandAdapter = new ShopBrandMainAdapter(getActivity(), item -> {
            if (item instanceof Brand) {
                Brand brand = (Brand) item;
                String brandLink = brand.getLink();
                if (brandLink != null && !brandLink.isEmpty()) {
                    handleBannerLink(brandLink);
                }
            }
        });
        LinearLayoutManager llmBrand = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        rvBrands.setLayoutManager(llmBrand);
        rvBrands.setAdapter(brandAdapter);

        if (getActivity() != null) {
            // The cast requires the host to be ShopActivity; the wallet card delegates to its
            // callWallet.
            ShopActivity shopActivity = (ShopActivity) getActivity();
            binding.lytWallet.setOnClickListener(v -> shopActivity.callWallet());
        }

        // Runs last because the observer submits lists to the adapters created above.
        handleObserver();
    }

    private void improveRecyclerScrolling() {
        enforceScrolling(rvCategory);
        enforceScrolling(rvNewest);
        enforceScrolling(rvDiscounted);
        enforceScrolling(rvBestSales);
        enforceScrolling(rvBrands);
    }

    private void enforceScrolling(RecyclerView recyclerView) {
        SingleScrollDirectionEnforcer enforcer = new SingleScrollDirectionEnforcer();
        SingleScrollDirectionEnforcerKt.enforceSingleScrollDirection(recyclerView);
        recyclerView.addOnScrollListener(enforcer);
    }

    private void handleObserver() {
        // The home-item and FAB-state view models are scoped to this fragment, while the wallet
        // view model is scoped to the activity, so any fragment of the same activity that asks for
        // it gets the same instance and amount.
        homeItemViewModel = new ViewModelProvider(ShopHomeFragment.this).get(HomeItemViewModel.class);
        walletViewModel = new ViewModelProvider(requireActivity()).get(WalletViewModel.class);
        fabStateViewModel = new ViewModelProvider(ShopHomeFragment.this).get(VoiceInquiryFabStateViewModel.class);
        // Data is requested each time a view is created; LiveData keeps its latest value, so a
        // result set before observe still reaches the new observer.
        homeItemViewModel.fetchData();
        homeItemViewModel.getItemsLiveData().observe(getViewLifecycleOwner(), result -> {
            // Visibility of the loader, error layout and content comes from the view model and is
            // applied for every status, including those the switch ignores.
            spinKit.setVisibility(homeItemViewModel.getLoaderVisibility());
            lytError.setVisibility(homeItemViewModel.getErrorLayoutVisibility());
            parent.setVisibility(homeItemViewModel.getContentLayoutVisibility());
            switch (result.getStatus()) {
                case SUCCESS:
                    successPresenter(result);
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    // On failure the message goes both into the error layout, whose retry button
                    // fetches again, and into a snackbar.
                    txtError.setText(result.getMessage());
                    SnackbarUtil.get().make(result.getMessage(), requireActivity());
                    break;
                default:
                    break;
            }
        });

        walletViewModel.getWalletLive().observe(getViewLifecycleOwner(), walletAmount -> {
            // The emitted amount is not used; the text comes from the view model's formatted
            // string, which handleWallet updates through setAmount.
            binding.txtWalletAmount.setText(walletViewModel.getAmountStr());
        });
    }

    private void successPresenter(ResponseEvent<HomeItemDto> result) {
        // responseEvent is stored before the null check, so the "see all" handlers always see the
        // latest result; null data skips all rendering and leaves isFirst true, so the next
        // success with data still adds extra items.
        HomeItemDto.HomeItemData data = result.getResult().getData();
        responseEvent = result;
        if (data == null) {
            return;
        }
        // Server messages go to the host activity's message slider, not to a view of this
        // fragment.
        if (getActivity() != null) ((ShopActivity) getActivity()).showMessageSlider(data.getMessages());
        handleWallet();
        handleSliders(data.getSliders());
        handleCateories(data.getCategories());
        handleRvColors();
        // Sections are filled in their on-screen order, and handleRvColors runs before the product
        // rows.
        handleLatestProducts(data.getLatestProducts(), data.getLatestImageTitle());
        handleFourBanners(data.getSBanners());
        handleDiscountedProducts(data.getDiscountedProducts(), data.getDiscountImageTitle());
        handleSingleBanners(data.getRBanners());
        handleTrendingProducts(data.getTrendingProducts(), data.getTrendingImageTitle());
        handleBrands(data.getBrands());
        handleVoiceInquiry();
        if (getActivity() != null) {
            ShopActivity shopActivity = (ShopActivity) getActivity();
            // The guide address is stored on the host activity for its own use.
            shopActivity.guideUrl = data.getGuide();
        }

        // Cleared only after every section above has rendered, so each product handler within this
        // pass still sees isFirst true.
        isFirst = false;
    }

    private void handleRvColors() {
        // The view model's colors are nullable Integers; null falls back to the matching color
        // resource for that row.
        int latestColor = homeItemViewModel.getLatestColor() != null ? homeItemViewModel.getLatestColor() : ContextCompat.getColor(requireContext(), R.color.newest_color);
        int discountColor = homeItemViewModel.getDiscountColor() != null ? homeItemViewModel.getDiscountColor() : ContextCompat.getColor(requireContext(), R.color.discount_color);
        int trendingColor = homeItemViewModel.getTrendingColor() != null ? homeItemViewModel.getTrendingColor() : ContextCompat.getColor(requireContext(), R.color.bestsales_color);

        rvNewest.setBackgroundColor(latestColor);
        rvDiscounted.setBackgroundColor(discountColor);
        rvBestSales.setBackgroundColor(trendingColor);
    }

    /**
     * Runs on every success: the FAB is shown 600 ms later, the scroll listener replaces any
     * earlier one and shows the FAB only at scroll offset 0, and the bottom sheet is wired again.
     */
    private void handleVoiceInquiry() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            fabStateViewModel.sendFabState(true);
        }, 600);
        nested.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, x, y, oldX, oldY) -> {
            // For example a scroll to y 340 sends false and hides the FAB, and scrolling back to 0
            // sends true.
            boolean isTop = y == 0;
            fabStateViewModel.sendFabState(isTop);
        });

        HandleComposeViewKt.handleVoiceInquiryBottomSheet(
                binding.composeView, fabStateViewModel.getFabStateFlow(),false,
                () -> {
                    // Opening the voice bottom sheet hides the activity's navigation after 100 ms
                    // and closing it shows it again; each lambda returns null because the Kotlin
                    // callback returns Unit.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> ((ShopActivity) requireActivity()).hideNav(), 100);
                    return null;
                },
                () -> {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> ((ShopActivity) requireActivity()).showNav(), 100);
                    return null;
                }
        );
    }

    private void handleWallet() {
        if (responseEvent.getResult().getData() != null && responseEvent.getResult().getData().getUser() != null) {
            // The wallet total is the sum of the two balances, for example 1500 plus 250 gives
            // 1750, and the view model turns it into the text the wallet observer shows.
            int initAmount = responseEvent.getResult().getData().getUser().getBalance();
            int shopAmount = responseEvent.getResult().getData().getUser().getShop_balance();
            int total = initAmount + shopAmount;
            walletViewModel.setAmount(total);
        }
    }

    private void handleSliders(List<Banner2> sliders) {
        // The flag is set before the null and empty check, so an empty or missing slider list also
        // counts as built, and later successes for the same view never rebuild or update the
        // slider.
        if (!sliderBuilt) {
            sliderBuilt = true;
            if (sliders != null && !sliders.isEmpty()) {
                ArrayList<String> bannerLinks = new ArrayList<>();
                ArrayList<String> bannerImagesList = new ArrayList<>();
                for (Banner2 banner2 : sliders) {
                    // Each image address is a fixed banner base address plus the photo name; links
                    // are added at the same index, so the slider's index maps straight to its
                    // link.
                    bannerImagesList.add("https://shop.storefront.example/assets/images/banners/" + banner2.getPhoto());
                    bannerLinks.add(banner2.getLink());
                }
                HandleComposeViewKt.handleDynamicBannerComponent(
                        binding.shopHomeRVpBanner,
                        bannerImagesList,
                        (Integer it) -> {
                            // The component passes the tapped index, or -1 for none; for example
                            // index 2 follows the third slider's link if it is non-empty.
                            if (it != -1) {
                                String bannerLink = bannerLinks.get(it);
                                if (bannerLink != null && !bannerLink.isEmpty()) {
                                    handleBannerLink(bannerLink);
                                }

                            }
                            return null;
                        }
                        , 4000, 1.67f);
            }

        }

    }

    private void handleCateories(List<ShopCategory> categories) {
        // Lists go through the adapter's differ; a null list from the server leaves the grid
        // empty.
        categoryAdapter.getDiffer().submitList(categories);
    }

    private void handleLatestProducts(List<Product2> latestProducts, ImageTitle imageData) {
        // addExtraItems receives the list before it is submitted, and only on the first success
        // with data.
        if (isFirst) homeItemViewModel.addExtraItems(latestProducts);
        newestAdapter.getDiffer().submitList(latestProducts);
        newestAdapter.setStart(imageData);
        // Row visibility is decided by the view model, not from the list here.
        rvNewest.setVisibility(homeItemViewModel.getLatestRvVisibility());
    }

    private void handleFourBanners(List<Banner2> sBanners) {

        // A null or empty list hides all four cards; otherwise each index that get cannot reach
        // throws, is caught, and hides that card, so a list of two hides cards 3 and 4.
        if (sBanners != null && !sBanners.isEmpty()) {
            try {
                sBanner0 = sBanners.get(0);
            } catch (Exception e) {
                fourCard1.setVisibility(View.GONE);
            }
            try {
                sBanner1 = sBanners.get(1);
            } catch (Exception e) {
                fourCard2.setVisibility(View.GONE);
            }
            try {
                sBanner2 = sBanners.get(2);
            } catch (Exception e) {
                fourCard3.setVisibility(View.GONE);
            }
            try {
                sBanner3 = sBanners.get(3);
            } catch (Exception e) {
                fourCard4.setVisibility(View.GONE);
            }
            if (sBanner0 != null) {
                // The image loads through the shared image helper, and the listener follows the
                // banner's link only when it is non-empty.
                ImageHelper.getImage().loadImage(fourImg1, "https://shop.storefront.example/assets/images/banners/" + sBanner0.getPhoto(), getActivity());
                fourCard1.setOnClickListener(v -> {
                    if (sBanner0.getLink() != null && !sBanner0.getLink().isEmpty()) {
                        handleBannerLink(sBanner0.getLink());
                    }

                });
            }
            if (sBanner1 != null) {
                ImageHelper.getImage().loadImage(fourImg2, "https://shop.storefront.example/assets/images/banners/" + sBanner1.getPhoto(), getActivity());
                fourCard2.setOnClickListener(v -> {
                    if (sBanner1.getLink() != null && !sBanner1.getLink().isEmpty()) {
                        handleBannerLink(sBanner1.getLink());
                    }

                });
            }
            if (sBanner2 != null) {
                ImageHelper.getImage().loadImage(fourImg3, "https://shop.storefront.example/assets/images/banners/" + sBanner2.getPhoto(), getActivity());
                fourCard3.setOnClickListener(v -> {
                    if (sBanner2.getLink() != null && !sBanner2.getLink().isEmpty()) {
                        handleBannerLink(sBanner2.getLink());
                    }

                });
            }
            if (sBanner3 != null) {
                ImageHelper.getImage().loadImage(fourImg4, "https://shop.storefront.example/assets/images/banners/" + sBanner3.getPhoto(), getActivity());
                fourCard4.setOnClickListener(v -> {
                    if (sBanner3.getLink() != null && !sBanner3.getLink().isEmpty()) {
                        handleBannerLink(sBanner3.getLink());
                    }

                });
            }
        } else {
            fourCard1.setVisibility(View.GONE);
            fourCard2.setVisibility(View.GONE);
            fourCard3.setVisibility(View.GONE);
            fourCard4.setVisibility(View.GONE);
        }

    }

    private void handleSingleBanners(List<Banner2> rBanners) {
        // Same pattern for two cards; a one-item list hides the second card, and a null or empty
        // list hides both.
        if (rBanners != null && !rBanners.isEmpty()) {
            try {
                rBanner0 = rBanners.get(0);
            } catch (Exception e) {
                singleCard1.setVisibility(View.GONE);
            }
            try {
                rBanner1 = rBanners.get(1);
            } catch (Exception e) {
                singleCard2.setVisibility(View.GONE);
            }
            if (rBanner0 != null) {
                ImageHelper.getImage().loadImage(singleImg1, "https://shop.storefront.example/assets/images/banners/" + rBanner0.getPhoto(), getActivity());
                singleCard1.setOnClickListener(v -> {
                    if (rBanner0.getLink() != null && !rBanner0.getLink().isEmpty()) {
                        handleBannerLink(rBanner0.getLink());
                    }

                });
            }
            if (rBanner1 != null) {
                ImageHelper.getImage().loadImage(singleImg2, "https://shop.storefront.example/assets/images/banners/" + rBanner1.getPhoto(), getActivity());
                singleCard2.setOnClickListener(v -> {
                    if (rBanner1.getLink() != null && !rBanner1.getLink().isEmpty()) {
                        handleBannerLink(rBanner1.getLink());
                    }

                });
            }
        } else {
            singleCard1.setVisibility(View.GONE);
            singleCard2.setVisibility(View.GONE);
        }
    }

    private void handleDiscountedProducts(List<Product2> discountedProducts, ImageTitle imageData) {
        // Same rule as the newest row: extra items only on the first success with data, then
        // submission and view-model visibility.
        if (isFirst) homeItemViewModel.addExtraItems(discountedProducts);
        discountedAdapter.getDiffer().submitList(discountedProducts);
        discountedAdapter.setStart(imageData);
        rvDiscounted.setVisibility(homeItemViewModel.getDiscountedRvVisibility());
    }

    private void handleTrendingProducts(List<Product2> trendingProducts, ImageTitle imageData) {
        // Same rule for the trending row.
        if (isFirst) homeItemViewModel.addExtraItems(trendingProducts);
        bestSalesAdapter.getDiffer().submitList(trendingProducts);
        bestSalesAdapter.setStart(imageData);
        rvBestSales.setVisibility(homeItemViewModel.getTrendingRvVisibility());
    }

    private void handleBrands(List<Brand> brands) {
        // The brand section title's visibility comes from the view model; the brand list itself
        // goes to the differ.
        binding.brands.setVisibility(homeItemViewModel.getBrandTitleVisibility());
        brandAdapter.getDiffer().submitList(brands);
    }

    @Subscribe
    public void onNestedGotoTopEvent(NestedGotoTopEvent event) {
        // Scrolls the page back to the top over 500 ms, only while a view exists and the fragment
        // is visible.
        if (nested != null && isVisible()) {
            nested.smoothScrollTo(0, 0, 500);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The animator repeats forever, so it is canceled here to stop it driving the old view's
        // icon.
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
        // Reset so the next view created for this instance builds its own slider.
        sliderBuilt = false;
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        // binding is normally already cleared in onDestroyView.
        binding = null;
    }

    @Override
    public void onResume() {
        // Only delegates to the superclass.
        super.onResume();
    }
}
