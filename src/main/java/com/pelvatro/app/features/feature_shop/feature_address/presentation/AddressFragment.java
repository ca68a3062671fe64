/*
 * Lists the user's addresses from an AddressViewModel that is scoped to the activity, so other
 * fragments of that activity can get the same instance. When the view is created, the fragment
 * hides the activity navigation, builds the adapter, requests a fetch and observes three streams:
 * the address list, delete results and make-default results. A success on any of these streams
 * goes through successPresenter, which either submits the list or shows the empty state. The
 * fromCheckout argument switches the adapter into checkout mode. In that mode, a successful
 * default change passes the new default to the checkout screen and leaves this screen.
 */
package com.pelvatro.app.features.feature_shop.feature_address.presentation;

import CustomController.SnackbarUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentAddressBinding;
import com.pelvatro.app.features.core.presentation.utils.FragmentUtils;
import com.pelvatro.app.features.feature_shop.feature_address.data.dto.AddressDto;
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Address;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutFragment;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.pelvatro.app.features.feature_shop.presentation.dialog.ConfirmDeleteDialog;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import java.util.List;

import repo.remote.event.ResponseEvent;

public class AddressFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the fromCheckout flag for onCreate to read.
     */
    private static final String ADDRESS_ARGS = "address-args";

    private FragmentAddressBinding binding;
    private AddressViewModel viewModel;

    private SpinKitView spinKit;
    private RecyclerView recyclerView;
    private LinearLayout lytError;
    private TextView txtError;
    private ConstraintLayout lytEmpty;
    private AppCompatImageView imgEmpty;
    private TextView txtEmptyMessage;
    private AddressAdapter adapter;
    /**
     * Stays false unless the arguments carry the flag; it is passed to the adapter as its
     * checkoutMode.
     */
    private boolean fromCheckout = false;

    public static AddressFragment newInstance(boolean fromCheckout){
        AddressFragment fragment = new AddressFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ADDRESS_ARGS,fromCheckout);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AddressFragment newInstance(){
        return newInstance(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing or empty arguments leave fromCheckout false, which is the same result as calling
        // newInstance().
        if (getArguments() != null && !getArguments().isEmpty()){
            fromCheckout = getArguments().getBoolean(ADDRESS_ARGS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddressBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to the activity, so the view model and its LiveData outlive this
        // fragment's view and are shared with any fragment that asks the same activity for it.
        viewModel = new ViewModelProvider(requireActivity()).get(AddressViewModel.class);
        // The host is cast to ShopActivity to hide its navigation while this screen is shown;
        // onDestroyView arranges for it to be shown again.
        if (getActivity() != null) {
            ((ShopActivity)getActivity()).hideNav();
        }
        // initViews has to run first because the observers set up in subscribeToObserver use
        // spinKit, lytError and the adapter it creates.
        initViews();
        subscribeToObserver();
    }

    private void initViews() {
        binding.aImgBack.setOnClickListener(iv -> back());
        spinKit = binding.spinkit;
        recyclerView = binding.rvAddress;
        // Passing null opens the add/edit screen with no address, which is the add case.
        binding.mBtnAddNewAddress.setOnClickListener(v -> configAddress(null));

        lytError = binding.lytError.getRoot();
        txtError = binding.lytError.errorConnectionTxt;
        // Retry only repeats the fetch; its result comes back through the address-list observer.
        binding.lytError.errorConnectionMBtnRetry.setOnClickListener(v -> viewModel.fetchAllAddress());

        lytEmpty = binding.lytEmpty.getRoot();
        imgEmpty = binding.lytEmpty.aImgEmpty;
        txtEmptyMessage = binding.lytEmpty.txtMessage;

        handleRecyclerView();
    }

    private void handleRecyclerView() {
        // The method references wire the row's edit button to configAddress, its delete button to
        // deleteAddress, and a tap on the row to makeDefaultAddress.
        adapter = new AddressAdapter(requireActivity(),this::configAddress, this::deleteAddress, this::makeDefaultAddress, fromCheckout);
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
    }

    private void subscribeToObserver() {
        // A fetch is requested on every view creation, so coming back to this screen reloads the
        // list.
        viewModel.fetchAllAddress();

        viewModel.getAddressLive().observe(getViewLifecycleOwner(), dtoResponseEvent -> {
            // For this stream the loader and error layout visibilities come from the view model
            // rather than from the event status.
            spinKit.setVisibility(viewModel.getLoaderVisibility());
            lytError.setVisibility(viewModel.getErrorLayoutVisibility());
            // Only SUCCESS and the two error statuses are handled here; any other status changes
            // nothing but the two visibilities set above.
            switch (dtoResponseEvent.getStatus()) {
                case SUCCESS:
                    successPresenter(dtoResponseEvent);
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    txtError.setText(dtoResponseEvent.getMessage());
                    SnackbarUtil.get().make(dtoResponseEvent.getMessage(), requireActivity());
                    break;
            }
        });

        viewModel.getDeleteAddressLive().observe(getViewLifecycleOwner(), addressDtoResponseEvent -> {
            switch (addressDtoResponseEvent.getStatus()) {
                case LOADING:
                    spinKit.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    spinKit.setVisibility(View.GONE);
                    // The delete result carries the remaining list in getAllAddress. It is
                    // rewrapped as a successful AddressDto so the normal successPresenter path can
                    // refresh the rows and the empty state.
                    ResponseEvent<AddressDto> responseEvent = new ResponseEvent<>();
                    responseEvent.successResponse(new AddressDto(true, addressDtoResponseEvent.getResult().getAllAddress()));
                    successPresenter(responseEvent);
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    spinKit.setVisibility(View.GONE);
                    SnackbarUtil.get().make(addressDtoResponseEvent.getMessage(), requireActivity());
                    break;
            }
        });

        viewModel.getMakeDefaultLive().observe(getViewLifecycleOwner(), event -> {
            // Observers receive values from STARTED onward. This check drops a make-default event
            // that arrives before RESUMED, such as the stored value replayed to a newly created
            // view, so the snackbar and checkout navigation are not repeated.
            if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED){
                switch (event.getStatus()){
                    case LOADING:
                        spinKit.setVisibility(View.VISIBLE);
                        break;
                    case SUCCESS:
                        spinKit.setVisibility(View.GONE);
                        ResponseEvent<AddressDto> responseEvent = new ResponseEvent<>();
                        responseEvent.successResponse(new AddressDto(true, event.getResult().getAllAddress()));
                        successPresenter(responseEvent);
                        SnackbarUtil.get().make("آدرس پیش فرض تغییر یافت.",requireActivity());

                        // In checkout mode, choosing a default is also the selection step, so the
                        // screen hands the new address back and closes.
                        if(fromCheckout) {
                            // If no fragment is found under the "Checkout_Fragment" tag, or it is
                            // not a CheckoutFragment, the address hand-off is skipped but the
                            // screen is still popped.
                            Fragment fragment = FragmentUtils.getFragmentByTag(getParentFragmentManager(),"Checkout_Fragment");
                            if (fragment instanceof CheckoutFragment){
                                ((CheckoutFragment) fragment).setNewAddress(viewModel.getDefaultAddress());
                            }

                            FragmentUtils.popAllSameFragment(getParentFragmentManager(),AddressFragment.class,"Address_Fragment");
                        }
                        break;
                    case FAILURE:
                    case NETWORK_ERROR:
                        spinKit.setVisibility(View.GONE);
                        SnackbarUtil.get().make(event.getMessage(), requireActivity());
                        break;
                }
            }
        });

    }

    /**
     * Every success path ends here, and all of them wrap their list as an AddressDto whose
     * getAddresses returns it.
     */
    private void successPresenter(ResponseEvent<AddressDto> responseEvent) {
        List<Address> addressList = responseEvent.getResult().getAddresses();
        // A non-null, non-empty list is submitted. Otherwise the list is cleared and the
        // empty-state image and message are shown.
        if (addressList != null && !addressList.isEmpty()) {
            adapter.getDiffer().submitList(addressList);
            lytEmpty.setVisibility(View.GONE);
        } else {
            // Submitting null clears the differ, so the empty layout never shows over old rows.
            adapter.getDiffer().submitList(null);
            lytEmpty.setVisibility(View.VISIBLE);
            imgEmpty.setImageResource(R.drawable.ic_empty_doc);
            txtEmptyMessage.setText(R.string.addresses_is_empty);
        }
    }

    private void configAddress(Address address) {
          // A null address opens the screen in add mode; otherwise it opens with the address to
          // edit, under the "Add_Edit_Address_Fragment" tag.
          addParenFragment(AddEditAddressFragment.newInstance(address), "Add_Edit_Address_Fragment");
    }

    private void deleteAddress(Address address) {
         ConfirmDeleteDialog deleteDialog = new ConfirmDeleteDialog(requireActivity());
            deleteDialog.setTitle(getString(R.string.delete_address_confirmation));
            deleteDialog.setOnClickButtonEvent(() -> {
                // Removal is requested only after the user confirms, and its result arrives
                // through the delete observer.
                viewModel.removeAddress(address.getId());
                deleteDialog.dismiss();
            });
            deleteDialog.show();
    }

    private void makeDefaultAddress(Address address) {
        // Triggered by a row tap; outside checkout mode the adapter has already filtered out taps
        // on the current default.
        viewModel.makeDefaultAddress(address.getId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy, which this fragment would
        // otherwise keep referenced.
        binding = null;
        viewModel.getAddressLive().removeObservers(requireActivity());
        viewModel.getDeleteAddressLive().removeObservers(requireActivity());
        viewModel.getAddEditAddressLive().removeObservers(requireActivity());
        viewModel.getProvincesLive().removeObservers(this);
        viewModel.getProvinceLive().removeObservers(requireActivity());
        viewModel.getCityLive().removeObservers(requireActivity());
        viewModel.getMakeDefaultLive().removeObservers(requireActivity());
        // The navigation is restored through FragmentUtils.runWhenBackStackCountIs with a count of
        // 1 on the parent fragment manager, and only if the fragment is still attached to an
        // activity.
        FragmentUtils.runWhenBackStackCountIs(getParentFragmentManager(), 1, () -> {
            if (getActivity() != null) {
                ((ShopActivity)getActivity()).showNav();
            }
        });
    }
}
