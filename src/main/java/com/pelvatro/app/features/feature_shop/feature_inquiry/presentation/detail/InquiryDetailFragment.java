/*
 * Shows one inquiry's details, lets the user order selected quoted items or request a re-inquiry,
 * and routes to checkout, personal info or the inquiry list. The inquiry number arrives through
 * fragment arguments and is read in onCreate, then refresh asks InquiryDetailViewModel to fetch
 * it. Three LiveData streams drive the screen: the detail result fills the header and the quote
 * list, and the checkout and re-inquiry results swap the pay button for a spinner while running
 * and then navigate. The pay button's click and label both depend on payable() and hasReInquiry()
 * from the detail view model.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.detail;

import CustomController.SnackbarUtil;

import Dialog.StoryMoreDialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvatro.app.databinding.FragmentInquiryDetailBinding;
import com.pelvatro.app.features.core.presentation.utils.FragmentUtils;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.CheckoutFragment;
import com.pelvatro.app.features.feature_shop.feature_checkout.presentation.InquiryCheckoutViewModel;
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.model.InquiryItem;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.adapter.QuoteAdapter;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.list.InquiryFragment;
import com.pelvatro.app.features.feature_shop.feature_personal_info.presentation.PersonalInformationFragment;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.pelvatro.app.features.feature_shop.presentation.dialog.ReorderDialog;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import java.util.ArrayList;

public class InquiryDetailFragment extends BaseFragment {
    /**
     * Bundle keys shared by both newInstance factories and onCreate; renaming one side alone would
     * leave the fields null.
     */
    private static final String ARGS_DETAIL = "inquiry-dertail-args";
    private static final String ARGS_STATUS = "status-args";
    private static final String APPLINK_ARGS = "applink_arg";

    private FragmentInquiryDetailBinding binding;
    private QuoteAdapter adapter;
    /**
     * Read once from arguments in onCreate; status is null when the fragment was built with the
     * single-argument factory.
     */
    private String inquiryNo, status;

    private InquiryDetailViewModel viewModel;
    private InquiryCheckoutViewModel inquiryCheckoutViewModel;

    /**
     * Holds the open re-inquiry dialog so it can be dismissed before a new one opens, and again
     * when the re-inquiry request succeeds.
     */
    private ReorderDialog reorderDialog;

    /**
     * Factory used when the status is already known; the boolean argument is stored as false.
     */
    public static InquiryDetailFragment newInstance(String inquiryNo, String status) {
        InquiryDetailFragment fragment = new InquiryDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_DETAIL, inquiryNo);
        args.putString(ARGS_STATUS, status);
        args.putBoolean(APPLINK_ARGS, false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory taking only the inquiry number; status is stored as null and the boolean argument as
     * true.
     */
    public static InquiryDetailFragment newInstance(String inquiryNo) {
        InquiryDetailFragment fragment = new InquiryDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_DETAIL, inquiryNo);
        args.putString(ARGS_STATUS, null);
        args.putBoolean(APPLINK_ARGS, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no or empty arguments inquiryNo stays null and refresh later fetches with null.
        if (getArguments() != null && !getArguments().isEmpty()) {
            inquiryNo = getArguments().getString(ARGS_DETAIL);
            status = getArguments().getString(ARGS_STATUS);

            // An empty number triggers back(), but onCreate does not return early, so later
            // lifecycle steps still run.
            if (inquiryNo == null || inquiryNo.isEmpty()) {
                back();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInquiryDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to this fragment, so checkout and re-inquiry state is
        // separate per detail screen.
        viewModel = new ViewModelProvider(this).get(InquiryDetailViewModel.class);
        inquiryCheckoutViewModel = new ViewModelProvider(this).get(InquiryCheckoutViewModel.class);

        // Order matters: the adapter must exist before subscribeToObserver, because a detail
        // result can reach successPresenter, which writes to the adapter.
        initViews();
        handleRecyclerView();
        subscribeToObserver();
    }

    private void initViews() {
        binding.aImgBack.setOnClickListener(v -> back());

        binding.lytError.errorConnectionMBtnRetry.setOnClickListener(view -> refresh());

        // Payable takes priority: when both payable() and hasReInquiry() are true, a tap checks
        // out and never opens the re-inquiry dialog.
        binding.btnPay.setOnClickListener(view -> {
            if (viewModel.payable()) {
                ArrayList<InquiryItem> selectedItems = adapter.getSelectedItems();
                // An empty selection shows a snackbar and returns without calling checkout.
                if (selectedItems.size() == 0) {
                    SnackbarUtil.get().make("حداقل یک کالا را برای سفارش انتخاب کنید.", requireActivity());
                    return;
                }
                inquiryCheckoutViewModel.checkoutInquiry(String.valueOf(viewModel.getInquiryId()), viewModel.provideSelectedProducts(selectedItems));
            } else if (viewModel.hasReInquiry()) {
                // Dismisses any dialog still open from an earlier tap so two dialogs never stack.
                if (reorderDialog != null) {
                    reorderDialog.dismiss();
                    reorderDialog = null;
                }

                // show() returns the dialog, so the shown instance is the one stored.
                reorderDialog = new ReorderDialog(
                        requireContext(),
                        viewModel.getReInquiryTitle(),
                        viewModel.getReInquiryBody(),
                        viewModel.getReInquiryDialogBtnTitle()
                ).show();

                // The confirm button sends the inquiry id as a string; its result arrives on the
                // re-inquiry LiveData observed below.
                reorderDialog.setOnClickButtonEvent(() -> viewModel.reinquiry(String.valueOf(viewModel.getInquiryId())));
            }
        });
    }

    private void handleRecyclerView() {
        // Both adapter callbacks go to openProductDetail.
        adapter = new QuoteAdapter(requireActivity(), this::openProductDetail, this::openProductDetail);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvQuote.setLayoutManager(linearLayoutManager);
        binding.rvQuote.setAdapter(adapter);
    }

    private void openProductDetail(Product2 product2) {
        // An id of 0 is treated as no product, so the tap is ignored.
        if (product2 != null && product2.getId() != 0)
            addParenFragment(ShopProductDetailFragment.newInstance(product2.getId()), "Product_Detail_Fragment");
    }


    private void subscribeToObserver() {
        // The fetch starts before the observers attach; LiveData hands the latest value to an
        // observer when it becomes active, so a result is not lost.
        refresh();

        viewModel.getInquiryDetailLive().observe(getViewLifecycleOwner(), response -> {
            // Loader, error and content visibility come from the view model on every emission,
            // whatever the status.
            binding.spinkit.setVisibility(viewModel.getLoaderVisibility());
            binding.lytError.errorConnectionLyt.setVisibility(viewModel.getErrorLayoutVisibility());
            binding.nested.setVisibility(viewModel.getContentLayoutVisibility());

            switch (response.getStatus()) {
                case SUCCESS:
                    // A successful response can still carry an error; then a snackbar is shown and
                    // every stacked instance of this fragment is popped.
                    if (viewModel.hasError()) {
                        SnackbarUtil.get().make(viewModel.getError(), requireActivity());
                        FragmentUtils.popAllSameFragment(getParentFragmentManager(), InquiryDetailFragment.class, "Inquiry_Detail_Fragment");
                    } else
                        successPresenter();
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    // Only the message is set here; the retry button wired in initViews calls
                    // refresh.
                    binding.lytError.errorConnectionTxt.setText(response.getMessage());
                    break;
            }
        });

        inquiryCheckoutViewModel.getCheckoutResultLive().observe(getViewLifecycleOwner(), response -> {
            switch (response.getStatus()) {
                case LOADING:
                    binding.btnPay.setEnabled(false);
                    // INVISIBLE rather than GONE keeps the button's space so the spinner takes its
                    // place without shifting the layout.
                    binding.btnPay.setVisibility(View.INVISIBLE);
                    binding.spinkitPay.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    binding.btnPay.setEnabled(true);
                    binding.btnPay.setVisibility(View.VISIBLE);
                    binding.spinkitPay.setVisibility(View.GONE);

                    // The view model decides whether personal info must be collected first; if so,
                    // the selected products are read from the adapter again when the result
                    // arrives, not at tap time.
                    if (inquiryCheckoutViewModel.mustBeShowPersonalInfo()) {
                        ArrayList<InquiryItem> selectedItems = adapter.getSelectedItems();
                        addParenFragment(PersonalInformationFragment.newInstance(response.getResult(), viewModel.getInquiryId(), PersonalInformationFragment.Type.INQUIRY, viewModel.provideSelectedProducts(selectedItems)), "Personal_Info_Fragment");
                    } else {
                        addParenFragment(CheckoutFragment.newInstance(response.getResult(), viewModel.getInquiryId(), CheckoutFragment.Type.INQUIRY), "Checkout_Fragment");
                    }
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    binding.btnPay.setEnabled(true);
                    binding.btnPay.setVisibility(View.VISIBLE);
                    binding.spinkitPay.setVisibility(View.GONE);

                    SnackbarUtil.get().make(response.getMessage(), requireActivity());
                    break;
            }
        });

        viewModel.getReinquiryLiveData().observe(getViewLifecycleOwner(), response -> {
            switch (response.getStatus()) {
                case LOADING:
                    binding.btnPay.setEnabled(false);
                    binding.btnPay.setVisibility(View.INVISIBLE);
                    binding.spinkitPay.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    binding.btnPay.setEnabled(true);
                    binding.btnPay.setVisibility(View.VISIBLE);
                    binding.spinkitPay.setVisibility(View.GONE);

                    // Closes the confirmation dialog whether or not the re-inquiry reported an
                    // error.
                    if (reorderDialog != null)
                        reorderDialog.dismiss();

                    if (viewModel.hasErrorReinquiry()) {
                        SnackbarUtil.get().make(viewModel.getErrorReinquiry(), requireActivity());
                    } else {
                        // On success the whole back stack is cleared and the inquiry list opened
                        // fresh, so this detail screen is gone.
                        new StoryMoreDialog(requireActivity(), viewModel.getReinquiryMessage()).show();
                        FragmentUtils.popAllFragments(getParentFragmentManager());
                        addParenFragment(InquiryFragment.newInstance(), "Inquiry_Fragment");
                    }
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    binding.btnPay.setEnabled(true);
                    binding.btnPay.setVisibility(View.VISIBLE);
                    binding.spinkitPay.setVisibility(View.GONE);

                    SnackbarUtil.get().make(response.getMessage(), requireActivity());
                    break;
            }
        });
    }

    /**
     * Public so callers outside can reload; the retry button uses it too.
     */
    public void refresh() {
        viewModel.fetch(inquiryNo);
    }

    private void successPresenter() {
        binding.txtInquiryNumber.setText(viewModel.getInquiryNumber());
        binding.txtInquiryStatus.setText(viewModel.getStatusFa());
        binding.txtInquiryDate.setText(viewModel.getPendAt());

        // Each label and its value view are shown or hidden together so no label is left without a
        // value.
        if (viewModel.hasExpireAt()) {
            binding.inquiryExpire.setVisibility(View.VISIBLE);
            binding.txtInquiryExpire.setVisibility(View.VISIBLE);
            binding.txtInquiryExpire.setText(viewModel.getExpireAt());
        } else {
            binding.inquiryExpire.setVisibility(View.GONE);
            binding.txtInquiryExpire.setVisibility(View.GONE);
        }

        if (viewModel.hasPrice()) {
            binding.price.setVisibility(View.VISIBLE);
            binding.txtPrice.setVisibility(View.VISIBLE);
            binding.txtPrice.setText(viewModel.getTotalPriceStr());
        } else {
            binding.price.setVisibility(View.GONE);
            binding.txtPrice.setVisibility(View.GONE);
        }

        binding.txtCount.setText(viewModel.getCountStr());

        if (viewModel.hasNote()) {
            binding.mCardNotes.setVisibility(View.VISIBLE);
            // Note text is parsed as HTML before display.
            binding.txtNotes.setText(Html.fromHtml(viewModel.getNote()));
        } else {
            binding.mCardNotes.setVisibility(View.GONE);
        }

        // Status and payable are set before the list is submitted so rows bound from the new list
        // see the current values.
        adapter.setStatus(viewModel.getStatus());
        adapter.setPayable(viewModel.payable());
        adapter.getDiffer().submitList(viewModel.getInquiryItems());

        // When both payable and re-inquiry apply, handleReorder leaves the pay label in place,
        // matching the click handler.
        handleFabPayVisibility();
        handlepay();
        handleReorder();
    }

    private void handleFabPayVisibility() {
        // The button is hidden only when neither path applies; for example payable false and
        // re-inquiry true keeps it visible with the re-inquiry title.
        if (!viewModel.payable() && !viewModel.hasReInquiry())
            binding.btnPay.setVisibility(View.GONE);
        else
            binding.btnPay.setVisibility(View.VISIBLE);
    }

    private void handlepay() {
        if (viewModel.payable()) {
            // The payable label uses the re-inquiry dialog button title from the view model.
            binding.btnPay.setText(viewModel.getReInquiryDialogBtnTitle());
        }
    }

    private void handleReorder() {
        // Applies only when not payable, so it never overwrites the label set by handlepay.
        if (!viewModel.payable() && viewModel.hasReInquiry()) {
            binding.btnPay.setText(viewModel.getReInquiryTitle());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared right after super.onDestroyView so late callbacks cannot touch a dead view
        // hierarchy.
        binding = null;
        // When the parent back stack count is 1, the shop navigation is shown again; the cast
        // assumes a ShopActivity host.
        FragmentUtils.runWhenBackStackCountIs(getParentFragmentManager(), 1, () -> {
            if (getActivity() != null)
                ((ShopActivity) getActivity()).showNav();
        });
    }
}
