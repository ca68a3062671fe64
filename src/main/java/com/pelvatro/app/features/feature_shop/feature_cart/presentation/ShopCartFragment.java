/*
 * Shows the user's shopping cart, lets them delete lines or change quantities one unit at a time,
 * and starts checkout. onViewCreated builds the list adapter with its callbacks and then calls
 * subscribeObserver, which triggers the first fetch and attaches one observer per cart operation.
 * Every successful add, reduce or remove triggers a fresh fetch of the cart, and the cart observer
 * renders the result through successPresenter and handleSummaryData. The cart view model belongs
 * to the activity and the checkout view model to this fragment, and EventBus delivers a
 * scroll-to-top request.
 */
package com.pelvatro.app.features.feature_shop.feature_cart.presentation;

import CustomController.SnackbarUtil;

import Events.Shop.NestedGotoTopEvent;

import Helpers.AnalyticsHelper;
import Helpers.TextHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentShopCartBinding;
import com.pelvatro.app.features.feature_shop.feature_cart.data.dto.CartDto;
import com.pelvatro.app.features.feature_shop.feature_cart.data.model.CartItem;
import com.pelvatro.app.features.feature_shop.feature_cart.presentation.adapter.CartAdapter;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutFragment;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutViewModel;
import com.pelvatro.app.features.feature_shop.feature_personal_info.presentation.PersonalInformationFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.presentation.dialog.ConfirmDeleteDialog;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import repo.remote.event.ResponseEvent;
import repo.remote.event.Status;

public class ShopCartFragment extends BaseFragment {
    /**
     * Activity-scoped, so its cart data and pending results outlive this fragment's view.
     */
    private CartViewModel viewModel;
    private FragmentShopCartBinding binding;
    /**
     * Fragment-scoped; only the checkout button and its observer use it.
     */
    private CheckoutViewModel checkoutViewModel;
    private SpinKitView spinKit;
    private CartAdapter adapter;
    private RecyclerView recyclerView;
    private CardView cardSummary;
    private TextView txtProductPrices, txtProductDiscounts,
            txtTotalPrices, txtTotal;
    private ConstraintLayout lytBottomBar;
    /**
     * Stays true until the first onResume, so that resume does not repeat the fetch already done
     * in subscribeObserver.
     */
    private boolean isFirst = true;
    private MaterialButton btnProcced;
    private LinearLayout lytError;
    private ConstraintLayout lytEmpty;
    private TextView txtError, txtEmptyMessage;
    private AppCompatImageView imgEmpty;

    public ShopCartFragment() {
    }

    public static ShopCartFragment newInstance() {
        return new ShopCartFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, registered again in onViewCreated when the view is recreated,
        // and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentShopCartBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(requireActivity()).get(CartViewModel.class);
        checkoutViewModel = new ViewModelProvider(this).get(CheckoutViewModel.class);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initViews();
        AnalyticsHelper.SelectContentEvent(
                "", "", "shop_cart");

        // Without a context the method stops here, leaving the adapter unset, the list unbound and
        // no observers attached.
        if (getContext() == null) return;
        // Four callbacks in order: delete, add one, reduce one, open product; each returns null
        // because its callback type expects a return value.
        adapter = new CartAdapter(getContext(),
                cartItem -> {

                    // Deletion happens only after the user confirms in the dialog, and the
                    // server's answer arrives through the remove-from-cart observer.
                    ConfirmDeleteDialog dialog = new ConfirmDeleteDialog(requireActivity());
                    dialog.setTitle(getString(R.string.delete_cart_item_confirmation));
                    dialog.setOnClickButtonEvent(() -> {

                        //remove from cart
                        viewModel.removeFromCart(cartItem);
                        dialog.dismiss();


                    });

                    dialog.show();

                    return null;
                },
                cartItem -> {
                    // The unique key is set in successPresenter from the cart map key; if it or
                    // the product is missing, an "error adding product" snackbar is shown instead
                    // of a request.
                    if (cartItem.getItem() != null && cartItem.getUniqueKey() != null)
                        viewModel.addByOneCart(cartItem.getItem().getId(), cartItem.getUniqueKey());
                    else
                        SnackbarUtil.get().make("خطا در اضافه کردن محصول!", requireActivity());
                    return null;
                },
                cartItem -> {
                    // Same guard as add-one, with the matching "error reducing product" message.
                    if (cartItem.getItem() != null && cartItem.getUniqueKey() != null)
                        viewModel.reduceByOneCart(cartItem.getItem().getId(), cartItem.getUniqueKey());
                    else
                        SnackbarUtil.get().make("خطا در کم کردن محصول!", requireActivity());
                    return null;
                }
                , product -> {
            // Opens the product detail screen through the parent container.
            addParenFragment(ShopProductDetailFragment
                    .newInstance(product.getId()), "Product_Detail_Fragment");

            return null;
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        subscribeObserver();
    }

    private void initViews() {
        spinKit = binding.spinkitCart;
        recyclerView = binding.recyclerView;
        cardSummary = binding.cardCartSummary;
        txtProductPrices = binding.txtProductPrices;
        txtProductDiscounts = binding.txtProductDiscounts;
        txtTotalPrices = binding.txtTotalPrices;
        txtTotal = binding.txtTotal;
        lytBottomBar = binding.clytBottomBar;
        btnProcced = binding.mBtnContinueBuy;
        btnProcced.setOnClickListener(view1 -> {
            // The checkout result is handled by the checkout observer in subscribeObserver, which
            // also disables the button while loading.
            checkoutViewModel.checkout(viewModel.getCartId(), 0);
        });
        lytError = binding.lytError.getRoot();
        txtError = binding.lytError.errorConnectionTxt;
        // Retry simply repeats the cart fetch; the cart observer then updates the error layout.
        binding.lytError.errorConnectionMBtnRetry.setOnClickListener(v -> viewModel.fetchData());
        lytEmpty = binding.lytEmpty.getRoot();
        imgEmpty = binding.lytEmpty.aImgEmpty;
        txtEmptyMessage = binding.lytEmpty.txtMessage;
    }

    private void subscribeObserver() {
        // Fetch is requested before observing; a result that is already stored is also delivered
        // when the observer attaches.
        viewModel.fetchData();
        viewModel.getCartLiveDate().observe(getViewLifecycleOwner(), cartDtoResponseEvent -> {
            // Loader and error layout visibility come from view model state, not from this event's
            // status, so LOADING needs no case of its own below.
            spinKit.setVisibility(viewModel.getLoaderVisibility());
            lytError.setVisibility(viewModel.getErrorLayoutVisibility());
            switch (cartDtoResponseEvent.getStatus()) {
                case SUCCESS:
                    successPresenter(cartDtoResponseEvent);
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    //handle error
                    txtError.setText(cartDtoResponseEvent.getMessage());
                    SnackbarUtil.get().make(cartDtoResponseEvent.getMessage(), requireActivity());
                    break;

                default:
                    break;

            }

        });

        viewModel.getAddToCartLiveData().observe(getViewLifecycleOwner(), further_reply -> {
            // Events that arrive while the view is not resumed are dropped, including the last
            // stored value LiveData replays when a recreated view attaches, so a stale result
            // cannot trigger another fetch or snackbar.
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)
                return;
            // Only success matters here: it refreshes the cart, and every other status is ignored.
            if (further_reply.getStatus() == Status.SUCCESS) {
                //fetch cart items
                viewModel.fetchData();
            }
        });


        //remove cart item observer
        viewModel.getRemoveFromCartLiveData().observe(getViewLifecycleOwner(), removeCartItem -> {
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)
                return;
            switch (removeCartItem.getStatus()) {
                case SUCCESS:
                    //update cart items
                    viewModel.fetchData();
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    SnackbarUtil.get().make(removeCartItem.getMessage(), requireActivity());
                    break;

                default:
                    break;

            }
        });

        viewModel.getAddByOneLiveData().observe(getViewLifecycleOwner(), addByOneMessage -> {
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)
                return;
            // No default case: any status other than these three leaves the screen unchanged.
            switch (addByOneMessage.getStatus()) {
                case LOADING:
                    spinKit.setVisibility(View.VISIBLE);
                    break;

                case FAILURE:
                case NETWORK_ERROR:
                    spinKit.setVisibility(View.GONE);
                    SnackbarUtil.get().make(addByOneMessage.getMessage(), requireActivity());
                    break;

                case SUCCESS:
                    spinKit.setVisibility(View.GONE);
                    // A request can succeed and still carry a server-side message kept in the view
                    // model; that message is shown and the cart is fetched anyway.
                    if (viewModel.hasErrorAddByOne()) {
                        SnackbarUtil.get().make(viewModel.getErrorAddByOne(), requireActivity());
                    }
                    viewModel.fetchData();
                    break;

            }
        });

        viewModel.getReduceByOneLiveData().observe(getViewLifecycleOwner(), addByOneMessage -> {
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)
                return;
            // Same handling as add-one, using the reduce-specific error state.
            switch (addByOneMessage.getStatus()) {
                case LOADING:
                    spinKit.setVisibility(View.VISIBLE);
                    break;

                case FAILURE:
                case NETWORK_ERROR:
                    spinKit.setVisibility(View.GONE);
                    SnackbarUtil.get().make(addByOneMessage.getMessage(), requireActivity());
                    break;

                case SUCCESS:
                    spinKit.setVisibility(View.GONE);
                    if (viewModel.hasErrorReduceByOne())
                        SnackbarUtil.get().make(viewModel.getErrorReduceByOne(), requireActivity());
                    viewModel.fetchData();
                    break;

            }
        });

        // The button and the submit spinner are reset for every status, but navigation after
        // success happens only while resumed.
        checkoutViewModel.getCheckoutResultLive().observe(getViewLifecycleOwner(), event -> {
            switch (event.getStatus()) {
                case LOADING:
                    btnProcced.setEnabled(false);
                    btnProcced.setVisibility(View.INVISIBLE);
                    binding.spinkitSubmit.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    btnProcced.setEnabled(true);
                    btnProcced.setVisibility(View.VISIBLE);
                    binding.spinkitSubmit.setVisibility(View.GONE);
                    if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)
                        break;

                    // The view model decides whether personal information must be collected before
                    // the checkout screen; the cart id is passed on as an Integer.
                    if (checkoutViewModel.mustBeShowPersonalInfo()) {
                        addParenFragment(PersonalInformationFragment
                                        .newInstance(event.getResult(), Integer.valueOf(viewModel.getCartId())),
                                "Personal_Info_Fragment");
                    } else {
                        addParenFragment(CheckoutFragment.newInstance(event.getResult(), null),
                                "Checkout_Fragment");
                    }

                    break;

                case FAILURE:
                case NETWORK_ERROR:
                    btnProcced.setEnabled(true);
                    btnProcced.setVisibility(View.VISIBLE);
                    binding.spinkitSubmit.setVisibility(View.GONE);
                    SnackbarUtil.get().make(event.getMessage(), requireActivity());
                    break;
            }
        });
    }

    private void successPresenter(ResponseEvent<CartDto> cartDtoResponseEvent) {
        // Assumes a successful event has a non-null result and data block.
        CartDto.Datas cartItemsList = cartDtoResponseEvent.getResult().getDatas();

        Map<String, CartItem> item = cartItemsList.getProducts();
        // A null or empty product map counts as an empty cart. The list is cleared, the empty
        // layout is shown and every summary part is hidden.
        if (item == null || item.isEmpty()) {
            // Submitting null clears the list.
            adapter.getDiffer().submitList(null);
            lytEmpty.setVisibility(View.VISIBLE);
            imgEmpty.setImageResource(R.drawable.ic_empty_cart);
            txtEmptyMessage.setText(R.string.cart_is_empty);
            cardSummary.setVisibility(View.GONE);
            lytBottomBar.setVisibility(View.GONE);
            binding.summary.setVisibility(View.GONE);
            binding.txtReviewProducts.setVisibility(View.GONE);


        } else {

            int totalPrice = 0;
            int discount = 0;

            // each item remembers its key in the cart map
            for (String s : item.keySet()) {
                // Each item stores its map key, which the add-one and reduce-one callbacks send
                // back as itemid.
                if (item.get(s) != null) {
                    item.get(s).setUniqueKey(s);
                }
            }


            // List order follows the map's iteration order.
            List<CartItem> list = new ArrayList<>(item.values());

            // The new list goes to the adapter's differ, which compares it with the previous one.
            adapter.getDiffer().submitList(list);

            for (Map.Entry<String, CartItem> stringCartItemEntry : item.entrySet()) {
                // Sums pprice for every line. For example, lines with pprice 120000 and 80000 give
                // totalPrice 200000.
                totalPrice += stringCartItemEntry.getValue().getPprice();

                // A line's discount counts only when its product has a nonzero previous price; if
                // only the first line above has one, with discount 20000, discount becomes 20000.
                if (stringCartItemEntry.getValue().getItem() != null &&
                        stringCartItemEntry.getValue().getItem().getPrevious_price() != 0)
                    discount += stringCartItemEntry.getValue().getDiscount();

            }

            lytEmpty.setVisibility(View.GONE);
            cardSummary.setVisibility(View.VISIBLE);
            lytBottomBar.setVisibility(View.VISIBLE);
            binding.summary.setVisibility(View.VISIBLE);
            binding.txtReviewProducts.setVisibility(View.VISIBLE);

            // Local sums fill the product-price and discount rows, while the payable total comes
            // from the server.
            handleSummaryData(cartItemsList, totalPrice, discount);

        }


    }

    private void handleSummaryData(CartDto.Datas cartItemsList, int totalPrice, int discount) {
        // Asks for a new layout pass on the card and its texts, whose contents are about to
        // change.
        cardSummary.requestLayout();
        txtProductDiscounts.requestLayout();
        txtTotalPrices.requestLayout();
        txtProductPrices.requestLayout();

        // The payable total is taken from the server's main total, not worked out from totalPrice
        // minus discount.
        Integer main_total = cartItemsList.getMainTotal();
        txtProductPrices.setText(
                TextHelper.toPersianPriceWithUnit(totalPrice));
        // With no discount, both the amount and its label row are hidden; the zero text is still
        // set for the hidden view.
        if (discount == 0) {
            txtProductDiscounts.setText("۰ تومان");
            txtProductDiscounts.setVisibility(View.GONE);
            binding.discounts.setVisibility(View.GONE);
        } else {
            txtProductDiscounts.setText(TextHelper.toPersianPriceWithUnit(discount));
            txtProductDiscounts.setVisibility(View.VISIBLE);
            binding.discounts.setVisibility(View.VISIBLE);
        }
        // With no main total, both txtTotalPrices and txtTotal are reset.
        if (main_total == null) {
            txtTotalPrices.setText("۰ تومان");
            txtTotal.setText("۰ تومان");
        } else {
            // Both total fields show the same main total, for example 180000 formatted as a
            // Persian price with its unit.
            txtTotalPrices.setText(TextHelper.toPersianPriceWithUnit(main_total));
            txtTotal.setText(TextHelper.toPersianPriceWithUnit(main_total));
        }
    }

    @Subscribe
    public void onNestedGotoTopEvent(NestedGotoTopEvent event) {
        // Only a visible cart screen reacts, because the event may reach other subscribers too.
        if (!isVisible()) return;
        // Scrolls the nested container to the top over 500 ms.
        binding.nested.smoothScrollTo(0, 0, 500);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration made in onCreate or onViewCreated, so a recreated view
        // registers again.
        EventBus.getDefault().unregister(this);
        binding = null;
        viewModel.getRemoveFromCartLiveData().removeObservers(this);
        viewModel.getCartLiveDate().removeObservers(this);
        viewModel.getAddToCartLiveData().removeObservers(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.getRemoveFromCartLiveData().removeObservers(this);
        viewModel.getCartLiveDate().removeObservers(this);
        viewModel.getAddToCartLiveData().removeObservers(this);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Later resumes, for example coming back from product detail or checkout, fetch again so
        // changes made elsewhere are shown.
        if (!isFirst)
            viewModel.fetchData();
        isFirst = false;
    }

}
