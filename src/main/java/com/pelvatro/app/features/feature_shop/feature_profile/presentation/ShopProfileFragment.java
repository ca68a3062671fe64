/*
 * Runs the shop profile screen: the user's name and avatar, the wallet balance, a horizontal list
 * of order-status entries, and buttons that open inquiry, address, wishlist, account and order
 * screens through addParenFragment. onViewCreated wires the clicks, shows an avatar from the user
 * the web client already holds, builds the order list and then starts the fetch. The
 * ProfileViewModel's status stream drives the loader, error and content layouts, and on success it
 * fills in the name, avatar, wallet and orders. The wallet amount goes through an activity-scoped
 * WalletViewModel, which this screen both writes to and observes.
 */
package com.pelvatro.app.features.feature_shop.feature_profile.presentation;

import CustomController.SnackbarUtil;

import Helpers.ImageHelper;

import Models.User;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvatro.app.App;
import com.pelvatro.app.databinding.FragmentShopProfileBinding;
import com.pelvatro.app.features.feature_shop.feature_address.presentation.AddressFragment;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.list.InquiryFragment;
import com.pelvatro.app.features.feature_shop.feature_order.data.dto.OrderStatusesDto;
import com.pelvatro.app.features.feature_shop.feature_order.data.model.OrderStatus;
import com.pelvatro.app.features.feature_shop.feature_order.presentation.list.OrderFragment;
import com.pelvatro.app.features.feature_shop.feature_personal_info.presentation.AccountInfoFragment;
import com.pelvatro.app.features.feature_shop.feature_profile.presentation.adapter.ShopItemOrdersProfileAdapter;
import com.pelvatro.app.features.feature_shop.feature_profile.presentation.adapter.TimelineAdapter;
import com.pelvatro.app.features.feature_shop.feature_wallet.presentation.WalletViewModel;
import com.pelvatro.app.features.feature_shop.feature_wishlist.presentation.WishListFragment;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import repo.remote.event.ResponseEvent;

public class ShopProfileFragment extends BaseFragment {

    private ProfileViewModel viewModel;
    private FragmentShopProfileBinding binding;
    private ShopItemOrdersProfileAdapter itemOrderAdapter;
    private TimelineAdapter timelineAdapter;
    private WalletViewModel walletViewModel;

    //Constructor
    public ShopProfileFragment() {
    }

    //method to create instance
    public static ShopProfileFragment newInstance() {
        // The arguments are an empty Bundle, so no values are passed in.
        Bundle arg = new Bundle();
        ShopProfileFragment fragment = new ShopProfileFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentShopProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ProfileViewModel is scoped to this fragment and survives view recreation, while
        // WalletViewModel is scoped to the activity, so other screens in the same activity share
        // its balance.
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        walletViewModel = new ViewModelProvider(requireActivity()).get(WalletViewModel.class);

        // The order matters: handleOrderItems must create itemOrderAdapter before
        // subscribeToObserver runs, because a LiveData that already holds a value delivers it as
        // soon as it is observed, and successPresenter then submits to the adapter.
        initView();
        // Shows an avatar from the user the web client already holds, before any fetch;
        // successPresenter later replaces it with the fetched user.
        setAvatar(App.getApp().webApiClient.getUser());
        handleOrderItems();
        subscribeToObserver();


    }

    private void initView() {
        // The wallet click is wired only while attached to an activity, and that activity is cast
        // to ShopActivity.
        if (getActivity() != null) {
            ShopActivity activity = ((ShopActivity) getActivity());

            binding.lytWallet.setOnClickListener(v -> activity.callWallet());
        }

        binding.mBtnInquiryList.setOnClickListener(v -> addParenFragment(InquiryFragment.newInstance(), "Inquiry_Fragment"));

        binding.mBtnAddresses.setOnClickListener(v -> addParenFragment(AddressFragment.newInstance(), "Address_Fragment"));

        binding.mBtnFavList.setOnClickListener(v -> addParenFragment(WishListFragment.newInstance(), "WishList_Fragment"));

        binding.mBtnAccount.setOnClickListener(v -> addParenFragment(AccountInfoFragment.newInstance(), "Account_Info_Fragment"));

        // Retry runs the same fetch again, and its result arrives through the status observer.
        binding.lytError.errorConnectionMBtnRetry.setOnClickListener(v -> viewModel.fetch());

        binding.aImgScroll.setOnClickListener(view -> {
            try {
                // Scrolls to the adapter's last position, which the reversed horizontal layout
                // places at the far end from position 0. The adapter is read at click time, after
                // handleOrderItems has set it, and any exception thrown while scrolling is
                // ignored.
                binding.rvOrderItems.smoothScrollToPosition(itemOrderAdapter.getItemCount() - 1);
            } catch (Exception ignored) {
            }
        });

    }

    private void subscribeToObserver() {
        // The fetch starts before observing, and the status is held in LiveData, so an event
        // emitted before observe still reaches the observer.
        viewModel.fetch();
        viewModel.getStatusLive().observe(getViewLifecycleOwner(), statusDataDataResponseEvent -> {
            // The ViewModel sets the loader, error and content visibility for every event before
            // the status switch, so events that match no case still update the layouts.
            binding.spinkitProfile.setVisibility(viewModel.getLoaderVisibility());
            binding.lytError.errorConnectionLyt.setVisibility(viewModel.getErrorLayoutVisibility());
            binding.nested.setVisibility(viewModel.getContentLayoutVisibility());
            switch (statusDataDataResponseEvent.getStatus()) {
                case SUCCESS:
                    successPresenter(statusDataDataResponseEvent);
                    break;

                // FAILURE and NETWORK_ERROR are handled the same way: the message goes into the
                // error layout text and into a snackbar.
                case FAILURE:
                case NETWORK_ERROR:
                    binding.lytError.errorConnectionTxt.setText(statusDataDataResponseEvent.getMessage());
                    SnackbarUtil.get().make(statusDataDataResponseEvent.getMessage(), requireActivity());
                    break;
            }
        });
        // The emitted amount is not used; the text comes from getAmountStr, so the formatting
        // stays in the ViewModel.
        walletViewModel.getWalletLive().observe(getViewLifecycleOwner(), amount -> binding.txtWalletAmount.setText(walletViewModel.getAmountStr()));
    }

    private void successPresenter(ResponseEvent<OrderStatusesDto> event) {

        // A null user skips the name, avatar and wallet updates, but the order items are still
        // processed.
        User user = event.getResult().getData().getUser();
        if (user != null) {

            binding.txtUserName.setText(viewModel.getFullName());
            setAvatar(user);
            walletViewModel.setAmount(viewModel.getWalletAmount());
        }

        List<OrderStatus> profileStaticOrderItems = event.getResult().getData().getOrderItems();
        // An empty order list leaves the adapter's current items as they are instead of clearing
        // them; a non-empty list is copied into a new ArrayList before it is submitted.
        if (!profileStaticOrderItems.isEmpty()) {

            itemOrderAdapter.submitData(new ArrayList<>(profileStaticOrderItems));

        }
    }

    /**
     * A public hook that lets other code change the displayed name directly, without a refetch.
     */
    public void setNameEvent(String name) {
        binding.txtUserName.setText(name);
    }

    private void setAvatar(User userData) {
        try {
            // Tries three sources in order: a photo containing "xx" uses the drawable resource id
            // from getPhotoId; any other non-empty photo name is appended to a fixed remote image
            // path and loaded through ImageHelper; an empty photo falls back to parsing getUri.
            // Any exception, including one from a null user or photo, is swallowed and the current
            // image stays.
            if (userData.getPhoto().contains("xx")) {
                int imgRes = userData.getPhotoId();
                binding.cImgProfile.setImageResource(imgRes);
            } else if (!userData.getPhoto().isEmpty()) {
                String url = "https://api.clinicapp.example/assets/images/doctors/" + userData.getPhoto();
                ImageHelper.getImage().loadImageProfile(binding.cImgProfile, url, getActivity());
            } else {
                Uri imgUri = Uri.parse(userData.getUri());
                binding.cImgProfile.setImageURI(imgUri);
            }
        } catch (Exception ignored) {
        }
    }

    private void handleOrderItems() {

        // Horizontal with reverseLayout true, so position 0 sits at the end edge and later items
        // extend toward the start.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true);
        // Tapping an order item opens OrderFragment for the clicked object.
        itemOrderAdapter = new ShopItemOrdersProfileAdapter(requireContext(), obj -> {
            addParenFragment(OrderFragment.newInstance(obj), "Order_Fragment");
        });

        binding.rvOrderItems.setLayoutManager(layoutManager);
        binding.rvOrderItems.setAdapter(itemOrderAdapter);
        // Each call adds one more decoration; here it runs once per view creation, on a freshly
        // inflated RecyclerView.
        binding.rvOrderItems.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.HORIZONTAL));
    }

}
