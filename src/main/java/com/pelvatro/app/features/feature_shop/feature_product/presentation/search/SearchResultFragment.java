/*
 * Shows paged product results for one MetaSearch, either a plain search (no target) or a targeted
 * meta (a non-null target), using a SearchViewModel scoped to the activity. Because that scope
 * lets several stacked instances share the same LiveData, each observer acts only while
 * ShopActivity.searchResultFrg points at this instance. onCreate claims that slot and onDestroy
 * hands it back to the previous result fragment on the back stack. onViewCreated stores the meta
 * in the view model and wires the views, then handleObserver requests page 1 and starts observing
 * search, title, product-request and suggestion results. Targeted metas picked from chips go on
 * metaStack, so the back button walks back through them before leaving.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.search;

import CustomController.PagingListener;
import CustomController.SnackbarUtil;

import Helpers.AnalyticsHelper;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.FragmentSearchResultBinding;
import com.pelvatro.app.features.core.presentation.utils.FragmentUtils;
import com.pelvatro.app.features.core.presentation.utils.HandleComposeViewKt;
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.SearchDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Banner2;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.MetaSearch;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.Product2;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.detail.ShopProductDetailFragment;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.adapter.ChipsMetaSearchAdapter;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.search.adapter.SearchAdapter;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.seifhadjhassen.recyclerviewpager.PagerModel;
import net.seifhadjhassen.recyclerviewpager.RecyclerViewPager;

import repo.remote.event.ResponseEvent;

@dagger.hilt.android.AndroidEntryPoint(com.pelvatro.app.features.feature_shop.presentation.util.BaseFragment.class)
public class SearchResultFragment extends Hilt_SearchResultFragment {

    //<editor-fold desc="Variable">
    private static final String RESULT_ARGS = "search_result_args";
    private FragmentSearchResultBinding binding;
    private SearchViewModel viewModel;
    private RecyclerView recyclerView, rvChips;
    private SearchAdapter adapter;
    private ChipsMetaSearchAdapter chipsAdapter;
    /**
     * Latest search event from the view model. The paging listener reads its loading, per-page and
     * last-page state, and loadNextPage reads its current page, so it must be set by the first
     * event before scrolling asks for more.
     */
    private ResponseEvent<SearchDto> responseEvent;
    private MetaSearch metaSearch;
    private TextView txtTitle, txtNotFound, txtError, txtTitleDesc;
    private SpinKitView spinKit;
    /**
     * Page of the last request. Retry requests it again; it stays 1 until the first request.
     */
    private int oldPage = 1;
    private RecyclerViewPager rvpBanners;
    /**
     * Targeted metas shown in this fragment, newest at the front. pushMeta adds to it,
     * handleBackPressed pops from it, and releaseStack clears it and sets it to null.
     */
    private Deque<MetaSearch> metaStack = new ArrayDeque<>();
    private RequestProductBottomSheet requestProductSheet;
    /**
     * Set to true by pushMeta and back to false by releaseStack. Exposed through
     * isBackPressNeedToBeHandled.
     */
    private boolean backPressNeedToBeHandled = false;
    private LinearLayout lytError;
    //</editor-fold>

    //<editor-fold desc="Override">
    public static SearchResultFragment newInstance(MetaSearch metaSearch) {
        // The meta travels as a Serializable argument under RESULT_ARGS, so onCreate can read it
        // back, including when the fragment is recreated from its arguments.
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        args.putSerializable(RESULT_ARGS, metaSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments there is no meta to search for, so the fragment leaves at once through
        // back(). With arguments it records itself as the activity's current result fragment,
        // which gates every observer in handleObserver.
        if (getArguments() != null && !getArguments().isEmpty()) {
            metaSearch = (MetaSearch) getArguments().getSerializable(RESULT_ARGS);
            ((ShopActivity) requireActivity()).searchResultFrg = this;
        } else {
            back();
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Activity scope means every SearchResultFragment in the stack shares this view model and
        // its LiveData. This is why the observers check searchResultFrg.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        viewModel.setMetaSearch(metaSearch);
        // Only a targeted meta goes on metaStack. In a plain search the stack stays empty, so
        // handleBackPressed takes its else branch.
        if (viewModel.hasTarget())
            pushMeta(metaSearch);

        hideKeyboard();

        if (getActivity() != null)
            ((ShopActivity) getActivity()).hideNav();


        handleViews();
        handleObserver();

    }
    //</editor-fold>

    //<editor-fold desc="Handler">
    private void handleViews() {
        txtTitle = binding.txtTitle;
        recyclerView = binding.rvProduct;
        rvChips = binding.rvChips;
        spinKit = binding.spinkit;
        txtNotFound = binding.txtNotFound;
        rvpBanners = binding.rVpBanner;
        txtTitleDesc = binding.txtTitleDesc;
        lytError = binding.lytError.errorConnectionLyt;
        txtError = binding.lytError.errorConnectionTxt;

        // Retry repeats the last requested page with whatever meta is current now.
        binding.lytError.errorConnectionMBtnRetry.setOnClickListener(view -> {
            viewModel.search(oldPage, viewModel.getMetaSearch());
        });


        binding.aImgBack.setOnClickListener(view -> {
            handleBackPressed();
        });

        // Leaves this screen and drops the meta history. For a targeted meta it then opens the
        // search screen on the shop container, sliding in from the top and added to the back
        // stack. hasTarget still sees the view model's meta, because releaseStack does not touch
        // it.
        binding.mCardSearch.setOnClickListener(view -> {

            back();
            releaseStack();

            if (viewModel.hasTarget()) {
                FragmentTransaction ft = getParentFragmentManager().beginTransaction();
                SearchFragment fragment = SearchFragment.newInstance();
                fragment.setEnterTransition(new Slide(Gravity.TOP));
                ft.add(R.id.shop_fragment_container, fragment, "Search_Shop_Fragment");
                ft.addToBackStack("Search_Shop_Fragment");
                ft.commit();
            }

        });

        handleRecyclerView();

        binding.mBtnRequestProduct.setOnClickListener(view -> {
            // The sheet opens with the current meta title; its submit and text callbacks are wired
            // before it is shown.
            requestProductSheet = RequestProductBottomSheet.Companion.newInstance(viewModel.getMetaSearchTitle());
            requestProductSheet.setOnSubmitEvent(s -> {
                // A null or empty name shows an error on the sheet and sends no request.
                if (s == null || s.isEmpty()) {
                    requestProductSheet.setErrorInput("نام محصول نمی تواند خالی باشد!");
                    return;
                }


                viewModel.requestProduct(s);
            });

            requestProductSheet.setOnTextChangedEvent(s -> {
                // Suggestions are fetched only from three characters on: "ab" sends nothing, "abc"
                // sends a request. Any exception here, a null text included, is swallowed.
                try {
                    if (s.length() >= 3) {
                        viewModel.fetchSuggestion(s);
                    }
                } catch (Exception e) {
                }
            });
            requestProductSheet.show(getParentFragmentManager(), "request_product_sheet");
        });
    }

    private void handleRecyclerView() {
        // Tapping a product opens its detail screen on the shop container with add rather than
        // replace. This fragment and its list therefore stay underneath, and the back stack entry
        // returns to them.
        adapter = new SearchAdapter(requireContext(), listener -> {
            ShopProductDetailFragment searchResultFragment = ShopProductDetailFragment.newInstance(listener.getId());

            FragmentTransaction ft = getParentFragmentManager().beginTransaction();
            ft.add(R.id.shop_fragment_container, searchResultFragment, "Product_Detail_Fragment");
            ft.addToBackStack("Product_Detail_Fragment");
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.commit();
            return null;
        });

        LinearLayoutManager managerHorig = new LinearLayoutManager(requireContext());
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(managerHorig);
        recyclerView.setAdapter(adapter);

        handlePagination(managerHorig);

        // Tapping a chip asks for page 1 of that meta, then pushes it. The push makes the meta
        // current in the view model, which updates the title through getMetaSearchLive.
        chipsAdapter = new ChipsMetaSearchAdapter(requireContext(), metaSearch -> {
            search(1, metaSearch);
            pushMeta(metaSearch);
            return null;
        });
        // The chip row is horizontal with reverseLayout set to true, so the first chip sits at the
        // end side of the row.
        LinearLayoutManager manager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true);
        rvChips.setLayoutManager(manager);
        rvChips.setAdapter(chipsAdapter);
    }

    private void handlePagination(LinearLayoutManager managerHorig) {
        recyclerView.addOnScrollListener(new PagingListener(managerHorig) {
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
                SearchResultFragment.this.loadNextPage();
            }
        });
    }

    private void loadNextPage() {
        // Asks for the page after the one last returned, using the current meta: once page 2 has
        // arrived, this requests page 3.
        search(responseEvent.getCurrentPage() + 1, viewModel.getMetaSearch());
    }

    private void search(int page, MetaSearch meta) {
        // oldPage is recorded before the request, so a failed request can be retried with the same
        // page.
        oldPage = page;
        viewModel.search(page, meta);
    }
    //</editor-fold>

    //<editor-fold desc="Observer">
    private void handleObserver() {
        // The first page is requested with the meta that onViewCreated stored. The search observer
        // below receives its result from the shared LiveData.
        search(1, viewModel.getMetaSearch());
        viewModel.getSearchLiveData().observe(getViewLifecycleOwner(), searchDtoResponseEvent -> {

            // Only the fragment registered in ShopActivity reacts. Stacked instances share this
            // LiveData and would otherwise all redraw from one response.
            if (((ShopActivity) requireActivity()).searchResultFrg == this) {
                responseEvent = searchDtoResponseEvent;
                spinKit.setVisibility(viewModel.getLoaderVisibility());
                lytError.setVisibility(viewModel.getErrorLayoutVisibility());

                switch (searchDtoResponseEvent.getStatus()) {
                    case SUCCESS:
                        successPresenter(searchDtoResponseEvent);
                        break;
                    case LOADING:
                        // While loading, the not-found text and the request button left over from
                        // a previous result are hidden.
                        txtNotFound.setVisibility(View.INVISIBLE);
                        binding.mBtnRequestProduct.setVisibility(View.GONE);
                        break;
                    case FAILURE:
                    case NETWORK_ERROR:
                        // An error is shown both in the error layout text and as a snackbar.
                        txtError.setText(searchDtoResponseEvent.getMessage());
                        SnackbarUtil.get().make(searchDtoResponseEvent.getMessage(), requireActivity());
                        break;
                }
            }

        });


        viewModel.getMetaSearchLive().observe(getViewLifecycleOwner(), metaSearch -> {

            // The title follows every meta change, whether from a chip, a back press or
            // onViewCreated.
            if (((ShopActivity) requireActivity()).searchResultFrg == this)
                txtTitle.setText(viewModel.getMetaSearchTitle());

        });

        viewModel.getRequestProductResultLive().observe(getViewLifecycleOwner(), requestProductDtoResponseEvent -> {
            if (((ShopActivity) requireActivity()).searchResultFrg == this)

                switch (requestProductDtoResponseEvent.getStatus()) {
                    case SUCCESS:
                        // Hides the loader, then dismisses every request sheet with this tag, not
                        // only the one held in requestProductSheet. Any exception here is ignored.
                        try {
                            requestProductSheet.hideLoader();
                            FragmentUtils.doInAllSameFragment(getParentFragmentManager(), RequestProductBottomSheet.class, "request_product_sheet", fragment -> {
                                if (fragment instanceof RequestProductBottomSheet) {
                                    ((RequestProductBottomSheet) fragment).dismiss();
                                }
                            });
                        } catch (Exception ignore) {
                        }
                        if (viewModel.hasMessageRequestProduct()) {
                            SnackbarUtil.get().make(viewModel.getRequestProductMessage(), requireActivity());
                        }
                        // Resetting the result to a loading response keeps an observer that
                        // attaches later from replaying this success and its snackbar.
                        viewModel.clearRequestProductResult();
                        break;
                    case LOADING:
                        try {
                            requestProductSheet.showLoader();
                        } catch (Exception ignore) {
                        }
                        break;
                    case FAILURE:
                    case NETWORK_ERROR:
                        try {
                            requestProductSheet.hideLoader();
                        } catch (Exception ignore) {
                        }
                        // The failure message is passed together with the sheet's dialog, so the
                        // snackbar is tied to the open sheet rather than only the activity.
                        SnackbarUtil.get().makeInBottomSheet(requestProductDtoResponseEvent.getMessage(), requireActivity(), requestProductSheet.getDialog());
                        break;

                }
        });
        // Only SUCCESS is handled: the sheet's suggestion list is replaced with the view model's
        // current suggestions, and errors from the sheet are ignored.
        viewModel.getSuggestionResultLive().observe(getViewLifecycleOwner(), suggestionProductDtoResponseEvent -> {
            if (((ShopActivity) requireActivity()).searchResultFrg == this)
                switch (suggestionProductDtoResponseEvent.getStatus()) {
                    case SUCCESS:
                        try {
                            requestProductSheet.setSuggestionsList(viewModel.getSuggestions());
                        } catch (Exception ignore) {
                        }
                        break;

                }

        });

    }
    //</editor-fold>

    //<editor-fold desc="Function">

    private void handleVoiceInquiry() {
        // Sets up the voice inquiry sheet on the compose view. Its first callback hides the bottom
        // navigation again 100 ms later on the main thread; its second does nothing.
        // successPresenter calls this on every successful page.
        HandleComposeViewKt.handleVoiceInquiryBottomSheet(binding.composeView, null, true, () -> {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                ((ShopActivity) requireActivity()).hideNav();
            }, 100);
            return null;
        }, () -> null);
    }

    /**
     * Draws one successful page. It renders the HTML title, banners and chips from the response,
     * then either resets or keeps the product list depending on the page number, and finally shows
     * the not-found state or the results.
     */
    private void successPresenter(ResponseEvent<SearchDto> searchDtoResponseEvent) {
        SearchDto searchDto = searchDtoResponseEvent.getResult();
        // Syncs oldPage with the page the response reports, so a later retry uses it.
        oldPage = searchDtoResponseEvent.getCurrentPage();
        String title = searchDto.getData().getTitle();
        if (title != null && !title.isEmpty()) {
            txtTitleDesc.setVisibility(View.VISIBLE);
            txtTitleDesc.setText(Html.fromHtml(title));
        } else {
            txtTitleDesc.setVisibility(View.GONE);
            txtTitleDesc.setText("");
        }

        List<MetaSearch> metaSearches = searchDto.getData().getMetaSearches();
        SearchDto.Data.Products products = searchDto.getData().getProducts();

        handleSliders(searchDto.getData().getSliders());

        if (metaSearches == null || metaSearches.isEmpty()) {
            binding.line.setVisibility(View.GONE);
            rvChips.setVisibility(View.GONE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
            rvChips.setVisibility(View.VISIBLE);
        }
        // The chip list is submitted even when null or empty, which clears chips left from the
        // previous meta.
        chipsAdapter.getDiffer().submitList(metaSearches);
        // With no products object at all, the list is cleared and the not-found text shown. The
        // request button appears only in plain search mode.
        if (products == null) {
            txtNotFound.setVisibility(View.VISIBLE);
            adapter.getDiffer().submitList(null);
            txtNotFound.setText(viewModel.getNotFoundTitle());

            if (viewModel.isSearchMode())
                binding.mBtnRequestProduct.setVisibility(View.VISIBLE);


        } else {

            List<Product2> products1 = products.getProducts();

            // Page 1 starts a new result set: the list is emptied and the motion layout returns to
            // its start state before the new items go in. Later pages skip this reset.
            if (products.getCurrentPage() == 1) {
                adapter.submitList(null, false);
                binding.motion.transitionToStart();
            }

            adapter.submitList(products1, true);


            // A null or empty product list on any page clears the whole adapter and is logged as a
            // search without result.
            if (products1 == null || products1.isEmpty()) {
                txtNotFound.setVisibility(View.VISIBLE);
                txtNotFound.setText(viewModel.getNotFoundTitle());
                adapter.getDiffer().submitList(null);
                if (viewModel.isSearchMode())
                    binding.mBtnRequestProduct.setVisibility(View.VISIBLE);

                AnalyticsHelper.SearchEvent("shop_search_without_result", viewModel.getMetaSearchTitle());

            } else {
                txtNotFound.setVisibility(View.GONE);
                binding.mBtnRequestProduct.setVisibility(View.GONE);
                // History is saved only in plain search mode and only when products came back.
                if (!viewModel.hasTarget())
                    viewModel.saveHistory(viewModel.getMetaSearchTitle());

                AnalyticsHelper.SearchEvent("shop_search_with_result", viewModel.getMetaSearchTitle());
            }
        }

        handleVoiceInquiry();




        // Runs after the page's items are submitted, once the response says no further page
        // exists.
        if (searchDtoResponseEvent.isLastPage())
            adapter.removeLoadingLastPage();


    }

    private void handleSliders(List<Banner2> sliders) {
        // The banner pager spans the screen width at a 10:6 ratio: a 1080-pixel-wide screen gives
        // 1080 * 6 / 10 = 648 pixels of height.
        rvpBanners.getLayoutParams().height = (requireActivity().getResources().getDisplayMetrics().widthPixels * 6) / 10;
        rvpBanners.getLayoutParams().width = requireActivity().getResources().getDisplayMetrics().widthPixels;
        rvpBanners.requestLayout();


        try {
            // Old banners are removed first, so each response shows only its own sliders. Any
            // exception from clearAll is ignored.
            rvpBanners.clearAll();
        } catch (Exception e) {
        }

        if (sliders == null || sliders.isEmpty()) {
            rvpBanners.setVisibility(View.GONE);
            return;
        }

        rvpBanners.setVisibility(View.VISIBLE);


        rvpBanners.setVisibility(View.VISIBLE);
        // links holds each banner's link at the same index as its pager item, so a click position
        // maps straight to its link.
        List<String> links = new ArrayList<>();
        for (Banner2 item : sliders) {
            // Each image address is a fixed base path followed by the banner's photo name, with an
            // empty second value.
            rvpBanners.addItem(new PagerModel("https://shop.pharmacy-app.example/assets/images/banners/" + item.getPhoto(), ""));
            links.add(item.getLink());
        }
        rvpBanners.start();


        rvpBanners.setOnItemClickListener(position -> {
            // A position of -1 is ignored, as is a null or empty link. Any other link goes to
            // handleBannerLink.
            if (position == -1)
                return;
            String link = links.get(position);
            if (link != null && !link.isEmpty())
                handleBannerLink(link);
        });


    }

    /**
     * Makes the meta the newest stack entry and the current meta. The caller issues the search
     * itself.
     */
    private void pushMeta(MetaSearch metaSearch) {
        metaStack.addFirst(metaSearch);
        viewModel.setMetaSearch(metaSearch);
        backPressNeedToBeHandled = true;
    }


    public void handleBackPressed() {
        // With a targeted meta the newest entry is popped, and the next one, if any, is searched
        // from page 1 and made current. For example, [B, A] pops B and reloads A; [A] pops A,
        // finds nothing and leaves. An empty or released stack throws and also leaves. Plain
        // search clears the stack and leaves.
        if (viewModel.hasTarget()) {

            try {
                metaStack.removeFirst();
                MetaSearch metaSearch = metaStack.peek();
                if (metaSearch != null) {
                    search(1, metaSearch);
                    viewModel.setMetaSearch(metaSearch);
                } else
                    back();
            } catch (Exception e) {
                back();
            }
        } else {
            releaseStack();
            back();
        }
    }

    /**
     * After this, handleBackPressed finds no stack and reaches back() through its catch.
     */
    private void releaseStack() {
        backPressNeedToBeHandled = false;
        try {

            metaStack.clear();
        } catch (Exception ignore) {

        }
        metaStack = null;
    }


    /**
     * True from the first pushMeta until releaseStack runs.
     */
    public boolean isBackPressNeedToBeHandled() {
        return backPressNeedToBeHandled;
    }
    //</editor-fold>

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the binding and the meta stack before handing over the current-result slot.
        binding = null;
        releaseStack();
        try {


            // If the fragment now on top of the back stack is a SearchResultFragment, it takes the
            // current-result slot, so its observers start reacting again.
            Fragment lastFragment = FragmentUtils.getLastFragmentBackStack(getParentFragmentManager());
            if (lastFragment instanceof SearchResultFragment && getActivity() != null)
                ((ShopActivity) getActivity()).searchResultFrg = (SearchResultFragment) lastFragment;

        } catch (Exception ignore) {

        }
        // The bottom navigation is shown again through runWhenBackStackCountIs with a count of 1.
        FragmentUtils.runWhenBackStackCountIs(getParentFragmentManager(), 1, () -> {
            if (getActivity() != null)
                ((ShopActivity) getActivity()).showNav();

        });


    }


}
