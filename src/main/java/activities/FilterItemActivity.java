/*
 * Lets the user pick one filter value (disease, type or brand) from a list that narrows as they
 * type into a search box. The "filterTitle" extra chooses which list held by the app's web API
 * client is shown. Tapping a row posts a FilterItemEvent carrying the filter kind and the chosen
 * model, then closes the screen. The activity registers itself with the event bus in onCreate and
 * unregisters in onDestroy.
 */
package activities;

import Events.FilterItemEvent;

import Models.ProductFilterModel;

import adapter.FilterItemAdapter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterItemActivity extends ActivityEnhanced {
    /**
     * filterType holds the "filterTitle" extra ("DIS", "TYPE" or "BRAND"), and term holds the
     * latest search text.
     */
    private String filterType, term = "";

    private NestedScrollView nestedScrollView;
    private LinearLayout lytError;
    private TextView txtTitle, txtError, txtSearch;
    private EditText edtSearch;
    private RecyclerView rvFilterItem;
    private FilterItemAdapter filterAdapter;
    /**
     * After initBundle this refers to the web client's list itself, not a copy; searching reads it
     * but never changes it.
     */
    private List<ProductFilterModel> filterList = new ArrayList<>();
    /**
     * The list the adapter shows. It is cleared and refilled on every text change, so it must be
     * the same object handed to the adapter.
     */
    private List<ProductFilterModel> resultSearchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_item);
        // Registration happens before initBundle, because initBundle may call finish; onDestroy
        // then still has a registration to remove.
        EventBus.getDefault().register(this);
        initViews();

        initBundle();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Closes the screen when there are no extras or an empty bundle.
     */
    private void initBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!bundle.isEmpty()) {
                //save filter title from previous activity to flag(filterType)
                filterType = bundle.getString("filterTitle", "");
                // Any other value matches no case, so no adapter or search listener is set up and
                // the list stays empty.
                switch (filterType) {
                    case "DIS":
                        edtSearch.setHint(getResources().getString(R.string.search_by_dis_f));
                        txtTitle.setText(getResources().getString(R.string.select_dis));
                        filterList = App.getApp().webApiClient.diseases;
                        updateDis();
                        break;
                    case "TYPE":
                        edtSearch.setHint(getResources().getString(R.string.search_by_type_f));
                        txtTitle.setText(getResources().getString(R.string.select_type));
                        filterList = App.getApp().webApiClient.types;
                        updateType();
                        break;
                    case "BRAND":
                        edtSearch.setHint(getResources().getString(R.string.search_by_brand_f));
                        txtTitle.setText(getString(R.string.select_brand));
                        filterList = App.getApp().webApiClient.brands;
                        updateBrand();
                        break;
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void updateDis() {
        setFilterType();
    }

    private void updateType() {
        setFilterType();
    }

    private void updateBrand() {
        setFilterType();
    }

    /**
     * Meant to run once per activity. A second call would add the full list again and attach a
     * second text watcher.
     */
    private void setFilterType() {
        lytError.setVisibility(View.GONE);

        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        gridLayoutManager.setAutoMeasureEnabled(true);
        rvFilterItem.setLayoutManager(gridLayoutManager);

        // The screen opens with every filter value shown.
        resultSearchList.addAll(filterList);
        // The event carries an empty first argument, the filter kind and the tapped model; the
        // screen then closes.
        filterAdapter = new FilterItemAdapter(this, resultSearchList, new FilterItemAdapter.OnCardViewClicked() {
            @Override
            public void onClick(ProductFilterModel filterModel) {

                EventBus.getDefault().post(new FilterItemEvent("", filterType, filterModel));
                finish();
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The adapter's list is cleared first, because doSearch only appends matches. An
                // empty term restores the full list; otherwise the not-found text appears when
                // nothing matches.
                term = edtSearch.getText().toString();
                //after clean edt - clear result list
                resultSearchList.clear();
                //after clean edt - hide txtSearch
                txtSearch.setVisibility(View.GONE);
                if (term.length() == 0) {
                    //empty term - show the whole filter list again
                    resultSearchList.addAll(filterList);
                    filterAdapter.setList(resultSearchList);
                    filterAdapter.notifyDataSetChanged();
                } else {
                    //call search method
                    doSearch(term);

                    if (resultSearchList.size() == 0) {
                        //show errText
                        txtSearch.setVisibility(View.VISIBLE);
                        txtSearch.setText(getResources().getString(R.string.not_found));
                    }

                }
            }
        });

        // Nested scrolling is turned off so that the enclosing NestedScrollView handles all
        // scrolling of the list.
        rvFilterItem.setItemViewCacheSize(20);
        rvFilterItem.setNestedScrollingEnabled(false);
        rvFilterItem.setAdapter(filterAdapter);

        nestedScrollView.setSmoothScrollingEnabled(true);
    }

    /**
     * && binds tighter than ||, so a match on either non-null name is enough. Names and term are
     * compared in lower case.
     */
    private void doSearch(String constraint) {
        // Matches are appended to resultSearchList without clearing it, so the caller must clear
        // it first. For example, the term "Ab" matches the name "abc" because both are lowered.
        for (int i = 0; i < filterList.size(); i++) {
            String nameFa = filterList.get(i).getName();
            String nameEn = filterList.get(i).getName_en();

            if (nameFa != null && nameFa.toLowerCase().contains(constraint.toLowerCase())
                    || nameEn != null && nameEn.toLowerCase().contains(constraint.toLowerCase())) {
                resultSearchList.add(filterList.get(i));
            }
        }

        filterAdapter.setList(resultSearchList);
        filterAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        unlockSlide();
        findViewById(R.id.action_aImg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edtSearch = findViewById(R.id.actionFilter_edt_search);
        // The title view is looked up with an id from the com.hbb20 library's R class rather than
        // the app's own.
        txtTitle = findViewById(com.hbb20.R.id.title);
        rvFilterItem = findViewById(R.id.ffilterItem_rv);
        nestedScrollView = findViewById(R.id.filterItem_nested);
        lytError = findViewById(R.id.errorConnection_lyt);
        txtError = findViewById(R.id.errorConnection_txt);
        txtSearch = findViewById(R.id.filterItem_txt_search);

        // Retry only hides the error layout; nothing is reloaded.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lytError.setVisibility(View.GONE);
            }
        });

    }
}
