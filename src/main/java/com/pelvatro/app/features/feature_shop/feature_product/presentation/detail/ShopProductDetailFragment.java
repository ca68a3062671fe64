/*
 * Shows one shop product and lets the user add it to the cart or to an inquiry list, check out,
 * bookmark, share or report it. The product is loaded by numeric id or by SKU through a
 * fragment-scoped view model. When it arrives, successPresenter fills the slider, prices,
 * attribute pickers, detail tabs, vendor, stock and action bar. Cart, inquiry and wishlist view
 * models are scoped to the activity and shared with other screens, so their observers first check
 * that this instance is ShopActivity.productDetailFrg and, where coded, that it is resumed.
 * Attribute choices build the parallel key/value/price lists and the price map that setTextPrice
 * adds to the base price.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.detail;

import CustomController.SnackbarUtil;

import Helpers.AnalyticsHelper;
import Helpers.DisplayUtils;
import Helpers.PhoneUtils;
import Helpers.ShareHelper;
import Helpers.TextHelper;

import Models.KeyValue;

import activities.SliderImageActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.ybq.android.spinkit.SpinKitView;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.indicators.PagerIndicator;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.glide.slider.library.tricks.ViewPagerEx;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentShopProductDetailBinding;
import com.pelvatro.app.features.core.presentation.utils.FragmentUtils;
import com.pelvatro.app.features.core.presentation.utils.HandleComposeViewKt;
import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.AddToCartDto;
import com.pelvatro.app.features.feature_shop.feature_cart.presentation.CartViewModel;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutFragment;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutViewModel;
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.AddToInquiryDto;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.InquiryViewModel;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.detail.InquiryDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.detail.OrderDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_personal_info.presentation.PersonalInformationFragment;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Attribute;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.component.addToCartButton.SimpleAddToCartButton;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.adapter.DetailViewPagerAdapter;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.adapter.ParentAttributeAdapter;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.adapter.TagsAdapter;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.adapter.ViewPagerPack;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.bottomSheet.AddedToCartBottomSheet;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.bottomSheet.ConsultBottomSheet;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.util.DrawableColor;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.SearchFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.SearchResultFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.util.LabelController;
import com.pelvatro.app.features.feature_shop.feature_wishlist.presentation.WishListFragment;
import com.pelvatro.app.features.feature_shop.feature_wishlist.presentation.WishListViewModel;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.pelvatro.app.features.feature_shop.presentation.WebViewBottomSheet;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment.class)
public class ShopProductDetailFragment extends Hilt_ShopProductDetailFragment {

    /**
     * Set only when a SUCCESS product event arrives, and null before that. Click handlers that
     * read it first check viewModel.isSuccess().
     */
    private Product2 product;
    private TextView txtPrice;
    private TextView txtPreviousPrice;
    private TextView txtBrand;
    private TextView txtProductName;
    private TextView txtInventory;
    private TextView txtDiscountBadge;
    private TextView txtSupplier;
    private TextView txtError;
    private ConstraintLayout lytBarUnavailable;
    private ConstraintLayout lytBarAddToCart;
    private ConstraintLayout parent;
    private RecyclerView nestedRecyclerView;
    private RecyclerView rvTags;
    private LinearLayout lytError;
    private ProductDetailViewModel viewModel;
    private CartViewModel cartViewModel;
    private InquiryViewModel inquiryViewModel;
    private CheckoutViewModel checkoutViewModel;
    private SpinKitView spinKit;
    private SliderLayout productSlider;
    private PagerIndicator indicator;
    private ParentAttributeAdapter attributeAdapter;
    private TagsAdapter tagsAdapter;
    private Guideline guidelineH2;
    /**
     * Last response from a normal add-to-cart. It is passed to AddedToCartBottomSheet when the
     * product is not inquiryable. inquiryResult on the next line plays the same role for the
     * inquiry flow.
     */
    private AddToCartDto result;
    private AddToInquiryDto inquiryResult;
    /**
     * Extra price for each chosen attribute, keyed "attributeKey-value". For example, "Color-Red"
     * maps to "5000". calculateAdditionalPrice parses and sums the values, so each value must
     * parse as an int.
     */
    private final Map<String, String> priceMap = new HashMap<>();
    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String PRODUCT_ID_ARGS = "product_id_arg";
    private static final String APPLINK_ARGS = "applink_arg";
    private static final String PRODUCT_SKU_ARGS = "product_sku_arg";
    /**
     * Zero means no id is known. In the SKU flow it stays 0 until the product observer copies the
     * loaded product's id into it. Until then, wishlist filtering and the report section id see 0.
     */
    private int productId = 0;
    private boolean fromAppLink = false;
    private String productSku = "";
    /**
     * Set when the user taps the bookmark. The wished observer then refreshes the wishlist only
     * for changes the user started here.
     */
    private boolean bookmerkClicked = false;
    /**
     * The color and size chosen in the attribute picker, plus the stock quantity and price that
     * belong to that size. They are sent unchanged to addToCart and addToInquiry.
     */
    private String color = "";
    private String size = "";
    private String sizeQty = "";
    private String sizePrice = "";
    /**
     * Parallel lists for attributes other than color and size. Index i of keys, values and prices
     * describes the same attribute. selectAttribute keeps their lengths equal by adding to all
     * three or updating in place.
     */
    private final List<String> keys = new ArrayList<>();
    private final List<String> values = new ArrayList<>();
    private final List<String> prices = new ArrayList<>();
    /**
     * The added-to-cart sheet now showing, if any. It is built only when this is null, and its
     * dismiss callback sets it back to null, so at most one sheet exists at a time.
     */
    private AddedToCartBottomSheet sheet;
    private FragmentShopProductDetailBinding binding;
    private ViewPager2 viewPager;
    private TabLayout tabLyt;
    /**
     * Product whose add button in the sheet was tapped last. The default-add observers use it as
     * the key into mapAdapter to find the button whose loading state they change.
     */
    private Product2 lastAddedProduct;
    private WishListViewModel wishViewModel;
    private SimpleAddToCartButton addToCartButton;
    /**
     * Maps products listed in the sheet to their add buttons, so a later add result can stop that
     * button's spinner and hide it.
     */
    private Map<Product2, SimpleAddToCartButton> mapAdapter;
    /**
     * Primary theme color, resolved once in onViewCreated. It marks supplier names that link to a
     * page.
     */
    private int primaryColor;

    public ShopProductDetailFragment() {
    }

    /**
     * Builds the id-based screen. APPLINK_ARGS is false, so onCreate checks that productId is not
     * zero.
     */
    public static ShopProductDetailFragment newInstance(int productId) {
        ShopProductDetailFragment fragment = new ShopProductDetailFragment();
        Bundle args = new Bundle();
        args.putInt(PRODUCT_ID_ARGS, productId);
        args.putBoolean(APPLINK_ARGS, false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the SKU-based screen, used when opened from an app link. APPLINK_ARGS is true, so
     * onCreate requires a non-empty SKU instead of an id.
     */
    public static ShopProductDetailFragment newInstance(String productSku) {
        ShopProductDetailFragment fragment = new ShopProductDetailFragment();
        Bundle args = new Bundle();
        args.putString(PRODUCT_SKU_ARGS, productSku);
        args.putBoolean(APPLINK_ARGS, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These checks run only when a non-empty argument bundle exists. With no arguments,
        // productId stays 0 and the id flow loads "0".
        if (getArguments() != null && !getArguments().isEmpty()) {
            this.productId = getArguments().getInt(PRODUCT_ID_ARGS);
            // In the id flow this key is absent and productSku becomes null. It is only read when
            // fromAppLink is true.
            this.productSku = getArguments().getString(PRODUCT_SKU_ARGS);
            this.fromAppLink = getArguments().getBoolean(APPLINK_ARGS, false);
            // An app-link screen with no SKU, or an id screen with id 0, calls back() and returns
            // early. It then never registers itself with the activity.
            if (this.fromAppLink) {
                if (this.productSku == null || this.productSku.isEmpty()) {
                    back();
                    return;
                }
            } else if (this.productId == 0) {
                back();
                return;
            }
        }
        // Registers this instance as the current detail screen. The shared-view-model observers
        // ignore events unless productDetailFrg points back to this fragment.
        if (getActivity() != null) {
            ((ShopActivity) requireActivity()).productDetailFrg = this;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentShopProductDetailBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The product and checkout view models belong to this fragment, one per detail screen.
        // Cart, inquiry and wishlist belong to the activity and are shared, which is why their
        // observers need the ownership and lifecycle guards.
        viewModel = new ViewModelProvider(this).get(ProductDetailViewModel.class);
        cartViewModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);
        inquiryViewModel = new ViewModelProvider(requireActivity()).get(InquiryViewModel.class);
        checkoutViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        wishViewModel = new ViewModelProvider(requireActivity()).get(WishListViewModel.class);
        // Starts empty for each view, so buttons from an earlier view's sheet are not reused.
        mapAdapter = new HashMap<>();

        primaryColor = ContextCompat.getColor(requireContext(), R.color.primary);

        // Loads by SKU in the app-link flow, otherwise by the id turned into a string. The retry
        // button uses the same choice.
        callApi(fromAppLink ? productSku : String.valueOf(productId));

        if (getActivity() != null) {
            ((ShopActivity) getActivity()).hideNav();
        }
        // initViews must run before subscribeObserver, because the observers write to the view
        // fields that initViews assigns.
        initViews();
        subscribeObserver();
    }

    private void initViews() {
        binding.toolbar.actionAImgBack.setOnClickListener(v -> back());

        // Share works only after a successful load. It logs an analytics event with the product id
        // and name, then shares the text that the view model builds.
        binding.toolbar.actionAImgShare.setOnClickListener(view -> {
            if (viewModel.isSuccess()) {
                AnalyticsHelper.ShareEvent(String.valueOf(product.getId()), product.getName(), "ShopProduct");
                ShareHelper.getShare().shareString(requireContext(), viewModel.getShareString());
            }
        });

        // Passes the current productId to the activity as the section to report before opening the
        // report UI.
        binding.toolbar.actionAImgReport.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((ShopActivity) getActivity()).setSectionId(productId);
                ((ShopActivity) getActivity()).showReport();
            }
        });

        parent = binding.shopProductDetailClytParent;
        spinKit = binding.spinkitProdcutDetail;
        lytError = binding.lytError.getRoot();
        txtError = binding.lytError.errorConnectionTxt;
        // Retries the same lookup as the first load: SKU in the app-link flow, else the numeric
        // id.
        binding.lytError.errorConnectionMBtnRetry.setOnClickListener(view -> callApi(fromAppLink ? productSku : String.valueOf(productId)));
        productSlider = binding.shopProductDetailGSlider;
        indicator = binding.shopProductDetailIndicator;
        txtBrand = binding.shopProductDetailTxtBrand;
        txtProductName = binding.shopProductDetailTxtName;
        nestedRecyclerView = binding.shopProductDetailNestedRvAttributes;
        guidelineH2 = binding.guideLineH2;
        txtPreviousPrice = binding.shopProductDetailTxtMainPrice;
        txtPrice = binding.shopProductDetailTxtPrice;
        txtDiscountBadge = binding.shopProductDetailTxtDiscountBadge;
        txtInventory = binding.shopProductDetailTxtInventory;
        lytBarAddToCart = binding.shopProductDetailClytBottomBarAddToCart;
        lytBarUnavailable = binding.shopProductDetailClytBottomBarUnavailableInventory;
        txtSupplier = binding.shopProductDetailTxtSupplier;
        tabLyt = binding.tabLyt;
        viewPager = binding.viewPager;
        rvTags = binding.rvTags;
        addToCartButton = binding.shopProductDetailAddToCart;

        // Ignored until the product has loaded. Otherwise it toggles using the view model's wished
        // flag. The wishlist observers update the flag and the icon once the request finishes.
        binding.toolbar.actionAImgBookmark.setOnClickListener(view -> {
            if (viewModel.isSuccess()) {
                bookmerkClicked = true;
                if (viewModel.isWished()) {
                    wishViewModel.removeFromWishList(productId);
                } else {
                    wishViewModel.addToWishList(productId);
                }
            }
        });

        // Installs the plain add-to-cart action. handlePrePayment and handleInquiry may later
        // replace it, once the product shows which flow applies.
        handleAddToCartListeners();
    }

    /**
     * Builds up to three tabs, in this order: details text, a key/value specs table, and policy
     * plus wholesale tiers. Each tab is added only if its data is present. The list is then
     * reversed and the last tab is selected.
     */
    private void handleDetails() {
        // Server-supplied spec pairs. They are appended after the fixed package rows built below.
        Map<String, String> keyValues = product.getKeys_values();
        ArrayList<KeyValue> keyValueList = new ArrayList<>();
        List<ViewPagerPack> packs = new ArrayList<>();

        //توضیحات
        if (product.getDetails() != null && !product.getDetails().isEmpty()) {
            // Details tab, added only when the details text is non-empty.
            ViewPagerPack pagerPack = new ViewPagerPack();
            pagerPack.setTabTitle("توضیحات");
            pagerPack.setDestinationFragment(TextFragmnet.newInstance(product.getDetails(), null));
            packs.add(pagerPack);
        }

        //مشخصات
        //بسته بندی
        if (product.getLicense_number() != null) {
            // Package rows are added one per non-null field, in a fixed order: license number,
            // license source, country, weight, dimensions.
            KeyValue keyValue = new KeyValue();
            keyValue.setName("شماره مجوز");
            keyValue.setValue(product.getLicense_number());
            keyValueList.add(keyValue);
        }
        if (product.getLicense_source() != null) {
            KeyValue keyValue = new KeyValue();
            keyValue.setName("صادر کننده مجوز");
            keyValue.setValue(product.getLicense_source());
            keyValueList.add(keyValue);
        }
        if (product.getCountry() != null) {
            KeyValue keyValue = new KeyValue();
            keyValue.setName("کشور تولید کننده");
            keyValue.setValue(product.getCountry());
            keyValueList.add(keyValue);
        }
        if (product.getWeight() != null) {
            KeyValue keyValue = new KeyValue();
            keyValue.setName("وزن بسته بندی");
            // The weight is shown followed by the product's measure unit.
            keyValue.setValue(product.getWeight() + " " + product.getMeasure());
            keyValueList.add(keyValue);
        }
        // Dimensions appear only when all three are set, shown as height ✕ width ✕ length with a
        // centimetre suffix.
        if (product.getLength() != null && product.getWidth() != null && product.getHeight() != null) {
            KeyValue keyValue = new KeyValue();
            keyValue.setName("ابعاد بسته بندی");
            keyValue.setValue(product.getHeight() + "✕" + product.getWidth() + "✕" + product.getLength() + " سانتی متر");
            keyValueList.add(keyValue);
        }

        // The specs tab appears if there is either a package row or a server pair. Server pairs
        // are copied in only inside this block.
        if (!keyValueList.isEmpty() || (keyValues != null && !keyValues.isEmpty())) {
            ViewPagerPack pagerPack = new ViewPagerPack();
            pagerPack.setTabTitle("مشخصات");
            if (keyValues != null && !keyValues.isEmpty()) {
                for (Map.Entry<String, String> entry : keyValues.entrySet()) {
                    KeyValue keyValue = new KeyValue();
                    keyValue.setName(entry.getKey());
                    keyValue.setValue(entry.getValue());
                    keyValueList.add(keyValue);
                }
            }
            pagerPack.setDestinationFragment(KeyValuesFragmnet.newInstance(keyValueList));
            packs.add(pagerPack);
        }

        //اطلاعات بیشتر
        if ((product.getPolicy() != null && !product.getPolicy().isEmpty())
                || (product.getWhole_sell_qty() != null && !product.getWhole_sell_qty().isEmpty())) {
            ViewPagerPack pagerPack = new ViewPagerPack();
            pagerPack.setTabTitle("اطلاعات بیشتر");
            List<KeyValue> wholeSellList = null;
            if (product.getWhole_sell_qty() != null && !product.getWhole_sell_qty().isEmpty()) {
                wholeSellList = new ArrayList<>();
                // Wholesale quantity i is paired with wholesale discount i, so the discount list
                // is read at the same index for every quantity.
                for (int i = 0; i < product.getWhole_sell_qty().size(); i++) {
                    KeyValue wholeSell = new KeyValue();
                    wholeSell.setName(product.getWhole_sell_qty().get(i));
                    wholeSell.setValue(product.getWhole_sell_discount().get(i));
                    wholeSellList.add(wholeSell);
                }
            }
            // The policy text may be null here when only wholesale tiers exist. TextFragmnet then
            // gets the tier list alone.
            pagerPack.setDestinationFragment(TextFragmnet.newInstance(product.getPolicy(), wholeSellList));
            packs.add(pagerPack);
        }

        // After reversing, the first-built tab is at the end. With all three tabs the order
        // becomes policy, specs, details, and index 2 (details) is selected below.
        Collections.reverse(packs);
        if (!packs.isEmpty()) {
            // Pages are child fragments tied to this fragment's lifecycle.
            DetailViewPagerAdapter adapter = new DetailViewPagerAdapter(getChildFragmentManager(), getLifecycle(), packs);
            // assigning the adapter
            viewPager.setAdapter(adapter);

            // Tab titles come from the reversed list, so they match the page positions.
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLyt, this.viewPager,
                    (tab, position) -> tab.setText(packs.get(position).getTabTitle()));
            // attaching tab mediator
            tabLayoutMediator.attach();

            // Selects the last page after 200 ms on the app's shared handler, so the tab built
            // first opens by default.
            App.getApp().HANDLER.postDelayed(() -> {
                this.viewPager.setCurrentItem(packs.size() - 1);
            }, 200);
        }
    }

    @SuppressLint("SetTextI18n")
    private void handleAddToCartListeners() {
        // Clears any earlier listener before setting the plain add-to-cart action.
        addToCartButton.setOnAddClickListener(null);
        addToCartButton.setOnAddClickListener(() -> {
            // Adds product.getMin_buy() units, with the current color, size, size quantity and
            // size price. The other attributes go as comma-joined strings, and one argument is
            // fixed to an empty string.
            cartViewModel.addToCart(product.getId(), product.getMin_buy(), size, color, sizeQty, sizePrice, "", getKeys(), getValues(), getPrices());
        });
    }

    private void handleVoiceInquiry() {
        // Sets up the voice-inquiry bottom sheet in the Compose host view. The Java lambdas return
        // null because the Kotlin callbacks expect a value.
        HandleComposeViewKt.handleVoiceInquiryBottomSheet(
                binding.composeView,
                null,
                false,
                () -> {
                    // Hides the bottom navigation again 100 ms after the sheet callback, on the
                    // main looper.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> ((ShopActivity) requireActivity()).hideNav(), 100);
                    return null;
                },
                () -> null
        );
    }

    /**
     * Turns a list into a comma-joined string using its toString form. For example, [S, M] becomes
     * "[S, M]" and then "S,M". An empty list gives "".
     */
    private String normalizeList(List<String> list) {
        return list.toString().replace("[", "").replace(", ", ",").replace("]", "");
    }

    /**
     * keys, values and prices are each sent as one comma-joined string. Because the lists are
     * parallel, the nth items of the three strings belong together.
     */
    private String getKeys() {
        return normalizeList(keys);
    }

    private String getValues() {
        return normalizeList(values);
    }

    private String getPrices() {
        return normalizeList(prices);
    }

    /**
     * Every load goes through the product view model. Its LiveData then drives the loader, error
     * and content layouts.
     */
    private void callApi(String id) {
        viewModel.fetchData(id);
    }

    private void subscribeObserver() {
        // Called for every product event. The visibility of the loader, error layout and content
        // comes from view-model getters before the status is handled.
        viewModel.getProductLiveDate().observe(getViewLifecycleOwner(), productEvent -> {
            spinKit.setVisibility(viewModel.getLoaderVisibility());
            lytError.setVisibility(viewModel.getErrorLayoutVisibility());
            parent.setVisibility(viewModel.getContentLayoutVisibility());

            switch (productEvent.getStatus()) {
                case LOADING:
                    // The bookmark stays disabled until a product has loaded, so it cannot toggle
                    // the wishlist for an unknown id.
                    binding.toolbar.actionAImgBookmark.setEnabled(false);
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    binding.toolbar.actionAImgBookmark.setEnabled(false);
                    txtError.setText(productEvent.getMessage());
                    break;
                case SUCCESS:
                    // A SUCCESS response can still carry an error. In that case the message is
                    // shown and the screen closes.
                    if (viewModel.hasError()) {
                        SnackbarUtil.get().make(viewModel.getError(), requireActivity());
                        back();
                        return;
                    }
                    binding.toolbar.actionAImgBookmark.setEnabled(true);
                    // Sets the loaded product and its id. In the SKU flow this is the first time
                    // productId gets a real value.
                    product = productEvent.getResult().getData().getProduct();
                    productId = product.getId();
                    // The server's wished flag seeds the wished LiveData, which sets the bookmark
                    // icon.
                    viewModel.setWished(productEvent.getResult().getData().isWished());
                    successPresenter();
                    AnalyticsHelper.SelectContentEvent(String.valueOf(product.getId()), product.getName(), "shop_product");
                    break;
            }
        });

        // Handles the main add-to-cart result. The cart view model is shared with the activity,
        // and LiveData hands its latest value to a newly active observer. The two guards make sure
        // only the current, resumed detail screen reacts.
        cartViewModel.getAddToCartLiveData().observe(getViewLifecycleOwner(), cartEvent -> {
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) return;
            if (((ShopActivity) requireActivity()).productDetailFrg != this) return;
            switch (cartEvent.getStatus()) {
                case LOADING:
                    addToCartButton.setLoading(true);
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    addToCartButton.setLoading(false);
                    SnackbarUtil.get().make(cartEvent.getMessage(), requireActivity());
                    break;
                case SUCCESS:
                    addToCartButton.setLoading(false);
                    // A SUCCESS can still carry an add error. That case stops the spinner and
                    // shows the message without opening the sheet.
                    if (cartViewModel.hasErrorAddNumCart()) {
                        SnackbarUtil.get().make(cartViewModel.getErrorAddNumCart(), requireActivity());
                        return;
                    }
                    PhoneUtils.vibrate(requireActivity());
                    // After a real add, the cart is re-fetched, the response is kept for the
                    // sheet, prices are redrawn, and the view model is told to show the sheet.
                    cartViewModel.fetchData();
                    result = cartEvent.getResult();
                    setTextPrice();
                    viewModel.showSheet();
                    break;
            }
        });

        // Same flow as the cart observer, for inquiry lists. It stores inquiryResult and does not
        // redraw prices.
        inquiryViewModel.getAddToInquiryLiveData().observe(getViewLifecycleOwner(), cartEvent -> {
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) return;
            if (((ShopActivity) requireActivity()).productDetailFrg != this) return;
            switch (cartEvent.getStatus()) {
                case LOADING:
                    addToCartButton.setLoading(true);
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    addToCartButton.setLoading(false);
                    SnackbarUtil.get().make(cartEvent.getMessage(), requireActivity());
                    break;
                case SUCCESS:
                    addToCartButton.setLoading(false);
                    if (inquiryViewModel.hasErrorAddNumInquiry()) {
                        SnackbarUtil.get().make(inquiryViewModel.getErrorAddNumInquiry(), requireActivity());
                        return;
                    }
                    PhoneUtils.vibrate(requireActivity());
                    inquiryViewModel.fetchData();
                    inquiryResult = cartEvent.getResult();
                    viewModel.showSheet();
                    break;
            }
        });
        // Builds and shows the added sheet only if none is open. Its data comes from the inquiry
        // or cart response, depending on whether the product is inquiryable.
        viewModel.getShowSheetEvent().observe(getViewLifecycleOwner(), event -> {
            if (sheet == null) {
                if (viewModel.isInquiryable()) {
                    sheet = AddedToCartBottomSheet.newInstance(inquiryResult);
                } else {
                    sheet = AddedToCartBottomSheet.newInstance(result);
                }
                // Show cart clears the parent back stack, closes the sheet, opens the cart or
                // inquiry list, and shows the navigation again. Any exception on this path is
                // ignored.
                sheet.setOnClickShowCart(() -> {
                    try {
                        FragmentUtils.popAllFragments(getParentFragmentManager());
                        sheet.dismiss();
                        if (viewModel.isInquiryable()) {
                            inquiryViewModel.openInquiry();
                        } else {
                            cartViewModel.openCart();
                        }
                        if (getActivity() != null) {
                            ((ShopActivity) getActivity()).showNav();
                        }
                    } catch (Exception ignored) {
                    }
                });
                // Pay starts checkout for the shared cart's id. The checkout observer below then
                // opens the next screen.
                sheet.setOnClickPay(() -> {
                    checkoutViewModel.checkout(cartViewModel.getCartId(), 0);
                });
                // Clearing the field here lets the next show-sheet event build a new sheet.
                sheet.setOnDismiss(() -> {
                    sheet = null;
                });
                // Products offered inside the sheet are added with default options. The button is
                // stored first so the default-add observers can find it through lastAddedProduct.
                sheet.setOnAddClicked((product, addToCartButton) -> {
                    mapAdapter.put(product, addToCartButton);
                    this.lastAddedProduct = product;
                    if (viewModel.isInquiryable()) {
                        inquiryViewModel.addToInquiryWithDefault(product.getId());
                    } else {
                        cartViewModel.addToCartWithDefault(product.getId());
                    }
                });
                sheet.show(getParentFragmentManager(), null);
            }

        });
        // Result of a default add from inside the sheet. Messages go to the sheet's dialog when
        // one exists. The button may be null if no mapping was stored.
        cartViewModel.getAddToCartDefLiveData().observe(getViewLifecycleOwner(), cartEvent -> {
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) return;
            if (((ShopActivity) requireActivity()).productDetailFrg != this) return;
            SimpleAddToCartButton addButton = mapAdapter.get(lastAddedProduct);
            Dialog dialog = null;
            if (sheet != null) dialog = sheet.getDialog();
            switch (cartEvent.getStatus()) {
                case LOADING:
                    if (addButton != null) addButton.setLoading(true);
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    if (addButton != null) addButton.setLoading(false);
                    SnackbarUtil.get().makeInBottomSheet(cartEvent.getMessage(), requireActivity(), dialog);
                    break;
                case SUCCESS:
                    if (cartViewModel.hasErrorAddCart()) {
                        if (addButton != null) addButton.setLoading(false);
                        SnackbarUtil.get().makeInBottomSheet(cartViewModel.getErrorAddCart(), requireActivity(), dialog);
                        return;
                    }
                    // On success, the tapped button is hidden so the same product is not added
                    // twice from the sheet.
                    if (addButton != null) {
                        addButton.setLoading(false);
                        addButton.setVisibility(View.GONE);
                    }
                    SnackbarUtil.get().makeInBottomSheet(getString(R.string.added_to_cart), requireActivity(), dialog);
                    cartViewModel.fetchData();
                    break;
            }
        });

        // Inquiry counterpart of the default-add observer, with its own error check and success
        // text.
        inquiryViewModel.getAddToInquiryDefLiveData().observe(getViewLifecycleOwner(), inquiryEvent -> {
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) return;
            if (((ShopActivity) requireActivity()).productDetailFrg != this) return;
            SimpleAddToCartButton addButton = mapAdapter.get(lastAddedProduct);
            Dialog dialog = null;
            if (sheet != null) dialog = sheet.getDialog();
            switch (inquiryEvent.getStatus()) {
                case LOADING:
                    if (addButton != null) addButton.setLoading(true);
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    if (addButton != null) addButton.setLoading(false);
                    SnackbarUtil.get().makeInBottomSheet(inquiryEvent.getMessage(), requireActivity(), dialog);
                    break;
                case SUCCESS:
                    if (inquiryViewModel.hasErrorAddInquiryDef()) {
                        if (addButton != null) addButton.setLoading(false);
                        SnackbarUtil.get().makeInBottomSheet(inquiryViewModel.getErrorAddInquiryDef(), requireActivity(), dialog);
                        return;
                    }
                    if (addButton != null) {
                        addButton.setLoading(false);
                        addButton.setVisibility(View.GONE);
                    }
                    SnackbarUtil.get().makeInBottomSheet(getString(R.string.added_to_inquiry), requireActivity(), dialog);
                    inquiryViewModel.fetchData();
                    break;
            }
        });

        // Only the current detail screen reacts. Unlike the cart observers there is no resumed
        // check, but the checkout view model belongs to this fragment.
        checkoutViewModel.getCheckoutResultLive().observe(getViewLifecycleOwner(), checkoutResultEvent -> {
            if (((ShopActivity) requireActivity()).productDetailFrg != this) return;
            switch (checkoutResultEvent.getStatus()) {
                case LOADING:
                    if (sheet != null) sheet.setLoading(true);
                    break;
                case SUCCESS:
                    if (sheet != null) {
                        sheet.setLoading(false);
                        sheet.dismiss();
                    }
                    // Success closes the sheet and opens either personal information, which also
                    // gets the cart id, or checkout directly, depending on the view model.
                    if (checkoutViewModel.mustBeShowPersonalInfo()) {
                        addParenFragment(PersonalInformationFragment.newInstance(checkoutResultEvent.getResult(), cartViewModel.getCartId()), "Personal_Info_Fragment");
                    } else {
                        addParenFragment(CheckoutFragment.newInstance(checkoutResultEvent.getResult(), null), "Checkout_Fragment");
                    }
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    if (sheet != null) {
                        sheet.setLoading(false);
                    }
                    SnackbarUtil.get().make(checkoutResultEvent.getMessage(), requireActivity());
                    break;
            }
        });

        wishViewModel.getAddToWishLive().observe(getViewLifecycleOwner(), booleanEvent -> {
            // The wishlist view model is shared, so only results whose product id matches this
            // screen's productId change the bookmark.
            if (wishViewModel.getAddedProductId() == productId) {
                switch (booleanEvent.getStatus()) {
                    case FAILURE:
                    case NETWORK_ERROR:
                        binding.toolbar.actionAImgBookmark.setEnabled(true);
                        SnackbarUtil.get().make(booleanEvent.getMessage(), requireActivity());
                        break;
                    case LOADING:
                        binding.toolbar.actionAImgBookmark.setEnabled(false);
                        break;
                    case SUCCESS:
                        binding.toolbar.actionAImgBookmark.setEnabled(true);
                        viewModel.setWished(true);
                        break;
                }
            }
        });

        // Same id filter for removals. Success clears the wished flag.
        wishViewModel.getRemoveFromWishLive().observe(getViewLifecycleOwner(), booleanEvent -> {
            if (wishViewModel.getRemovedProductId() == productId) {
                switch (booleanEvent.getStatus()) {
                    case FAILURE:
                    case NETWORK_ERROR:
                        binding.toolbar.actionAImgBookmark.setEnabled(true);
                        SnackbarUtil.get().make(booleanEvent.getMessage(), requireActivity());
                        break;
                    case LOADING:
                        binding.toolbar.actionAImgBookmark.setEnabled(false);
                        break;
                    case SUCCESS:
                        binding.toolbar.actionAImgBookmark.setEnabled(true);
                        viewModel.setWished(false);
                        break;
                }
            }
        });

        // The icon follows every wished value. The wishlist is re-fetched only while this screen
        // is resumed and only after the user tapped the bookmark.
        viewModel.getWishedLive().observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean != null) {
                if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                    if (bookmerkClicked) {
                        wishViewModel.fetchFromProductDetail();
                    }
                }
                if (aBoolean) {
                    binding.toolbar.actionAImgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                } else {
                    binding.toolbar.actionAImgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                }
            }
        });
    }

    /**
     * The order matters. setPrices runs before handleAttributeAdapter, so attribute prices
     * overwrite the base prices. handleInventory runs before handleInquiry, so the inquiry flow
     * can hide the price detail. handlePrePayment runs before handleInquiry, so the inquiry button
     * text and listener win.
     */
    private void successPresenter() {
        txtProductName.setText(product.getName());
        binding.txtSku.setText(viewModel.getSku());
        binding.toolbar.actionAImgShare.setVisibility(viewModel.hasShare() ? View.VISIBLE : View.INVISIBLE);
        handleFabs();
        handleLabels();
        handleSlider();
        handleDetails();
        setPrices();
        handleAttributeAdapter();
        handleTags();
        handleYoutube();
        if (product.getBrand() != null) {
            txtBrand.setText(product.getBrand().getName());
        } else {
            txtBrand.setVisibility(View.GONE);
        }
        handleVendor();
        handleInventory();
        handleGuarantee();
        initAddToCart();
        handlePrePayment();
        handleInquiry();
        handleVoiceInquiry();
    }

    @SuppressLint("SetTextI18n")
    private void handleInquiry() {
        // Changes the add button's constraint params in place. They are applied after both
        // branches by setLayoutParams and requestLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) addToCartButton.getLayoutParams();
        if (viewModel.isInquiryable()) {
            // Update the length
            params.width = 0;
            // A width of 0 with a percent width means match-constraint at 70% of the parent,
            // starting from the guideLineVL guideline. The 15 dp side margins are converted to
            // pixels.
            params.matchConstraintPercentWidth = 0.7f;
            params.startToStart = binding.guideLineVL.getId();
            params.leftMargin = (int) DisplayUtils.getDisplay().dpToPx(requireContext(), 15f);
            params.rightMargin = (int) DisplayUtils.getDisplay().dpToPx(requireContext(), 15f);
            // Inquiry products show no price, discount, currency or stock. The user asks for the
            // lowest price instead.
            binding.lytPriceDetail.setVisibility(View.GONE);
            txtDiscountBadge.setVisibility(View.GONE);
            txtPrice.setVisibility(View.GONE);
            txtPreviousPrice.setVisibility(View.GONE);
            binding.tomans.setVisibility(View.GONE);
            txtDiscountBadge.setVisibility(View.GONE);
            binding.shopProductDetailTxtInventory.setVisibility(View.GONE);
            binding.stock.setVisibility(View.GONE);
            addToCartButton.setText(getString(R.string.add_to_inquiry_cart));
            binding.imgInquiry.setVisibility(View.VISIBLE);
            binding.txtInquiry.setVisibility(View.VISIBLE);
            binding.txtInquiry.setText(getString(R.string.inquire_the_lowest_price));
            // Replaces the cart or pre-payment listener with addToInquiry. This call sends no size
            // quantity, size price or price list.
            addToCartButton.setOnAddClickListener(null);
            addToCartButton.setOnAddClickListener(() -> {
                inquiryViewModel.addToInquiry(product.getId(), product.getMin_buy(), size, color, getKeys(), getValues());
            });
            // With a user id of 0, the supplier line shows a fixed label in place of the vendor
            // text from handleVendor. It is underlined and links to the page only when a link URL
            // exists.
            if (product.getUser_id() == 0) {
                txtSupplier.setVisibility(View.VISIBLE);
                binding.vendor.setVisibility(View.VISIBLE);
                txtSupplier.setText("نمونه");
                String l_url = product.getUser().getL_url();
                if (l_url != null) {
                    txtSupplier.setTextColor(primaryColor);
                    SpannableString content = new SpannableString("نمونه");
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    txtSupplier.setText(content);
                }
                txtSupplier.setOnClickListener(v -> {
                    if (l_url != null) {
                        WebViewBottomSheet.newInstance(l_url).show(getChildFragmentManager(), null);
                    }
                });
            }
        } else {
            // Update the length
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            // -1 is the unset constraint value, so this removes the start-to-guideline link that
            // the inquiry branch adds.
            params.startToStart = -1;
            params.leftMargin = 0;
            params.rightMargin = 0;
            binding.imgInquiry.setVisibility(View.GONE);
            binding.txtInquiry.setVisibility(View.GONE);
        }
        addToCartButton.setLayoutParams(params);
        addToCartButton.requestLayout();
    }

    @SuppressLint("SetTextI18n")
    private void handlePrePayment() {
        // In pre-payment mode the button and header use the view model's pre-payment title.
        // Tapping the button opens a dialog, and the dialog's button performs the normal
        // add-to-cart.
        if (viewModel.hasPrePayment()) {
            binding.lytPrePayment.setVisibility(View.VISIBLE);
            addToCartButton.setText(viewModel.getPrePaymentTitle());
            binding.txtPrepay.setText(viewModel.getPrePaymentTitle());
            binding.txtAmountPrePayment.setText(viewModel.getPrePaymentAmount());
            // Without attributes, the pre-payment price is the plain product price. With
            // attributes, setTextPrice fills it, including the attribute extras.
            if (product.getAttributes() == null || product.getAttributes().isEmpty()) {
                binding.txtPricePrePayment.setText(product.getPersianPrice(false));
            }
            txtPrice.setVisibility(View.GONE);
            txtPreviousPrice.setVisibility(View.GONE);
            txtDiscountBadge.setVisibility(View.GONE);
            addToCartButton.setOnAddClickListener(null);
            addToCartButton.setOnAddClickListener(() -> {
                PrePaymentDialog prePaymentDialog = new PrePaymentDialog(requireContext(), viewModel.getPrePayment());
                prePaymentDialog.setOnClickButtonEvent(() -> {
                    prePaymentDialog.dismiss();
                    cartViewModel.addToCart(product.getId(), product.getMin_buy(), size, color, sizeQty, sizePrice, "", getKeys(), getValues(), getPrices());
                });
                prePaymentDialog.show();
            });
        } else {
            // Without pre-payment, the button shows the default add-to-cart text.
            addToCartButton.setText(getString(R.string.add_to_cart));
            binding.lytPrePayment.setVisibility(View.GONE);
        }
    }

    private void handleYoutube() {
        // Any non-null value shows the video row. The row opens a fixed video page for this
        // product id in a web-view sheet, not the returned value itself.
        if (product.getYoutube() != null) {
            binding.lytYoutube.setVisibility(View.VISIBLE);
            binding.lytYoutube.setOnClickListener(v -> {
                WebViewBottomSheet.newInstance("https://shop.app-host.example/video/" + product.getId()).show(getChildFragmentManager(), null);
            });
        } else {
            binding.lytYoutube.setVisibility(View.GONE);
        }
    }

    private void handleGuarantee() {
        // Both the guarantee object and its title must be non-null for the icon and text to show.
        if (product.getGuarantee() != null && product.getGuarantee().getTitle() != null) {
            binding.guarantee.setVisibility(View.VISIBLE);
            binding.txtGuarantee.setVisibility(View.VISIBLE);
            binding.txtGuarantee.setText(product.getGuarantee().getTitle());
        } else {
            binding.guarantee.setVisibility(View.GONE);
            binding.txtGuarantee.setVisibility(View.GONE);
        }
    }

    private void handleInventory() {
        // Switches between the add-to-cart bar and the unavailable bar, the stock icon and tint,
        // and whether the price detail block shows.
        if (viewModel.hasStock()) {
            txtInventory.setText(R.string.available_in_stock);
            binding.stock.setImageResource(R.drawable.ic_in_stock);
            ImageViewCompat.setImageTintList(binding.stock, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.successColor3)));
            lytBarUnavailable.setVisibility(View.GONE);
            lytBarAddToCart.setVisibility(View.VISIBLE);
            binding.lytPriceDetail.setVisibility(View.VISIBLE);
        } else {
            txtInventory.setText(R.string.unavailable_inventory);
            binding.stock.setImageResource(R.drawable.ic_not_stock);
            ImageViewCompat.setImageTintList(binding.stock, ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.error3)));
            lytBarAddToCart.setVisibility(View.GONE);
            lytBarUnavailable.setVisibility(View.VISIBLE);
            binding.lytPriceDetail.setVisibility(View.GONE);
        }
    }

    private void handleVendor() {
        // Shows the shop name with a prefix. If a link URL exists, the text is colored with
        // primaryColor, underlined, and opens the link in a web-view sheet when tapped.
        if (product.getUser() != null && product.getUser().getShop_name() != null) {
            txtSupplier.setVisibility(View.VISIBLE);
            binding.vendor.setVisibility(View.VISIBLE);
            String content = "فروشنده: " + product.getUser().getShop_name();
            txtSupplier.setText(content);
            String l_url = product.getUser().getL_url();
            if (l_url != null) {
                txtSupplier.setTextColor(primaryColor);
                SpannableString spannableContent = new SpannableString(content);
                spannableContent.setSpan(new UnderlineSpan(), 0, spannableContent.length(), 0);
                txtSupplier.setText(spannableContent);
            }
            txtSupplier.setOnClickListener(v -> {
                if (l_url != null) {
                    WebViewBottomSheet.newInstance(l_url).show(getChildFragmentManager(), null);
                }
            });
        } else {
            txtSupplier.setVisibility(View.GONE);
            binding.vendor.setVisibility(View.GONE);
        }
    }

    private void handleFabs() {
        // Shows the consult action only when the view model has consult data. Title and color are
        // optional.
        if (!viewModel.consultIsNull()) {
            binding.txtConsult.setVisibility(View.VISIBLE);
            if (viewModel.getConsult().getTitle() != null) {
                binding.txtConsult.setText(viewModel.getConsult().getTitle());
            }
            if (viewModel.getConsult().getColor() != null) {
                // Any exception while applying the consult color is ignored, and the text keeps
                // its default appearance.
                try {
                    DrawableColor.Companion.get().setTextDrawableColor(binding.txtConsult, viewModel.getConsult().getColor());
                } catch (Exception ignored) {
                }
            }
            binding.txtConsult.setOnClickListener(view -> {
                ConsultBottomSheet.newInstance(viewModel.getConsult(), product.getName()).show(getChildFragmentManager(), null);
            });
        } else {
            binding.txtConsult.setVisibility(View.GONE);
        }
    }

    private void handleLabels() {
        // LabelController fills the three label views from the product's label colors and
        // features.
        new LabelController(product.getLabelColors(), product.getFeatures()).controllWith(binding.txtLabel1, binding.txtLabel2, binding.txtLabel3);
    }

    private void handleTags() {
        if (product.getTags() != null && !product.getTags().isEmpty()) {
            tagsAdapter = new TagsAdapter(requireContext(), product.getTags());
            // Horizontal list with reverseLayout set to true, so tags are laid out from the end
            // edge.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
            rvTags.setLayoutManager(layoutManager);
            rvTags.setAdapter(tagsAdapter);
        }
    }

    /**
     * Shows base prices before attribute extras are added. The strike-through old price, discount
     * badge and 0.50 guideline appear only when a previous price exists. Otherwise they are hidden
     * and the guideline moves to 0.25.
     */
    private void setPrices() {
        txtPrice.setText(product.getPersianPrice(false));
        binding.txtMainPriceInDetail.setText(product.getPersianPrice(true));
        if (product.getPrevious_price() != 0) {
            binding.txtPriceInDetail.setVisibility(View.VISIBLE);
            guidelineH2.setGuidelinePercent(0.50f);
            txtPreviousPrice.setText(product.getPersianPreviousPrice(false));
            TextHelper.discountedTextView(txtPreviousPrice);
            txtDiscountBadge.setText(product.getDiscountString(true));
            binding.txtPriceInDetail.setText(product.getPersianPreviousPrice(true));
            TextHelper.discountedTextView(binding.txtPriceInDetail);
            // In pre-payment mode the badge repeats the discount inside the pre-price string.
            if (viewModel.hasPrePayment()) {
                binding.txtBadgePrePayment.setVisibility(View.VISIBLE);
                binding.txtBadgePrePayment.setText(getString(R.string.pre_price_with_discount, product.getDiscountString(true)));
            }
        } else {
            guidelineH2.setGuidelinePercent(0.25f);
            txtPreviousPrice.setVisibility(View.GONE);
            txtDiscountBadge.setVisibility(View.GONE);
            binding.txtPriceInDetail.setVisibility(View.GONE);
            if (viewModel.hasPrePayment()) binding.txtBadgePrePayment.setVisibility(View.GONE);
        }
    }

    private void handleAttributeAdapter() {
        if (product.getAttributes() == null || product.getAttributes().isEmpty()) {
            return;
        }

        // Each user pick in the attribute list updates the selection state and redraws the prices.
        attributeAdapter = new ParentAttributeAdapter(getActivity(), product.getAttributes(), (newPrice, key, value, type) -> {
            selectAttribute(key, value, newPrice, type);
            setTextPrice();
        });
        // Preselects the first value and first price of every attribute, so the lists and price
        // map are filled before the user picks anything. This assumes each attribute has at least
        // one value and one price.
        for (Map.Entry<String, Attribute> entry : product.getAttributes().entrySet()) {
            selectAttribute(entry.getKey(), entry.getValue().getValues().get(0), entry.getValue().getPrices().get(0), entry.getValue().getType());
        }
        // Redraws the prices once, after all the defaults are applied.
        setTextPrice();
        // Nested scrolling is off so the list scrolls with the page instead of on its own.
        nestedRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        nestedRecyclerView.setLayoutManager(layoutManager);
        nestedRecyclerView.setAdapter(attributeAdapter);
    }

    /**
     * The add button's maximum is max_buy when set, otherwise the stock count. The step defaults
     * to 1 when unset.
     */
    private void initAddToCart() {
        int maxBuy;
        if (product.getMax_buy() != null) {
            maxBuy = product.getMax_buy();
        } else {
            maxBuy = product.getStock();
        }
        addToCartButton.setMaxCount(maxBuy);
        addToCartButton.setStep(product.getStep() != null ? product.getStep() : 1);
    }

    private void handleSlider() {
        // fill slider
        List<String> urlGallery = new ArrayList<>();

        // With no main photo, the slider is hidden and gallery images are not shown either.
        if (product.getPhoto() == null || product.getPhoto().isEmpty()) {
            productSlider.setVisibility(View.GONE);
            return;
        }
        // The main photo is a file name placed after a fixed image base path. Gallery entries are
        // added as given, after it.
        urlGallery.add("https://shop.app-host.example/assets/images/products/" + product.getPhoto());

        if (product.getGalleriess() != null) {
            urlGallery.addAll(product.getGalleriess());
        }

        RequestOptions requestOptions = new RequestOptions();
        // Options shared by every slide: center crop, caching of all variants on disk, and a
        // placeholder while loading.
        requestOptions.centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.placeholder_img);

        if (urlGallery.size() == 0) return;
        // One bundle is shared by all slides. Each click writes the full URL list and that slide's
        // index before starting the full-screen image activity.
        Bundle brundle = new Bundle();
        for (int i = 0; i < urlGallery.size(); i++) {
            TextSliderView textSliderView = new TextSliderView(getActivity());
            int finalI = i;
            textSliderView
                    .image(urlGallery.get(i))
                    .setRequestOption(requestOptions)
                    .setProgressBarVisible(true)
                    .setOnSliderClickListener(slider -> {
                        brundle.putStringArrayList("SliderImageActivityUrls", (ArrayList<String>) urlGallery);
                        brundle.putInt("SliderImageActivityPosition", finalI);
                        ((ShopActivity) requireActivity()).runActivity(SliderImageActivity.class, brundle);
                        requireActivity().overridePendingTransition(R.anim.fade_in_zoom, R.anim.fade_out_zoom);
                    });
            // Each slide also gets its own bundle with its URL under "extra".
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", urlGallery.get(i));
            productSlider.addSlider(textSliderView);
        }
        // Sets the transition, indicator dot sizes (8.5 dp selected, 6 dp unselected), description
        // animation and a 4000 ms cycle duration.
        productSlider.setPresetTransformer(SliderLayout.Transformer.Tablet);
        indicator.setDefaultSelectedIndicatorSize(8.5f, 8.5f, PagerIndicator.Unit.DP);
        indicator.setDefaultUnselectedIndicatorSize(6, 6, PagerIndicator.Unit.DP);
        productSlider.setCustomIndicator(indicator);
        productSlider.setCustomAnimation(new DescriptionAnimation());
        productSlider.setDuration(4000);
        productSlider.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Auto-cycling is stopped after the first slide is selected, so slides change only when
        // the user swipes.
        productSlider.stopCyclingWhenTouch(true);
        productSlider.setCurrentPosition(0, true);
        productSlider.stopAutoCycle();
    }

    /**
     * Records one attribute choice. Color and size go into dedicated fields. Other types update
     * the parallel key/value/price lists. Every type then updates priceMap, so each attribute key
     * has at most one "key-value" entry.
     */
    private void selectAttribute(String key, String value, String price, Attribute.Type type) {
        int index;

        switch (type) {
            case COLOR:
                color = value;
                break;
            case SIZE:
                size = value;
                int selectedIndex = 0;
                // Finds the chosen size in the product's size list. If it is not found, the index
                // stays 0 and the first size's quantity and price are used.
                for (int i = 0; i < product.getSize().size(); i++) {
                    if (Objects.equals(product.getSize().get(i), value)) {
                        selectedIndex = i;
                        break;
                    }
                }
                sizeQty = product.getSize_qty().get(selectedIndex);
                sizePrice = product.getSize_price().get(selectedIndex);
                break;
            default:
                index = -1;
                // Looks up the key in the parallel lists. A new key appends to all three lists. A
                // known key overwrites its value and price at the same index, so the lists stay
                // the same length.
                for (int i = 0; i < keys.size(); i++) {
                    if (Objects.equals(keys.get(i), key)) {
                        index = i;
                        break;
                    }
                }
                if (index == -1) {
                    keys.add(key);
                    values.add(value);
                    prices.add(price);
                } else {
                    values.set(index, value);
                    prices.set(index, price);
                }
                break;
        }

        // A snapshot of the keys taken before any change to priceMap.
        List<String> priceKeys = new ArrayList<>(priceMap.keySet());
        String newKeyValue = key + "-" + value;

        // If this key already has an entry, that entry is replaced. For example, "Color-Red" →
        // "5000" becomes "Color-Blue" → "7000" when Blue is picked.
        if (isSelectedAnotherAttribute(key, priceKeys)) {
            String oldKeyAttrValue = getOldKeyAttrValue(key + "-");
            priceMap.remove(oldKeyAttrValue);
            priceMap.put(newKeyValue, price);
            return;
        }

        // A first choice for a key is added only if the exact "key-value" is not already present.
        if (!existAttribute(newKeyValue, priceKeys)) {
            priceMap.put(newKeyValue, price);
        }
    }

    /**
     * Returns the first price-map key that contains the given text, or "" if none does. Removing
     * "" from the map changes nothing.
     */
    private String getOldKeyAttrValue(String substring) {
        List<String> priceKeys = new ArrayList<>(priceMap.keySet());

        for (String key : priceKeys) {
            if (key.contains(substring)) {
                return key;
            }
        }
        return "";
    }

    /**
     * Sums every price-map value with Integer.parseInt. An empty map gives 0, and a value that is
     * not a number throws NumberFormatException.
     */
    private int calculateAdditionalPrice() {
        List<String> prices = new ArrayList<>(priceMap.values());
        int totalPrice = 0;
        for (int i = 0; i < prices.size(); i++) {
            totalPrice += Integer.parseInt(prices.get(i));
        }
        return totalPrice;
    }

    /**
     * Truncates a fraction to a whole percent and adds the Arabic percent sign. For example, 0.25
     * becomes 25, which is then shown in Persian digits.
     */
    public String getDiscountString(float discountPercent) {
        return TextHelper.toPersianNumber((int) (discountPercent * 100) + "\u066A");
    }

    /**
     * Groups the digits with TextHelper.splitDigitsTomans and converts them to Persian digits. The
     * currency word is added after a zero-width non-joiner only when hasCurrency is true.
     */
    public String getPersianPrice(int price, boolean hasCurrency) {
        String splitDigits = TextHelper.splitDigitsTomans(price);
        return hasCurrency ? MessageFormat.format("{0} \u200cتومان", TextHelper.toPersianNumber(splitDigits)) : MessageFormat.format("{0}", TextHelper.toPersianNumber(splitDigits));
    }

    public String getPersianPrice(int price) {
        return getPersianPrice(price, true);
    }

    /**
     * Adds the attribute extras to both the current and the previous price and recomputes the
     * discount. For example, price 100000, previous 120000 and extras 5000 + 10000 give 115000 and
     * 135000, a discount of 20000/135000 ≈ 0.148, and a badge of 14%.
     */
    @SuppressLint("SetTextI18n")
    private void setTextPrice() {
        int newAdditionalPrice = calculateAdditionalPrice();
        int newPrice = product.getPrice() + newAdditionalPrice;
        int newPreviousPrice = product.getPrevious_price() + newAdditionalPrice;
        float discountDouble = calculateDiscount(newPrice, newPreviousPrice);
        String discountString = getDiscountString(discountDouble);

        txtPreviousPrice.setText(getPersianPrice(newPreviousPrice));
        txtPrice.setText(getPersianPrice(newPrice, false));
        txtDiscountBadge.setText(discountString);
        binding.txtPriceInDetail.setText(getPersianPrice(newPreviousPrice));
        binding.txtMainPriceInDetail.setText(getPersianPrice(newPrice));
        if (viewModel.hasPrePayment()) {
            binding.txtPricePrePayment.setText(getPersianPrice(newPrice));
            binding.txtBadgePrePayment.setText(getString(R.string.pre_price_with_discount, discountString));
        }
    }

    /**
     * True when a stored entry's text before its first '-' equals this key, meaning the attribute
     * already has a chosen value.
     */
    private boolean isSelectedAnotherAttribute(String key, List<String> priceKeys) {
        for (String priceKey : priceKeys) {
            if (key.equals(priceKey.split("-")[0])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Exact match of the whole "key-value" text against the stored keys.
     */
    private boolean existAttribute(String newKeyValue, List<String> priceKeys) {
        for (String priceKey : priceKeys) {
            if (priceKey.equals(newKeyValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The counter starts at 1 and goes up for each fragment of the listed types in the parent
        // manager. It stays 1 only when none is found, and only then is the bottom navigation
        // shown again.
        int count = 1;
        for (Fragment fragment : getParentFragmentManager().getFragments()) {
            if (fragment instanceof ShopProductDetailFragment || fragment instanceof SearchFragment || fragment instanceof CheckoutFragment
                    || fragment instanceof OrderDetailFragment || fragment instanceof InquiryDetailFragment
                    || fragment instanceof WishListFragment || fragment instanceof SearchResultFragment) {
                count++;
            }
        }
        if (count == 1) {
            if (getActivity() != null) {
                ((ShopActivity) getActivity()).showNav();
            }
        }
        // Drops the binding and the last cart response with the view.
        binding = null;
        result = null;
        viewModel.getProductLiveDate().removeObservers(this);
        cartViewModel.getRemoveFromCartLiveData().removeObservers(this);
        cartViewModel.getCartLiveDate().removeObservers(this);
        cartViewModel.getAddToCartLiveData().removeObservers(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
        result = null;
        try {
            // If the fragment now last on the parent back stack is another detail screen, it
            // becomes the activity's current detail fragment, so its shared-view-model guards
            // accept events again. Any exception here is ignored.
            Fragment fragment = FragmentUtils.getLastFragmentBackStack(getParentFragmentManager());
            if (fragment instanceof ShopProductDetailFragment) {
                if (getActivity() != null) {
                    ((ShopActivity) getActivity()).productDetailFrg = (ShopProductDetailFragment) fragment;
                }
            }
        } catch (Exception ignored) {
        }
        viewModel.getProductLiveDate().removeObservers(this);
        cartViewModel.getRemoveFromCartLiveData().removeObservers(this);
        cartViewModel.getCartLiveDate().removeObservers(this);
        cartViewModel.getAddToCartLiveData().removeObservers(this);
    }

    /**
     * Fraction off the previous price, never negative. Price 75000 with previous 100000 gives
     * 0.25. A previous price of 0, or a price above the previous one, gives 0.
     */
    public float calculateDiscount(int price, int previousPrice) {
        float discountDouble = previousPrice != 0 ? (float) (previousPrice - price) / previousPrice : 0;
        return discountDouble < 0 ? 0 : discountDouble;
    }
}
