/*
 * Edit screen for the user's account details: it loads them through the view model, fills five
 * inputs, and submits the trimmed values back. Two LiveData streams drive it; getInfoLive reports
 * the load and toggles spinner, form and error layout, while getSetInfoLive reports the submit and
 * shows either per-field validation errors, a message, or success. After a successful save it
 * passes the new full name to the profile fragment if one is found, then pops itself from the back
 * stack. Field errors are cleared when the user edits a field and again when a new submit starts.
 */
package com.pelvatro.app.features.feature_shop.feature_personal_info.presentation;

import CustomController.SnackbarUtil;

import Models.User;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatro.app.databinding.FragmentAccountInfoBinding;
import com.pelvatro.app.features.core.presentation.utils.FragmentUtils;
import com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto.InfoDto;
import com.pelvatro.app.features.feature_shop.feature_personal_info.data.dto.InfoValidateErrorDto;
import com.pelvatro.app.features.feature_shop.feature_profile.presentation.ShopProfileFragment;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import repo.remote.event.ResponseEvent;

public class AccountInfoFragment extends BaseFragment {

    private PersonalInfoViewModel viewModel;
    private FragmentAccountInfoBinding binding;

    public static AccountInfoFragment newInstance() {
        return new AccountInfoFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so both streams and the info helper belong to this screen only.
        viewModel = new ViewModelProvider(this).get(PersonalInfoViewModel.class);
        if (getActivity() != null)
            ((ShopActivity) getActivity()).hideNav();
        initViews();
        subscribeToObserver();
    }

    private void initViews() {
        binding.aImgBack.setOnClickListener(v -> back());
        // Retry repeats the same load that subscribeToObserver starts, and its result arrives on
        // getInfoLive.
        binding.lytError.errorConnectionMBtnRetry.setOnClickListener(v -> viewModel
                .getInfo()
                .fetchInfo());

        ignoreErrorWhenChanging();

        // Values go in the order first name, last name, national code, email, iban; the outcome
        // arrives on getSetInfoLive.
        binding.mBtnSubmit.setOnClickListener(v -> viewModel.getInfo().setInfo(
                getTextFromInput(binding.inpEdtName)
                , getTextFromInput(binding.inpEdtLName)
                , getTextFromInput(binding.inpEdtNationalCode)
                , getTextFromInput(binding.inpEdtEmail)
                , getTextFromInput(binding.inpEdtIban)
        ));
    }


    /**
     * Trims the text and returns an empty string when the editable is null.
     */
    private String getTextFromInput(TextInputEditText inputEditText) {
        return inputEditText.getText() != null ? inputEditText.getText().toString().trim() : "";
    }

    /**
     * Pairs each input with its layout so an error shown under a field disappears as soon as that
     * field changes.
     */
    private void ignoreErrorWhenChanging() {
        resetInputAfterTextChanged(binding.inpEdtName, binding.name);
        resetInputAfterTextChanged(binding.inpEdtLName, binding.lname);
        resetInputAfterTextChanged(binding.inpEdtNationalCode, binding.nationalCode);
        resetInputAfterTextChanged(binding.inpEdtEmail, binding.email);
        resetInputAfterTextChanged(binding.inpEdtIban, binding.iban);
    }

    private void subscribeToObserver() {
        // The load is requested before the observer is attached, and the observer is bound to the
        // view lifecycle.
        viewModel.getInfo().fetchInfo();

        viewModel.getInfoLive().observe(getViewLifecycleOwner(), infoDtoResponseEvent -> {

            hideKeyboard();

            switch (infoDtoResponseEvent.getStatus()) {

                // While loading, the form and submit button are hidden so no values can be sent
                // before they are filled in.
                case LOADING:

                    binding.spinkit.setVisibility(View.VISIBLE);
                    binding.scroll.setVisibility(View.GONE);
                    binding.mBtnSubmit.setEnabled(false);
                    binding.mBtnSubmit.setVisibility(View.GONE);
                    binding.lytError.errorConnectionLyt.setVisibility(View.GONE);

                    break;

                case SUCCESS:

                    binding.spinkit.setVisibility(View.GONE);
                    binding.scroll.setVisibility(View.VISIBLE);
                    binding.mBtnSubmit.setEnabled(true);
                    binding.mBtnSubmit.setVisibility(View.VISIBLE);
                    binding.lytError.errorConnectionLyt.setVisibility(View.GONE);

                    // A SUCCESS event can still carry an error reported by the view model; the
                    // screen then shows it and closes instead of filling the form.
                    if (viewModel.getInfo().hasInfoError()) {
                        SnackbarUtil.get()
                                .make(viewModel.getInfo().getInfoError(), requireActivity());
                        FragmentUtils.popAllSameFragment(getParentFragmentManager()
                                , AccountInfoFragment.class
                                , "Account_Info_Fragment");
                    } else {
                        successPresenter(infoDtoResponseEvent);
                    }

                    break;

                // On failure the form stays visible but submit is disabled, and the error layout
                // offers retry.
                case FAILURE:
                case NETWORK_ERROR:
                    binding.spinkit.setVisibility(View.GONE);
                    binding.scroll.setVisibility(View.VISIBLE);
                    binding.mBtnSubmit.setEnabled(false);
                    binding.mBtnSubmit.setVisibility(View.GONE);
                    binding.lytError.errorConnectionLyt.setVisibility(View.VISIBLE);
                    binding.lytError.errorConnectionTxt.setText(infoDtoResponseEvent.getMessage());

                    SnackbarUtil.get().make(infoDtoResponseEvent.getMessage(), requireActivity());

                    break;
            }
        });

        viewModel.getSetInfoLive().observe(getViewLifecycleOwner(), infoDtoResponseEvent -> {

            switch (infoDtoResponseEvent.getStatus()) {

                case LOADING:

                    // A new submit clears all earlier field errors; the button turns INVISIBLE so
                    // it keeps its space while the submit spinner shows.
                    resetAllErrors();
                    binding.mBtnSubmit.setEnabled(false);
                    binding.mBtnSubmit.setVisibility(View.INVISIBLE);
                    binding.spinkitSubmit.setVisibility(View.VISIBLE);

                    break;

                case SUCCESS:

                    hideKeyboard();
                    // A reported error only shows a snackbar, and the screen stays open.
                    if (viewModel.getInfo()
                            .hasSetInfoError())
                        SnackbarUtil.get().make(viewModel.getInfo().getSetInfoError(), requireActivity());
                    else {

                        SnackbarUtil.get()
                                .make(viewModel.getInfo().getSuccessMessage(), requireActivity());

                        // update the name shown on the profile fragment
                        Fragment profile = FragmentUtils.getFragmentByTag(getParentFragmentManager(), "Profile_Fragment");

                        if (profile instanceof ShopProfileFragment) {
                            // User is null when the response has no data, and getFullName is then
                            // called with null.
                            User user = infoDtoResponseEvent.getResult().getData()
                                    != null ? infoDtoResponseEvent
                                    .getResult().getData().getUser() : null;
                            ((ShopProfileFragment) profile).setNameEvent(viewModel.getInfo()
                                    .getFullName(user));
                        }

                        // Closing happens only on a save with no reported error.
                        FragmentUtils.popAllSameFragment(getParentFragmentManager(), AccountInfoFragment.class, "Account_Info_Fragment");
                    }
                    break;
                // Validation errors restore the submit button and set each field's message; a
                // field whose message is null or empty has its error cleared.
                case MULTI_ERRORS:

                    binding.spinkitSubmit.setVisibility(View.GONE);
                    binding.mBtnSubmit.setVisibility(View.VISIBLE);
                    binding.mBtnSubmit.setEnabled(true);

                    InfoValidateErrorDto setInfoErrors = viewModel.getInfo().getSetInfoErrors();

                    if (setInfoErrors != null) {

                        if (setInfoErrors.anyErrorExists()) {
                            handleErrorInput(binding.name, setInfoErrors.getFirstNameError());
                            handleErrorInput(binding.lname, setInfoErrors.getLastNameError());
                            handleErrorInput(binding.nationalCode, setInfoErrors.getIdCardError());
                            handleErrorInput(binding.email, setInfoErrors.getEmailError());
                            handleErrorInput(binding.iban, setInfoErrors.getIbanError());
                        }
                    }
                    break;

                // Network or server failure restores the button and shows the message, leaving any
                // field errors as they were.
                case FAILURE:
                case NETWORK_ERROR:

                    binding.spinkitSubmit.setVisibility(View.GONE);
                    binding.mBtnSubmit.setVisibility(View.VISIBLE);
                    binding.mBtnSubmit.setEnabled(true);

                    SnackbarUtil.get().make(infoDtoResponseEvent.getMessage(), requireActivity());
                    break;
            }
        });
    }

    /**
     * A null or empty message clears the layout's error instead of showing an empty one.
     */
    private void handleErrorInput(TextInputLayout textInputLayout, String errorMessage) {
        if (errorMessage != null && !errorMessage.isEmpty())
            textInputLayout.setError(errorMessage);
        else
            textInputLayout.setError(null);
    }

    /**
     * Only afterTextChanged acts: any edit, even one restoring the same text, clears the error.
     */
    private void resetInputAfterTextChanged(TextInputEditText text, TextInputLayout layout) {
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                layout.setError(null);
            }
        });
    }

    /**
     * Clears the error on all five layouts.
     */
    private void resetAllErrors() {

        handleErrorInput(binding.name, null);
        handleErrorInput(binding.lname, null);
        handleErrorInput(binding.nationalCode, null);
        handleErrorInput(binding.email, null);
        handleErrorInput(binding.iban, null);
    }

    /**
     * With no data in the result the inputs are left untouched; when data is present the values
     * come from the view model's getters, not from the event itself.
     */
    private void successPresenter(ResponseEvent<InfoDto> event) {
        InfoDto result = event.getResult();
        if (result.getData() == null) return;
        result.getData().getUser();

        binding.inpEdtName.setText(viewModel.getInfo().getInfoFName());
        binding.inpEdtLName.setText(viewModel.getInfo().getInfoLName());
        binding.inpEdtNationalCode.setText(viewModel.getInfo().getInfoIdCard());
        binding.inpEdtEmail.setText(viewModel.getInfo().getInfoEmail());
        binding.inpEdtIban.setText(viewModel.getInfo().getInfoIban());

    }

    /**
     * Shows the navigation that onViewCreated hid.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null)
            ((ShopActivity) getActivity()).showNav();
    }
}
