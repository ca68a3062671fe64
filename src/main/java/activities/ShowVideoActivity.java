/*
 * Plays one tutorial video full screen, with bookmark, share, report and back controls in an
 * overlay bar. The tutorial comes either as a serializable extra or from an app link whose last
 * path segment is its id. An extra is shown directly or refreshed from the web API, depending on
 * two boolean extras; a link-built tutorial is always fetched. Fetch results arrive as a
 * ContentEvent through EventBus and feed initData, which builds a fresh ExoPlayer each time. A
 * VideoReleaseEvent is posted when this screen opens and again when it closes, and this screen's
 * own handler frees its player on it.
 */
package activities;

import DataBase.TutorialsCommandsDB;

import Events.ContentEvent;
import Events.VideoReleaseEvent;

import Helpers.AnalyticsHelper;
import Helpers.NetworkingHelper;
import Helpers.ShareHelper;
import Helpers.SharedPrefsCache;
import Helpers.ToastHelper;

import Models.Tutorial;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.VideoLandScapeEnhanced;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShowVideoActivity extends VideoLandScapeEnhanced {

    private boolean openByLink = false;
    private LinearLayout lytError;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    /**
     * Rebuilt in initData and cleared by releaseVideo together with player and videoSource, so it
     * is null whenever no player exists.
     */
    DataSource.Factory dataSourceFactory;
    private MediaSource videoSource;

    private Tutorial tutorial;
    private TextView txtError;
    private AppCompatImageView imgBookmark;
    private AppCompatImageView imgShare;
    private RelativeLayout actionBar;
    /**
     * Local copy of the bookmark state read from shared preferences in initData; each click of the
     * bookmark icon flips it and writes the change to preferences, the tutorial object and the
     * database.
     */
    private boolean isBookmarked;
    /**
     * True from updateTutorial until a ContentEvent answers; a failed event that arrives while no
     * request is pending is ignored, so failures meant for other screens do not show this screen's
     * error layout.
     */
    private boolean isRequestPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_video);
        // Registered before the post below, so this screen also receives its own
        // VideoReleaseEvent; its player is still null at that point, so releaseVideo does nothing
        // here.
        EventBus.getDefault().register(this);



        // Sends VideoReleaseEvent to every other registered subscriber before this screen creates
        // a player of its own.
        EventBus.getDefault().post(new VideoReleaseEvent());

        // initViews must run first: setLandConfigs reads actionBar, and initBundle may call
        // updateTutorial or initData, which both use the views found there.
        initViews();
        setLandConfigs();
        initBundle();

        // tutorial is still null when there were no extras or the extras held no tutorial_bundle
        // entry; the screen then reads the id from the intent's data.
        if (tutorial == null) {
            Intent appLinkIntent = getIntent();
            appLinkIntent.getAction();
            Uri appLinkData = appLinkIntent.getData();

            // The tutorial id is the last path segment of the app link: "pelvatro://clip/42",
            // ".../clip/42/" and ".../clip/42?x=1" all give 42. A last segment that is not a
            // number throws NumberFormatException.
            section_id = Integer.parseInt(appLinkData.getLastPathSegment());

            tutorial = new Tutorial();
            tutorial.setId(section_id);

            openByLink = true;
            // A tutorial built from an id alone has no name or file name yet, so it must be
            // fetched before anything can play.
            updateTutorial();
        } else {
            section_id = tutorial.getId();
        }

        // section_id and section are inherited fields, and both are set on each path through
        // onCreate.
        section = "Tutorial";
    }

    private void initBundle() {
//handle bundles
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!bundle.isEmpty()) {
                // A missing key yields null here, which sends onCreate into the app-link branch.
                tutorial = (Tutorial) bundle.getSerializable("tutorial_bundle");
                // api_detail_bundle is checked first: the passed tutorial then only supplies its
                // id and is replaced by the server copy. With serializable_detail_bundle it is
                // played as passed; with neither flag nothing is loaded.
                if (bundle.getBoolean("api_detail_bundle"))
                    updateTutorial();
                else if (bundle.getBoolean("serializable_detail_bundle"))
                    initData();
            } else if (getIntent().getData() == null) finish();
        } else if (getIntent().getData() == null) finish();
    }

    private void updateTutorial() {
        playerView.setVisibility(View.VISIBLE);
        lytError.setVisibility(View.GONE);
        // Set before the request starts, so that a failure event posted for this request is
        // matched to this screen.
        isRequestPending = true;
        // The answer comes back as a ContentEvent handled by onContentEvent; tutorial must already
        // hold the id to fetch.
        App.getApp().webApiClient.content("tutorial", tutorial.getId());
    }

    /**
     * A successful event is used only when its type is "tutorial". A failed event carries no type,
     * so it shows the error layout only while this screen's own request is pending.
     */
    @Subscribe
    public void onContentEvent(ContentEvent contentEvent) {
        if (contentEvent.isLoaded()) {
            // A loaded event of any other type is ignored and leaves isRequestPending set.
            if (contentEvent.getType().equals("tutorial")) {
                lytError.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);

                // The server copy replaces the current tutorial, so the bookmark, share and video
                // URL in initData all use its fields.
                tutorial = (Tutorial) contentEvent.getObject();
                isRequestPending = false;
                initData();
            }
        } else if (isRequestPending) {
            isRequestPending = false;
            lytError.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);

            // The message tells a missing connection apart from a server-side failure; the retry
            // button hides this layout and requests again.
            if (!NetworkingHelper.
                    getNetworking().
                    isOnline())
                txtError.setText(getString(R.string.error_connection));
            else txtError.setText(getString(R.string.error_server));

            ToastHelper.
                    getToast().
                    toastError(contentEvent.getMessage(), true);
        }
    }

    private void initData() {

        // Runs on every load, so a retry or a second tutorial event logs the selection again.
        AnalyticsHelper.SelectContentEvent(String.valueOf(tutorial.getId()), tutorial.getName(), "tutorial");

        // Bookmarks are stored as the tutorial id in string form under the bookmarks:tutorials
        // key; for example, id 42 is saved as "42".
        isBookmarked = SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:tutorials", String.valueOf(tutorial.getId()));
        imgBookmark.setImageResource(isBookmarked ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
        // The listener reads isBookmarked and tutorial at click time, so after a reload it acts on
        // the new tutorial. Both branches update the icon, the flag, preferences, the tutorial
        // object and the database together, so they stay in step.
        imgBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isBookmarked) {
                    imgBookmark.setImageResource(R.drawable.ic_bookmark_unselected);
                    isBookmarked = false;
                    SharedPrefsCache.
                            getSharedPrefsCache().
                            removeBookmark("bookmarks:tutorials", String.valueOf(tutorial.getId()));
                    tutorial.setBookmarked(false);
                    TutorialsCommandsDB.getCommands().deleteBookmark(tutorial.getId());
                } else {
                    imgBookmark.setImageResource(R.drawable.ic_bookmark_selected);
                    isBookmarked = true;
                    SharedPrefsCache.
                            getSharedPrefsCache().
                            addBookmark("bookmarks:tutorials", String.valueOf(tutorial.getId()));
                    tutorial.setBookmarked(true);
                    TutorialsCommandsDB.getCommands().saveBookmark(tutorial);
                }
            }
        });

        // Frees any player from an earlier initData call, such as after a retry, before the field
        // is replaced; otherwise the old player would keep its resources and go on playing.
        releaseVideo();
        player = new SimpleExoPlayer.Builder(this).build();
        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)));
        MediaSource mediaSource = new ProgressiveMediaSource
                .Factory(dataSourceFactory)
                .createMediaSource(Uri.parse("https://api.videohost.example/assets/videos/" + "" + tutorial.getFile_name()));
        this.videoSource = mediaSource;
        player.prepare(videoSource);
        // Playback starts as soon as the media is ready; onPause and onResume toggle this flag
        // without rebuilding the player.
        player.setPlayWhenReady(true);
        playerView.setPlayer(player);

        // Shared links use the path clip/ followed by the id, the same last-segment form that
        // onCreate parses when the screen is opened by link.
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tutorial.getName()!=null&&!tutorial.getName().equals("")) {
                    AnalyticsHelper.ShareEvent(String.valueOf(tutorial.getId()), tutorial.getName(), "tutorial");
                    ShareHelper.getShare().shareString(ShowVideoActivity.this, tutorial.getName(), "clip/" + tutorial.getId());
                }
                if(tutorial.getName_en()!=null&&!tutorial.getName_en().equals("")) {
                    AnalyticsHelper.ShareEvent(String.valueOf(tutorial.getId()), tutorial.getName_en(), "tutorial");
                    ShareHelper.getShare().shareString(ShowVideoActivity.this, tutorial.getName_en(), "clip/" + tutorial.getId());
                }
            }
        });
    }

    private void initViews() {
        lockSlide();
        actionBar = findViewById(R.id.actionBar_forVideo_rlyt);
        imgBookmark = findViewById(R.id.actionBar_forVideo_aImg_bookmark);
        imgShare = findViewById(R.id.action_aImg_share);
        AppCompatImageView imgBack = findViewById(R.id.action_aImg_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the player through the event before finishing rather than waiting for
                // onDestroy, which posts it again; the null check in releaseVideo makes that
                // second call do nothing.
                EventBus.getDefault().post(new VideoReleaseEvent());
                finish();
            }
        });
        AppCompatImageView imgReport = findViewById(R.id.action_aImg_report);
        imgReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportDialog();
            }
        });

        playerView = findViewById(R.id.player_view);

        lytError = findViewById(R.id.errorConnection_lyt);
        txtError = findViewById(R.id.errorConnection_txt);

        View mBtnRetryForError = findViewById(R.id.errorConnection_mBtn_retry);
        mBtnRetryForError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lytError.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
                // Requests the same tutorial id again; updateTutorial sets the pending flag, so a
                // new failure shows the error layout once more.
                updateTutorial();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Same release-then-finish path as the back icon.
        EventBus.getDefault().post(new VideoReleaseEvent());
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLandConfigs();
        // player is null until the first tutorial loads and after a release, so in those cases
        // resuming does nothing.
        if (player != null) player.setPlayWhenReady(true);
    }

    @Override
    protected void onPause() {
        // Only pauses; the player and its position are kept until releaseVideo runs.
        if (player != null) player.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Posted while still registered, so this screen's own handler runs and releases its
        // player; unregistering first would skip that.
        EventBus.getDefault().post(new VideoReleaseEvent());
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    public void releaseVideo() {
        // The null check makes repeated calls do nothing, which matters because the release event
        // can arrive several times during one screen's life.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            // The view is detached before the field is cleared, so it no longer refers to a
            // released player.
            playerView.setPlayer(null);
            player = null;
            dataSourceFactory = null;
            videoSource = null;
        }
    }

    @Subscribe
    public void onVideoReleaseEvent(VideoReleaseEvent videoReleaseEvent) {
        releaseVideo();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the bar state after a configuration change delivered without recreating the
        // activity; onResume does the same when the screen returns.
        setLandConfigs();
    }

    private void setLandConfigs() {
        // Rotation is measured from the device's natural orientation, so on a device that is
        // naturally landscape, ROTATION_0 is landscape too. Only ROTATION_0 shows the bar; every
        // other value hides it.
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0: // portrait
                actionBar.setBackgroundColor(getResources().getColor(R.color.primary));
                actionBar.setVisibility(View.VISIBLE);
                break;

            case Surface.ROTATION_90: // landscape
            case Surface.ROTATION_180:  // reverse portrait
            case Surface.ROTATION_270: // reverse landscape
                // hide the ActionBar whenever the screen is rotated
                actionBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                actionBar.setVisibility(View.GONE);
                break;
        }
    }
}
