/*
 * Shows a paged, searchable list of video tutorials. updateTutorials builds the adapter, requests
 * page 1 and installs a scroll listener that asks for the next page with the current term. Every
 * response arrives through EventBus in onTutorialsEvent, which stores the page counts and appends
 * the items. Typing in the search box clears the adapter and starts again from page 1 for the new
 * term. Returning to the screen redraws the status of the rows that are visible.
 */
package activities;

import CustomController.PaginationNestedScrollListener;

import Events.TutorialsEvent;

import Helpers.NetworkingHelper;
import Helpers.ToastHelper;

import Models.Tutorial;

import adapter.TutorialsAdapter;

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

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Paged list of video tutorials with server-side search. Page counters are written only by
 * onTutorialsEvent; the loading flag is set when a next page is requested and cleared there.
 */
public class TutorialsActivity extends ActivityEnhanced {
    private SpinKitView spinKit;
    private RecyclerView recyclerView;
    /**
     * Both stay 0 until the first successful response, so isLastPage is true before it.
     */
    private int currentPage = 0, pages = 0;
    private TextView txtError,txtSearch;
    private EditText edtSerach;
    private NestedScrollView nestedScrollView;
    private LinearLayout lytError;
    /**
     * True whenever the search box holds text; it sends responses through the branch that can show
     * the not-found message.
     */
    private boolean isSearching = false;
    /**
     * Reused by next-page requests, so later pages of a search keep the same filter; an empty term
     * asks for the unfiltered list.
     */
    private String term = "";
    /**
     * Starting at true keeps the listener from requesting a next page before page 1 has arrived.
     */
    private boolean loading = true;
    private Tutorial tutorial;
    /**
     * filterList is emptied for each new term, so its size shows whether the current search
     * returned anything.
     */
    private List<Tutorial> tutorialsList = new ArrayList<>(), filterList = new ArrayList<>();
    private TutorialsAdapter tutorialsAdapter;
    public int position;
    /**
     * Written only by setCurrentTutorial.
     */
    private int currentPosition;

    /**
     * initViews has to run before updateTutorials, which uses its views. Registering before the
     * first request means the page-1 response is delivered here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorials);
        initViews();
        EventBus.getDefault().register(this);
        updateTutorials();
        section = "Tutorials";

    }

    /**
     * Replaces the layout manager, adapter and scroll listener and requests page 1 of the current
     * term. The retry button calls it again after a failure.
     */
    private void updateTutorials() {
        spinKit.setVisibility(View.VISIBLE);
        lytError.setVisibility(View.GONE);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        tutorialsAdapter = new TutorialsAdapter(TutorialsActivity.this, new TutorialsAdapter.OnShowButtonClick() {
            @Override
            public void onClick(Tutorial model) {
                // Only items of type vid open the video screen; a click on any other type does
                // nothing.
                if (model.getType().equalsIgnoreCase("vid")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("tutorial_bundle", model);
                    bundle.putBoolean("serializable_detail_bundle", true);
                    runActivity(ShowVideoActivity.class, bundle);

                }

            }
        }, TutorialsActivity.this);
        // Sent before the adapter is attached; the result comes back through onTutorialsEvent.
        App.getApp().webApiClient.tutorials(1, term);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(tutorialsAdapter);

        nestedScrollView.setSmoothScrollingEnabled(true);
        nestedScrollView.setOnScrollChangeListener(new PaginationNestedScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // For example, with currentPage 1 this requests page 2 using the same term.
                loading = true;
                App.getApp().webApiClient.tutorials(currentPage + 1, term);
            }

            @Override
            public int getTotalPageCount() {
                return pages;
            }

            @Override
            public boolean isLastPage() {
                // With page 4 of 4 loaded, this returns true and paging stops.
                return currentPage == pages;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        });
    }

    /**
     * The argument is compared with tutorial ids; the stored index is -1 when none matches.
     */
    public void setCurrentTutorial(int position) {
        currentPosition = searchInArrayList(tutorialsAdapter.getTutorialList(), position);
    }

    private void initViews() {
        unlockSlide();
        findViewById(R.id.action_aImg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.action_aImg_bookmarkcol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("FavCol", "tutorialCol");
                runActivity(FavoritesActivity.class, bundle);
            }
        });


        edtSerach = findViewById(R.id.actionFilter_edt_search);
        txtSearch = findViewById(R.id.tutorial_txt_search);
        lytError = findViewById(R.id.errorConnection_lyt);
        txtError = findViewById(R.id.errorConnection_txt);
        // Retry hides the error panel and rebuilds the list from page 1.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lytError.setVisibility(View.GONE);
                spinKit.setVisibility(View.VISIBLE);
                updateTutorials();
            }
        });
        findViewById(R.id.action_aImg_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportDialog();
            }
        });
        spinKit = findViewById(R.id.tutorials_spinkit);
        nestedScrollView = findViewById(R.id.tutorials_nested);
        recyclerView = findViewById(R.id.tutorials_rv);
        edtSerach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // One or two characters already count as searching, even though no request
                // follows.
                if (editable.length() > 0) isSearching = true;
                // Three or more characters clear the old items and old results and request page 1
                // for the new term. For example, abc is searched, while ab only shows the hint.
                if (editable.length() > 2) {
                    isSearching = true;
                    txtSearch.setText(getString(R.string.searching));
                    spinKit.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.VISIBLE);
                    term = edtSerach.getText().toString();
                    tutorialsAdapter.clear();
                    filterList.clear();
                    spinKit.setVisibility(View.VISIBLE);
                    App.getApp().webApiClient.tutorials(1, term);
                } else if (editable.length() == 0) {
                    isSearching = false;
                    term = "";
                    recyclerView.setVisibility(View.GONE);
                    spinKit.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.GONE);
                    tutorialsAdapter.clear();
                    App.getApp().webApiClient.tutorials(1, term);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(getString(R.string.min_phrase_search));
                    spinKit.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * On success this stores the server's page counts and appends the items to the adapter. On
     * failure it shows a connection or server message and detaches the adapter.
     */
    @Subscribe
    public void onTutorialsEvent(TutorialsEvent event) {
        if (event.isLoaded()) {
            lytError.setVisibility(View.GONE);
            spinKit.setVisibility(View.GONE);
            loading = false;
            pages = event.getPages();
            currentPage = event.getCurrentPage();
            // Attaches the adapter again when a failure had removed it.
            if (recyclerView.getAdapter() == null)
                recyclerView.setAdapter(tutorialsAdapter);

            if (!isSearching) {
                recyclerView.setVisibility(View.VISIBLE);
                tutorialsList.addAll(event.getList());
                tutorialsAdapter.addItems(event.getList());
                if (currentPage == pages) tutorialsAdapter.removeLoading();
            } else {
                filterList.addAll(event.getList());
                // Zero here means the first page of this search came back empty.
                if (filterList.size() == 0) {

                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(getString(R.string.not_found));
                    recyclerView.setVisibility(View.GONE);
                } else {
                    txtSearch.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                tutorialsAdapter.addItems(event.getList());
                if (currentPage == pages) tutorialsAdapter.removeLoading();
            }
        } else {
            lytError.setVisibility(View.VISIBLE);
            // Chooses the connection message when the device is offline, otherwise the server
            // message.
            if (!NetworkingHelper.getNetworking().isOnline())
                txtError.setText(getString(R.string.error_connection));
            else
                txtError.setText(getString(R.string.error_server));
            spinKit.setVisibility(View.GONE);
            recyclerView.setAdapter(null);

            ToastHelper.getToast().toastError(event.getMessage(), true);
        }
    }


    /**
     * Linear scan for the first tutorial with the given id; returns -1 when none matches.
     */
    private int searchInArrayList(List<Tutorial> arrayList, int id) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getId() == id) return i;
        }
        return -1;
    }

    /**
     * Redraws the visible rows when the screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops bus events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only positions that currently have a bound holder are redrawn.
     */
    private void refreshData() {
        for (int i = 0; i < tutorialsAdapter.getTutorialList().size(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                TutorialsAdapter.ViewHolderTutorials holderTricks = (TutorialsAdapter.ViewHolderTutorials) holder;
                holderTricks.refreshStatus(tutorialsAdapter.getTutorialList().get(i));
                holderTricks.refreshItem(tutorialsAdapter.getTutorialList().get(i));
            }
        }
    }
}
