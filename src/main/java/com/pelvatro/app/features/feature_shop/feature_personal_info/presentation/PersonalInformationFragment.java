/*
 * A form screen that collects a buyer's name, national code, email, mobile, province, city,
 * address and postal code, then runs a confirm step and a checkout call. newInstance packs a
 * CheckoutDto, an id, a Type and an items string into the arguments Bundle, and onCreate reads
 * them back into fields. onViewCreated hands the DTO to a fragment-scoped PersonalInfoViewModel
 * and asks it to fetch provinces, then wires views, prefills them from view model getters and
 * subscribes to its LiveData. The view model holds the selected province and city, and the
 * observers drive the dropdown labels, the submit button and spinner state, and per-field errors.
 * When confirmation succeeds, the Type picks checkout or checkoutInquiry, and a successful
 * checkout swaps this screen for a CheckoutFragment.
 */
package com.pelvatro.app.features.feature_shop.feature_personal_info.presentation;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentPersonalInformationBinding;
import com.pelvatro.app.features.core.presentation.components.listSearchSelector.ListSelectorFragment;
import com.pelvatro.app.features.core.presentation.utils.FragmentUtils;
import com.pelvatro.app.features.feature_shop.feature_address.data.model.City;
import com.pelvatro.app.features.feature_shop.feature_address.data.model.Province;
import com.pelvatro.app.features.feature_shop.feature_checkout.data.dto.CheckoutDto;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutFragment;
import com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto.ConfirmInfoValidateErrorDto;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import java.util.ArrayList;

import repo.remote.event.Status;

public class PersonalInformationFragment extends BaseFragment {

    /**
     * Chooses which view model checkout call follows a successful confirm and which
     * CheckoutFragment factory is used afterwards.
     */
    public enum Type {CART, INQUIRY}

    private FragmentPersonalInformationBinding binding;
    private PersonalInfoViewModel viewModel;

    /**
     * Read from the arguments in onCreate and passed to the view model in onViewCreated, before
     * handleData fills the form from view model getters.
     */
    private CheckoutDto result;
    /**
     * Stays 0 when the argument is absent. For CART it goes to checkout as an int; for INQUIRY it
     * goes to checkoutInquiry as a String and to CheckoutFragment.newInstance.
     */
    private int cartId = 0;
    /**
     * The type passed to newInstance. It is written to the arguments Bundle and read back in
     * onCreate.
     */
    private Type type = Type.CART;

    // Views
    private TextInputEditText edtName, edtLastName, edtNationalCode, edtEmail, edtMobile, edtPostalCode, edtPostalAddress;
    private TextInputLayout inpLytName, inpLytLastName, inpLytNationalCode, inpLytEmail, inpLytMobile, inpLytPostalCode, inpLytPostalAddress;
    private DropDownCell dropCity, dropProvince;
    private MaterialButton btnSubmit;
    private SpinKitView spinKit;

    // Args
    private static final String RESULT_ARGS = "de-address-result";
    /**
     * These keys must match between the puts in newInstance and the gets in onCreate, or the
     * fields keep their defaults.
     */
    private static final String CART_ID_ARGS = "cart_id_args";
    private static final String ITEMS_ARGS = "items_args";
    private static final String TYPE_ARGS = "type_args";
    /**
     * Only used in the INQUIRY path, where it is passed to checkoutInquiry; the two-argument
     * factory leaves it null.
     */
    private String items = null;
    /**
     * --- STATIC CONSTRUCTOR
     */

    public static PersonalInformationFragment newInstance(CheckoutDto result, int shippingId, Type type, String items) {
        // The shippingId parameter is stored under CART_ID_ARGS, so onCreate reads it back into
        // cartId.
        PersonalInformationFragment fragment = new PersonalInformationFragment();

        Bundle args = new Bundle();
        args.putSerializable(RESULT_ARGS, result);
        args.putInt(CART_ID_ARGS, shippingId);
        args.putString(ITEMS_ARGS, items);
        // An enum is Serializable, which is why it can be stored with putSerializable and cast
        // back to Type in onCreate.
        args.putSerializable(TYPE_ARGS, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This overload always uses the CART type and passes no items.
     */
    public static PersonalInformationFragment newInstance(CheckoutDto result, Integer cartId) {
        // The Integer is unboxed to the int parameter here, so passing null throws a
        // NullPointerException before any fragment is built.
        return newInstance(result, cartId, Type.CART, null);
    }

    /**
     * ---- LIFE CYCLE METHODS
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment navigates back and returns early, so result stays null,
        // cartId stays 0 and type keeps its CART default.
        if (getArguments() == null || getArguments().isEmpty()) {
            back();
            return;
        }
        result = (CheckoutDto) getArguments().getSerializable(RESULT_ARGS);
        cartId = getArguments().getInt(CART_ID_ARGS);
        items = getArguments().getString(ITEMS_ARGS);
        type = (Type) getArguments().getSerializable(TYPE_ARGS);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false keeps the root detached; the fragment manager attaches the returned view
        // to the container itself.
        binding = FragmentPersonalInformationBinding.inflate(
                LayoutInflater.from(getContext()), container, false
        );
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoping to this fragment keeps the same view model across view recreation. setResult
        // runs before handleData because handleData reads the form values through view model
        // getters.
        viewModel = new ViewModelProvider(this).get(PersonalInfoViewModel.class);
        viewModel.setResult(result);
        viewModel.fetchProvinces();

        // The navigation is hidden while this form is shown; onDestroyView shows it again once the
        // back stack is down to one entry.
        if (getActivity() != null)
            ((ShopActivity) getActivity()).hideNav();

        // Order matters: initViews assigns the view fields that handleData and subscribeToObserver
        // dereference, so calling either one first would hit null fields.
        initViews();
        handleData();
        subscribeToObserver();
    }

    /**
     * ---- HELPER METHODS
     */

    // Init all views
    private void initViews() {

        // Inputs
        edtName = binding.inpEdtName;
        edtLastName = binding.inpEdtLName;
        edtNationalCode = binding.inpEdtNationalCode;
        edtEmail = binding.inpEdtEmail;
        edtMobile = binding.inpEdtPhone;
        edtPostalCode = binding.inpEdtPostalCode;
        edtPostalAddress = binding.inpEdtAddress;

        // Layouts
        inpLytName = binding.name;
        inpLytLastName = binding.lName;
        inpLytNationalCode = binding.nationalCode;
        inpLytEmail = binding.email;
        inpLytMobile = binding.phone;
        inpLytPostalCode = binding.postalCode;
        inpLytPostalAddress = binding.address;

        // remove error layouts when changing them
        ignoreErrorWhenChanging();

        // Drop downs
        dropCity = binding.dropdownCity;
        dropProvince = binding.dropdownProvince;

        // Submit
        btnSubmit = binding.mBtnSubmit;
        spinKit = binding.spinkitSubmit;

        // On Click Back
        binding.aImgBack.setOnClickListener(v -> {
            back();
        });

        // On Click Submit
        btnSubmit.setOnClickListener((v) -> {
            hideKeyboard();

            // Texts are trimmed, and empty fields become "". A missing province or city selection
            // is sent as a null id, and the view model's response decides what happens next.
            viewModel.confirmInfo(
                    getTextFromInput(edtName),
                    getTextFromInput(edtLastName),
                    getTextFromInput(edtNationalCode),
                    getTextFromInput(edtEmail),
                    getTextFromInput(edtMobile),
                    viewModel.getSelectedProvince() != null ? viewModel.getSelectedProvince().getId() : null,
                    viewModel.getSelectedCity() != null ? viewModel.getSelectedCity().getId() : null,
                    getTextFromInput(edtPostalAddress),
                    getTextFromInput(edtPostalCode)
            );
        });
    }

    // Set all error layout to null when changing them
    private void ignoreErrorWhenChanging() {
        resetInputAfterTextChanged(edtName, inpLytName);
        resetInputAfterTextChanged(edtLastName, inpLytLastName);
        resetInputAfterTextChanged(edtNationalCode, inpLytNationalCode);
        resetInputAfterTextChanged(edtEmail, inpLytEmail);
        resetInputAfterTextChanged(edtMobile, inpLytMobile);
        resetInputAfterTextChanged(edtPostalCode, inpLytPostalCode);
        resetInputAfterTextChanged(edtPostalAddress, inpLytPostalAddress);
    }

    // Get text from text input
    private String getTextFromInput(TextInputEditText editText) {
        // For example, "  abc " becomes "abc", and a null Editable yields "" rather than null.
        return editText.getText() != null ? editText.getText().toString().trim() : "";
    }

    /**
     * The false passed to the three getters is kept as is. handleDropDowns runs between the text
     * fields so the dropdown click handlers are in place alongside the prefill.
     */
    private void handleData() {

        edtName.setText(viewModel.getName());
        edtLastName.setText(viewModel.getLastName());
        edtNationalCode.setText(viewModel.getNationalCode(false));
        edtEmail.setText(viewModel.getEmail());
        edtMobile.setText(viewModel.getMobile(false));

        handleDropDowns();

        edtPostalAddress.setText(viewModel.getPostalAddress());
        edtPostalCode.setText(viewModel.getPostalCode(false));
    }

    // Func for handling clicks and observing selects from city and province
    // from ListSelectorFragment
    private void handleDropDowns() {
        // Opens a ListSelectorFragment over the shop container with the province list. The cast
        // requires getProvinces to return an actual ArrayList, or a ClassCastException is thrown.
        dropProvince.setOnCardClicked(() -> {
            // defined args
            String title = getString(R.string.select_province_from_list);
            String hint = getString(R.string.province);

            // create fragment
            ListSelectorFragment fragment = ListSelectorFragment.newInstance(
                    title, hint, (ArrayList<Province>) viewModel.getProvinces()
            );

            // set transition
            fragment.setEnterTransition(new Slide(Gravity.BOTTOM));

            // listen for the selected province
            fragment.setOnSelectProvince(selectedProvince -> {
                // Picking a province clears its error right away. selectProvince then updates the
                // view model, the province LiveData observer relabels the dropdown, and every
                // selector fragment with the shared tag is popped.
                handleErrorDropDown(dropProvince, null);

                viewModel.selectProvince(selectedProvince);

                // pop unused fragments
                FragmentUtils.popAllSameFragment(
                        getParentFragmentManager(),
                        ListSelectorFragment.class,
                        "List_Selector_Fragment"
                );
            });

            // show fragment
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            // add rather than replace keeps this form and its state underneath the selector. The
            // back stack entry lets Back dismiss the selector, and the tag matches the one used by
            // popAllSameFragment.
            transaction.add(R.id.shop_fragment_container, fragment, "List_Selector_Fragment");
            transaction.addToBackStack("List_Selector_Fragment");
            transaction.commit();
        });

        dropCity.setOnCardClicked(() -> {
            // The city list comes from the selected province, so without a province a snackbar is
            // shown and no selector opens.
            if (viewModel.provinceIsNull()) {
                SnackbarUtil.get().make(getString(R.string.please_select_province_first), requireActivity());
                return;
            }

            // defined args
            String title = getString(R.string.select_city_from_list);
            String hint = getString(R.string.city);

            // create fragment
            ListSelectorFragment fragment = ListSelectorFragment.newInstance(
                    title, hint, (ArrayList<City>) viewModel.getCitiesOfProvince(viewModel.getSelectedProvince())
            );

            // set transition
            fragment.setEnterTransition(new Slide(Gravity.BOTTOM));

            // listen for the selected city
            fragment.setOnSelectCity(selectedCity -> {
                handleErrorDropDown(dropCity, null);
                viewModel.selectCity(selectedCity);

                // pop unused fragments
                FragmentUtils.popAllSameFragment(
                        getParentFragmentManager(),
                        ListSelectorFragment.class,
                        "List_Selector_Fragment"
                );
            });

            // show fragment
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.add(R.id.shop_fragment_container, fragment, "List_Selector_Fragment");
            transaction.addToBackStack("List_Selector_Fragment");
            transaction.commit();
        });
    }

    private void subscribeToObserver() {

        // Only a SUCCESS event stores provinces; any other status is ignored and leaves the
        // previous list in place.
        viewModel.getProvincesLive().observe(getViewLifecycleOwner(), event -> {
            if (event.getStatus() == Status.SUCCESS) {
                viewModel.setProvinces(event.getResult().getProvinces());
            }
        });

        // A null province or a province with a null name both fall back to the hint; otherwise the
        // name is shown as text.
        viewModel.getProvinceLive().observe(getViewLifecycleOwner(), selectedProvince -> {
            if (selectedProvince == null) {
                dropProvince.setHint(getString(R.string.select_province));
                return;
            }

            String name = selectedProvince.getName();
            if (name == null)
                dropProvince.setHint(getString(R.string.select_province));
            else
                dropProvince.setText(name);
        });

        viewModel.getCityLive().observe(getViewLifecycleOwner(), selectedCity -> {
            if (selectedCity == null) {
                dropCity.setHint(getString(R.string.select_city));
                return;
            }

            // Cities are labelled with getName_fa, while provinces use getName.
            String name = selectedCity.getName_fa();
            if (name == null)
                dropCity.setHint(getString(R.string.select_city));
            else
                dropCity.setText(name);
        });

        // LOADING clears old errors and swaps the button for the spinner. INVISIBLE keeps the
        // button's layout space so the spinner does not shift the form. SUCCESS leaves the spinner
        // running and starts checkout, whose observer takes over. The failure cases restore the
        // button.
        viewModel.getConfirmInfoLive().observe(getViewLifecycleOwner(), event -> {
            switch (event.getStatus()) {
                case LOADING:
                    resetAllErrors();
                    btnSubmit.setEnabled(false);
                    btnSubmit.setVisibility(View.INVISIBLE);
                    spinKit.setVisibility(View.VISIBLE);
                    break;

                case SUCCESS:
                    // For example, with cartId 12, CART calls checkout(12) and INQUIRY calls
                    // checkoutInquiry("12", items).
                    if (type == Type.CART)
                        viewModel.checkout(cartId);
                    else if (type == Type.INQUIRY)
                        viewModel.checkoutInquiry(String.valueOf(cartId), items);
                    break;

                case FAILURE:
                case NETWORK_ERROR:
                    spinKit.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnSubmit.setEnabled(true);
                    SnackbarUtil.get().make(event.getMessage(), requireActivity());
                    break;

                case MULTI_ERRORS:
                    spinKit.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnSubmit.setEnabled(true);

                    ConfirmInfoValidateErrorDto errors = viewModel.getErrors();

                    // Every field is either set or cleared here, so a field that passed validation
                    // loses any error it showed before.
                    if (errors != null && errors.anyErrorExists()) {
                        handleErrorInput(inpLytName, errors.getFirstNameError());
                        handleErrorInput(inpLytLastName, errors.getLastNameError());
                        handleErrorInput(inpLytNationalCode, errors.getIdCardError());
                        handleErrorInput(inpLytEmail, errors.getEmailError());
                        handleErrorInput(inpLytMobile, errors.getMobileError());

                        handleErrorDropDown(dropProvince, errors.getProvinceIdError());
                        handleErrorDropDown(dropCity, errors.getCityIdError());

                        handleErrorInput(inpLytPostalAddress, errors.getAddressError());
                        handleErrorInput(inpLytPostalCode, errors.getPostalCodeError());
                    }

                    break;
            }
        });

        // On success the spinner is not reset because this fragment is popped by its tag before
        // CheckoutFragment is added. Failures restore the button exactly as in the confirm
        // observer.
        viewModel.getCheckoutLive().observe(getViewLifecycleOwner(), event -> {
            switch (event.getStatus()) {
                case SUCCESS:
                    FragmentUtils.popAllSameFragment(getParentFragmentManager(), PersonalInformationFragment.class, "Personal_Info_Fragment");
                    hideKeyboard();

                    // CART opens checkout with a null second argument, while INQUIRY also passes
                    // cartId and the INQUIRY checkout type.
                    if (type == Type.CART)
                        addParenFragment(CheckoutFragment.newInstance(event.getResult(), null), "Checkout_Fragment");
                    else if (type == Type.INQUIRY)
                        addParenFragment(
                                CheckoutFragment
                                        .newInstance(event.getResult(), cartId, CheckoutFragment.Type.INQUIRY),
                                "Checkout_Fragment"
                        );

                    break;

                case FAILURE:
                case NETWORK_ERROR:
                    spinKit.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    btnSubmit.setEnabled(true);
                    SnackbarUtil.get().make(event.getMessage(), requireActivity());
                    break;
            }
        });

    }

    /**
     * An empty string is treated like null and clears the error, so callers can pass DTO fields
     * without checking them.
     */
    private void handleErrorInput(TextInputLayout inputLayout, String error) {
        if (error == null || error.isEmpty()) {
            inputLayout.setError(null);
        } else {
            inputLayout.setError(error);
        }
    }

    /**
     * Behaves the same as handleErrorInput, but for a DropDownCell.
     */
    private void handleErrorDropDown(DropDownCell dropDownCell, String error) {
        if (error == null || error.isEmpty()) {
            dropDownCell.setError(null);
        } else {
            dropDownCell.setError(error);
        }
    }

    // On text change set error layout to null
    private void resetInputAfterTextChanged(TextInputEditText editText, TextInputLayout errorLayout) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including the programmatic setText in handleData, clears that field's
                // error; the other two callbacks do nothing.
                errorLayout.setError(null);
            }
        });
    }

    // Set All error layouts to null
    private void resetAllErrors() {
        // Called on LOADING so errors from an earlier submission do not linger while a new one is
        // in flight.
        handleErrorInput(inpLytName, null);
        handleErrorInput(inpLytLastName, null);
        handleErrorInput(inpLytNationalCode, null);
        handleErrorInput(inpLytEmail, null);
        handleErrorInput(inpLytMobile, null);

        handleErrorDropDown(dropProvince, null);
        handleErrorDropDown(dropCity, null);

        handleErrorInput(inpLytPostalAddress, null);
        handleErrorInput(inpLytPostalCode, null);
    }

    /**
     * LIFE CYCLE METHODS
     */

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The fragment can outlive its view, so the binding is dropped here to avoid holding
        // destroyed views.
        binding = null;

        // show nav if we are on root
        FragmentUtils.runWhenBackStackCountIs(getParentFragmentManager(), 1, () -> {
            if (getActivity() != null)
                ((ShopActivity) getActivity()).showNav();

        });

        viewModel.getProvincesLive().removeObservers(this);
        viewModel.getProvinceLive().removeObservers(this);
        viewModel.getCityLive().removeObservers(this);
        viewModel.getConfirmInfoLive().removeObservers(this);
    }
}
