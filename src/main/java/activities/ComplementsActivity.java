/*
 * Lists complements in a paged RecyclerView inside a NestedScrollView, with search, PDF opening
 * and download progress. Pages are requested through webApiClient.complements(page, term) and
 * arrive later as ComplementsEvent on the EventBus, which sets currentPage and pages and adds the
 * items to the adapter. Scrolling asks for currentPage + 1 until the two are equal. Search text of
 * three or more characters restarts at page 1 with that term, and clearing the box restarts with
 * an empty term. DocDownloadEvent updates the matching item by id, and a granted storage
 * permission starts the download for the item chosen through setCurrentComplement.
 */
package activities;

import CustomController.PaginationNestedScrollListener;

import Events.ComplementsEvent;
import Events.DocDownloadEvent;

import Helpers.FileHelper;
import Helpers.NetworkingHelper;
import Helpers.PermissionHelper;
import Helpers.ToastHelper;

import Models.Complement;

import adapter.ComplementAdapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class ComplementsActivity extends ActivityEnhanced {

    private Complement complement;
    private ComplementAdapter complementAdapter;
    /**
     * Adapter index of the item named by the latest DocDownloadEvent, or -1 when its id is not in
     * the list.
     */
    public int position;
    /**
     * Adapter index set by setCurrentComplement; onRequestPermissionsResult acts on this item.
     */
    private int currentPosition;
    /**
     * Last page number reported by the server. It is compared with pages in isLastPage, so before
     * the first event both are 0 and no further page is requested.
     */
    private int currentPage = 0;
    private int pages = 0;
    /**
     * True while the search box has any text; decides whether loaded items are added to
     * complementsList or to filterList.
     */
    private boolean isSearching = false;


    private List<Complement> complementsList = new ArrayList<>();
    /**
     * Results gathered across the pages of one search; cleared whenever a new term is sent.
     */
    private List<Complement> filterList = new ArrayList<>();


    private NestedScrollView nestedScrollView;
    private RecyclerView recyclerView;

    private LinearLayout lytError;
    private TextView txtError;
    private SpinKitView spinKit;

    private TextView txtSearch;
    private EditText edtSearch;



    /**
     * Term sent with every page request, including load-more; empty means the list is unfiltered.
     */
    private String term = "";

    /**
     * Starts true so pagination cannot fire before the first page arrives; set to false only by a
     * successful ComplementsEvent.
     */
    private boolean loading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_complements);

        // Views are bound before registering and before the first request, because
        // updateComplements and the event handlers use them.
        initViews();

        // Registering before updateComplements sends its request ensures the response event has a
        // subscriber.
        EventBus.getDefault().register(this);

        updateComplements();

        section = "Complements";
    }

    /**
     * Shows the spinner, builds a new layout manager and adapter, requests page 1 for the current
     * term, and installs a scroll listener that requests later pages. Used by onCreate and the
     * retry button.
     */
    private void updateComplements() {

        spinKit.setVisibility(View.VISIBLE);
        lytError.setVisibility(View.GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Auto-measure lets the RecyclerView size itself to its content inside the
        // NestedScrollView.
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        complementAdapter = new ComplementAdapter(this, new ComplementAdapter.OnShowButtonClick() {
            @Override
            public void onClick(Complement complement) {
                // Only items of type "com" open the PDF screen. A missing local file shows a
                // toast, but the screen is still opened.
                if (complement.getType().equalsIgnoreCase("com")) {
                    if (!FileHelper.getFile().docExists(complement.getFile_name())) {
                        ToastHelper.getToast().toastError("فایل موجود نیست!", true);
                    }
                }

                if (complement.getType().equalsIgnoreCase("com")) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("complement_bundle", complement);
                    bundle.putString("type", "complements");
                    runActivity(ShowPdfActivity.class, bundle);
                }
            }
        }, ComplementsActivity.this);

        // Pages start at 1; the items are added later in onComplementsEvent.
        App.getApp().webApiClient.complements(1, term);

        recyclerView.setItemViewCacheSize(20);
        // Nested scrolling is off, so the NestedScrollView does all the scrolling and its listener
        // drives pagination.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(complementAdapter);

        nestedScrollView.setSmoothScrollingEnabled(true);
        nestedScrollView.setOnScrollChangeListener(new PaginationNestedScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Set before the request so the listener does not ask for the same page again
                // while this one is pending.
                loading = true;
                App.getApp().webApiClient.complements(currentPage + 1, term);
            }

            @Override
            public int getTotalPageCount() {
                return pages;
            }

            @Override
            public boolean isLastPage() {
                // Example: with pages 5 and currentPage 5, scrolling requests nothing more.
                return currentPage == pages;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        });
    }

    /**
     * Must run before a storage permission request so the result handler works on this item; an
     * unknown id gives -1.
     */
    public void setCurrentComplement(int id) {
        currentPosition = searchInArrayList(complementAdapter.getComplementsList(), id);
    }

    private void initViews() {

        unlockSlide();

        findViewById(R.id.action_aImg_back).setOnClickListener(view -> finish());

        findViewById(R.id.action_aImg_bookmarkcol).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("FavCol", "complementCol");
            runActivity(FavoritesActivity.class, bundle);
        });

        findViewById(R.id.action_aImg_report).setOnClickListener(view -> showReportDialog());

        spinKit = findViewById(R.id.complement_spinkit);
        nestedScrollView = findViewById(R.id.complement_nested);
        recyclerView = findViewById(R.id.complement_rv);
        lytError = findViewById(R.id.errorConnection_lyt);
        txtError = findViewById(R.id.errorConnection_txt);
        txtSearch = findViewById(R.id.complement_txt_search);

        edtSearch = findViewById(R.id.actionFilter_edt_search);


        // Hides the error layout and reruns updateComplements, which builds a new adapter and
        // requests page 1 again.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(view -> {

            lytError.setVisibility(View.GONE);
            spinKit.setVisibility(View.VISIBLE);

            updateComplements();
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
                // Any text marks searching, even one or two characters that are too short to send.
                if (editable.length() > 0)
                    isSearching = true;

                // Three or more characters clears the shown and filtered results and requests page
                // 1 with the new term. Example: typing "abc" sends complements(1, "abc").
                if (editable.length() > 2) {

                    isSearching = true;

                    txtSearch.setText(R.string.searching);
                    spinKit.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.VISIBLE);

                    term = edtSearch.getText().toString();


                    complementAdapter.clear();
                    filterList.clear();

                    spinKit.setVisibility(View.VISIBLE);

                    App.getApp().webApiClient.complements(1, term);

                } else if (editable.length() == 0) {

                    isSearching = false;
                    term = "";

                    recyclerView.setVisibility(View.GONE);
                    spinKit.setVisibility(View.VISIBLE);
                    txtSearch.setVisibility(View.GONE);

                    complementAdapter.clear();
                    App.getApp().webApiClient.complements(1, term);
                } else {
                    // Too short to search
                    recyclerView.setVisibility(View.GONE);
                    txtSearch.setVisibility(View.VISIBLE);

                    txtSearch.setText(getString(R.string.min_phrase_search));
                    spinKit.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Handles each page response. Success stores the paging counters and adds the items to the
     * list for the current mode. Failure shows the error layout and a toast with the event
     * message.
     */
    @Subscribe
    public void onComplementsEvent(ComplementsEvent complementsEvent) {
        if (complementsEvent.isLoaded()) {

            lytError.setVisibility(View.GONE);
            spinKit.setVisibility(View.GONE);

            loading = false;
            // Reattaches the adapter after a failure detached it.
            if (recyclerView.getAdapter() == null)
                recyclerView.setAdapter(complementAdapter);


            pages = complementsEvent.getPages();
            currentPage = complementsEvent.getCurrentPage();

            // The mode at the time the event arrives decides the branch, not the mode when the
            // request was sent.
            if (!isSearching) {
                recyclerView.setVisibility(View.VISIBLE);
                complementsList.addAll(complementsEvent.getList());
                complementAdapter.addItems(complementsEvent.getList());

                // removeLoading is called only once the last page has arrived.
                if (currentPage == pages) {
                    complementAdapter.removeLoading();
                }

            } else {
                filterList.addAll(complementsEvent.getList());

                // filterList gathers every page of the current search, so size 0 means that search
                // found nothing.
                if (filterList.size() == 0) {

                    txtSearch.setVisibility(View.VISIBLE);
                    txtSearch.setText(R.string.not_found);

                    recyclerView.setVisibility(View.GONE);
                } else {
                    txtSearch.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

                complementAdapter.addItems(complementsEvent.getList());
                if (currentPage == pages)
                    complementAdapter.removeLoading();
            }

        } else {
            lytError.setVisibility(View.VISIBLE);

            // An offline device gets the connection message; otherwise a server error is assumed.
            if (!NetworkingHelper.getNetworking().isOnline())
                txtError.setText(getString(R.string.error_connection));
            else
                txtError.setText(getString(R.string.error_server));

            spinKit.setVisibility(View.GONE);
            // Detaching the adapter empties the view; the success path reattaches it.
            recyclerView.setAdapter(null);

            ToastHelper.getToast().toastError(complementsEvent.getMessage(), true);
        }
    }

    @Subscribe
    public void onDownloadDocEvent(DocDownloadEvent docDownloadEvent) {
        // An id that is not in the adapter list gives -1, and the event is then ignored.
        position = searchInArrayList(complementAdapter.getComplementsList(), docDownloadEvent.getId());
        if (position == -1)
            return;

        // Progress 100 together with isLoaded marks the item downloaded. Any other event without
        // an error records it as downloading, with its progress and byte counts.
        if (!docDownloadEvent.isHasError()) {

            if (docDownloadEvent.getProgress() == 100 && docDownloadEvent.isLoaded()) {
                complementAdapter.getComplementsList().get(position).setStatus(Complement.Status.DOWNLODED);
            } else {
                complementAdapter.getComplementsList().get(position).setStatus(Complement.Status.IS_DOWNLOADING);
                complementAdapter.getComplementsList().get(position).setProgress(docDownloadEvent.getProgress());

                complementAdapter.getComplementsList().get(position).setDownloadedBytes(docDownloadEvent.getBytesDownloaded());
                complementAdapter.getComplementsList().get(position).setTotalBytes(docDownloadEvent.getTotalBytes());

            }
        } else {
            // On error the item goes back to not downloaded, and the event message is shown only
            // when it is non-empty.
            complementAdapter.getComplementsList().get(position).setStatus(Complement.Status.NOT_DOWNLODED);

            if (!docDownloadEvent.getMessage().equals(""))
                ToastHelper.getToast().toastError(docDownloadEvent.getMessage(), true);

            // Remove the partially downloaded file
            if (complementAdapter.getComplementsList().get(position).getType().equalsIgnoreCase("com"))
                FileHelper.getFile().deleteDocFile(this, complementAdapter.getComplementsList().get(position).getFile_name());

            // Items of type "vid" go through deleteVideoFile instead of deleteDocFile.
            if (complementAdapter.getComplementsList().get(position).getType().equalsIgnoreCase("vid"))
                FileHelper.getFile().deleteVideoFile(this, complementAdapter.getComplementsList().get(position).getFile_name());
        }


        // A null holder means the row is not on screen, so no redraw is done here.
        ComplementAdapter.ViewHolderComplement viewHolderComplement = (ComplementAdapter.ViewHolderComplement) recyclerView.findViewHolderForAdapterPosition(position);
        if (viewHolderComplement != null)
            viewHolderComplement.refreshItem(complementAdapter.getComplementsList().get(position));

    }

    /**
     * Linear scan that returns the first index with a matching id, or -1. With duplicate ids the
     * first match wins.
     */
    private int searchInArrayList(List<Complement> list, int id) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id)
                return i;
        }

        return -1;

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage write request code is handled here.
        if (PermissionHelper.getPermission().WRITE_REQUEST_CODE == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // The item at currentPosition is marked downloading and its visible row is
                // refreshed before the download is requested.
                complementAdapter.getComplementsList().get(currentPosition).setStatus(Complement.Status.IS_DOWNLOADING);

                complementAdapter.setPermission();

                ComplementAdapter.ViewHolderComplement viewHolder = (ComplementAdapter.ViewHolderComplement) recyclerView.findViewHolderForAdapterPosition(currentPosition);

                if (viewHolder != null)
                    viewHolder.refreshStatus(complementAdapter.getComplementsList().get(currentPosition));

                Complement complement = complementAdapter.getComplementsList().get(currentPosition);

                // Already-downloaded items are not fetched again. The file is saved under
                // "Documents/" with its own name, and its id tags the download so DocDownloadEvent
                // can find the item.
                if (complement.getStatus() != Complement.Status.DOWNLODED)
                    App.getApp().webApiClient.downloadFromServer("https://api.docs-app.example/assets/pdfs/" + complement.getFile_name(), "Documents/", complement.getFile_name(), complement.getId());

                if (viewHolder != null)
                    viewHolder.refreshItem(complementAdapter.getComplementsList().get(currentPosition));

            } else {
                // On denial PermissionHelper is given the storage permission, and no download
                // starts.
                PermissionHelper.getPermission().setShouldShowStatus(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On every resume the adapter rechecks permission and the visible rows are redrawn from
        // the current item state.
        complementAdapter.setPermission();
        refreshData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before destruction stops events from reaching a finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Loops over every item but refreshes only rows that have an attached view holder, redrawing
     * both status and content.
     */
    private void refreshData() {

        for (int i = 0; i < complementAdapter.getComplementsList().size(); i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);

            if (viewHolder != null) {
                ComplementAdapter.ViewHolderComplement viewHolderComplement = (ComplementAdapter.ViewHolderComplement) viewHolder;
                viewHolderComplement.refreshStatus(complementAdapter.getComplementsList().get(i));
                viewHolderComplement.refreshItem(complementAdapter.getComplementsList().get(i));
            }
        }
    }
}
