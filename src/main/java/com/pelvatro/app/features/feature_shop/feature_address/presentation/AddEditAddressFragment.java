/*
 * Screen for creating an address or editing the one passed in its arguments, backed by an
 * activity-scoped AddressViewModel. onViewCreated gives the address to the view model and requests
 * provinces, then binds views, fills the form and subscribes observers. Province and city are
 * picked in a ListSelectorFragment pushed onto the back stack, and the view model's live province
 * and city redraw the drop-downs. Submit sends an edit or a save depending on isEditMode(). The
 * add/edit LiveData then drives the spinner, field errors and snackbars, and on success it pops
 * this screen and publishes the returned address list.
 */
package com.pelvatro.app.features.feature_shop.feature_address.presentation;

import CustomController.DropDownCell;
import CustomController.SnackbarUtil;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentAddEditAddressBinding;
import com.pelvatro.app.features.core.presentation.components.listSearchSelector.ListSelectorFragment;
import com.pelvatro.app.features.core.presentation.utils.FragmentUtils;
import com.pelvatro.app.features.feature_shop.feature_address.data.dto.AddressDto;
import com.pelvatro.app.features.feature_shop.feature_address.data.dto.AddressValidateErrorDto;
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Address;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import java.util.ArrayList;

import repo.remote.event.ResponseEvent;
import repo.remote.event.Status;

public class AddEditAddressFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the Serializable address.
     */
    private static final String ADDRESS_ARGS = "ADDRESS_PARAMS";

    private TextView txtTitle;
    private TextInputEditText edtCompleteAddress, edtPostalCode, edtPhone, edtRecipient;
    private TextInputLayout addressLyt, postalCodeLyt, phoneLyt, recipientNameLyt;
    private DropDownCell dropProvince, dropCity;
    private MaterialButton btnSubmit;
    private SpinKitView spinKit;
    private AddressViewModel viewModel;
    private FragmentAddEditAddressBinding binding;
    /**
     * The address read from the arguments. In edit mode, submit reads its id, so edit mode needs
     * this to be non-null.
     */
    private Address address;


    public static AddEditAddressFragment newInstance(Address address) {
        AddEditAddressFragment fragment = new AddEditAddressFragment();
        Bundle args = new Bundle();
        // The key is stored even when the address is null, so newInstance(null) still yields a
        // non-empty bundle.
        args.putSerializable(ADDRESS_ARGS, address);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments from newInstance always hold the key, so this branch runs and may read a null
        // address. back() runs only when there are no arguments or the bundle is empty.
        if (getArguments() != null && !getArguments().isEmpty()) {
            address = (Address) getArguments().getSerializable(ADDRESS_ARGS);
        }else {
            back();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding stays valid until onDestroyView sets it to null.
        binding = FragmentAddEditAddressBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the view model and the values it holds outlive this
        // fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(AddressViewModel.class);
        // The provinces are requested before any observer exists. LiveData hands the latest value
        // to the observer that subscribeToObserver adds later.
        viewModel.fetchProvinces();

        // This must run before handleData, which asks the view model for isEditMode and the
        // address fields.
        viewModel.setSelectedAddress(address);

        // The cast assumes the host activity is a ShopActivity.
        if (getActivity() != null) {
            ((ShopActivity) getActivity()).hideNav();
        }

        // handleViews assigns the view fields that handleData and the observers use, so it must
        // run first.
        handleViews();
        handleData();
        subscribeToObserver();

    }

    private void handleViews() {
        binding.aImgBack.setOnClickListener(v -> {
            back();
        });
        txtTitle = binding.title;
        edtCompleteAddress = binding.inpEdtAddress;
        edtPostalCode = binding.inpEdtPostalCode;
        edtPhone = binding.inpEdtPhone;
        edtRecipient = binding.inpEdtRecipientName;
        addressLyt = binding.address;
        postalCodeLyt = binding.postalCode;
        phoneLyt = binding.phone;
        recipientNameLyt = binding.recipientName;
        dropProvince = binding.dropdownProvince;
        dropCity = binding.dropdownCity;
        btnSubmit = binding.mBtnSubmit;
        spinKit = binding.spinkitSubmit;

        // This runs after the edit texts and layouts are assigned, since it attaches watchers to
        // them.
        ignoreErrorWhenChanging();

        btnSubmit.setOnClickListener(v -> {
            hideKeyboard();
            // A missing province or city is sent as id 0 in both branches. The edit branch also
            // needs the address id.
            if (viewModel.isEditMode()) {
                viewModel.editAddress(address.getId(),
                                viewModel.getSelectedProvince() != null ? viewModel.getSelectedProvince().getId() : 0,
                                viewModel.getSelectedCity() != null ? viewModel.getSelectedCity().getId() : 0,
                                getTextFromInput(edtRecipient),
                                getTextFromInput(edtPhone),
                                getTextFromInput(edtCompleteAddress),
                                getTextFromInput(edtPostalCode));
            } else {
                viewModel.saveAddress(
                        viewModel.getSelectedProvince() != null ? viewModel.getSelectedProvince().getId() : 0,
                        viewModel.getSelectedCity() != null ? viewModel.getSelectedCity().getId() : 0,
                        getTextFromInput(edtRecipient),
                        getTextFromInput(edtPhone),
                        getTextFromInput(edtCompleteAddress),
                        getTextFromInput(edtPostalCode));
            }
        });
    }

    private void ignoreErrorWhenChanging() {
        resetInputAfterTextChanged(edtCompleteAddress, addressLyt);
        resetInputAfterTextChanged(edtPostalCode, postalCodeLyt);
        resetInputAfterTextChanged(edtPhone, phoneLyt);
        resetInputAfterTextChanged(edtRecipient, recipientNameLyt);
    }

    private String getTextFromInput(TextInputEditText inputEditText) {
        // Text is trimmed, and a null Editable becomes an empty string.
        return (inputEditText.getText() != null) ? inputEditText.getText().toString().trim() : "";
    }

    private void handleErrorInput(TextInputLayout inputLayout, String errorMessage) {
        // A null or empty message clears the error instead of showing a blank one.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            inputLayout.setError(errorMessage);
        } else {
            inputLayout.setError(null);
        }
    }

    private void handleErrorDropDown(DropDownCell dropDown, String errorMessage) {
        if (errorMessage != null && !errorMessage.isEmpty()) {
            dropDown.setError(errorMessage);
        } else {
            dropDown.setError(null);
        }
    }

    /**
     * Typing in a field clears only that field's error. The setText calls in handleData also
     * trigger this, which is harmless before any error is shown.
     */
    private void resetInputAfterTextChanged(final TextInputEditText editText, final TextInputLayout inputLayout) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputLayout.setError(null);
            }
        });
    }

    /**
     * Called on LOADING so that errors from an earlier response disappear before the new result
     * arrives.
     */
    private void resetAllErrors() {
        handleErrorInput(addressLyt, null);
        handleErrorInput(postalCodeLyt, null);
        handleErrorInput(phoneLyt, null);
        handleErrorInput(recipientNameLyt, null);
        handleErrorDropDown(dropProvince, null);
        handleErrorDropDown(dropCity, null);
    }

    private void handleData() {
        String title = getString(R.string.edit_address);
        String subTitle = getString(R.string.new_address);

        // Edit mode shows the edit title, and a new address shows the other string.
        txtTitle.setText(viewModel.isEditMode() ? title : subTitle);

        handleDropDowns();

        // In edit mode the fields are prefilled. The default province and city are selected
        // through the view model, and the observers then write their names into the drop-downs.
        if (viewModel.isEditMode()) {
            edtCompleteAddress.setText(viewModel.getStrAddress());
            edtPostalCode.setText(viewModel.getPostalCode());
            edtPhone.setText(viewModel.getPhone());
            edtRecipient.setText(viewModel.getRecipientName());

            if (viewModel.hasDefaultProvinceInEditMode()) {
                viewModel.selectProvince(viewModel.getDefaultProvinceInEditMode());
            }

            if (viewModel.hasDefaultCityInEditMode()) {
                viewModel.selectCity(viewModel.getDefaultCityInEditMode());
            }
        } else {
            // A new address starts with hints in both drop-downs.
            dropProvince.setHint(getString(R.string.select_province));
            dropCity.setHint(getString(R.string.select_city));
        }
    }

    private void handleDropDowns() {
        // The selector is added on top of the container instead of replacing it. Its tag and
        // back-stack name are both "List_Selector_Fragment", so popAllSameFragment can pop it by
        // that name.
        dropProvince.setOnCardClicked(() -> {

            // The raw ArrayList cast requires the list from the view model to be an ArrayList at
            // runtime.
            ListSelectorFragment fragment = ListSelectorFragment.newInstance(
                    getString(R.string.select_province_from_list),
                    getString(R.string.province),
                    (ArrayList) viewModel.getProvinces());

            fragment.setEnterTransition(new Slide(Gravity.BOTTOM));

            // On a pick, the province error is cleared and the selection stored, which the
            // province observer then draws. The selector is then popped inclusively by its name.
            fragment.setOnSelectProvince(province -> {
                handleErrorDropDown(dropProvince, null);
                viewModel.selectProvince(province);
                FragmentUtils.popAllSameFragment(getParentFragmentManager(), ListSelectorFragment.class, "List_Selector_Fragment");
            });

            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.add(R.id.shop_fragment_container, fragment, "List_Selector_Fragment");
            transaction.addToBackStack("List_Selector_Fragment");
            transaction.commit();
        });

        dropCity.setOnCardClicked(() -> {

            // The city list depends on the selected province, so without one the user only sees a
            // snackbar.
            if (viewModel.provinceIsNull()) {
                SnackbarUtil.get().make(getString(R.string.please_select_province_first), requireActivity());
                return;
            }

            // Only the cities of the currently selected province are offered.
            ListSelectorFragment fragment = ListSelectorFragment.newInstance(
                    getString(R.string.select_city_from_list),
                    getString(R.string.city),
                    (ArrayList) viewModel.getCitiesOfProvince(viewModel.getSelectedProvince()));

            fragment.setEnterTransition(new Slide(Gravity.BOTTOM));

            // Mirrors the province pick: clear the error, store the city and pop the selector.
            fragment.setOnSelectCity(city -> {
                handleErrorDropDown(dropCity, null);
                viewModel.selectCity(city);
                FragmentUtils.popAllSameFragment(getParentFragmentManager(), ListSelectorFragment.class, "List_Selector_Fragment");
            });

            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.add(R.id.shop_fragment_container, fragment, "List_Selector_Fragment");
            transaction.addToBackStack("List_Selector_Fragment");
            transaction.commit();

        });
    }

    private void subscribeToObserver() {
        // Only SUCCESS is handled. Loading or failed province requests leave the stored list
        // unchanged.
        viewModel.getProvincesLive().observe(getViewLifecycleOwner(), event -> {
            if (event.getStatus() == Status.SUCCESS) {
                viewModel.setProvinces(event.getResult().getProvinces());
            }
        });

        viewModel.getProvinceLive().observe(getViewLifecycleOwner(), province -> {

            // A null province, or a province with a null name, shows the hint. Otherwise the name
            // is shown.
            if (province == null) {
                dropProvince.setHint(getString(R.string.select_province));
                return;
            }

            String strProvince = province.getName();

            if (strProvince == null) {
                dropProvince.setHint(getString(R.string.select_province));
            } else {
                dropProvince.setText(strProvince);
            }
        });

        viewModel.getCityLive().observe(getViewLifecycleOwner(), city -> {
            if (city == null) {
                dropCity.setHint(getString(R.string.select_city));
                return;
            }

            // The city's display text comes from getName_fa, and a null value falls back to the
            // hint.
            String strCity = city.getName_fa();

            if (strCity == null) {
                dropCity.setHint(getString(R.string.select_city));
            } else {
                dropCity.setText(strCity);
            }
        });

        viewModel.getAddEditAddressLive().observe(getViewLifecycleOwner(), event -> {
            // Events are handled once the fragment is at least STARTED, which is when LiveData
            // delivers them.
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && event != null) {
                // The button is swapped for the spinner while a request runs and restored on every
                // outcome except SUCCESS, which leaves the screen.
                switch (event.getStatus()) {

                    case LOADING: {
                        // Disabling the button while it is INVISIBLE keeps its space in the layout
                        // and blocks a second submit.
                        resetAllErrors();
                        btnSubmit.setEnabled(false);
                        btnSubmit.setVisibility(View.INVISIBLE);
                        spinKit.setVisibility(View.VISIBLE);
                        break;
                    }

                    case SUCCESS: {
                        // Pops up to and including the entry named "Add_Edit_Address_Fragment", so
                        // this screen must have been added to the back stack under that name.
                        FragmentUtils.popAllSameFragment(getParentFragmentManager(), AddEditAddressFragment.class, "Add_Edit_Address_Fragment");

                        ResponseEvent<AddressDto> addressResponseEvent = new ResponseEvent<>();
                        // The address list returned by the add/edit call is wrapped as a
                        // successful ResponseEvent and set on the shared address LiveData.
                        // Observers of that list get the update without another fetch.
                        AddressDto addressDto = new AddressDto(true, event.getResult().getAllAddress());
                        addressResponseEvent.successResponse(addressDto);
                        viewModel.getAddressLive().setValue(addressResponseEvent);
                        break;
                    }

                    case MULTI_ERRORS: {
                        spinKit.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnSubmit.setEnabled(true);

                        // Field errors come from the view model rather than the event. Each field
                        // is set or cleared, so a field the server did not flag loses any old
                        // error.
                        AddressValidateErrorDto errors = viewModel.getErrors();

                        if (errors != null && errors.anyErrorExists()) {
                            handleErrorInput(addressLyt, errors.getAddressError());
                            handleErrorInput(postalCodeLyt, errors.getPostalCodeError());
                            handleErrorInput(phoneLyt, errors.getPhoneError());
                            handleErrorInput(recipientNameLyt, errors.getNameError());
                            handleErrorDropDown(dropProvince, errors.getProvinceIdError());
                            handleErrorDropDown(dropCity, errors.getCityIdError());
                        }

                        break;
                    }

                    // Both outcomes restore the button and show the event's message in a snackbar.
                    case FAILURE:
                    case NETWORK_ERROR: {
                        spinKit.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnSubmit.setEnabled(true);
                        SnackbarUtil.get().make(event.getMessage(), requireActivity());
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Count 1 here means an empty back stack, so the navigation bar comes back only when no
        // screen remains stacked.
        FragmentUtils.runWhenBackStackCountIs(getParentFragmentManager(), 1, () -> {
            if (getActivity() != null) {
                ((ShopActivity) getActivity()).showNav();
            }
        });

        // The view model is activity-scoped and outlives this view, so its add/edit value is reset
        // here once the observers are removed.
        viewModel.getProvincesLive().removeObservers(requireActivity());
        viewModel.getProvinceLive().removeObservers(requireActivity());
        viewModel.getCityLive().removeObservers(requireActivity());
        viewModel.getAddEditAddressLive().removeObservers(requireActivity());
        viewModel.getAddEditAddressLive().removeObservers(requireActivity());
        viewModel.resetAddEditValue();
        // Drops the view references held by the binding once the view is destroyed.
        binding = null;
    }
}
