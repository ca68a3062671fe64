/*
 * Shows a paged, searchable list of tricks, each either a document or a video, and keeps each
 * item's download state current. updateTricks builds the adapter, requests page 1 and installs a
 * scroll listener that asks for the next page. Every response arrives through EventBus in
 * onTricksEvent, which stores the page counters, appends the items and clears the loading flag.
 * Typing in the search box clears the adapter and requests page 1 for the new term, and later
 * pages reuse that term. Download events and the storage-permission result update the matching
 * Trick in the adapter's list and redraw its row when it is on screen.
 */
package activities;

import CustomController.PaginationNestedScrollListener;

import Events.DocDownloadEvent;
import Events.TricksEvent;

import Helpers.FileHelper;
import Helpers.NetworkingHelper;
import Helpers.PermissionHelper;
import Helpers.ToastHelper;

import Models.Trick;

import adapter.TricksAdapter;

import android.Manifest;
import android.content.pm.PackageManager;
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
 * Paged list of tricks with server-side search. Page counters are written only by onTricksEvent,
 * the loading flag also by loadMoreItems, and the pagination listener reads them.
 */
public class TricksActivity extends ActivityEnhanced {
    private RecyclerView recyclerView;
    private EditText edtSearch;
    private TextView txtError, txtSearch;
    private NestedScrollView nestedScrollView;
    private LinearLayout lytError;
    private SpinKitView spinKit;
    /**
     * Server-reported page count and last loaded page. Both stay 0 until the first successful
     * response, so isLastPage reads true before that.
     */
    private int pages = 0, currentPage = 0;
    /**
     * True while the search box holds any text. onTricksEvent uses it to send results through the
     * search branch, which can show the not-found message.
     */
    private boolean isSearching = false;
    /**
     * Sent with every page request, including the scroll listener's next-page requests; an empty
     * term asks for the unfiltered list.
     */
    private String term = "";
    /**
     * Starting at true keeps the scroll listener from requesting anything before page 1 has
     * arrived.
     */
    private boolean loading = true;
    /**
     * tricksList gathers pages loaded without a search and filterList gathers pages for the
     * current term. filterList is emptied for each new term, so its size tells whether the search
     * found anything. The download and permission code index into the adapter's own list, not
     * these.
     */
    private List<Trick> tricksList = new ArrayList<>(), filterList = new ArrayList<>();
    private TricksAdapter tricksAdapter;
    private Trick trick;
    /**
     * Adapter index of the trick named by the latest download event, or -1 when no trick has that
     * id.
     */
    public int position;
    /**
     * Adapter index chosen through setCurrentTrick; it is read when the storage permission result
     * arrives.
     */
    private int currentPosition;

    /**
     * initViews must run before updateTricks, which uses the views it looks up. Registering on the
     * bus before the first request means the page-1 response is not missed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tricks);
        initViews();
        EventBus.getDefault().register(this);
        updateTricks();
        section = "Tricks";

    }

    /**
     * Creates a new layout manager, adapter and scroll listener, then requests page 1 of the
     * current term. The retry button also calls it after a failed load, so each call replaces all
     * three.
     */
    private void updateTricks() {
        spinKit.setVisibility(View.VISIBLE);
        lytError.setVisibility(View.GONE);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        tricksAdapter = new TricksAdapter(TricksActivity.this, new TricksAdapter.OnShowButtonClick() {
            @Override
            public void onClick(Trick model) {
                // A document whose file is not found locally ends here with an error toast, so the
                // viewer opens only for documents already on the device.
                if (model.getType().equalsIgnoreCase("doc")) {
                    if (!FileHelper.getFile().docExists(model.getFile_name())) {
                        ToastHelper.getToast().toastError("فایل موجود نیست!", true);
                        return;
                    }
                }
                // Documents go to the PDF screen under the key trick_bundle. Videos go under the
                // key tutorial_bundle together with a flag marking the extra as a serialized
                // model.
                if (model.getType().equalsIgnoreCase("doc")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("trick_bundle", model);
                    bundle.putString("type", "tricks");
                    runActivity(ShowPdfActivity.class, bundle);
                }
                if (model.getType().equalsIgnoreCase("vid")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("tutorial_bundle", model);
                    bundle.putBoolean("serializable_detail_bundle", true);
                    runActivity(ShowVideoActivity.class, bundle);
                }
            }
        }, TricksActivity.this);
        // The request goes out before the adapter is attached; its result comes back later through
        // onTricksEvent.
        App.getApp().webApiClient.tricks(1, term);
        recyclerView.setItemViewCacheSize(20);
        // Nested scrolling is off because the list lives inside the NestedScrollView, whose scroll
        // position drives pagination.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(tricksAdapter);

        nestedScrollView.setSmoothScrollingEnabled(true);
        nestedScrollView.setOnScrollChangeListener(new PaginationNestedScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // Setting the flag before the request keeps the listener from firing again for the
                // same page while this one is pending. For example, with currentPage 2 this asks
                // for page 3 using the same term.
                loading = true;
                App.getApp().webApiClient.tricks(currentPage + 1, term);
            }

            @Override
            public int getTotalPageCount() {
                return pages;
            }

            @Override
            public boolean isLastPage() {
                // With page 3 of 3 loaded, this is true and paging stops.
                return currentPage == pages;
            }

            @Override
            public boolean isLoading() {
                // This starts true and onTricksEvent sets it false on a successful load.
                // loadMoreItems sets it back to true while a page request is pending.
                return loading;
            }
        });
    }

    /**
     * The argument is compared with trick ids, not positions. The stored index is -1 when no trick
     * in the adapter has that id.
     */
    public void setCurrentTrick(int position) {
        currentPosition = searchInArrayList(tricksAdapter.getTricksList(), position);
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
                bundle.putString("FavCol", "trickCol");
                runActivity(FavoritesActivity.class, bundle);
            }
        });
        findViewById(R.id.action_aImg_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportDialog();
            }
        });

        lytError = findViewById(R.id.errorConnection_lyt);
        txtError = findViewById(R.id.errorConnection_txt);
        txtSearch = findViewById(R.id.tricks_txt_search);
        edtSearch = findViewById(R.id.actionFilter_edt_search);
        // Retry hides the error panel and rebuilds the list from page 1 with the current term.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lytError.setVisibility(View.GONE);
                spinKit.setVisibility(View.VISIBLE);
                updateTricks();
            }
        });
        // These views are assigned after the retry listener is attached. That works because the
        // listener reads them only when clicked.
        spinKit = findViewById(R.id.tricks_spinkit);
        nestedScrollView = findViewById(R.id.tricks_nested);
        recyclerView = findViewById(R.id.tricks_rv);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text counts as a search, so one or two characters set the flag even though
                // no request is sent.
                if (editable.length() > 0) isSearching = true;
                // A request is made only from three characters up. The term is captured, the old
                // items and old search results are cleared, and page 1 is requested. For example,
                // typing abc sends page 1 for abc, while ab only shows the minimum-length hint.
                if (editable.length() > 2) {
                    isSearching = true;
                    txtSearch.setText(R.string.searching);
                    spinKit.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.VISIBLE);
                    term = edtSearch.getText().toString();
                    tricksAdapter.clear();
                    filterList.clear();
                    spinKit.setVisibility(View.VISIBLE);
                    App.getApp().webApiClient.tricks(1, term);
                } else if (editable.length() == 0) {
                    isSearching = false;
                    term = "";
                    recyclerView.setVisibility(View.GONE);
                    spinKit.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.GONE);
                    tricksAdapter.clear();
                    App.getApp().webApiClient.tricks(1, term);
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
     * Handles every page response, whether first or later, search or not. On success it stores the
     * server's page counts, clears loading and appends the items. On failure it shows the error
     * panel with a connection or server message and detaches the adapter.
     */
    @Subscribe
    public void onTricksEvent(TricksEvent event) {
        if (event.isLoaded()) {
            lytError.setVisibility(View.GONE);
            spinKit.setVisibility(View.GONE);
            loading = false;
            pages = event.getPages();
            currentPage = event.getCurrentPage();
            // A failure detaches the adapter, so a later success has to attach it again.
            if (recyclerView.getAdapter() == null)
                recyclerView.setAdapter(tricksAdapter);

            if (!isSearching) {
                recyclerView.setVisibility(View.VISIBLE);
                // Pages are appended, never replaced; the callers clear the adapter before they
                // request page 1 of a new term.
                tricksList.addAll(event.getList());
                tricksAdapter.addItems(event.getList());
                if (currentPage == pages) tricksAdapter.removeLoading();
            } else {
                filterList.addAll(event.getList());
                // filterList is emptied for each new term, so size zero here means the first page
                // of this search came back empty.
                if (filterList.size() == 0) {

                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(R.string.not_found);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    txtSearch.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                tricksAdapter.addItems(event.getList());
                if (currentPage == pages) tricksAdapter.removeLoading();
            }
        } else {
            lytError.setVisibility(View.VISIBLE);
            // The message separates having no network from reaching a server that failed.
            if (!NetworkingHelper.getNetworking().isOnline())
                txtError.setText(getString(R.string.error_connection));
            else
                txtError.setText(getString(R.string.error_server));
            spinKit.setVisibility(View.GONE);
            // Detaching the adapter hides the old rows until a retry or a later success attaches
            // it again.
            recyclerView.setAdapter(null);

            ToastHelper.getToast().toastError(event.getMessage(), true);
        }
    }

    /**
     * Finds the trick whose id matches the event and updates it. At 100 percent with the loaded
     * flag it becomes downloaded; otherwise it is downloading and gets the progress and byte
     * counts. On error it is reset to not downloaded and its document or video file is deleted.
     * Events for ids not in the list are ignored.
     */
    @Subscribe
    public void onDownloadDocEvent(DocDownloadEvent event) {
        position = searchInArrayList(tricksAdapter.getTricksList(), event.getId());
        if (position == -1) return;
        if (!event.isHasError()) {
            // Both checks are required: a 100 percent event without the loaded flag still counts
            // as downloading.
            if (event.getProgress() == 100 && event.isLoaded())
                tricksAdapter.getTricksList().get(position).setStatus(Trick.Status.DOWNLODED);
            else {
                tricksAdapter.getTricksList().get(position).setStatus(Trick.Status.IS_DOWNLOADING);
                tricksAdapter.getTricksList().get(position).setProgress(event.getProgress());
                tricksAdapter.getTricksList().get(position).setDownloadedBytes(event.getBytesDownloaded());
                tricksAdapter.getTricksList().get(position).setTotalBytes(event.getTotalBytes());
            }
        } else {
            tricksAdapter.getTricksList().get(position).setStatus(Trick.Status.NOT_DOWNLODED);
            // An empty message means an error with nothing to show, so no toast appears.
            if (!event.getMessage().equals(""))
                ToastHelper.getToast().toastError(event.getMessage(), true);
            if (tricksAdapter.getTricksList().get(position).getType().equalsIgnoreCase("doc"))
                FileHelper.getFile().deleteDocFile(this, tricksAdapter.getTricksList().get(position).getFile_name());
            if (tricksAdapter.getTricksList().get(position).getType().equalsIgnoreCase("vid"))
                FileHelper.getFile().deleteVideoFile(this, tricksAdapter.getTricksList().get(position).getFile_name());
        }
        TricksAdapter.ViewHolderTrick holderTricks =
                (TricksAdapter.ViewHolderTrick) recyclerView.findViewHolderForAdapterPosition(position);
        // The row may be scrolled off screen and have no bound holder
        if (holderTricks != null)
            holderTricks.refreshItem(tricksAdapter.getTricksList().get(position));
    }

    /**
     * Linear scan that returns the index of the first trick with the given id, or -1; if ids
     * repeat, the earliest match wins.
     */
    private int searchInArrayList(List<Trick> arrayList, int id) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getId() == id) return i;
        }
        return -1;
    }

    /**
     * Handles the write-permission dialog. On a grant, the trick chosen through setCurrentTrick is
     * marked downloading, its row is refreshed, and its file is requested into Documents/ under
     * its own name and id. A denial goes to the permission helper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionHelper.getPermission().WRITE_REQUEST_CODE == requestCode) {
            // grantResults can be empty when the request is interrupted, so its length is checked
            // before index 0 is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                tricksAdapter.getTricksList().get(currentPosition).setStatus(Trick.Status.IS_DOWNLOADING);
                tricksAdapter.setPermission();

                TricksAdapter.ViewHolderTrick holderTrick =
                        (TricksAdapter.ViewHolderTrick) recyclerView.findViewHolderForAdapterPosition(currentPosition);
                if (holderTrick != null)
                    holderTrick.refreshStatus(tricksAdapter.getTricksList().get(currentPosition));
                Trick getTrick = tricksAdapter.getTricksList().get(currentPosition);
                if (getTrick.getStatus() != Trick.Status.DOWNLODED)
                    App.getApp().webApiClient.downloadFromServer("https://api.app.example/assets/pdfs/" + getTrick.getFile_name(), "Documents/",
                            getTrick.getFile_name(), getTrick.getId());

                if (holderTrick != null)
                    holderTrick.refreshItem(tricksAdapter.getTricksList().get(currentPosition));
            } else
                PermissionHelper.getPermission().setShouldShowStatus(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads permission state and redraws the visible rows on return, so changes made while
        // the activity was paused are shown.
        tricksAdapter.setPermission();
        refreshData();
    }

    /**
     * Redraws only rows that currently have a bound holder; off-screen items are skipped.
     */
    private void refreshData() {
        for (int i = 0; i < tricksAdapter.getTricksList().size(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null) {
                TricksAdapter.ViewHolderTrick holderTricks = (TricksAdapter.ViewHolderTrick) holder;
                holderTricks.refreshStatus(tricksAdapter.getTricksList().get(i));
                holderTricks.refreshItem(tricksAdapter.getTricksList().get(i));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops bus events from reaching the views of a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
