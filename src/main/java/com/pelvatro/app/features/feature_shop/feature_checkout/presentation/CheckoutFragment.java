/*
 * Drives the shop checkout screen for either a cart or an inquiry order, chosen by the Type stored
 * in the fragment arguments. Most actions go to CheckoutViewModel for CART or to
 * InquiryCheckoutViewModel for INQUIRY. onViewCreated seeds the chosen view model with the
 * CheckoutDto and subscribes observers. handleViews then wires clicks and renders totals and
 * balance switches through presentUi, and handleData fills the review, shipping and gateway lists.
 * Toggling a balance switch, applying a coupon or picking shipping re-runs checkout, and its
 * result re-renders the totals; submit requests a payment link that opens in WebShopPlinkActivity
 * or an external browser. EventBus payment events either start an order status check in the
 * activity-scoped StatusPayViewModel, whose success navigates to SuccessPayFragment, or refresh
 * checkout and show the error card.
 */
package com.pelvatro.app.features.feature_shop.feature_checkout.presentation;

import CustomController.SnackbarUtil;

import Dialog.SimpleLoadingDialog;

import Events.PaymentDeepEvent;
import Events.Shop.ShopPlinkResultEvent;

import Helpers.AnalyticsHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentCheckoutBinding;
import com.pelvatro.app.features.core.presentation.utils.FragmentUtils;
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Address;
import com.pelvatro.app.features.feature_shop.feature_address.presentation.AddressFragment;
import com.pelvatro.app.features.feature_shop.feature_cart.data.model.CartItem;
import com.pelvatro.app.features.feature_shop.feature_cart.presentation.CartViewModel;
import com.pelvatro.app.features.feature_shop.feature_checkout.data.dto.CheckoutDto;
import com.pelvatro.app.features.feature_shop.feature_checkout.data.model.Gateway;
import com.pelvatro.app.features.feature_shop.feature_checkout.data.model.Shipping;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.adapter.GatewayAdapter;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.adapter.ReviewProductsAdapter;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.adapter.ShippingAdapter;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.util.BalanceController;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.StatusPayViewModel;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.SuccessPayFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_wallet.presentation.WalletViewModel;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CheckoutFragment extends BaseFragment {


    /**
     * Bundle keys written by newInstance and read back in onCreate; the two must use the same
     * constants or the values come back null.
     */
    private static final String RESULT_ARGS = "checkout_result_args";
    private static final String CART_ID_ARGS = "cart_id_args";
    private static final String TYPE_ARGS = "checkout_type_args";
    /**
     * Read from the arguments Bundle in onCreate, so each CheckoutFragment keeps the CART or
     * INQUIRY value it was created with.
     */
    private Type type = Type.CART;
    private FragmentCheckoutBinding binding;

    /**
     * Initial checkout payload from the arguments. It seeds the view model and supplies the
     * product map, shipping list, gateway list and the inquiry items string that later refresh
     * calls reuse.
     */
    private CheckoutDto checkoutDto;
    /**
     * A non-null, nonzero value makes handleData use it as the temporary cart or inquiry id. The
     * switch handlers also need it to take the inquiry refresh path.
     */
    private Integer cartIdFromOrder;
    private SpinKitView spinKitSubmit;

    private RecyclerView rvReview;
    private RecyclerView rvShipping;
    private RecyclerView rvGateway;

    private AppCompatEditText edtDiscount;
    private MaterialButton btnApplydiscount;
    private SpinKitView spinKitDiscount;

    private TextView txtStatusCoupon;
    private MaterialCardView cardCoupon;

    private ShippingAdapter shippingAdapter;
    private GatewayAdapter gatewayAdapter;

    private TextView txtTotalPrice;
    private TextView txtCompleteAddress;
    private TextView txtReview;

    private WalletViewModel walletViewModel;

    private SimpleLoadingDialog loader;

    private TextView txtDiscount;
    private TextView txtShippingCost;
    private TextView txtTotal;
    private TextView txtSubTotal;
    private TextView vat;
    private TextView txtVat;

    private MaterialButton btnSubmit;


    private MaterialCardView cardError;
    private TextView txtError;

    private CheckoutViewModel viewModel;
    private CartViewModel cartViewModel;

    /**
     * Each controller is bound to one amount label and one switch in handleViews and receives its
     * numbers in handleCreditBalance. credit pairs with switchCredit and balance with
     * switchCashBalance.
     */
    private final BalanceController creditController = new BalanceController();
    private final BalanceController balanceController = new BalanceController();

    /**
     * Switch states from the last refresh or just before the last click, restored if checkout
     * fails.
     */
    private boolean oldValSwitchCredit;
    private boolean oldValSwitchCashBalance;

    /**
     * True after onPlink reports result 2, so the next successful checkout refresh keeps the error
     * card visible instead of hiding it. Both that refresh and any hideAnimate call reset it to
     * false.
     */
    private boolean cancelFromPay = false;

    private StatusPayViewModel statusPayViewModel;

    // region newinstance
    public static CheckoutFragment newInstance(final CheckoutDto data, final Integer cartIdFromOrder, final Type type) {
        // The type is kept in the arguments. The two-argument overload always passes CART.
        final CheckoutFragment checkoutFragment = new CheckoutFragment();
        final Bundle args = new Bundle();
        args.putSerializable(RESULT_ARGS, data);
        args.putSerializable(CART_ID_ARGS, cartIdFromOrder);
        args.putSerializable(TYPE_ARGS, type);
        checkoutFragment.setArguments(args);
        return checkoutFragment;
    }

    public static CheckoutFragment newInstance(final CheckoutDto data, final Integer cartIdFromOrder) {
        return newInstance(data, cartIdFromOrder, Type.CART);
    }

    private InquiryCheckoutViewModel inquiryCheckoutViewModel;

    /**
     * Selects which view model backs the screen. Every branch in this class tests CART and INQUIRY
     * explicitly, so a third constant would fall through all of them and do nothing.
     */
    public enum Type {
        CART, INQUIRY
    }
    // endregion

    //region oncreate - oncreateview - onviewcreated
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole lifetime and unregistered in onDestroy, so the
        // @Subscribe methods can run while the view is being rebuilt.
        EventBus.getDefault().register(this);

        // With no arguments the fragment navigates back and checkoutDto, cartIdFromOrder and type
        // keep their defaults (null, null, CART).
        if (getArguments() == null || getArguments().isEmpty()){
            back();
        } else {
            checkoutDto = (CheckoutDto) getArguments().getSerializable(RESULT_ARGS);
            cartIdFromOrder = (Integer) getArguments().getSerializable(CART_ID_ARGS);
            // A missing or null type entry leaves the field at CART, the same result as the
            // two-argument newInstance.
            final Type argType = (Type) getArguments().getSerializable(TYPE_ARGS);
            if (argType != null)
                type = argType;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Cleared in onDestroyView. Code that may run after the view is gone, such as the delayed
        // scroll in showAnimate, checks it for null.
        binding = FragmentCheckoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hideKeyboard() ;

        // The two checkout view models are scoped to this fragment, so a new fragment starts with
        // fresh state. StatusPay, Cart and Wallet view models are scoped to the activity and
        // shared with other shop screens.
        viewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        inquiryCheckoutViewModel = new ViewModelProvider(this).get(InquiryCheckoutViewModel.class);
        statusPayViewModel = new ViewModelProvider(requireActivity()).get(StatusPayViewModel.class);
        cartViewModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);
        walletViewModel = new ViewModelProvider(requireActivity()).get(WalletViewModel.class);

        // This must run before handleViews, because presentUi reads totals, VAT and balances from
        // the view model that was just seeded here.
        if (type == Type.CART) {
            viewModel.setCheckoutResultData(checkoutDto);
        }else if (type == Type.INQUIRY) {
            inquiryCheckoutViewModel.setCheckoutResultData(checkoutDto);
        }
        // LiveData delivers nothing until the view lifecycle is started, which is after
        // handleViews has assigned the view fields that the observers use.
        subscribeToObserver();

        AnalyticsHelper.SelectContentEvent("" , "", "shop_checkout") ;

        // Assumes the host is ShopActivity; the bottom navigation stays hidden until the edit-cart
        // button or onDestroyView shows it again.
        if (getActivity() != null)
            ((ShopActivity) getActivity()).hideNav();

        // Order matters. handleViews installs listeners that call getShippingId and getGatewayId,
        // and those need the adapters that handleData creates right after.
        handleViews();
        handleData();

    }

    private void handleViews() {
        txtCompleteAddress = binding.txtCompleteAddress;
        txtTotalPrice = binding.txtTotalCart;
        txtReview = binding.txtReview;

        rvReview = binding.rvReview;
        rvShipping = binding.rvShipping;
        rvGateway = binding.rvGateway;
        spinKitSubmit = binding.spinkitSubmit;
        btnSubmit = binding.mBtnSubmit;
        cardError = binding.mCardError;
        txtError = binding.txtError;

        edtDiscount = binding.edtDiscount;
        btnApplydiscount = binding.btnApplyDiscount;
        spinKitDiscount = binding.spinkitApplyDiscount;
        txtStatusCoupon = binding.txtStatusCoupon;
        cardCoupon = binding.mCardDiscount;
        txtSubTotal = binding.txtProductPrices;
        txtDiscount = binding.txtDiscountAmount;
        vat = binding.vat;
        txtVat = binding.txtVat;
        txtShippingCost = binding.txtShippingCost;
        txtTotal = binding.txtTotal;

        // Created before presentUi runs further down, so the loader calls inside presentUi and the
        // checkout observers find it non-null.
        loader = new SimpleLoadingDialog(requireContext(), true);

        // Opens the address picker. setNewAddress is the public method on this class that pushes a
        // chosen Address into the active view model.
        binding.btnGoToAddress.setOnClickListener(v ->
                addParenFragment(AddressFragment.newInstance(true),
                        "Address_Fragment"));

        // Clears the whole fragment back stack, asks the shared CartViewModel to open the cart,
        // and restores the bottom navigation hidden in onViewCreated.
        binding.btnEditCart.setOnClickListener((View v) -> {
            FragmentUtils.popAllFragments(getParentFragmentManager());
            cartViewModel.openCart();
            if (getActivity() != null){
                ((ShopActivity)getActivity()).showNav();
            }
        });

        //
        // Adjusting credit and balance
        //

        // Balance : تعیین کردن لیبل ها و مقادیر و خاموش روشن بودن دکمه سوئیچ
        creditController.withViews(binding.txtCreditAmount,binding.switchCredit);
        // Only the views are attached here. Numbers come later through withValues in
        // handleCreditBalance, followed by control().
        balanceController. withViews(binding.txtCashBalanceAmount,binding.switchCashBalance);

        // Balance : پیاده سازی رفتار سوئیچ برای اعتبار هدیه
        binding.switchCredit.setOnClicked(() -> {
            // ذخیره مقدار سویچ اعتبار هدیه
            oldValSwitchCredit = binding.switchCredit.isChecked();
            // The use/unuse call updates the balance value that the refresh below reads through
            // getShopBalanceValue, so it has to come first.
            if (binding.switchCredit.getSwitchCheked() ){
                if (type == Type.CART){
                    viewModel.useShopBalance();
                }else if (type == Type.INQUIRY){
                    inquiryCheckoutViewModel.useShopBalance();
                }
            } else {
                if (type == Type.CART){
                    viewModel.unuseShopBalance();
                }else if (type == Type.INQUIRY){
                    inquiryCheckoutViewModel.unuseShopBalance();
                }
            }

            // The inquiry refresh runs only for INQUIRY with a nonzero order id. Every other
            // combination, including INQUIRY without an order id, refreshes through
            // CheckoutViewModel with its temp cart id.
            if (cartIdFromOrder != null && (cartIdFromOrder != 0) && type == Type.INQUIRY) {
                String items;
                // A null items string from the DTO is sent as an empty string. The same
                // substitution is repeated at every checkoutInquiry call in this class.
                if (checkoutDto.getData().getItems() != null)
                    items = checkoutDto.getData().getItems();
                else
                    items = "";
                inquiryCheckoutViewModel.checkoutInquiry(String.valueOf(cartIdFromOrder), items , inquiryCheckoutViewModel.getBalanceValue(), inquiryCheckoutViewModel.getShopBalanceValue(), getShippingId());
            } else {
                viewModel.checkout(viewModel.getTempCartId(),viewModel.getBalanceValue(),viewModel.getShopBalanceValue(),getShippingId());
            }
            // The switch callback interface expects a return value, and this handler has nothing
            // to report.
            return null;
        });

        // Balance : پیاده سازی رفتار سوئیچ مربوط به موجودی نقدی
        binding.switchCashBalance.setOnClicked(() -> {
            // ذخیره مقدار سوئیچ موجودی نقدی
            oldValSwitchCashBalance = binding.switchCashBalance.isChecked();
            // Same flow as the credit switch, but it drives useBalance/unuseBalance, which feed
            // getBalanceValue instead of getShopBalanceValue.
            if ( binding.switchCashBalance.getSwitchCheked() ) {
                if (type == Type.CART)
                    viewModel.useBalance();
                else if (type == Type.INQUIRY)
                    inquiryCheckoutViewModel.useBalance();
            } else {
                if (type == Type.CART)
                    viewModel.unuseBalance();
                else if (type == Type.INQUIRY)
                    inquiryCheckoutViewModel.unuseBalance();
            }


            // Same branch rule as the credit handler: only INQUIRY with a nonzero order id uses
            // checkoutInquiry.
            if (cartIdFromOrder != null && (cartIdFromOrder != 0) && type == Type.INQUIRY) {
                String items;
                if (checkoutDto.getData().getItems() != null)
                    items = checkoutDto.getData().getItems();
                else
                    items = "";
                inquiryCheckoutViewModel.checkoutInquiry(String.valueOf(cartIdFromOrder), items , inquiryCheckoutViewModel.getBalanceValue(), inquiryCheckoutViewModel.getShopBalanceValue(), getShippingId());
            } else {
                viewModel.checkout(viewModel.getTempCartId(),viewModel.getBalanceValue(),viewModel.getShopBalanceValue(),getShippingId());
            }
            return null;
        });

        // Scrolls the shipping row to its last position. If the adapter is missing or anything
        // throws, the click does nothing.
        binding.aImgScroll.setOnClickListener(v -> {
            try{
                rvShipping.smoothScrollToPosition(shippingAdapter.getDiffer().getCurrentList().size()-1);
            } catch (Exception ignored){}
        });

        // First render of totals and balance switches from the seeded view model. The same method
        // runs again on every successful checkout refresh.
        presentUi();
        // callbacks

        // btnApplyDiscount click thread:main
        btnApplydiscount.setOnClickListener(v -> {
            // Clears the previous coupon result before the new request. The observer then sets
            // status text and stroke colour from the response.
            hideKeyboard();
            txtStatusCoupon.setVisibility(View.INVISIBLE);
            txtStatusCoupon.setText("");
            cardCoupon.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.gray));
            String code = "";
            if (edtDiscount.getText() != null) {
                code = edtDiscount.getText().toString().trim();
            }

            // A blank or whitespace-only code sends nothing, so the status text stays hidden and
            // the button stays enabled.
            if (!code.isEmpty()){
                if (type == Type.CART){
                    viewModel.setCoupon(code);
                }else if (type == Type.INQUIRY){
                    inquiryCheckoutViewModel.setCoupon(code);
                }
            }

        });

        // Must run after the error card is bound so the delayed callback can measure and park it
        // off-screen.
        initStateForCardErrorAnim() ;

        binding.aImgBack.setOnClickListener(v -> back());

        // Requests a payment link with the current shipping and gateway ids (0 if none is
        // selected) and both balance values. The result arrives through getPlinkLive.
        btnSubmit.setOnClickListener(v -> {
            if (type == Type.CART){
                viewModel.getPlink(viewModel.getTempCartId() , viewModel.getAddressId() , getShippingId() , getGatewayId() , viewModel.getBalanceValue() , viewModel.getShopBalanceValue());
            }else if (type == Type.INQUIRY){
                String items = "";
                if (checkoutDto.getData().getItems() != null)
                    items = checkoutDto.getData().getItems();
                inquiryCheckoutViewModel.getPlink(inquiryCheckoutViewModel.getTempInquiryId() , inquiryCheckoutViewModel.getAddressId() , getShippingId() , getGatewayId() , inquiryCheckoutViewModel.getBalanceValue() , inquiryCheckoutViewModel.getShopBalanceValue() , items);
            }
        });
    }

    /**
     * Returns 0 when nothing is selected. It dereferences shippingAdapter, so it can only run
     * after handleData has created it.
     */
    private int getShippingId() {
        if (shippingAdapter.getSelectedShipping() != null){
            return shippingAdapter.getSelectedShipping().getId();
        }else {
            return 0;
        }
    }

    /**
     * Same rule as getShippingId: 0 means no gateway selected, and gatewayAdapter must already
     * exist.
     */
    private int getGatewayId() {
        if (gatewayAdapter.getSelectedGateway() != null){
            return gatewayAdapter.getSelectedGateway().getId();
        }else {
            return 0;
        }
    }

    /**
     * Sets the temporary cart or inquiry id and the review count, then builds the three lists from
     * checkoutDto.getData(). It assumes checkoutDto and its data are non-null.
     */
    private void handleData() {

        final boolean isInquiry;
        // isInquiry only reflects whether an order-derived cart id was passed; it is independent
        // of the Type field.
        if (cartIdFromOrder != null && (cartIdFromOrder != 0)) {
            isInquiry = true;
        } else {
            isInquiry = false;
        }

        if (type == Type.CART) {
            // Example: cartIdFromOrder = 57 stores 57 as the temp cart id; null or 0 falls back to
            // cartViewModel.getCartId().
            viewModel.setTempCartId(isInquiry ? cartIdFromOrder : cartViewModel.getCartId());
            txtReview.setText(getString(R.string.review_products,viewModel.getCartQty()));
        }else if (type == Type.INQUIRY) {
            inquiryCheckoutViewModel.setTempInquiryId(isInquiry ? cartIdFromOrder : cartViewModel.getCartId());
            txtReview.setText(getString(R.string.review_products,inquiryCheckoutViewModel.getCartQty()));
        }

        //
        // ReviewCart Adapter News
        //
        final ReviewProductsAdapter reviewAdapter = new ReviewProductsAdapter(requireContext(), product -> {
            // Tapping a reviewed product opens its detail screen on top of checkout.
            addParenFragment(ShopProductDetailFragment.newInstance(product.getId()),
                    "Product_Detail_Fragment");
        });

        // Horizontal with reverseLayout set to true, so items are laid out starting from the end
        // side of the row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true);
        rvReview.setLayoutManager(layoutManager);
        rvReview.setAdapter(reviewAdapter);


        // Extract Data
        final CheckoutDto.Data data = checkoutDto.getData();

        // Products arrive keyed by string. The key is copied into each CartItem before the map
        // values become the adapter list.
        final Map<String, CartItem> products = data.getProducts();

        // A null or empty map submits nothing, so the review list stays empty.
        if (products != null && !products.isEmpty()) {
            for (String key : products.keySet()) {
                final CartItem cartItem = products.get(key);
                if (cartItem != null) {
                    cartItem.setUniqueKey(key);
                }
            }
            // The list follows the map's iteration order and is copied, so later map changes do
            // not affect what was submitted.
            final List<CartItem> listVal = new ArrayList<>(products.values());
            // Posted to the view's queue so the submit runs on the main thread after the current
            // setup finishes.
            rvReview.post(() -> reviewAdapter.getDiffer().submitList(listVal));
        }

        //
        // Shipping Adapter News
        //
        shippingAdapter = new ShippingAdapter(requireContext(), shipping -> {
            // CART passes the tapped option's id straight to checkout. INQUIRY rebuilds the items
            // string and asks getShippingId() for the adapter's current selection.
            if (type == Type.CART){
                viewModel.checkout(viewModel.getTempCartId(),viewModel.getBalanceValue(),viewModel.getShopBalanceValue(),shipping.getId());
            }else if (type == Type.INQUIRY){
                String items = "";
                if (checkoutDto.getData().getItems() != null)
                    items = checkoutDto.getData().getItems();
                inquiryCheckoutViewModel.checkoutInquiry(String.valueOf(inquiryCheckoutViewModel.getTempInquiryId()), items , inquiryCheckoutViewModel.getBalanceValue(), inquiryCheckoutViewModel.getShopBalanceValue(), getShippingId());
            }
        });


        LinearLayoutManager layoutManagerShipping = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true);
        rvShipping.setLayoutManager(layoutManagerShipping);
        rvShipping.setAdapter(shippingAdapter);

        // The shipping options come only from the initial DTO; later checkout refreshes in this
        // class do not resubmit this list.
        final List<Shipping> shippingList = data.getShippings();
        rvShipping.post(() -> shippingAdapter.getDiffer().submitList(shippingList));

        //
        // Gateway Adapter News
        //
        gatewayAdapter = new GatewayAdapter(requireContext(), gateway -> hideAnimate(cardError));
        // Choosing a gateway only hides the error card; its id is read at submit time through
        // getGatewayId. Nested scrolling is off so the outer scroll view moves the whole page.
        LinearLayoutManager layoutManagerGateway = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        rvGateway.setLayoutManager(layoutManagerGateway);
        rvGateway.setAdapter(gatewayAdapter);
        rvGateway.setNestedScrollingEnabled(false);
        final List<Gateway> gateways = data.getGateways();

        rvGateway.post(() -> gatewayAdapter.getDiffer().submitList(gateways));

    }

    //
    //  handleCurrentPrice
    //
    private void presentUi() {
        // Called from the checkout SUCCESS observers as well, so it first dismisses the loader
        // shown during LOADING.
        hideLoader() ;
        if (type == Type.CART) {
            txtTotalPrice.setText(viewModel.getTotalPrice());
            txtTotal.setText(viewModel.getTotalPrice());

            // The VAT label and amount are hidden together when the view model reports no VAT, and
            // shown with the amount otherwise.
            if (viewModel.vatIsNull()) {
                vat.setVisibility(View.GONE);
                txtVat.setVisibility(View.GONE);
            } else {
                vat.setVisibility(View.VISIBLE);
                txtVat.setVisibility(View.VISIBLE);
                txtVat.setText(viewModel.getVatAmount());
            }

            txtSubTotal.setText(viewModel.getSubtotalAmount());

            txtDiscount.setText(viewModel.getDiscountAmount());
            binding.discount.setText(viewModel.getCouponCode());

            txtShippingCost.setText(viewModel.getShippingCost());

            // When hidden, the discount spinner is hidden as well, so a coupon request in progress
            // cannot leave it showing.
            if (viewModel.mustBeShowDiscount()) {
                btnApplydiscount.setVisibility(View.VISIBLE);
                binding.mCardDiscount.setVisibility(View.VISIBLE);
                txtDiscount.setVisibility(View.VISIBLE);
                binding.discount.setVisibility(View.VISIBLE);
            } else {
                btnApplydiscount.setVisibility(View.GONE);
                spinKitDiscount.setVisibility(View.GONE);
                binding.mCardDiscount.setVisibility(View.GONE);
                txtDiscount.setVisibility(View.GONE);
                binding.discount.setVisibility(View.GONE);
            }

            // The edit-cart button is shown only when the view model allows it.
            if (viewModel.mustBeShowEditCart()){
                binding.btnEditCart.setVisibility(View.VISIBLE);
            } else {
                binding.btnEditCart.setVisibility(View.GONE);
            }
        } else if (type == Type.INQUIRY){
            txtTotalPrice.setText(inquiryCheckoutViewModel.getTotalPrice());
            txtTotal.setText(inquiryCheckoutViewModel.getTotalPrice());

            if (inquiryCheckoutViewModel.vatIsNull()) {
                vat.setVisibility(View.GONE);
                txtVat.setVisibility(View.GONE);
            } else {
                vat.setVisibility(View.VISIBLE);
                txtVat.setVisibility(View.VISIBLE);
                txtVat.setText(inquiryCheckoutViewModel.getVatAmount());
            }

            txtSubTotal.setText(inquiryCheckoutViewModel.getSubtotalAmount());

            txtDiscount.setText(inquiryCheckoutViewModel.getDiscountAmount());
            binding.discount.setText(inquiryCheckoutViewModel.getCouponCode());

            txtShippingCost.setText(inquiryCheckoutViewModel.getShippingCost());

            if (inquiryCheckoutViewModel.mustBeShowDiscount()) {
                btnApplydiscount.setVisibility(View.VISIBLE);
                binding.mCardDiscount.setVisibility(View.VISIBLE);
                txtDiscount.setVisibility(View.VISIBLE);
                binding.discount.setVisibility(View.VISIBLE);
            } else {
                btnApplydiscount.setVisibility(View.GONE);
                spinKitDiscount.setVisibility(View.GONE);
                binding.mCardDiscount.setVisibility(View.GONE);
                txtDiscount.setVisibility(View.GONE);
                binding.discount.setVisibility(View.GONE);
            }

            if (inquiryCheckoutViewModel.mustBeShowEditCart()){
                binding.btnEditCart.setVisibility(View.VISIBLE);
            } else {
                binding.btnEditCart.setVisibility(View.GONE);
            }
        }



        // Runs last so the switches reflect the balances from the same data that was just
        // rendered.
        handleCreditBalance();
    }

    /**
     * Sets switch titles, feeds current and available amounts to the controllers, syncs the view
     * model's use flags with the switch state, and records that state for rollback.
     */
    private void handleCreditBalance() {
        binding.switchCredit.setSwitchTitle("اعتبار\u200cهدیه ");
        binding.switchCashBalance.setSwitchTitle("موجودی\u200cنقدی ");
        // Balance : ست کردن مقدار اولیه اعتبار هدیه و کد مقدار اولیه موجودی نقدی
        if (type == Type.CART){
            // withValues gets each controller's numbers before control() is called on it.
            creditController.withValues(viewModel.getCurrentCreditInt(), viewModel.getAmountCreditInt());
            balanceController.withValues(viewModel.getCurrentBalanceInt(), viewModel.getAmountBalanceInt());

            // Balance: ست کردن دکمه های روشن/خاموش اعتبار هدیه و موجودی نقدی
            creditController.control();
            balanceController.control();

            // Balance : ست کردن متن های اعتبار و موجودی
            binding.txtCreditAmount.setText(viewModel.getAmountCredit());
            binding.txtCashBalanceAmount.setText(viewModel.getAmountBalance());

            // getSwitchCaption returns its argument unchanged, so the caption is the view model's
            // current amount string.
            binding.switchCredit.setCaption(getSwitchCaption(viewModel.getCurrentCredit()));
            binding.switchCashBalance.setCaption(getSwitchCaption(viewModel.getCurrentBalance()));

            // Balance : رفتار اولیه سوئیچ اعتبار و موجودی نقدی
            if (binding.switchCredit.isActive() && binding.switchCredit.isChecked()) {
                viewModel.useShopBalance();
            } else {
                viewModel.unuseShopBalance();
            }

            if (binding.switchCashBalance.isActive() && binding.switchCashBalance.isChecked()) {
                viewModel.useBalance();
            } else {
                viewModel.unuseBalance();
            }
        }else if (type == Type.INQUIRY){
            creditController.withValues(inquiryCheckoutViewModel.getCurrentCreditInt(), inquiryCheckoutViewModel.getAmountCreditInt());
            balanceController.withValues(inquiryCheckoutViewModel.getCurrentBalanceInt(), inquiryCheckoutViewModel.getAmountBalanceInt());

            // Balance: ست کردن دکمه های روشن/خاموش اعتبار هدیه و موجودی نقدی
            creditController.control();
            balanceController.control();

            // Balance : ست کردن متن های اعتبار و موجودی
            binding.txtCreditAmount.setText(inquiryCheckoutViewModel.getAmountCredit());
            binding.txtCashBalanceAmount.setText(inquiryCheckoutViewModel.getAmountBalance());

            binding.switchCredit.setCaption(getSwitchCaption(inquiryCheckoutViewModel.getCurrentCredit()));
            binding.switchCashBalance.setCaption(getSwitchCaption(inquiryCheckoutViewModel.getCurrentBalance()));

            // Balance : رفتار اولیه سوئیچ اعتبار و موجودی نقدی
            if (binding.switchCredit.isActive() && binding.switchCredit.isChecked()) {
                inquiryCheckoutViewModel.useShopBalance();
            } else {
                inquiryCheckoutViewModel.unuseShopBalance();
            }

            if (binding.switchCashBalance.isActive() && binding.switchCashBalance.isChecked()) {
                inquiryCheckoutViewModel.useBalance();
            } else {
                inquiryCheckoutViewModel.unuseBalance();
            }
        }

        // These values are restored by the checkout FAILURE observers, so a failed refresh puts
        // the switches back to how they were at this point.
        oldValSwitchCredit = binding.switchCredit.isChecked();
        oldValSwitchCashBalance = binding.switchCashBalance.isChecked();
    }

    /**
     * Registers observers for the activity-wide order status and for the active view model's
     * payment link, coupon, address and checkout results. Only the observers for the current Type
     * are attached.
     */
    private void subscribeToObserver() {

        // success pay
        statusPayViewModel.getCheckOrderLive().observe(getViewLifecycleOwner(), checkPayStatusResultResource -> {
            // LiveData replays its last value when the view restarts, so updates are ignored
            // unless the fragment is resumed. This stops a stale status from navigating again.
            if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)
                return;

            switch (checkPayStatusResultResource.getStatus()) {
                case SUCCESS:

                    hideAnimate(cardError);
                    txtError.setText("");

                    // ui events
                    spinKitSubmit.setVisibility(View.GONE);
                    // Submit stays disabled on success, because the next step navigates away. Only
                    // an embedded error turns it back on.
                    btnSubmit.setEnabled(false);
                    btnSubmit.setVisibility(View.VISIBLE);

                    // A SUCCESS resource can still carry a server error; it is shown in the error
                    // card and the flow stops before navigation.
                    if (statusPayViewModel.hasError()) {

                        showAnimate(cardError);
                        txtError.setText(statusPayViewModel.getError());
                        btnSubmit.setEnabled(true);

                        return;
                    }

                    // Both values must be valid before the wallet is updated. Example: balance
                    // 3000 and credit 2000 set the wallet amount to 5000.
                    if (statusPayViewModel.currentBalanceIsValid() && statusPayViewModel.currentCreditIsValid()){
                        walletViewModel.setAmount(statusPayViewModel.getCurrentBalanceInt() + statusPayViewModel.getCurrentCreditInt());
                    }

                    // Clears the back stack except any SuccessPayFragment, then adds a new one.
                    FragmentUtils.popAllFragmentsWithException(getParentFragmentManager(),
                            SuccessPayFragment.class) ;

                    spinKitSubmit.setVisibility(View.VISIBLE);
                    addParenFragment(SuccessPayFragment.newInstance(),
                            "Success_Pay_Fragment");
                    break;

                case LOADING:
                    hideAnimate(cardError);
                    txtError.setText("");
                    btnSubmit.setEnabled(false);
                    btnSubmit.setVisibility(View.INVISIBLE);
                    spinKitSubmit.setVisibility(View.VISIBLE);
                    break;
                // Network errors and failures are handled the same way: the button comes back, the
                // message is shown in the card and in a snackbar.
                case NETWORK_ERROR:
                case FAILURE:
                    btnSubmit.setEnabled(true);
                    btnSubmit.setVisibility(View.VISIBLE);
                    spinKitSubmit.setVisibility(View.GONE);
                    showAnimate(cardError);
                    txtError.setText(checkPayStatusResultResource.getMessage());

                    SnackbarUtil.get().make(checkPayStatusResultResource.getMessage(), requireActivity());


                    break;
            }
        });
        //
        // Plink
        //
        if (type == Type.CART) {
            // SUCCESS is checked in order: a link error is shown, a reload request re-runs
            // checkout, and otherwise the callback data is saved and the link is opened.
            viewModel.getPlinkLive().observe(getViewLifecycleOwner(), checkoutPlinkResultResource -> {

                switch (checkoutPlinkResultResource.getStatus()) {
                    case SUCCESS:

                        hideAnimate(cardError);
                        txtError.setText("");

                        // ui events
                        spinKitSubmit.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnSubmit.setEnabled(true);

                        // On a link error the submit button is already re-enabled above, so the
                        // user can retry directly.
                        if (viewModel.hasErrorPlink()) {
                            SnackbarUtil.get().make(viewModel.getErrorPlink(), requireActivity());
                            showAnimate(cardError);
                            txtError.setText(viewModel.getErrorPlink());



                            break;
                        } else if (viewModel.mustBeReloadCheckout()) {
                            hideAnimate(cardError);
                            txtError.setText("");
                            viewModel.checkout(viewModel.getTempCartId(),viewModel.getBalanceValue(),viewModel.getShopBalanceValue(),getShippingId());
                            break;
                        }

                        // The stored callback hash is what onPaymentDeepEvent later compares
                        // against an incoming event's hash.
                        viewModel.setCallbackHash(viewModel.getCurrentCallbackHash());
                        viewModel.setInbound(viewModel.getCurrentInbound());

                        // With no link, nothing opens, but the button and spinner have already
                        // been restored above.
                        final String link = checkoutPlinkResultResource.getResult().getData().getLink();
                        if (link == null) {
                            break;
                        }

                        // BROWSER opens the link through ACTION_VIEW in an external app. Every
                        // other value opens WebShopPlinkActivity with the link in the
                        // "web-reg-url" extra.
                        switch (viewModel.getOpenGatewayType()) {
                            default: {
                                final Intent intent = new Intent(getActivity(), WebShopPlinkActivity.class);
                                intent.putExtra("web-reg-url", link);
                                startActivity(intent);
                                break;
                            }

                            case BROWSER: {
                                // browser
                                final Intent browserIntent = new Intent(Intent.ACTION_VIEW , Uri.parse(link));
                                startActivity(browserIntent);
                                break;
                            }
                        }


                        break;
                    // The submit button is hidden and disabled while the spinner shows, so the
                    // request cannot be sent twice.
                    case LOADING:
                        hideAnimate(cardError);
                        txtError.setText("");
                        btnSubmit.setEnabled(false);
                        btnSubmit.setVisibility(View.INVISIBLE);
                        spinKitSubmit.setVisibility(View.VISIBLE);
                        break;
                    case NETWORK_ERROR:
                    case FAILURE:
                        spinKitSubmit.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnSubmit.setEnabled(true);
                        showAnimate(cardError);
                        txtError.setText(checkoutPlinkResultResource.getMessage());

                        SnackbarUtil.get().make(checkoutPlinkResultResource.getMessage(), requireActivity());

                        break;
                }
            });
            //
            // Coupon
            //
            viewModel.getCouponLive().observe(getViewLifecycleOwner(), couponResultResource -> {

                // Both a rejected and an accepted coupon re-run checkout on SUCCESS, so the totals
                // always match the server's view of the coupon.
                switch (couponResultResource.getStatus()) {
                    case SUCCESS:
                        btnApplydiscount.setEnabled(true);
                        btnApplydiscount.setVisibility(View.VISIBLE);
                        txtStatusCoupon.setVisibility(View.VISIBLE);
                        if (viewModel.couponHasError()) {
                            txtStatusCoupon.setTextColor(ContextCompat.getColor(requireContext(), R.color.error));
                            txtStatusCoupon.setText(viewModel.getErrorCoupon());
                            cardCoupon.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.error));
                        } else {
                            txtStatusCoupon.setTextColor(ContextCompat.getColor(requireContext(), R.color.successColor2));
                            txtStatusCoupon.setText(viewModel.getSuccessCoupon());
                            cardCoupon.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.gray));
                        }

                        // The discount spinner is hidden after this refresh is requested; the
                        // refresh itself reports through the checkout observer.
                        viewModel.checkout(viewModel.getTempCartId(),viewModel.getBalanceValue(),viewModel.getShopBalanceValue(),getShippingId());
                        spinKitDiscount.setVisibility(View.GONE);
                        break;
                    // Hides the apply button while the request runs and clears the previous status
                    // message.
                    case LOADING:
                        btnApplydiscount.setEnabled(false);
                        btnApplydiscount.setVisibility(View.INVISIBLE);
                        cardCoupon.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.gray));
                        txtStatusCoupon.setText("");
                        txtStatusCoupon.setVisibility(View.INVISIBLE);
                        spinKitDiscount.setVisibility(View.VISIBLE);
                        break;
                    // Failures show the message in the error colour but keep the card stroke grey,
                    // unlike a coupon rejected in a SUCCESS response.
                    case NETWORK_ERROR:
                    case FAILURE:
                        btnApplydiscount.setEnabled(true);
                        btnApplydiscount.setVisibility(View.VISIBLE);
                        txtStatusCoupon.setText(couponResultResource.getMessage());
                        txtStatusCoupon.setVisibility(View.VISIBLE);
                        txtStatusCoupon.setTextColor(ContextCompat.getColor(requireContext(), R.color.error));
                        cardCoupon.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.gray));

                        spinKitDiscount.setVisibility(View.GONE);
                        break;
                }
            });

            //
            // Address
            //
            viewModel.getAddressLive().observe(getViewLifecycleOwner(), addressEntity -> txtCompleteAddress.setText(viewModel.getCompleteAddress()));

            //
            // Checkout
            //
            viewModel.getCheckoutResultLive().observe(getViewLifecycleOwner(), checkoutResultResultResource -> {
                // SUCCESS re-renders everything; LOADING shows the modal loader; a failure
                // dismisses it and rolls the switches back.
                switch (checkoutResultResultResource.getStatus()) {
                    case SUCCESS:
                        // Balance : رفتار اولیه سوئیچ اعتبار و موجودی نقدی جهت فراخوانی در فانکشن ست کردن لیبل های متنی جلوی سوئیچ اعتبار و موجودی
                        presentUi();

                        // A set cancelFromPay means onPlink has just shown its message, so the
                        // card is left visible once and the flag is reset.
                        if (!cancelFromPay)
                            hideAnimate(cardError);
                        else
                            cancelFromPay = false;

                        if (viewModel.hasError()) {
                            final String error = viewModel.getError();
                            SnackbarUtil.get().make(error, requireActivity());
                        }

                        if (viewModel.checkoutHasNote()) {
                            binding.lytNote.setVisibility(View.VISIBLE);
                            binding.txtNote.setText(viewModel.getCheckoutNote());
                        } else {
                            binding.lytNote.setVisibility(View.GONE);
                            binding.txtNote.setText("");
                        }

                        // Unlike the status observer, this adds both values without a validity
                        // check.
                        walletViewModel.setAmount(viewModel.getCurrentBalanceInt() + viewModel.getCurrentCreditInt());
                        break;
                    case LOADING:
                        // presentUi hides the loader on SUCCESS and the failure branch hides it
                        // directly.
                        showLoader();

                        break;
                    case NETWORK_ERROR:
                    case FAILURE:
                        hideLoader();
                        SnackbarUtil.get().make(checkoutResultResultResource.getMessage(), requireActivity());

                        // Balance : بازگشت مقادیر سوئیچ اعتبار و موجودی نقدی به حالت قبلی
                        binding.switchCredit.setChecked(oldValSwitchCredit);
                        // Puts both switches back to the states last recorded, so the screen
                        // matches the balances the view model had before the failed request.
                        binding.switchCashBalance.setChecked(oldValSwitchCashBalance);

                }
            });
        } else if (type == Type.INQUIRY) {
            // Mirrors the CART payment-link observer, but the reload path re-runs checkoutInquiry
            // with the temp inquiry id and the DTO's items string.
            inquiryCheckoutViewModel.getPlinkLive().observe(getViewLifecycleOwner(), checkoutPlinkResultResource -> {
                switch (checkoutPlinkResultResource.getStatus()) {
                    case SUCCESS:

                        hideAnimate(cardError);
                        txtError.setText("");

                        // ui events
                        spinKitSubmit.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnSubmit.setEnabled(true);

                        if (inquiryCheckoutViewModel.hasErrorPlink()) {

                            SnackbarUtil.get().make(inquiryCheckoutViewModel.getErrorPlink(), requireActivity());
                            showAnimate(cardError);
                            txtError.setText(inquiryCheckoutViewModel.getErrorPlink());
                            break;
                        } else if (inquiryCheckoutViewModel.mustBeReloadCheckout()) {
                            hideAnimate(cardError);
                            txtError.setText("");
                            // The same empty-string substitution used when the DTO has no items
                            // string.
                            String items = "";
                            CheckoutDto.Data data = checkoutDto.getData();
                            if (data.getItems() != null)
                                items = data.getItems();
                            inquiryCheckoutViewModel.checkoutInquiry(String.valueOf(inquiryCheckoutViewModel.getTempInquiryId()), items , inquiryCheckoutViewModel.getBalanceValue(), inquiryCheckoutViewModel.getShopBalanceValue(), getShippingId());
                            break;
                        }

                        inquiryCheckoutViewModel.setCallbackHash(inquiryCheckoutViewModel.getCurrentCallbackHash());
                        inquiryCheckoutViewModel.setInbound(inquiryCheckoutViewModel.getCurrentInbound());

                        final String link = checkoutPlinkResultResource.getResult().getData().getLink();
                        if (link == null) {
                            break;
                        }

                        // Same gateway choice as in the CART observer: BROWSER opens an external
                        // app, anything else opens WebShopPlinkActivity.
                        switch (inquiryCheckoutViewModel.getOpenGatewayType()) {
                            default: {
                                final Intent intent = new Intent(getActivity(), WebShopPlinkActivity.class);
                                intent.putExtra("web-reg-url", link);
                                startActivity(intent);
                                break;
                            }

                            // This is the last case, so control leaves the inner switch without a
                            // break.
                            case BROWSER: {
                                // browser
                                final Intent browserIntent = new Intent(Intent.ACTION_VIEW , Uri.parse(link));
                                startActivity(browserIntent);
                            }
                        }


                        break;
                    case LOADING:
                        hideAnimate(cardError);
                        txtError.setText("");
                        btnSubmit.setEnabled(false);
                        btnSubmit.setVisibility(View.INVISIBLE);
                        spinKitSubmit.setVisibility(View.VISIBLE);
                        break;
                    case NETWORK_ERROR:
                    case FAILURE:
                        spinKitSubmit.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnSubmit.setEnabled(true);
                        showAnimate(cardError);
                        txtError.setText(checkoutPlinkResultResource.getMessage());

                        SnackbarUtil.get().make(checkoutPlinkResultResource.getMessage(), requireActivity());

                        break;
                }
            });
            //
            // Coupon
            //
            inquiryCheckoutViewModel.getCouponLive().observe(getViewLifecycleOwner(), couponResultResource -> {
                // Like the CART coupon observer, SUCCESS refreshes checkout whether the coupon was
                // accepted or rejected.
                switch (couponResultResource.getStatus()) {
                    case SUCCESS:
                        btnApplydiscount.setEnabled(true);
                        btnApplydiscount.setVisibility(View.VISIBLE);
                        txtStatusCoupon.setVisibility(View.VISIBLE);

                        if (inquiryCheckoutViewModel.couponHasError()) {
                            txtStatusCoupon.setTextColor(ContextCompat.getColor(requireContext(), R.color.error));
                            txtStatusCoupon.setText(inquiryCheckoutViewModel.getErrorCoupon());
                            cardCoupon.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.error));
                        } else {
                            txtStatusCoupon.setTextColor(ContextCompat.getColor(requireContext(), R.color.successColor2));
                            txtStatusCoupon.setText(inquiryCheckoutViewModel.getSuccessCoupon());
                            cardCoupon.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.gray));
                        }
                        // Items are rebuilt from checkoutDto on every refresh because the inquiry
                        // checkout call needs them each time.
                        String items = "";
                        CheckoutDto.Data data = checkoutDto.getData();
                        if (data.getItems() != null)
                            items = data.getItems();
                        inquiryCheckoutViewModel.checkoutInquiry(String.valueOf(inquiryCheckoutViewModel.getTempInquiryId()), items , inquiryCheckoutViewModel.getBalanceValue(), inquiryCheckoutViewModel.getShopBalanceValue(), getShippingId());
                        spinKitDiscount.setVisibility(View.GONE);
                        break;
                    case LOADING:
                        btnApplydiscount.setEnabled(false);
                        btnApplydiscount.setVisibility(View.INVISIBLE);
                        cardCoupon.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.gray));
                        txtStatusCoupon.setText("");
                        txtStatusCoupon.setVisibility(View.INVISIBLE);
                        spinKitDiscount.setVisibility(View.VISIBLE);
                        break;
                    case NETWORK_ERROR:
                    case FAILURE:
                        btnApplydiscount.setEnabled(true);
                        btnApplydiscount.setVisibility(View.VISIBLE);
                        txtStatusCoupon.setText(couponResultResource.getMessage());
                        txtStatusCoupon.setVisibility(View.VISIBLE);
                        txtStatusCoupon.setTextColor(ContextCompat.getColor(requireContext(), R.color.error));
                        cardCoupon.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.gray));

                        spinKitDiscount.setVisibility(View.GONE);
                        break;
                }
            });

            //
            // Address
            //
            inquiryCheckoutViewModel.getAddressLive().observe(getViewLifecycleOwner(), addressEntity -> txtCompleteAddress.setText(inquiryCheckoutViewModel.getCompleteAddress()));

            //
            // Checkout
            //
            inquiryCheckoutViewModel.getCheckoutResultLive().observe(getViewLifecycleOwner(), checkoutInquiryResultResultResource -> {
                // Same handling as the CART checkout observer, driven by InquiryCheckoutViewModel.
                switch (checkoutInquiryResultResultResource.getStatus()) {
                    case SUCCESS:
                        // Balance : رفتار اولیه سوئیچ اعتبار و موجودی نقدی جهت فراخوانی در فانکشن ست کردن لیبل های متنی جلوی سوئیچ اعتبار و موجودی
                        presentUi();

                        // Same one-time survival of the onPlink error card as in the CART
                        // observer.
                        if (!cancelFromPay)
                            hideAnimate(cardError);
                        else
                            cancelFromPay = false;

                        if (inquiryCheckoutViewModel.hasError()) {
                            final String error = inquiryCheckoutViewModel.getError();
                            SnackbarUtil.get().make(error, requireActivity());
                        }

                        if (inquiryCheckoutViewModel.checkoutHasNote()) {
                            binding.lytNote.setVisibility(View.VISIBLE);
                            binding.txtNote.setText(inquiryCheckoutViewModel.getCheckoutNote());
                        } else {
                            binding.lytNote.setVisibility(View.GONE);
                            binding.txtNote.setText("");
                        }

                        walletViewModel.setAmount(inquiryCheckoutViewModel.getCurrentBalanceInt() + inquiryCheckoutViewModel.getCurrentCreditInt());
                        break;
                    case LOADING:
                        showLoader();

                        break;
                    // The rollback uses the same recorded switch states as the CART path.
                    case NETWORK_ERROR:
                    case FAILURE:
                        hideLoader();
                        SnackbarUtil.get().make(checkoutInquiryResultResultResource.getMessage(), requireActivity());

                        // Balance : بازگشت مقادیر سوئیچ اعتبار و موجودی نقدی به حالت قبلی
                        binding.switchCredit.setChecked(oldValSwitchCredit);
                        binding.switchCashBalance.setChecked(oldValSwitchCashBalance);

                }
            });
        }


    }
    // endregion

    //region eventbus
    @Subscribe
    public void onPaymentDeepEvent(PaymentDeepEvent eventData) {
        // The hash comes from the view model of the active Type. It is null if no payment link has
        // stored one yet or if an earlier event has cleared it.
        String callbackHash = null;
        if (type == Type.CART)
            callbackHash = viewModel.getCallbackHash();
        else if (type == Type.INQUIRY)
            callbackHash = inquiryCheckoutViewModel.getCallbackHash();
        // Example: stored hash "abc" and event hash "abc" start the order check. A null event
        // hash, or any other value, is ignored.
        if (eventData.getHash() != null && eventData.getHash().equals(callbackHash)) {

            cancelFromPay = false;
            // The result arrives through the StatusPayViewModel observer, which navigates to
            // SuccessPayFragment on success.
            if (type == Type.CART)
                statusPayViewModel.checkOrder(viewModel.getOId(), callbackHash);
            else if (type == Type.INQUIRY)
                statusPayViewModel.checkOrder(inquiryCheckoutViewModel.getOId(), callbackHash);


            hideAnimate(cardError);
            txtError.setText("");
            // Clearing the hash makes a repeat of the same event fail the match above. The hash
            // of the active type's view model is cleared here.
            if (type == Type.CART)
                viewModel.setCallbackHash(null);
            else if (type == Type.INQUIRY)
                inquiryCheckoutViewModel.setCallbackHash(null);

        }
    }

    /**
     * Handles two result codes. 2 refreshes checkout and shows the event's message. 1 checks the
     * order status if the order id matches. Any other code, or any exception, does nothing.
     */
    @Subscribe
    public void onPlink(ShopPlinkResultEvent eventData) {

        try {
            if (eventData.getResult() == 2) {
                if (type == Type.CART)
                    viewModel.checkout(viewModel.getTempCartId(), viewModel.getBalanceValue(), viewModel.getShopBalanceValue(), getShippingId());
                else if (type == Type.INQUIRY) {
                    String items = "";
                    CheckoutDto.Data data = checkoutDto.getData();
                    if (data.getItems() != null)
                        items = data.getItems();
                    inquiryCheckoutViewModel.checkoutInquiry(String.valueOf(inquiryCheckoutViewModel.getTempInquiryId()), items, inquiryCheckoutViewModel.getBalanceValue(), inquiryCheckoutViewModel.getShopBalanceValue(), getShippingId());
                }
                // Set after the refresh call, so the following successful checkout keeps the card
                // that showAnimate opens next.
                cancelFromPay = true;

                showAnimate(cardError);
                txtError.setText(eventData.getMessage());

            } else if (eventData.getResult() == 1) {
                cancelFromPay = false;
                if (type == Type.CART){
                    // The event's order id must match the active view model's; otherwise only a
                    // fixed snackbar message is shown and no status check starts.
                    if (eventData.getOId() == viewModel.getOId()) {
                        statusPayViewModel.checkOrder(eventData.getOId(), null);
                    } else {
                        SnackbarUtil.get().make("خطا در سفارش!", requireActivity());
                    }
                }else if (type == Type.INQUIRY){
                    if (eventData.getOId() == inquiryCheckoutViewModel.getOId()) {
                        statusPayViewModel.checkOrder(eventData.getOId(), null);
                    } else {
                        SnackbarUtil.get().make("خطا در سفارش!", requireActivity());
                    }
                }
                hideAnimate(cardError);
                txtError.setText("");

            }
        } catch (Exception ignored) {

        }

    }
    // endregion

    //regiondestroy
    @Override
    public void onDestroyView() {
        // Only the binding is cleared. Fields such as txtError still refer to the old views until
        // handleViews runs again.
        super.onDestroyView();
        binding = null;
        // Hands FragmentUtils a callback that shows the bottom navigation, tied to a back-stack
        // count of 1.
        FragmentUtils.runWhenBackStackCountIs(getParentFragmentManager(),
                1, () -> {
                    if (getActivity() != null)
                        ((ShopActivity) getActivity()).showNav();
                }) ;
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate; without it the bus would keep a reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    // endregion

    private void initStateForCardErrorAnim() {
        // Delayed 100 ms so the card has a measured width. Example: width 300 moves it 600 px to
        // the right, and it is also set to GONE.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            cardError.setTranslationX(cardError.getWidth() * 2);
            cardError.setVisibility(View.GONE);
        }, 100);
    }

    private void hideAnimate(View view) {
        // Slides the view out by twice its width over 400 ms without changing visibility. It also
        // clears cancelFromPay, so any hide cancels a pending keep.
        view.animate().translationX(view.getWidth() * 2).setDuration(400).start();
        cancelFromPay = false;
    }

    private void showAnimate(View view) {
        // Visibility is set first because initStateForCardErrorAnim leaves the card GONE. After
        // the 400 ms slide the page scrolls to the bottom so the card is in view.
        view.setVisibility(View.VISIBLE);
        view.animate().translationX(0).setDuration(400).start();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The delayed scroll may run after onDestroyView; a null binding means the view is
            // gone and nothing is done.
            if (binding == null) return;
            binding.nested.smoothScrollTo(0, binding.nested.getHeight(), 500);
        }, 400);
    }

    /**
     * Public entry for a new delivery address. It only updates the active view model, and the
     * address observer then refreshes the address text.
     */
    public void setNewAddress(Address address) {
        if (type == Type.CART)
            viewModel.setAddress(address);
        else if (type == Type.INQUIRY)
            inquiryCheckoutViewModel.setAddress(address);
    }

    /**
     * Null-safe because the loader is created in handleViews; before that call, showing or hiding
     * does nothing.
     */
    private void showLoader() {
        if (loader != null) loader.showLoader();
    }

    private void hideLoader() {
        if (loader != null) loader.dismissLoader();
    }

    /**
     * Returns its input unchanged. The switch captions are exactly the view model's amount
     * strings.
     */
    private String getSwitchCaption(String fromViewModel) {
        return fromViewModel;
    }
}
