/*
 * Shows the user's inquiries as a paged list. onViewCreated gets a fragment-scoped view model,
 * hides the activity's nav, wires the views and scroll paging, then requests page oldPage and
 * observes the results. Each event the observer receives is stored in responseEvent, and the
 * scroll listener reads its loading state, page size and last-page flag from there. Near the end
 * of the list, loadNextPage requests the page after the one last returned. A success fills the
 * list or shows the empty layout, a failure or network error shows the message in the error layout
 * and a snackbar, and tapping a row opens the inquiry's detail screen.
 */
package com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.list;

import CustomController.PagingListener;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentInquiryBinding;
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.dto.InquiryOutcomeDto;
import com.pelvatro.app.features.feature_shop.feature_inquiry.data.model.InquiryOutcome;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.adapter.InquiryOutcomeAdapter;
import com.pelvatro.app.features.feature_shop.feature_inquiry.presentation.detail.InquiryDetailFragment;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment;

import java.util.List;

import repo.remote.event.ResponseEvent;

public class InquiryFragment extends BaseFragment {
    private InquiryOutcomeViewModel viewModel;
    private FragmentInquiryBinding binding;
    private InquiryOutcomeAdapter adapter;
    private ConstraintLayout lytEmpty;
    private LinearLayout lytError;
    private TextView txtError;
    private AppCompatImageView imgEmpty;
    private TextView txtEmptyMessage;
    private RecyclerView recyclerView;
    private SpinKitView spinKit;
    /**
     * Latest event from the observer, replaced on every emission; the paging callbacks and
     * loadNextPage read its current page, page size, loading and last-page state.
     */
    private ResponseEvent<InquiryOutcomeDto> responseEvent;
    private static final String STATUS_ARGS = "inquiry-args";
    /**
     * Last page that was requested, starting at 1. Both the first fetch and the Retry button load
     * this page.
     */
    private int oldPage = 1;

    public static InquiryFragment newInstance() {
        return new InquiryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentInquiryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model lives as long as the fragment and not the
        // activity.
        viewModel = new ViewModelProvider(this).get(InquiryOutcomeViewModel.class);
        // Nav stays hidden while this screen is shown; onDestroyView shows it again.
        if (getActivity() != null) {
            ((ShopActivity) getActivity()).hideNav();
        }
        initViews();
        subscribeToObserver();

    }

    private void initViews() {

        binding.aImgBack.setOnClickListener(v -> back());
        recyclerView = binding.rvInquiry;
        spinKit = binding.spinkit;
        binding.title.setText(getString(R.string.inquiries));
        lytError = binding.lytError.getRoot();
        txtError = binding.lytError.errorConnectionTxt;
        // Retry reloads oldPage, the page that was last requested.
        binding.lytError.errorConnectionMBtnRetry.setOnClickListener(view -> viewModel.fetchAllInquiries(oldPage));

        lytEmpty = binding.lytEmpty.getRoot();
        imgEmpty = binding.lytEmpty.aImgEmpty;
        txtEmptyMessage = binding.lytEmpty.txtMessage;
        handleRecyclerView();

    }

    private void handleRecyclerView() {
        if (getActivity() == null)
            return;
        // The adapter calls showDetail when a row is tapped.
        adapter = new InquiryOutcomeAdapter(getActivity(), this::showDetail);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);
        // Paging uses the same layout manager the RecyclerView was given just above, so the
        // listener can read the visible positions.
        handlePagination(layoutManager);
    }

    private void showDetail(InquiryOutcome inquiryOutcome) {
        // The detail screen receives only the inquiry number, not the whole row object.
        Fragment fragment = InquiryDetailFragment.newInstance(inquiryOutcome.getInquiry_number());
        String tag = "Inquiry_Detail_Fragment";
        addParenFragment(fragment, tag);
    }

    private void handlePagination(LinearLayoutManager layoutManager) {
        recyclerView.addOnScrollListener(new PagingListener(layoutManager) {
            @Override
            protected boolean isLoading() {
                return responseEvent.isLoading();
            }

            @Override
            protected int perPage() {
                return responseEvent.getPerPage();
            }

            @Override
            protected boolean isLastPage() {
                return responseEvent.isLastPage();
            }

            @Override
            protected void loadNextPageItems() {
                loadNextPage();
            }
        });
    }

    private void loadNextPage() {
        // Worked example: if the latest event reports page 2, oldPage becomes 3 and page 3 is
        // requested; keeping it in oldPage means Retry after a failed page 3 asks for page 3
        // again.
        oldPage = responseEvent.getCurrentPage() + 1;
        viewModel.fetchAllInquiries(oldPage);

    }

    private void subscribeToObserver() {

        // The first request goes out before the observer is attached; LiveData still hands over
        // its latest value once the view lifecycle is active.
        viewModel.fetchAllInquiries(oldPage);
        viewModel.getInquiryLive().observe(getViewLifecycleOwner(), listResponseEvent -> {
            // Hides the nav again on every event, whatever its status.
            if (getActivity() != null) {
                ((ShopActivity) getActivity()).hideNav();
            }
            responseEvent = listResponseEvent;
            // Loader and error-layout visibility come from the view model and are applied for
            // every status before the switch.
            spinKit.setVisibility(viewModel.getLoaderVisibility());
            lytError.setVisibility(viewModel.getErrorLayoutVisibility());

            // Any other status only gets the visibility updates above.
            switch (listResponseEvent.getStatus()) {

                case SUCCESS:
                    successPresenter(listResponseEvent);
                    break;

                case FAILURE:
                case NETWORK_ERROR:
                    txtError.setText(listResponseEvent.getMessage());
                    SnackbarUtil.get().make(listResponseEvent.getMessage(), requireActivity());
                    break;

            }

        });
    }

    private void successPresenter(ResponseEvent<InquiryOutcomeDto> listResponseEvent) {
        // Syncs oldPage to the page actually returned, so the next page and Retry build on it.
        oldPage = listResponseEvent.getCurrentPage();
        List<InquiryOutcome> inquiryList = listResponseEvent.getResult().getInquiries();
        // A null or empty first page shows the empty layout. A null or empty later page keeps the
        // rows already shown and removes the adapter's loading row.
        if ((inquiryList == null || inquiryList.isEmpty()) && listResponseEvent.getCurrentPage() > 1) {
            adapter.removeLoadingLastPage();
        } else if (inquiryList == null || inquiryList.isEmpty()) {
            lytEmpty.setVisibility(View.VISIBLE);
            imgEmpty.setImageResource(R.drawable.ic_empty_doc);
            txtEmptyMessage.setText(R.string.inquiry_list_is_empty);
        } else {
            adapter.submitList(inquiryList, true);
            lytEmpty.setVisibility(View.GONE);

            // On the last page the adapter's loading row is removed so no footer spinner remains.
            if (listResponseEvent.isLastPage()) {
                adapter.removeLoadingLastPage();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is also cleared here, after onDestroyView has already cleared it.
        binding = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the nav that onViewCreated and the observer hid.
        if (getActivity() != null) {
            ((ShopActivity) getActivity()).showNav();
        }
        binding = null;
    }
}
