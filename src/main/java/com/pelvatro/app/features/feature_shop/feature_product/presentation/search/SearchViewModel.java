/*
 * Holds the shop search state: the current MetaSearch in metaSearchLive, plus LiveData for search,
 * top-search, product-request and suggestion results taken straight from one SearchRepo. Callers
 * start work through the request methods, the repo answers through those LiveData, and helper
 * getters dig into the latest values, returning null when any link is missing. The meta decides
 * the mode: a non-null target means targeted browsing, otherwise plain search. Search history
 * lives in app preferences as one comma-joined string and is mirrored into localHistoryLiveData.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.search;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvatro.app.App;
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.RequestProductDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.SearchDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.SuggestionProductDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.dto.TopSearchDto;
import com.pelvatro.app.features.feature_shop.feature_product.data.model.MetaSearch;
import com.pelvatro.app.features.feature_shop.feature_product.data.repository.SearchRepo;
import com.pelvatro.app.features.feature_shop.presentation.util.BaseViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import repo.remote.event.ResponseEvent;

public class SearchViewModel extends BaseViewModel<SearchDto> {

    private final SearchRepo repo;
    private final LiveData<ResponseEvent<SearchDto>> searchLiveData;
    private final LiveData<ResponseEvent<TopSearchDto>> topSearchResultLive;
    private final MutableLiveData<ResponseEvent<RequestProductDto>> requestProductResultLive;
    private final LiveData<ResponseEvent<SuggestionProductDto>> suggestionResultLive;
    private final MutableLiveData<MetaSearch> metaSearchLive;
    private final MutableLiveData<List<String>> localHistoryLiveData;


    /**
     * The result LiveData are the repo's own objects, so observers see its updates directly.
     * History is loaded from preferences once at creation.
     */
    public SearchViewModel() {
        metaSearchLive = new MutableLiveData<>();
        localHistoryLiveData = new MutableLiveData<>();
        repo = new SearchRepo();
        searchLiveData = repo.getSearchLive();
        topSearchResultLive = repo.getTopSearchLive();
        requestProductResultLive = repo.getRequestProductLive();
        suggestionResultLive = repo.getSuggestionLive();
        reloadLocalHistory();
        setLiveDataVariable(searchLiveData);
    }


    public void search(int page, MetaSearch metaSearch) {
        repo.search(page, metaSearch);
    }

    public void setMetaSearch(MetaSearch metaSearch) {
        this.metaSearchLive.setValue(metaSearch);
    }

    public MetaSearch getMetaSearch() {
        return metaSearchLive.getValue();
    }

    /**
     * Never returns null: a missing meta or a missing title gives the empty string.
     */
    public String getMetaSearchTitle() {
        MetaSearch metaSearch = getMetaSearch();
        String s = metaSearch != null ? metaSearch.getTitle() : null;
        if (s != null)
            return s;
        else
            return "";
    }

    public String getMetaSearchTarget() {
        return getMetaSearch() != null ? getMetaSearch().getTarget() : null;
    }

    /**
     * A null meta counts as having no target and is treated as plain search.
     */
    public boolean hasTarget() {
        return getMetaSearchTarget() != null;
    }

    public boolean isSearchMode() {
        return !hasTarget();
    }

    /**
     * In plain search the message quotes the current title; with a target it is a generic message.
     */
    public String getNotFoundTitle() {
        if (isSearchMode() && getMetaSearchTitle() != null)
            return "محصولی با عنوان \"" + getMetaSearchTitle() + "\"\nیافت نشد!";
        else
            return "محصولی یافت نشد!";
    }

    /**
     * History is stored as one comma-joined preference string, newest first. A title already
     * present as an entry in that string is not added again.
     */
    public void saveHistory(String title) {

        if (title == null || title.isEmpty()) return;

        // For the first saved title the stored string becomes just that title.
        String oldSearchHistory = App.getApp().preferences.getString("shop_search_history", null);
        if (oldSearchHistory == null) {
            App.getApp().editor.putString("shop_search_history", title).apply();
            reloadLocalHistory();
        } else if (!Arrays.asList(oldSearchHistory.split(",")).contains(title)) {

            // keep at most 10 entries, newest first
            List<String> histories = new ArrayList<>(Arrays.asList(oldSearchHistory.split(",")));
            // A full list drops its last entry before the new one goes in front, so it stays at
            // 10. Saving "c" into "a,b" gives "c,a,b".
            if (histories.size() == 10) {
                histories.remove(histories.size() - 1);
            }
            histories.add(0, title);

            App.getApp().editor.putString("shop_search_history", normalizeList(histories)).apply();
            reloadLocalHistory();
        }
    }

    private String normalizeList(List<String> histories) {
        // List.toString gives "[c, a, b]"; stripping the brackets and turning ", " into "," gives
        // "c,a,b".
        return histories.toString().replace("[", "").replace(", ", ",").replace("]", "");
    }

    public void fetchTopSearch() {
        repo.topSearches();
    }

    public void requestProduct(String title) {
        repo.requestProduct(title);
    }

    public String getRequestProductMessage() {
        try {
            // Any null along the chain throws and is caught, giving null. hasMessageRequestProduct
            // relies on this.
            return requestProductResultLive.getValue().getResult().getData().getMessage();
        } catch (Exception e) {
            return null;
        }
    }

    public List<String> getSuggestionTerms() {
        try {
            // The terms come from the latest search response, not from the suggestion LiveData.
            return searchLiveData.getValue().getResult().getData().getTerms();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean hasSuggestionTerms() {
        return getSuggestionTerms() != null && !getSuggestionTerms().isEmpty();
    }

    public boolean hasMessageRequestProduct() {
        return getRequestProductMessage() != null;
    }

    public void clearRequestProductResult() {
        // Replacing the last result with a loading response stops the earlier outcome from being
        // delivered again to observers.
        requestProductResultLive.setValue(new ResponseEvent<RequestProductDto>().loadingResponse());
    }

    public void fetchSuggestion(String query) {
        repo.getSuggestions(query);
    }

    public ArrayList<SuggestionProductDto.Suggestion> getSuggestions() {
        try {
            return suggestionResultLive.getValue().getResult().getSuggestions();
        } catch (Exception e) {
            return null;
        }
    }

    private List<String> getLocalHistory() {
        String oldQueries = App.getApp().preferences.getString("shop_search_history", null);
        if (oldQueries == null) return null;
        // Returns a fixed-size list backed by the split array, or null when nothing is stored.
        return Arrays.asList(oldQueries.split(","));

    }

    public void reloadLocalHistory() {
        // postValue sets the value later on the main thread, so getLocalHistoryVisibility called
        // right after may still see the old list.
        localHistoryLiveData.postValue(getLocalHistory());
    }

    public int getLocalHistoryVisibility() {
        List<String> list = localHistoryLiveData.getValue();
        return list != null && !list.isEmpty() ? View.VISIBLE : View.GONE;
    }

    public void clearHistory() {
        // With the key removed, getLocalHistory returns null and the history visibility becomes
        // GONE once the posted value lands.
        App.getApp().editor.remove("shop_search_history").apply();
        reloadLocalHistory();
    }

    public LiveData<ResponseEvent<TopSearchDto>> getTopSearchLiveData() {
        return topSearchResultLive;
    }

    public LiveData<ResponseEvent<SearchDto>> getSearchLiveData() {
        return searchLiveData;
    }

    public LiveData<MetaSearch> getMetaSearchLive() {
        return metaSearchLive;
    }

    public LiveData<ResponseEvent<RequestProductDto>> getRequestProductResultLive() {
        return requestProductResultLive;
    }

    public LiveData<ResponseEvent<SuggestionProductDto>> getSuggestionResultLive() {
        return suggestionResultLive;
    }

    public LiveData<List<String>> getLocalHistoryLiveData() {
        return localHistoryLiveData;
    }
}
