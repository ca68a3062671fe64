/*
 * Shows a single shop order. It fetches the order through OrderDetailViewModel and, on success,
 * fills the header texts, the item list (OrderProductAdapter) and the parcel list (ParcelAdapter).
 * One bottom button either starts checkout through the fragment-scoped CheckoutViewModel or opens
 * a ReorderDialog, whose confirmation goes to the activity-scoped CartViewModel. Each item's own
 * button either requests a return or opens a web sheet on its link; a successful return request
 * opens ReturnBottomSheet with the item key and title saved at tap time. Arguments come from
 * newInstance and are read in onCreate; onViewCreated then builds the view models, binds the views
 * and subscribes, and subscribing also triggers the first fetch.
 */
package com.pelvatro.app.features.feature_shop.feature_order.presentation.detail;

import CustomController.SnackbarUtil;

import Helpers.FileUtils;
import Helpers.PhoneUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentOrderDetailBinding;
import com.pelvatro.app.features.core.presentation.utils.FragmentUtils;
import com.pelvatro.app.features.feature_shop.feature_cart.presentation.CartViewModel;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutFragment;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutViewModel;
import com.pelvatro.app.features.feature_shop.feature_personal_info.presentation.PersonalInformationFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.pelvatro.app.features.feature_shop.presentation.WebViewBottomSheet;
import com.pelvatro.app.features.feature_shop.presentation.dialog.ReorderDialog;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import java.io.File;
import java.util.ArrayList;

public class OrderDetailFragment extends BaseFragment {

    private FragmentOrderDetailBinding binding;
    /**
     * Read from the arguments in onCreate and reused for every fetch, reorder and return request
     * made from this screen.
     */
    private String orderNo;
    /**
     * Null when the fragment was built by the one-argument newInstance; it is passed unchanged to
     * viewModel.fetch.
     */
    private String status;
    private RecyclerView recyclerView;
    private OrderProductAdapter adapter;
    /**
     * Bundle keys shared by both newInstance variants and onCreate.
     */
    private static final String ARGS_DETAIL = "order-dertail-args";
    private static final String ARGS_STATUS = "status-args";
    private static final String APPLINK_ARGS = "applink_arg";
    private TextView txtOrderNo, txtOrderDataAt, txtOrderPrice, txtPayMethod, txtShippingCost, txtFullAddress;
    private OrderDetailViewModel viewModel;
    private CheckoutViewModel checkoutViewModel;
    private CartViewModel cartViewModel;
    /**
     * Kept so the reorder observer can drive the dialog's loading state; while it is null, reorder
     * events are ignored.
     */
    private ReorderDialog reorderDialog;
    private ParcelAdapter parcelAdapter;
    /**
     * Set when a return button is tapped and read only after the return request succeeds, because
     * the result event does not carry the item key or the title.
     */
    private String itemKey;
    /**
     * Default sheet title, replaced by the tapped button's text before any return sheet opens.
     */
    private String sheetReturnTitle = "درخواست مرجوعی";


    /**
     * List entry point: the caller supplies a status, and the link flag is stored as false.
     */
    public static OrderDetailFragment newInstance(String orderNo, String status) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_DETAIL, orderNo);
        args.putString(ARGS_STATUS, status);
        args.putBoolean(APPLINK_ARGS, false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Variant without a status: status is stored as null and the link flag as true.
     */
    public static OrderDetailFragment newInstance(String orderNo) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_DETAIL, orderNo);
        args.putString(ARGS_STATUS, null);
        args.putBoolean(APPLINK_ARGS, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are only read when arguments exist; a missing or empty order number calls back()
        // right away.
        if (getArguments() != null && !getArguments().isEmpty()) {
            orderNo = getArguments().getString(ARGS_DETAIL);
            status = getArguments().getString(ARGS_STATUS);
            if (orderNo == null || orderNo.isEmpty()) {
                back();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOrderDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order and checkout view models are scoped to this fragment, while CartViewModel is
        // scoped to the activity, so reorder results and the cart refresh share state with other
        // fragments of the same activity.
        viewModel = new ViewModelProvider(this).get(OrderDetailViewModel.class);
        checkoutViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        cartViewModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);
        // Order matters: initViews assigns recyclerView before handleRecyclerView uses it, and
        // both adapters must exist before subscribeToObserver can deliver a success that submits
        // data to them.
        initViews();
        handleRecyclerView();
        subscribeToObserver();
    }

    private void initViews() {
        binding.aImgBack.setOnClickListener(view -> back());
        recyclerView = binding.rvOrderProducts;
        txtOrderNo = binding.txtOrderCode;
        txtOrderDataAt = binding.txtOrderDate;
        txtOrderPrice = binding.txtOrderPrice;
        txtPayMethod = binding.txtPayType;
        txtShippingCost = binding.txtShippingCost;
        txtFullAddress = binding.txtCompleteAddress;

        binding.lytError.errorConnectionMBtnRetry.setOnClickListener(view -> refresh());


        // A payable order takes precedence over reorder. When neither applies, a tap does nothing,
        // and handleFabPayVisibility hides the button in that case anyway.
        binding.btnPay.setOnClickListener(view -> {
            if (viewModel.payableOrder()) {
                checkoutViewModel.checkout(viewModel.getCartId(), 0);
            } else if (viewModel.hasReorder()) {
                // Any earlier dialog is dismissed first, so only one is open and the field always
                // points at the dialog on screen.
                if (reorderDialog != null) {
                    reorderDialog.dismiss();
                    reorderDialog = null;
                }
                reorderDialog = new ReorderDialog(requireContext(), viewModel.getReorderTitle(), viewModel.getReorderBody(), viewModel.getReorderDialogBtnTitle()).show();
                // Confirming starts the reorder; its progress and result come back through the
                // getReorderLiveData observer below.
                reorderDialog.setOnClickButtonEvent(() -> {
                    cartViewModel.reorder(orderNo);
                });
            }
        });
    }

    private void handleRecyclerView() {
        adapter = new OrderProductAdapter(requireActivity(), product -> {
            // Rows whose product id is 0 do not open the detail screen.
            if (product != null && product.getId() != 0) {
                addParenFragment(ShopProductDetailFragment.newInstance(product.getId()), "Product_Detail_Fragment");
            }
        }, cartItem -> {
            if (cartItem.getButton() != null) {
                // The button link picks the action: an empty link does nothing, "return_sheet"
                // asks the view model for return reasons, and any other value is opened as a page
                // in a web sheet.
                switch (cartItem.getButton().getLink()) {
                    case "":
                        break;
                    case "return_sheet":
                        viewModel.requestReturn(orderNo, cartItem.getUniqueKey());
                        // Saved for the return observer, which passes them to ReturnBottomSheet
                        // once the request succeeds.
                        this.itemKey = cartItem.getUniqueKey();
                        this.sheetReturnTitle = cartItem.getButton().getText();
                        break;
                    default:
                        WebViewBottomSheet.newInstance(cartItem.getButton().getLink()).show(getChildFragmentManager(), null);
                        break;
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));

        // Parcel rows report either a link, which opens in a web sheet, or a tracking code, which
        // is copied to the clipboard.
        parcelAdapter = new ParcelAdapter(requireActivity(), (href) -> {
            WebViewBottomSheet.newInstance(href).show(getChildFragmentManager(), null);
        }, trackingCode -> {
            copyTrackingCode(trackingCode);
        });

        binding.rvParcel
                .setLayoutManager(new LinearLayoutManager(requireActivity()));

        binding.rvParcel
                .setAdapter(parcelAdapter);

    }

    private void subscribeToObserver() {
        // The fetch is started before the observers are attached. LiveData hands its latest value
        // to an observer once it becomes active, so a result that arrives early still reaches the
        // screen.
        refresh();
        viewModel.getOrderDetailLive().observe(getViewLifecycleOwner(), response -> {

            // The loader, error and content visibilities are taken from the view model on every
            // emission, including loading, so the status switch below only handles text and
            // navigation.
            binding.spinkit.setVisibility(viewModel.getLoaderVisibility());
            binding.lytError.errorConnectionLyt.setVisibility(viewModel.getErrorLayoutVisibility());
            binding.nested.setVisibility(viewModel.getContentLayoutVisibility());

            switch (response.getStatus()) {
                case SUCCESS:
                    // A successful response can still carry an error. In that case the message is
                    // shown and every stacked instance of this fragment is popped instead of
                    // rendering.
                    if (viewModel.hasError()) {
                        SnackbarUtil.get().make(viewModel.getError(), requireActivity());
                        FragmentUtils.popAllSameFragment(getParentFragmentManager(), OrderDetailFragment.class, "Order_Detail_Fragment");
                        return;
                    }
                    successPresenter();
                    break;
                case NETWORK_ERROR:
                // The failure message goes into the error layout, whose retry button calls
                // refresh.
                case FAILURE:
                    binding.lytError.errorConnectionTxt.setText(response.getMessage());
                    break;

            }
        });

        checkoutViewModel.getCheckoutResultLive().observe(getViewLifecycleOwner(), busEvent -> {
            switch (busEvent.getStatus()) {
                // While checkout is loading, the button is disabled and replaced by a spinner, so
                // a second tap cannot start another checkout.
                case LOADING:
                    binding.btnPay.setEnabled(false);
                    binding.btnPay.setVisibility(View.INVISIBLE);
                    binding.spinkitPay.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    binding.btnPay.setEnabled(true);
                    binding.btnPay.setVisibility(View.VISIBLE);
                    binding.spinkitPay.setVisibility(View.GONE);
                    // After checkout succeeds, the user goes either to the personal-info screen or
                    // straight to checkout. Both screens receive the checkout result and the cart
                    // id.
                    if (checkoutViewModel.mustBeShowPersonalInfo()) {
                        addParenFragment(PersonalInformationFragment.newInstance(busEvent.getResult(), viewModel.getCartId()), "Personal_Info_Fragment");
                    } else {
                        addParenFragment(CheckoutFragment.newInstance(busEvent.getResult(), viewModel.getCartId()), "Checkout_Fragment");
                    }
                    break;
                case NETWORK_ERROR:
                case FAILURE:
                    binding.btnPay.setEnabled(true);
                    binding.btnPay.setVisibility(View.VISIBLE);
                    binding.spinkitPay.setVisibility(View.GONE);
                    SnackbarUtil.get().make(busEvent.getMessage(), requireActivity());
                    break;
            }
        });

        viewModel.getRequestReturnLive().observe(getViewLifecycleOwner(), busEvent -> {
            // Return events are handled only while this fragment is resumed; events arriving in
            // any other state are dropped, so no sheet opens and no spinner changes.
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
                switch (busEvent.getStatus()) {

                    case LOADING:
                        binding.spinkit.setVisibility(View.VISIBLE);
                        binding.nested.setVisibility(View.GONE);
                        break;
                    case SUCCESS:
                        binding.spinkit.setVisibility(View.GONE);
                        binding.nested.setVisibility(View.VISIBLE);
                        if (viewModel.hasReturnRequestError()) {
                            SnackbarUtil.get().make(viewModel.getReturnRequestError(), requireActivity());
                            return;
                        }
                        // Any files left in the return_images cache folder are deleted before each
                        // new return sheet opens.
                        File dir = new File(requireContext().getCacheDir(), "return_images");
                        FileUtils.INSTANCE.deleteDir(dir);
                        // The sheet uses the order number together with the item key and title
                        // saved when the return button was tapped.
                        ReturnBottomSheet.Companion.newInstance(viewModel.getReasonsForReturn(), orderNo, itemKey, sheetReturnTitle).show(getParentFragmentManager(), null);
                        break;

                    case NETWORK_ERROR:
                    case FAILURE:
                        binding.spinkit.setVisibility(View.GONE);
                        binding.nested.setVisibility(View.VISIBLE);
                        SnackbarUtil.get().make(busEvent.getMessage(), requireActivity());
                        break;
                }
            }

        });

        cartViewModel.getReorderLiveData().observe(getViewLifecycleOwner(), busEvent -> {
            // This checks the view lifecycle rather than the fragment lifecycle, and also requires
            // an open dialog, because every branch below acts on reorderDialog.
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && reorderDialog != null) {
                switch (busEvent.getStatus()) {
                    case SUCCESS:
                        // The dialog is closed before the outcome is shown, whether the response
                        // reports an error or success.
                        reorderDialog.disableLoading();
                        reorderDialog.dismiss();
                        if (cartViewModel.reorderHasError()) {
                            SnackbarUtil.get().make(cartViewModel.getErrorReorder(), requireActivity());
                            return;
                        }
                        SnackbarUtil.get().make(cartViewModel.getMessageReorder(), requireActivity());
                        // On a successful reorder the back stack is cleared, the cart is opened,
                        // the activity navigation is shown, the phone vibrates and the cart data
                        // is fetched again.
                        FragmentUtils.popAllFragments(getParentFragmentManager());
                        cartViewModel.openCart();
                        if (getActivity() != null) {
                            ((ShopActivity) getActivity()).showNav();
                        }
                        PhoneUtils.vibrate(requireActivity());
                        cartViewModel.fetchData();
                        break;
                    case LOADING:
                        reorderDialog.enableLoading();
                        break;
                    case NETWORK_ERROR:
                    case FAILURE:
                        reorderDialog.disableLoading();
                        // The error is shown inside the dialog so it stays visible on top of it.
                        SnackbarUtil.get().makeInBottomSheet(busEvent.getMessage(), requireActivity(), reorderDialog != null ? reorderDialog.getDialog() : null);
                        break;

                }
            }
        });
    }

    /**
     * Called by the first subscription and by the retry button; it always refetches with the same
     * order number and status.
     */
    public void refresh() {
        viewModel.fetch(orderNo, status);
    }

    /**
     * Runs on every successful emission and rewrites each section from the view model's current
     * data.
     */
    private void successPresenter() {
        handleOrderNo();
        handleDateAt();
        txtOrderPrice.setText(viewModel.getOrderPrice());
        handlePayMethod();
        txtShippingCost.setText(viewModel.getShippingCost());
        handleAddress();
        binding.txtTotalPrices.setText(viewModel.getTotalPrice());
        // The list is diffed off the main thread by the adapter's AsyncListDiffer.
        adapter.getDiffer().submitList(viewModel.getCartItems());
        handleShipping();
        // handlepay runs after handleReorder, so the pay label replaces its title when both apply.
        handleFabPayVisibility();
        handleReorder();
        handlepay();
    }

    /**
     * The button stays visible when the order is payable, can be reordered, or both.
     */
    private void handleFabPayVisibility() {
        if (!viewModel.payableOrder() && !viewModel.hasReorder()) {
            binding.btnPay.setVisibility(View.GONE);
        } else {
            binding.btnPay.setVisibility(View.VISIBLE);
        }
    }


    private void handlepay() {
        if (viewModel.payableOrder()) {
            binding.btnPay.setText(getString(R.string.pay));
        }
    }

    private void handleReorder() {
        if (viewModel.hasReorder()) {
            binding.btnPay.setText(viewModel.getReorderTitle());
        }
    }


    private void handleAddress() {
        // When addressIsNull is true, the whole address card is hidden rather than showing empty
        // text.
        if (viewModel.addressIsNull()) {
            binding.mCardAddress.setVisibility(View.GONE);
        } else {
            binding.mCardAddress.setVisibility(View.VISIBLE);
            txtFullAddress.setText(viewModel.getCompleteAddress());
        }
    }


    /**
     * A null order number hides the value, its label and the divider line together, so no empty
     * row remains.
     */
    private void handleOrderNo() {
        if (viewModel.getOrderNumber() != null) {
            txtOrderNo.setVisibility(View.VISIBLE);
            binding.orderCode.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);
            txtOrderNo.setText(viewModel.getOrderNumber());
        } else {
            txtOrderNo.setVisibility(View.GONE);
            binding.orderCode.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        }
    }

    /**
     * A null date hides both the value and its label.
     */
    private void handleDateAt() {
        if (viewModel.getDateAt() != null) {
            txtOrderDataAt.setVisibility(View.VISIBLE);
            binding.orderDate.setVisibility(View.VISIBLE);
            txtOrderDataAt.setText(viewModel.getDateAt());
        } else {
            txtOrderDataAt.setVisibility(View.GONE);
            binding.orderDate.setVisibility(View.GONE);

        }
    }

    /**
     * A null payment method hides both the value and its label.
     */
    private void handlePayMethod() {
        if (viewModel.getPayMethod() != null) {
            txtPayMethod.setVisibility(View.VISIBLE);
            binding.payType.setVisibility(View.VISIBLE);
            txtPayMethod.setText(viewModel.getPayMethod());
        } else {
            txtPayMethod.setVisibility(View.GONE);
            binding.payType.setVisibility(View.GONE);
        }
    }


    private void handleShipping() {

        // The section's visibility comes from the view model. Parcels are submitted only when
        // hasParcel is true; otherwise the adapter keeps whatever it last held.
        binding.lytShipping.setVisibility(viewModel.getParcelsSectionVisibility());

        if (viewModel.hasParcel()) {
            // The adapter receives a new list built from getParcelPack, along with the cart.
            parcelAdapter.submitData(new ArrayList<>(viewModel.getParcelPack()), viewModel.getCart());
        }

    }

    private void copyTrackingCode(String trackingCode) {
        // Returns without copying when the fragment is detached, since the clipboard service is
        // taken from the activity.
        if (getActivity() == null)
            return;

        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is empty; only the tracking code text is placed on the clipboard.
        ClipData clip = ClipData.newPlainText("", trackingCode);
        clipboard.setPrimaryClip(clip);
        SnackbarUtil.get().make("کد رهگیری مرسوله کپی شد.", requireActivity());
    }
}
