/*
 * Shows a paginated list of notices fetched through the shared web API client, whose results come
 * back later as EventBus events rather than as return values. onCreate registers for events, binds
 * the views and asks for page 1, and onNoticeEvent appends each loaded page while recording
 * currentPage and pages. The nested scroll listener reads those fields and the loading flag to
 * decide when to ask for the next page. Multi-select state lives in the adapter as observable
 * values that this activity mirrors into its toolbar icons and into what the back button does.
 */
package activities;

import CustomController.PaginationNestedScrollListener;

import Dialog.ConfirmReadDialog;

import Events.NoticeEvent;
import Events.NoticeMultiReadEvent;

import Helpers.NetworkingHelper;
import Helpers.ToastHelper;

import Models.Notice;

import adapter.MessageAdapter;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MessageActivity extends ActivityEnhanced {


    /**
     * Number of the last page the server reported; it stays 0 until the first successful
     * NoticeEvent.
     */
    private int currentPage = 0;

    /**
     * Total page count from the latest response; while it and currentPage are both 0, isLastPage
     * reports true.
     */
    private int pages = 0;

    /**
     * Set when loadMoreItems asks for a page and cleared only in the success branch of
     * onNoticeEvent; isLoading hands it to the scroll listener.
     */
    private boolean loading;

    private AppCompatImageView imgBack, imgReadAll, imgReadSelected;

    private NestedScrollView nested;

    private RecyclerView recyclerView;

    private TextView txtNotFound, txtError, txtSelectedCount;

    private SpinKitView spinKit;

    private LinearLayout lytError;

    private MessageAdapter adapter;

    /**
     * Copy of the adapter's observed mode, so onBackPressed can decide without querying the
     * adapter.
     */
    private boolean isMultiSelectMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // Registered before the first request is sent, so its NoticeEvent reaches onNoticeEvent;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        initViews();

        callNoticeApi();

    }

    private void callNoticeApi() {
        spinKit.setVisibility(View.VISIBLE);
        lytError.setVisibility(View.GONE);
        App.getApp().webApiClient.notice(1);
        // A new adapter on every call, including retries, drops any items from an earlier attempt;
        // tapping an item opens its detail screen.
        adapter = new MessageAdapter(this, (item) -> {

            showMessageDetail(item);

        });
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The enclosing NestedScrollView does the scrolling, which is why the pagination listener
        // is attached to nested rather than to the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);

        // Must follow the adapter's creation, because the observers attach to this adapter's live
        // values.
        subscribeObserver();


        nested.setSmoothScrollingEnabled(true);
        nested.setOnScrollChangeListener(new PaginationNestedScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                loading = true;
                // Requests the page after the last loaded one, e.g. with currentPage 2 this asks
                // for page 3.
                App.getApp().webApiClient.notice(currentPage + 1);
            }

            @Override
            public int getTotalPageCount() {
                return pages;
            }

            @Override
            public boolean isLastPage() {
                // With pages 5, this becomes true once page 5 has loaded.
                return currentPage == pages;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        });
    }

    private void subscribeObserver() {
        adapter.isMultiSelectMode.observe(this, isMultiSelect -> {

            // Skips the update if the toolbar views have not been bound yet.
            if (imgReadSelected == null) return;

            isMultiSelectMode = isMultiSelect;
            if (isMultiSelect) {

                imgReadAll.setVisibility(View.VISIBLE);
                imgReadSelected.setVisibility(View.VISIBLE);
                txtSelectedCount.setVisibility(View.VISIBLE);

                // Fades the selection controls in from 30% to full opacity over 150 ms.
                AlphaAnimation anim = new AlphaAnimation(0.3f, 1.0f);
                anim.setDuration(150);
                anim.setInterpolator(new LinearInterpolator());
                imgReadSelected.startAnimation(anim);
                txtSelectedCount.startAnimation(anim);

                rotateBackImage();

                // The close icon signals that the back button now leaves selection mode instead of
                // the screen.
                imgBack.setImageResource(R.drawable.ic_baseline_close_24);

            } else {

                imgReadAll.setVisibility(View.GONE);
                imgReadSelected.setVisibility(View.GONE);
                txtSelectedCount.setVisibility(View.GONE);

                // The views are already GONE, so this reverse fade runs on hidden views.
                AlphaAnimation anim = new AlphaAnimation(1.0f, 0.3f);
                anim.setDuration(150);
                anim.setInterpolator(new LinearInterpolator());
                imgReadSelected.startAnimation(anim);
                txtSelectedCount.startAnimation(anim);

                rotateBackImage();

                imgBack.setImageResource(R.drawable.ic_back);
            }
        });

        adapter.selectedCount.observe(this, count -> {

            if (txtSelectedCount == null) return;

            txtSelectedCount.setText(String.valueOf(count));
        });
    }

    /**
     * Turns the list's string form into a comma-separated id string, e.g. [3, 7, 12] becomes
     * "3,7,12"; an empty list gives "".
     */
    private String normalizeList(List<Integer> items) {
        return items.toString()
                .replace("[", "")
                .replace(", ", ",")
                .replace("]", "");
    }

    private void handleReadOperation() {

        imgReadAll.setOnClickListener(view -> {

            ConfirmReadDialog dialog = new ConfirmReadDialog(this);
            dialog.setOnClickButtonEvent(() -> {

                App.getApp().webApiClient.allNoticeRead();
                dialog.dismiss();

            });
            dialog.show();
        });

        imgReadSelected.setOnClickListener(view -> {

            // Sends a request only when at least one item is selected.
            if (adapter.getSelectedItemIds() != null && !adapter.getSelectedItemIds().isEmpty()) {

                String ids = normalizeList(adapter.getSelectedItemIds());

                App.getApp().webApiClient.noticeMultiRead(ids, false);

            }

        });
    }

    @Subscribe
    public void onNoticeMultiReadEvent(NoticeMultiReadEvent event) {
        // A failed result leaves the current selection untouched.
        if (event.isSuccess()) {
            // Passes true together with whether the read covered every notice.
            adapter.resetSelection(true, event.isReadAll());
        }
    }

    private void rotateBackImage() {

        try {

            // Spins the back icon a full turn about its own centre in 250 ms; any exception is
            // swallowed so the mode switch still completes.
            RotateAnimation rotateAnim = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(250);
            rotateAnim.setInterpolator(new LinearInterpolator());
            imgBack.startAnimation(rotateAnim);

        } catch (Exception ignore) {
        }
    }

    private void initViews() {

        unlockSlide();

        imgBack = findViewById(R.id.action_aImg_back);
        imgBack.setOnClickListener(view -> onBackPressed());
        nested = findViewById(R.id.message_nested);
        recyclerView = findViewById(R.id.message_rv);
        spinKit = findViewById(R.id.spinkit);
        lytError = findViewById(R.id.errorConnection_lyt);
        txtError = findViewById(R.id.errorConnection_txt);
        txtNotFound = findViewById(R.id.message_txt_notfound);
        imgReadAll = findViewById(R.id.action_aImg_readAll);
        imgReadSelected = findViewById(R.id.action_aImg_readSelected);
        txtSelectedCount = findViewById(R.id.action_aImg_selectedCount);

        // Must run after imgReadAll and imgReadSelected are found, since it sets their click
        // listeners.
        handleReadOperation();

        View btnRetry = findViewById(R.id.errorConnection_mBtn_retry);
        btnRetry.setOnClickListener(view -> {
            lytError.setVisibility(View.GONE);
            spinKit.setVisibility(View.VISIBLE);
            callNoticeApi();
        });
    }

    private void showMessageDetail(Notice item) {

        // Marks the notice read on the server, then passes it as a Serializable under the key
        // MessageDetailActivity reads.
        App.getApp().webApiClient.noticeRead(item.getId());

        Bundle bundle = new Bundle();
        bundle.putSerializable("message_detail_bundle", item);
        runActivity(MessageDetailActivity.class, bundle);

    }

    @Subscribe
    public void onNoticeEvent(NoticeEvent event) {

        // A failed load shows the error layout and a toast instead of touching the page counters.
        if (event.isLoaded()) {

            lytError.setVisibility(View.GONE);
            spinKit.setVisibility(View.GONE);

            loading = false;
            pages = event.getPages();
            currentPage = event.getCurrentPage();
            // Items are appended, so the list grows page by page.
            adapter.addItems(event.getList());

            // Checks only this page's list, not the adapter's total.
            if (event.getList().size() == 0) {
                txtNotFound.setVisibility(View.VISIBLE);
            } else {
                txtNotFound.setVisibility(View.GONE);
                if (currentPage == pages) {
                    // Once the last page is in, the adapter's loading row is removed.
                    adapter.removeLoading();
                }
            }

        } else {

            txtNotFound.setVisibility(View.GONE);
            lytError.setVisibility(View.VISIBLE);
            // Chooses the error text: the connection message when offline, otherwise the server
            // message.
            if (!NetworkingHelper.getNetworking().isOnline()) {
                txtError.setText(getString(R.string.error_connection));
            } else {
                txtError.setText(getString(R.string.error_server));
            }
            spinKit.setVisibility(View.GONE);
            // Detaching the adapter empties the visible list; retry builds a fresh one through
            // callNoticeApi.
            recyclerView.setAdapter(null);

            ToastHelper.getToast().toastError(event.getMessage(), true);
        }

    }

    @Override
    public void onBackPressed() {
        // In selection mode back clears the selection without marking anything read, and the
        // activity stays open.
        if (isMultiSelectMode) {
            adapter.resetSelection(false, false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
