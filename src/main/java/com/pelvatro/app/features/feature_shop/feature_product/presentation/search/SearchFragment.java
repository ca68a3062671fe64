/*
 * Drives a shop product search screen that switches between two modes: a normal mode that shows
 * local search history and top searches, and a search mode that shows paged product results for
 * the typed term. Typing in the search field moves the screen between modes and starts searches
 * through SearchViewModel. The fragment observes the view model's LiveData streams and updates
 * visibility, adapters and messages from each response. The pageType field makes each observer
 * ignore emissions meant for the other mode. A bottom sheet lets the user request a product that
 * was not found, and it offers suggestions while they type.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.search;

import CustomController.PagingListener;
import CustomController.SnackbarUtil;

import Helpers.AnalyticsHelper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentSearchBinding;
import com.pelvatro.app.features.core.presentation.utils.FragmentUtils;
import com.pelvatro.app.features.core.presentation.utils.HandleComposeViewKt;
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.SearchDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.TopSearchDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.MetaSearch;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.adapter.ChipsAdapter;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.adapter.SearchAdapter;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.adapter.SearchHistoryAdapter;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import repo.remote.event.ResponseEvent;

/**
 * Holds cached view references from the binding, the current mode and the paging state shared
 * between the search observer, the scroll listener and the retry button.
 */
@AndroidEntryPoint(com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment.class)
public class SearchFragment extends Hilt_SearchFragment {

    private SearchViewModel viewModel;
    private AppCompatImageView img_trash, img_most_recent, img_history;
    private EditText edt_search;
    private TextView txt_most_recent, txt_history, txtTitleDesc, txtError;
    private RecyclerView rv_history, rv_most_recent;
    private LinearLayout lytError;
    private FragmentSearchBinding binding;
    private SearchAdapter searchAdapter;
    /**
     * Last search response seen in search mode. The paging listener reads its loading, per-page
     * and last-page state, and loadNextPage derives the next page number from it.
     */
    private ResponseEvent<SearchDto> responseEvent;
    /**
     * Page most recently requested or confirmed. It is reset to 1 for a new term and bumped by
     * loadNextPage. On success it is overwritten with the response's current page, and the retry
     * button reuses it so a retry repeats the same page.
     */
    private int oldPage = 1;
    private View line;

    private enum PageType {
        SEARCH,
        NORMAL
    }

    /**
     * A single instance is reused for every search; showSearchResult overwrites its term and title
     * and hands it to the view model.
     */
    private final MetaSearch metaSearch = new MetaSearch();

    /**
     * Stays null until the first text change, so neither mode's early return in the observers
     * fires before the user types.
     */
    private PageType pageType;


    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    private RequestProductBottomSheet request_product_sheet;
    private ChipsAdapter chipsAdapter;
    private SearchHistoryAdapter localHistoryAdapter, adapterMostRecent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Target is cleared at creation; the search SUCCESS branch saves history only when the
        // view model reports no target.
        metaSearch.setTarget(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSearchBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        if (getActivity() != null) {
            ((ShopActivity) getActivity()).hideNav();
        }

        // initViews must run first because it assigns edt_search, rv_history and rv_most_recent,
        // which handleRecyclerView and handleActions dereference.
        initViews();
        handleRecyclerView();
        handleRequestProduct();
        handleObserver();
        handleActions();

    }

    private void handleVoiceInquiry() {
        // Disposed with the view: the Slide exit overlay would recompose it without its owner.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // The first callback re-hides the activity's navigation 100 ms after it runs. Both
        // callbacks return null to satisfy the Kotlin function types.
        HandleComposeViewKt.handleVoiceInquiryBottomSheet(
                binding.composeView,
                null,
                true,
                () -> {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        ((ShopActivity) requireActivity()).hideNav();
                    }, 100);
                    return null;
                },
                () -> null
        );
    }

    private void handleRecyclerView() {

        // Chip, history and top-search taps all go through setToEditText, which fills the field
        // and so lets the text watcher start the search.
        chipsAdapter = new ChipsAdapter(requireContext(), term -> {
            setToEditText(term);
            return null;
        });

        final LinearLayoutManager chips_layout_manager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true);
        binding.rvChips.setLayoutManager(chips_layout_manager);
        binding.rvChips.setAdapter(chipsAdapter);


        // A product tap adds the detail fragment on top of this one with a back stack entry, so
        // this fragment stays in place underneath and back returns to it.
        searchAdapter = new SearchAdapter(requireContext(), product -> {
            hideKeyboard();
            edt_search.clearFocus();
            ShopProductDetailFragment fragment = ShopProductDetailFragment.newInstance(product.getId());
            FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.shop_fragment_container, fragment, "Product_Detail_Fragment");
            fragmentTransaction.addToBackStack("Product_Detail_Fragment");
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit();

            return null;
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());

        binding.rvSearch.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        binding.rvSearch.setLayoutManager(layoutManager);
        binding.rvSearch.setAdapter(searchAdapter);

        handlePagination(layoutManager);


        localHistoryAdapter = new SearchHistoryAdapter(requireContext(), term -> {
            setToEditText(term);
            return null;
        });
        LinearLayoutManager flowRowManager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true);
        rv_history.setItemViewCacheSize(10);
        rv_history.setLayoutManager(flowRowManager);
        rv_history.setAdapter(localHistoryAdapter);

        adapterMostRecent = new SearchHistoryAdapter(requireContext(), term -> {
            setToEditText(term);
            return null;
        });

        LinearLayoutManager rv_most_recent_manager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, true);
        rv_most_recent.setItemViewCacheSize(10);
        rv_most_recent.setLayoutManager(rv_most_recent_manager);
        rv_most_recent.setAdapter(adapterMostRecent);
    }

    private void handlePagination(LinearLayoutManager layoutManager) {
        // Every callback reads responseEvent, the state of the most recent search response.
        binding.rvSearch.addOnScrollListener(new PagingListener(layoutManager) {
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
        // The next page is the last response's page plus one, for example a response for page 2
        // leads to a request for page 3, with the view model's current metaSearch.
        oldPage = responseEvent.getCurrentPage() + 1;
        viewModel.search(oldPage, viewModel.getMetaSearch());
    }

    private void setToEditText(String text) {
        edt_search.setText(text);
        edt_search.setSelection(edt_search.getText().toString().length());//location cursor on last
        hideKeyboard();
    }

    private void handleRequestProduct() {
        binding.mBtnRequestProduct.setOnClickListener(v -> {
            // A new sheet is built on each click, seeded with the current search title.
            request_product_sheet = RequestProductBottomSheet.Companion.newInstance(viewModel.getMetaSearchTitle());
            request_product_sheet.setOnSubmitEvent(inputText -> {
                // Null or empty input shows an error on the sheet and sends no request.
                if (inputText != null && !inputText.isEmpty()) {
                    viewModel.requestProduct(inputText);
                } else {
                    request_product_sheet.setErrorInput("نام محصول نمی تواند خالی باشد!");
                }
            });
            request_product_sheet.setOnTextChangedEvent(text -> {
                try {
                    // Suggestions are fetched only from three characters on, and any exception in
                    // this callback is swallowed.
                    if (text.length() >= 3) {
                        viewModel.fetchSuggestion(text);
                    }
                } catch (Exception ignored) {
                }
            });
            request_product_sheet.show(getParentFragmentManager(), "request_product_sheet");
        });
    }

    private void initViews() {
        // The back arrow doubles as a clear button. With an empty field it leaves the screen.
        // Otherwise it clears the text, which makes the watcher switch to normal mode, then
        // refocuses and shows the keyboard.
        binding.aImgBack.setOnClickListener(v -> {
            if (edt_search.getText().toString().length() == 0) {
                back();
            } else {
                edt_search.setText("");
                requestFocus();
            }
        });
        edt_search = binding.edtSearch;
        rv_history = binding.rvHistory;
        rv_most_recent = binding.rvMostRecent;
        txt_history = binding.txtHistory;
        img_trash = binding.aImgTrash;
        img_history = binding.aImgHistory;
        line = binding.line2;
        txt_most_recent = binding.txtMostRecent;
        img_most_recent = binding.aImgMostRecent;
        txtTitleDesc = binding.txtTitleDesc;
        lytError = binding.lytError.errorConnectionLyt;
        txtError = binding.lytError.errorConnectionTxt;
        // Retry repeats oldPage with the view model's current metaSearch.
        binding.lytError.errorConnectionMBtnRetry.setOnClickListener(v -> viewModel.search(oldPage, viewModel.getMetaSearch()));
        img_trash.setOnClickListener(v -> viewModel.clearHistory());


        openKeyboardAtStart();

    }

    private void requestFocus() {
        edt_search.requestFocus();
        showKeyboard();

    }

    private void openKeyboardAtStart() {
        // Focus is requested now and again after 600 ms.
        new Handler(Looper.getMainLooper()).postDelayed(this::requestFocus, 600);
        requestFocus();
    }

    private void handleActions() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Input is trimmed, so whitespace-only text counts as empty. For example, " a "
                // becomes "a", which has length 1: the close icon shows but the mode stays normal.
                // "ab" switches to search mode and searches for "ab".
                String input = s.toString().trim();

                if (input.length() == 0) {
                    rotateBackImage();
                    binding.aImgBack.setImageResource(R.drawable.ic_back);
                } else {
                    binding.aImgBack.setImageResource(R.drawable.ic_baseline_close_24);
                }

                if (input.length() >= 2) {
                    enableSearchMode();
                    showSearchResult(input);
                } else {
                    enableNormalMode();
                }
            }
        });
    }

    private void rotateBackImage() {
        try {
            // One full turn about the icon's centre over 250 ms, played whenever the field becomes
            // empty.
            RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(250);
            animation.setInterpolator(new LinearInterpolator());
            binding.aImgBack.startAnimation(animation);
        } catch (Exception ignored) {
        }
    }

    /**
     * Hides only the history and top-search sections; the result views are shown later by the
     * search observer.
     */
    private void enableSearchMode() {

        pageType = PageType.SEARCH;
        img_trash.setVisibility(View.GONE);
        img_history.setVisibility(View.GONE);
        txt_history.setVisibility(View.GONE);
        rv_history.setVisibility(View.GONE);
        binding.line2.setVisibility(View.GONE);
        img_most_recent.setVisibility(View.GONE);
        txt_most_recent.setVisibility(View.GONE);
        rv_most_recent.setVisibility(View.GONE);

    }

    private void enableNormalMode() {
        pageType = PageType.NORMAL;
        // Clears the results list and all result views, then refreshes history and top searches,
        // whose observers act only now that pageType is NORMAL.
        searchAdapter.getDiffer().submitList(null);
        binding.rvChips.setVisibility(View.GONE);
        binding.chipsLine.setVisibility(View.GONE);
        binding.motion.setVisibility(View.GONE);
        binding.spinkit.setVisibility(View.GONE);
        lytError.setVisibility(View.GONE);
        txtTitleDesc.setVisibility(View.GONE);
        binding.txtNotFound.setVisibility(View.GONE);
        binding.mBtnRequestProduct.setVisibility(View.GONE);
        viewModel.reloadLocalHistory();
        viewModel.fetchTopSearch();
    }

    private void showSearchResult(String input) {

        // Each text change of two or more characters restarts from page 1.
        oldPage = 1;
        metaSearch.setTerm(input);
        metaSearch.setTitle(input);
        viewModel.setMetaSearch(metaSearch);
        viewModel.search(oldPage, viewModel.getMetaSearch());
    }

    private void handleObserver() {

        viewModel.fetchTopSearch();

        viewModel.getSearchLiveData().observe(getViewLifecycleOwner(), responseEvent -> {

            // Drops responses that arrive after the user went back to normal mode, so late results
            // do not refill the screen.
            if (pageType == PageType.NORMAL) return;

            this.responseEvent = responseEvent;

            // The view model decides spinner visibility from the page number.
            binding.spinkit.setVisibility(viewModel.getLoaderVisibility(oldPage));
            lytError.setVisibility(viewModel.getErrorLayoutVisibility());
            binding.motion.setVisibility(View.VISIBLE);


            switch (responseEvent.getStatus()) {
                case LOADING:
                    binding.txtNotFound.setVisibility(View.INVISIBLE);
                    binding.mBtnRequestProduct.setVisibility(View.GONE);
                    break;

                case FAILURE:
                case NETWORK_ERROR:

                    txtError.setText(responseEvent.getMessage());
                    SnackbarUtil.get().make(responseEvent.getMessage(), requireActivity());
                    break;

                case SUCCESS:

                    SearchDto searchDto = responseEvent.getResult();

                    // Adopts the response's page so the next loadNextPage continues from it.
                    oldPage = responseEvent.getCurrentPage();

                    String title = searchDto.getData().getTitle();
                    if (title != null && !title.isEmpty()) {
                        txtTitleDesc.setVisibility(View.VISIBLE);
                        txtTitleDesc.setText(Html.fromHtml(title));
                    } else {
                        txtTitleDesc.setVisibility(View.GONE);
                        txtTitleDesc.setText("");
                    }

                    SearchDto.Data.Products products = searchDto.getData().getProducts();

                    // Suggestion chips and their divider follow the view model's suggestion terms
                    // on every successful page.
                    chipsAdapter.getDiffer().submitList(viewModel.getSuggestionTerms());

                    if (viewModel.hasSuggestionTerms()) {
                        binding.rvChips.setVisibility(View.VISIBLE);
                        binding.chipsLine.setVisibility(View.VISIBLE);
                    } else {
                        binding.rvChips.setVisibility(View.GONE);
                        binding.chipsLine.setVisibility(View.GONE);
                    }

                    // With no products object, the list is cleared and the not-found text is
                    // shown. The request button appears only when the view model reports search
                    // mode.
                    if (products == null) {
                        binding.txtNotFound.setVisibility(View.VISIBLE);
                        searchAdapter.getDiffer().submitList(null);
                        binding.txtNotFound.setText(viewModel.getNotFoundTitle());

                        if (viewModel.isSearchMode()) {
                            binding.mBtnRequestProduct.setVisibility(View.VISIBLE);
                        }
                    } else {
                        List<Product2> getProductList = products.getProducts();

                        // Page 1 first clears the adapter, so a new term does not mix with the
                        // previous term's items; later pages are submitted onto what is there.
                        if (products.getCurrentPage() == 1) {
                            searchAdapter.submitList(null, false);
                        }
                        searchAdapter.submitList(getProductList, true);

                        if (getProductList != null && !getProductList.isEmpty()) {
                            binding.txtNotFound.setVisibility(View.GONE);
                            binding.mBtnRequestProduct.setVisibility(View.GONE);

                            // History is saved under the search title only for searches without a
                            // target.
                            if (!viewModel.hasTarget()) {
                                viewModel.saveHistory(viewModel.getMetaSearchTitle());
                            }

                            AnalyticsHelper.SearchEvent(
                                    "shop_search_with_result",
                                    viewModel.getMetaSearchTitle()
                            );
                        } else {
                            binding.txtNotFound.setVisibility(View.VISIBLE);
                            binding.txtNotFound.setText(viewModel.getNotFoundTitle());
                            searchAdapter.getDiffer().submitList(null);

                            if (viewModel.isSearchMode()) {
                                binding.mBtnRequestProduct.setVisibility(View.VISIBLE);
                            }

                            AnalyticsHelper.SearchEvent(
                                    "shop_search_without_result",
                                    viewModel.getMetaSearchTitle()
                            );
                        }
                    }

                    if (responseEvent.isLastPage()) {
                        searchAdapter.removeLoadingLastPage();
                    }

                    break;

            }

        });

        // Calls on request_product_sheet are wrapped in try blocks because the field is set only
        // once the request button has been clicked.
        viewModel.getRequestProductResultLive().observe(getViewLifecycleOwner(), responseEvent -> {
            switch (responseEvent.getStatus()) {
                case LOADING:
                    try {
                        request_product_sheet.showLoader();
                    } catch (Exception ignored) {
                    }
                    break;
                case FAILURE:
                case NETWORK_ERROR:
                    try {
                        request_product_sheet.hideLoader();
                    } catch (Exception ignored) {
                    }
                    SnackbarUtil.get().makeInBottomSheet(responseEvent.getMessage(), requireActivity(), request_product_sheet.getDialog());
                    break;
                case SUCCESS:
                    try {
                        request_product_sheet.hideLoader();
                        // Dismisses every RequestProductBottomSheet with this tag in the parent
                        // fragment manager.
                        FragmentUtils.doInAllSameFragment(getParentFragmentManager(), RequestProductBottomSheet.class, "request_product_sheet", (fragment) -> {
                            if (fragment instanceof RequestProductBottomSheet) {
                                ((RequestProductBottomSheet) fragment).dismiss();
                            }
                        });
                    } catch (Exception ignored) {
                    }
                    if (viewModel.hasMessageRequestProduct()) {
                        SnackbarUtil.get().make(viewModel.getRequestProductMessage(), requireActivity());
                    }
                    // The result is cleared, then emptying the field sends the screen back to
                    // normal mode through the text watcher.
                    viewModel.clearRequestProductResult();
                    edt_search.setText("");
                    break;
            }
        });

        viewModel.getSuggestionResultLive().observe(getViewLifecycleOwner(), responseEvent -> {
            switch (responseEvent.getStatus()) {
                case SUCCESS:
                    try {
                        request_product_sheet.setSuggestionsList(viewModel.getSuggestions());
                    } catch (Exception ignored) {
                    }
                    break;
            }
        });


        viewModel.getLocalHistoryLiveData().observe(getViewLifecycleOwner(), searchHistoryList -> {

            // History updates are ignored while searching.
            if (pageType == PageType.SEARCH) return;


            int visibility = viewModel.getLocalHistoryVisibility();

            txt_history.setVisibility(visibility);
            img_trash.setVisibility(visibility);
            img_history.setVisibility(visibility);
            line.setVisibility(visibility);
            rv_history.setVisibility(visibility);
            // The list is submitted after 200 ms and the scroll runs after 300 ms, so the scroll
            // to the first item comes after the new list.
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> localHistoryAdapter.getDiffer().submitList(searchHistoryList),
                    200
            );
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> rv_history.smoothScrollToPosition(0),
                    300
            );

        });

        viewModel.getTopSearchLiveData().observe(getViewLifecycleOwner(), responseEvent -> {

            // Top searches are ignored while searching. Loading and error states hide the whole
            // section.
            if (pageType == PageType.SEARCH) return;

            switch (responseEvent.getStatus()) {
                case LOADING:
                case NETWORK_ERROR:
                case FAILURE:
                    rv_most_recent.setVisibility(View.GONE);
                    txt_most_recent.setVisibility(View.GONE);
                    img_most_recent.setVisibility(View.GONE);
                    break;


                case SUCCESS:
                    successPresenter(responseEvent);
                    break;

            }

        });
    }

    /**
     * Shows the top-search section, then hides its title and icon again when the list is null or
     * empty. It animates the header, scrolls to the first item, and finally sets up the voice
     * inquiry view on every successful load.
     */
    private void successPresenter(ResponseEvent<TopSearchDto> responseEvent) {
        rv_most_recent.setVisibility(View.VISIBLE);
        txt_most_recent.setVisibility(View.VISIBLE);
        img_most_recent.setVisibility(View.VISIBLE);

        List localHistoryList = responseEvent.getResult().getTopSearches();
        adapterMostRecent.getDiffer().submitList(localHistoryList);
        if (localHistoryList != null && !localHistoryList.isEmpty()) {
            img_most_recent.setVisibility(View.VISIBLE);
            txt_most_recent.setVisibility(View.VISIBLE);
        } else {
            img_most_recent.setVisibility(View.GONE);
            txt_most_recent.setVisibility(View.GONE);
        }
        Animation anim_fall = AnimationUtils.loadAnimation(getContext(), R.anim.item_animation_fall_right);
        txt_most_recent.startAnimation(anim_fall);
        img_most_recent.startAnimation(anim_fall);
        anim_fall.start();

        new Handler(Looper.getMainLooper()).postDelayed(
                () -> rv_most_recent.smoothScrollToPosition(0),
                300
        );

        handleVoiceInquiry();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the fragment pauses or its view is destroyed.
        hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideKeyboard();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is released and the activity navigation, hidden in onViewCreated, is shown
        // again.
        binding = null;
        if (getActivity() != null) {
            ((ShopActivity) getActivity()).showNav();
        }
    }


}
