/*
 * Shows the user's current inquiry list, backed by an InquiryViewModel shared at activity scope.
 * onViewCreated builds the adapter with four item callbacks (delete after confirmation, add one,
 * reduce one, open product detail), then subscribeObserver fetches the list and observes six
 * LiveData streams. Every successful change (add, remove, add by one, reduce by one, submit) calls
 * fetchData again, so the screen is always redrawn from the fetched list through successPresenter.
 * Because the view model outlives the view, several observers act only when the view is RESUMED,
 * so a value replayed to a recreated view does not repeat its reload or dialog. The fragment also
 * receives a scroll-to-top event over EventBus.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.presentation;

import CustomController.SnackbarUtil;

import Dialog.StoryMoreDialog;

import Events.Shop.NestedGotoTopEvent;

import Helpers.AnalyticsHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
import com.pelvatro.app.databinding.FragmentShopInquiryBinding;
import com.pelvatro.app.features.core.presentation.utils.HtmlTextClickable;
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.InquiryDto;
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.model.InquiryItem;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.adapter.InquiryAdapter;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.list.InquiryFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.presentation.dialog.ConfirmDeleteDialog;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import repo.remote.event.ResponseEvent;
import repo.remote.event.Status;

public class ShopInquiryFragment extends BaseFragment {

    private FragmentShopInquiryBinding binding;
    private InquiryViewModel viewModel;
    private ConstraintLayout content;
    /**
     * Skips the fetch on the first onResume, because subscribeObserver has already fetched. After
     * that, every resume refetches.
     */
    private boolean isFirst = true;
    private SpinKitView spinKit;

    private ConstraintLayout lytBottomBar;
    private CardView cardSummary;
    private RecyclerView recyclerView;
    private InquiryAdapter adapter;
    private LinearLayout lytError;
    private TextView txtError;
    private TextView txtEmptyMessage;
    private AppCompatImageView imgEmpty;
    private ConstraintLayout lytEmpty;
    private MaterialButton btnProcced;

    public static ShopInquiryFragment newInstance() {
        return new ShopInquiryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentShopInquiryBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroyView, so each view gets exactly one
        // registration. EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Activity scope means other fragments in this activity share the same view model and its
        // last LiveData values, which is why later observers check the lifecycle state.
        viewModel = new ViewModelProvider(requireActivity()).get(InquiryViewModel.class);
        initViews();
        AnalyticsHelper.SelectContentEvent("", "", "shop_inquiry");

        // With no context, nothing below runs: no adapter, no layout manager and no observers.
        if (getContext() == null) {
            return;
        }

        // Callbacks in order: delete, add one, reduce one, open product detail.
        adapter = new InquiryAdapter(getContext(), item -> {
            // Removal only starts when the dialog's button is pressed; the dialog closes right
            // after the call is made.
            ConfirmDeleteDialog confirmDeleteDialog = new ConfirmDeleteDialog(requireActivity());
            confirmDeleteDialog.setTitle(getString(R.string.delete_inquiry_item_confirmation));
            confirmDeleteDialog.setOnClickButtonEvent(() -> {
                viewModel.removeFromInquiry(item);
                confirmDeleteDialog.dismiss();
            });
            confirmDeleteDialog.show();
            return null;
        }, item -> {
            // Both the product and the item key are needed to identify the entry; if either is
            // missing, only a snackbar is shown.
            if (item.getProduct() != null && item.getItem_key() != null) {
                viewModel.addByOneInquiry(item.getProduct().getId(), item.getItem_key());
            } else {
                SnackbarUtil.get().make("خطا در اضافه کردن محصول!", requireActivity());
            }
            return null;
        }, item -> {
            if (item.getProduct() != null && item.getItem_key() != null) {
                viewModel.reduceByOneInquiry(item.getProduct().getId(), item.getItem_key());
            } else {
                SnackbarUtil.get().make("خطا در کم کردن محصول!", requireActivity());
            }
            return null;
        }, item -> {
            // Opens the product detail screen using the item's own id.
            addParenFragment(ShopProductDetailFragment.newInstance(item.getId()), "Product_Detail_Fragment");
            return null;
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        subscribeObserver();
    }

    private void initViews() {
        content = binding.content;
        spinKit = binding.spinkitCart;
        recyclerView = binding.recyclerView;
        cardSummary = binding.cardCartSummary;
        lytBottomBar = binding.clytBottomBar;

        btnProcced = binding.mBtnContinueBuy;
        // The button and the link in the note text both call the same submitInquiry.
        btnProcced.setOnClickListener(view -> viewModel.submitInquiry());

        HtmlTextClickable.Companion.get().setTextViewHTMLWithoutUnderline(
                binding.txtNote,
                "جهت دریافت نتیجه، دکمه <a href=/>\"ارسال استعلام\"</a> را بزنید.",
                link -> {
                    viewModel.submitInquiry();
                });

        lytError = binding.lytError.getRoot();
        txtError = binding.lytError.errorConnectionTxt;
        // Retry simply repeats the list fetch; the data observer then updates the error layout.
        binding.lytError.errorConnectionMBtnRetry.setOnClickListener(view -> viewModel.fetchData());

        lytEmpty = binding.lytEmpty.getRoot();
        imgEmpty = binding.lytEmpty.aImgEmpty;
        txtEmptyMessage = binding.lytEmpty.txtMessage;
        // In the empty state, the empty layout's button leads to the inquiry history, just like
        // the history icon.
        binding.lytEmpty.btn.setVisibility(View.VISIBLE);
        binding.lytEmpty.btn.setText(getString(R.string.show_all_induiries));
        binding.lytEmpty.btn.setOnClickListener(view -> openInquiryFragment());

        binding.imgInquiryHistory.setOnClickListener(view -> openInquiryFragment());

        setShineForContinueButton();
    }

    private void setShineForContinueButton() {

        // The shine slides from 200 px left of its position to 40% of the screen width. On a 1080
        // px wide screen it ends at 432 px, taking 2300 ms. Fill-after holds the end position
        // until the listener restarts it, which makes it loop.
        int pWidth = this.getResources().getDisplayMetrics().widthPixels;

        // Declare animation
        Animation shineAnim = new TranslateAnimation(-200, (float) (pWidth * 0.4), 0, 0);

        shineAnim.setDuration(2300);
        shineAnim.setFillAfter(true);

        // Apply animation to the shine view
        binding.shine.startAnimation(shineAnim);

        shineAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Restart to keep the shine looping
                binding.shine.startAnimation(shineAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void subscribeObserver() {
        // The fetch starts before observing. Observers use the view lifecycle owner, so they stop
        // when the view is destroyed.
        viewModel.fetchData();
        viewModel.getInquiryLiveDate().observe(getViewLifecycleOwner(), dataResponseEvent -> {
            // Loader and error-layout visibility come from the view model on every event, before
            // the status is handled.
            spinKit.setVisibility(viewModel.getLoaderVisibility());
            lytError.setVisibility(viewModel.getErrorLayoutVisibility());

            switch (dataResponseEvent.getStatus()) {
                case SUCCESS:
                    successPresenter(dataResponseEvent);
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    // A failed fetch shows its message both in the error layout and as a snackbar.
                    txtError.setText(dataResponseEvent.getMessage());
                    SnackbarUtil.get().make(dataResponseEvent.getMessage(), requireActivity());
                    break;
                default:
                    break;
            }
        });

        viewModel.getAddToInquiryLiveData().observe(getViewLifecycleOwner(), event -> {
            // An add success delivered while the view is not RESUMED, such as a stored value
            // replayed to a new view, is ignored, so no extra reload happens.
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                return;
            }

            if (event.getStatus() == Status.SUCCESS) {
                viewModel.fetchData();
            }
        });

        // Removal failures are shown as a snackbar, and a success reloads the list.
        viewModel.getRemoveFromInquiryLiveData().observe(getViewLifecycleOwner(), removeFromCartDtoResponseEvent -> {
            switch (removeFromCartDtoResponseEvent.getStatus()) {
                case FAILURE:
                case NETWORK_ERROR:
                    SnackbarUtil.get().make(removeFromCartDtoResponseEvent.getMessage(), requireActivity());
                    break;
                case SUCCESS:
                    viewModel.fetchData();
                    break;
                default:
                    break;
            }
        });

        viewModel.getAddByOneLiveData().observe(getViewLifecycleOwner(), response -> {
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                return;
            }

            // Statuses not listed here are ignored.
            switch (response.getStatus()) {
                case LOADING:
                    spinKit.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    spinKit.setVisibility(View.GONE);

                    // The view model can report an error for this call even with a SUCCESS status.
                    // The message is shown, and the list is still reloaded.
                    if (viewModel.hasErrorAddByOne())
                        SnackbarUtil.get().make(
                                viewModel.getErrorAddByOne(),
                                requireActivity()
                        );

                    viewModel.fetchData();
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    spinKit.setVisibility(View.GONE);
                    SnackbarUtil.get().make(response.getMessage(), requireActivity());
                    break;
            }
        });

        viewModel.getReduceByOneLiveData().observe(getViewLifecycleOwner(), response -> {
            if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                return;
            }

            switch (response.getStatus()) {
                case LOADING:
                    spinKit.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    spinKit.setVisibility(View.GONE);

                    // Same handling as the add-by-one observer: the error message, if any, is
                    // shown and the list is reloaded.
                    if (viewModel.hasErrorReduceByOne())
                        SnackbarUtil.get().make(
                                viewModel.getErrorReduceByOne(),
                                requireActivity()
                        );

                    viewModel.fetchData();
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    spinKit.setVisibility(View.GONE);
                    SnackbarUtil.get().make(response.getMessage(), requireActivity());
                    break;
            }
        });

        viewModel.getSubmitInquiryLiveData().observe(getViewLifecycleOwner(), response -> {
            switch (response.getStatus()) {
                case LOADING:
                    // While submitting, the button is disabled and hidden behind the submit
                    // spinner, so it cannot be pressed a second time.
                    btnProcced.setEnabled(false);
                    btnProcced.setVisibility(View.INVISIBLE);
                    binding.txtNote.setVisibility(View.INVISIBLE);
                    binding.spinkitSubmit.setVisibility(View.VISIBLE);
                    break;
                case SUCCESS:
                    // The controls are restored before the lifecycle check, so a replayed success
                    // still leaves the button usable.
                    btnProcced.setEnabled(true);
                    btnProcced.setVisibility(View.VISIBLE);
                    binding.txtNote.setVisibility(View.VISIBLE);
                    binding.spinkitSubmit.setVisibility(View.GONE);
                    // A success replayed to a new view, which is only STARTED, repeats no reload or
                    // dialog.
                    if (getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)
                        break;
                    viewModel.fetchData();

                    // On an error, the reload has already started, but the result dialog is
                    // skipped and only the message is shown.
                    if (viewModel.hasError()) {
                        SnackbarUtil.get().make(viewModel.getError(), requireActivity());
                        return;
                    }

                    // Shows the view model's submit message in a dialog.
                    final StoryMoreDialog storyMoreDialog = new StoryMoreDialog(requireActivity(), viewModel.getSubmitInquiryMessage());
                    storyMoreDialog.show();
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    btnProcced.setEnabled(true);
                    btnProcced.setVisibility(View.VISIBLE);
                    binding.txtNote.setVisibility(View.VISIBLE);
                    binding.spinkitSubmit.setVisibility(View.GONE);
                    SnackbarUtil.get().make(response.getMessage(), requireActivity());
                    break;
                default:
                    break;
            }
        });
    }

    private void successPresenter(ResponseEvent<InquiryDto> dataResponseEvent) {
        // The fetched result and its data object are read without null checks; only the product
        // list is checked.
        InquiryDto.Datas datas = dataResponseEvent.getResult().getDatas();
        List<InquiryItem> productList = datas.getProducts();
        // A null or empty list shows the empty layout and hides the summary and bottom bar. The
        // list is still submitted so the adapter drops rows left from an earlier fetch.
        if ((productList == null) || (productList.isEmpty())) {
            lytEmpty.setVisibility(View.VISIBLE);
            imgEmpty.setImageResource(R.drawable.ic_inquiry_outline);
            txtEmptyMessage.setText(R.string.inquiry_is_empty);
            cardSummary.setVisibility(View.GONE);
            lytBottomBar.setVisibility(View.GONE);
            adapter.getDiffer().submitList(productList);
            return;
        }

        adapter.getDiffer().submitList(productList);

        lytEmpty.setVisibility(View.GONE);
        cardSummary.setVisibility(View.VISIBLE);
        lytBottomBar.setVisibility(View.VISIBLE);

        handleSummaryData(datas);
    }

    /**
     * Receives the data but does not use it: it only re-lays out the summary card and sets the
     * show-all button listener again on each successful fetch.
     */
    private void handleSummaryData(@Nullable InquiryDto.Datas data) {
        cardSummary.requestLayout();
        binding.btnShowAllInquiry.setOnClickListener(view -> openInquiryFragment());
    }

    private void openInquiryFragment() {
        addParenFragment(InquiryFragment.newInstance(), "Inquiry_Fragment");
    }

    @Subscribe
    public void onNestedGotoTopEvent(NestedGotoTopEvent event) {
        // The scroll-to-top event is ignored unless this fragment is visible. Otherwise the
        // content scrolls to the top over 500 ms.
        if (isVisible())
            binding.nested.smoothScrollTo(0, 0, 500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
        binding = null;
        viewModel.getRemoveFromInquiryLiveData().removeObservers(this);
        viewModel.getInquiryLiveDate().removeObservers(this);
        viewModel.getAddToInquiryLiveData().removeObservers(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.getRemoveFromInquiryLiveData().removeObservers(this);
        viewModel.getInquiryLiveDate().removeObservers(this);
        viewModel.getAddToInquiryLiveData().removeObservers(this);
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // From the second resume on, the list is fetched again so changes made on other screens
        // show up.
        if (!isFirst) viewModel.fetchData();
        isFirst = false;
    }
}
