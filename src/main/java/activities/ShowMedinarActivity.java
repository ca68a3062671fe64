/*
 * Plays a medinar either as an embedded meeting fragment (when is_bbb is set) or as an ExoPlayer
 * stream, and enforces a ten-minute free preview that ends in a registration dialog. onCreate
 * reads the intent extras, picks videoLink, binds views, and then either hosts the meeting
 * fragment or wires up the question box; onStart then builds the player through initHls. A
 * one-second Timer and the player's READY callback both apply the preview cap. Registration
 * outcomes arrive as EventBus events that set isRegistered, reopen the stream past the preview and
 * refresh the medinar from the server. Leaving goes through finishAndLeave or onDestroy, which
 * post a VideoReleaseEvent so progress is saved and the player released.
 */
package activities;

import Dialog.MedinarRegisterDialog;
import Dialog.PermissonDeniedDialog;
import Dialog.RegLoadingDialog;

import Events.MedinarChangeListEvent;
import Events.MedinarDetailEvent;
import Events.MedinarLastTimeEvent;
import Events.MedinarRegResultEvent;
import Events.MedinarRegisterEvent;
import Events.MedinarStatusEvent;
import Events.PaymentDeepEvent;
import Events.QuestionEvent;
import Events.VideoReleaseEvent;

import Fragments.MedniarMeetingFragment;

import Helpers.AnalyticsHelper;
import Helpers.KeyboardInputHelper;
import Helpers.NetworkingHelper;
import Helpers.ToastHelper;

import Models.Medinar;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import caching.ExoPlayerEx;
import caching.FilesPaths;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.VideoLandScapeEnhanced;

import controllers.nonUiController.OpenGatewayController;
import controllers.nonUiController.VideoStateController;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShowMedinarActivity extends VideoLandScapeEnhanced implements Player.EventListener {
    /**
     * Upper bound for the LRU evictor: 200 MiB times 15, that is 3,145,728,000 bytes; the 200L
     * literal keeps the product in long arithmetic.
     */
    private static final long MAX_PREVIEW_CACHE_SIZE_IN_BYTES = 200L * 1024 * 1024 * 15;
    /**
     * Last playback position, captured in onPause and replayed in onResume; being static, it is
     * shared by every instance of this screen.
     */
    public static long current_medinar_pos;

    /**
     * Created lazily by initializeCache only when isCacheEnabled holds, and released by
     * releaseCache except during configuration changes.
     */
    private SimpleCache cache;
    private DataSource.Factory dataSourceFactory;

    private RelativeLayout actionBar;

    private PlayerView playerView;
    private final String hlsUrlTest = "http://qthttp.apple.com.edgesuite.net/1010qwoeiuryfg/sl.m3u8";
    private static final String TAG = "ExoPlayer-Error";
    private LinearLayout lytError;
    private LinearLayout lytMargin;
    private TextView txtError;
    private SimpleExoPlayer player;
    private MediaSource videoSource;
    private final boolean playWhenReady = true;
    private final int currentWindow = 0;
    private final long playbackPosition = 0;
    private boolean hasErrorPlayer = false;
    /**
     * Counts playback retries for the life of this screen; retry allows two delayed rebuilds
     * before leaving, and nothing in this class resets it.
     */
    private int tryCount = 0;
    private Medinar medinar, parentMedinar;
    private RelativeLayout lytQuestion;
    private AppCompatImageView aImgSendQuestion;
    /**
     * Single registration dialog; showRegisterDialog builds one only while this is null, and the
     * dialog's dismiss callbacks set it back to null.
     */
    public MedinarRegisterDialog regDialog;
    private RegLoadingDialog loadingDialog;
    private EditText edtQuestion;
    private SpinKitView spinLoading;
    private AppCompatImageView imgLive;
    private Timer timer;
    /**
     * True for a RELEASED medinar; set in adjustPreviewMode and initData, it picks the dialog
     * message and gates adjustTimerFree.
     */
    public boolean isReleaseMedinar = false;
    private PermissonDeniedDialog permissonDialog;
    /**
     * Mirrors the persisted first-time-after-deny preference: the first permanent denial only
     * clears it, and later denials show the settings dialog.
     */
    private boolean isFirstTimeAfterDeny;

    private FrameLayout frameLayout;
    private MedniarMeetingFragment meetingFragment;
    /**
     * True once initHls has built a player and false after any player error; onMedinarStatusEvent
     * uses it to choose between its two end messages.
     */
    private boolean fromHls = false;

    /**
     * Preview limits apply only while both previewMode and hasPreview are true; successReg clears
     * both.
     */
    public boolean previewMode = false;
    public boolean hasPreview = false;
    /**
     * Seconds of live preview used so far, seeded from the intent extra and advanced once per
     * Timer tick; passing 600 ends the free live preview.
     */
    private int etime = 0;

    /**
     * Preview stream address from the intent; adjustPreviewMode copies it into videoLink only when
     * it is non-empty.
     */
    private String link = null;
    /**
     * Address that initHls plays; an empty value makes initHls do nothing beyond releasing an
     * existing player.
     */
    private String videoLink = "";

    public boolean isRegistered = false;
    private boolean isRegisteredFromDetail = false;
    /**
     * Set when a registration response for this medinar arrives here, so successReg shows its
     * success toast only after such a response, not for a detail refresh that merely confirms an
     * older registration.
     */
    private boolean afterRegister = false;
    /**
     * Limits the no-questions-in-preview toast from the text watcher to the first keystroke.
     */
    private boolean firstTimePreviewError = true;

    /**
     * Extra text and button label for the registration dialog, first taken from the intent and
     * later replaced by onMedinarDetailEvent.
     */
    private String dialogBody = null;
    private String dialogBtn = null;
    /**
     * Set when the user is sent to the app settings page; onResume then asks for permissions once
     * more and clears it.
     */
    private boolean fromSettings = false;
    /**
     * Message from the last MedinarRegResultEvent, shown by showMsg and then cleared; null makes
     * showMsg use its fallback text.
     */
    private String regEventMsg = null;
    private OpenGatewayController openGatewayController;

    /**
     * Hash from a gateway registration response; a PaymentDeepEvent carrying the same hash
     * triggers one status refresh and clears it.
     */
    private String callbackHash = null;
    /**
     * Persists and restores the playback position per medinar id for registered viewers of
     * released, non-meeting medinars.
     */
    private final VideoStateController videoStateController = new VideoStateController();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_medinar);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Registering first means the release event posted next also reaches this instance; with
        // medinar and player still null, its own handler does nothing, while any other
        // VideoReleaseEvent subscriber gets the event too.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new VideoReleaseEvent());

        // Order matters: initBundle sets medinar and videoLink, and initViews binds the views that
        // setLandConfigs and the branches below use.
        initBundle();
        initViews();
        setLandConfigs();

        section = "ShowMedinar";

        openGatewayController = new OpenGatewayController();

        if (medinar.isIs_bbb()) {
            frameLayout.setVisibility(View.VISIBLE);
            // Read before requestPermission runs, because its listener uses this flag to decide
            // whether a permanent denial shows the settings dialog.
            isFirstTimeAfterDeny = App.getApp().preferences.getBoolean("first-time-after-deny", true);
            // Runtime permissions exist from API 23, and camera and microphone are only requested
            // while the meeting is live.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && medinar.getStatus() == Medinar.Status.STARTED) {
                requestPermission();
            }

            meetingFragment = MedniarMeetingFragment.newInstance(medinar);
            getSupportFragmentManager().beginTransaction().replace(R.id.showMedinar_frame, meetingFragment).commit();
            // When the fragment reports that its status has closed, the screen toasts the
            // expired-preview message and leaves.
            meetingFragment.setOnStatusCloseListener(() -> selfReleaseWebView(true));
        } else {
            frameLayout.setVisibility(View.GONE);
            initData();
        }

        // Reports entering the medinar with false; finishAndLeave or onDestroy later send the
        // matching leave report with true.
        App.getApp().webApiClient.viewMedinar(medinar.getId(), false, hasPreview);

        // Runs last so the preview timer sees the flags and medinar set by initBundle.
        handlePreview();
    }

    private void initializeCache() {
        if (isCacheEnabled() && cache == null) {
            // The cache directory is named after the medinar id, or a shared def folder when
            // medinar is null, so each medinar's cached bytes sit in their own folder.
            cache = new SimpleCache(FilesPaths.VIDEO_CACHE_FOLDER.getFile(this, (medinar != null ? String.valueOf(medinar.getId()) : "def")),
                    new LeastRecentlyUsedCacheEvictor(MAX_PREVIEW_CACHE_SIZE_IN_BYTES));
        }
    }

    /**
     * Caching applies only to a released, direct-link medinar watched outside preview with the
     * caching preference on; initHls also uses this check to choose progressive over HLS loading.
     */
    private boolean isCacheEnabled() {
        return !(hasPreview && previewMode) &&
                medinar.getStatus() == Medinar.Status.RELEASED &&
                App.getApp().preferences.getBoolean("caching-medinar-enabled", false) &&
                medinar.isDirect();
    }

    /**
     * Acts only when a meeting fragment exists: releases its WebView, toasts the expired-free
     * message when canGoHome is set, then leaves through finishAndLeave. For a non-meeting medinar
     * it does nothing.
     */
    public void selfReleaseWebView(boolean canGoHome) {
        if (meetingFragment != null) {
            meetingFragment.releaseWebView();
            if (canGoHome) {
                ToastHelper.getToast().toast(getString(R.string.expired_10min_free_started), true);
            }
            finishAndLeave();
        }
    }

    /**
     * Back-navigation variant that leaves without the toast.
     */
    private void selfReleaseWebView() {
        selfReleaseWebView(false);
    }

    private void handlePreview() {
        if (hasPreview && previewMode) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Preview is limited to ten minutes; afterwards playback stops and registration is offered.
            timer = new Timer();
            // Ticks every 1000 ms, starting at once, on a Timer thread, so all UI and player work
            // is posted with runOnUiThread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // While the dialog is open, each tick pauses the player again, so playback
                    // can't continue behind the dialog.
                    if (regDialog != null && regDialog.isShowing()) {
                        runOnUiThread(ShowMedinarActivity.this::pausePlayer);
                    } else if (medinar.getStatus() == Medinar.Status.RELEASED) {
                        runOnUiThread(() -> {
                            // For released medinars the cap is checked against the position: at
                            // 600,500 ms, for example, the player is paused, moved back to 600,000
                            // and registration offered; showRegisterDialog ignores later ticks
                            // while its dialog exists.
                            if (player != null && player.getCurrentPosition() > 10 * 60 * 1000) {
                                seekToPreviewEnd();
                                showRegisterDialog(false);
                            }
                        });
                    } else {
                        if (medinar.getStatus() == Medinar.Status.STARTED) {
                            // Live playback is capped by counted seconds rather than by position;
                            // an etime of 590 from the intent crosses 600 after eleven ticks.
                            etime++;

                            Log.e("E-TIME:", "etime =====> " + etime);


                            if (etime > 10 * 60) {
                                runOnUiThread(() -> {
                                    // Leaves the meeting (toasting and finishing when a fragment
                                    // exists), pauses any player and offers a registration dialog
                                    // that leaves the screen when dismissed.
                                    selfReleaseWebView(true);
                                    pausePlayer();
                                    showRegisterDialog(true);
                                });
                            }

                        }
                    }
                }
            }, 0, 1000);
        }
    }

    private void initData() {
        // Live medinars show the live badge and, if the medinar accepts questions, the question
        // box; other medinars hide both.
        if (medinar.getStatus() == Medinar.Status.STARTED) {
            imgLive.setVisibility(View.VISIBLE);
            if (medinar.isQaccept()) {
                lytQuestion.setVisibility(View.VISIBLE);
            } else {
                lytQuestion.setVisibility(View.GONE);
            }
        } else {
            lytQuestion.setVisibility(View.GONE);
            imgLive.setVisibility(View.GONE);
        }

        aImgSendQuestion.setOnClickListener(view -> {
            if (hasPreview && previewMode) {
                ToastHelper.getToast().toast(getString(R.string.not_allowed_question), true);
            } else {
                // The spinner replaces the send button before validation and is swapped back on
                // failure; after a send, onQuestionEvent restores the button when the server
                // answers.
                spinLoading.setVisibility(View.VISIBLE);
                aImgSendQuestion.setVisibility(View.INVISIBLE);
                String question = edtQuestion.getText().toString().trim();
                boolean isValid = true;

                // Input is trimmed first, so whitespace alone counts as empty; "abc " trims to
                // three characters and fails the five-character minimum.
                if (question.equals("") || question.isEmpty()) {
                    ToastHelper.getToast().toast(getString(R.string.question_is_required), Boolean.FALSE);
                    isValid = false;
                } else if (question.length() < 5) {
                    ToastHelper.getToast().toast(getString(R.string.minchar_question), Boolean.FALSE);
                    isValid = false;
                }

                if (isValid) {
                    App.getApp().webApiClient.question(medinar.getId(), question);
                    KeyboardInputHelper.getKeyboardInput().hideKeyboard(this);
                } else {
                    spinLoading.setVisibility(View.GONE);
                    aImgSendQuestion.setVisibility(View.VISIBLE);
                }
            }
        });

        edtQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text typed during preview triggers the toast, and
                // firstTimePreviewError limits it to once per screen.
                if (s.length() > 0) {
                    if (hasPreview && previewMode) {

                        if (firstTimePreviewError) {
                            ToastHelper.getToast().toast(getString(R.string.not_allowed_question), true);
                            firstTimePreviewError = false;
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Released recordings get seek controls; live streams hide them.
        if (medinar.getStatus() == Medinar.Status.RELEASED) {
            playerView.setUseController(true);
            isReleaseMedinar = true;
        } else {
            playerView.setUseController(false);
        }

    }

    private void initBundle() {
        Bundle bundle = getIntent().getExtras();

        // A missing or empty extras bundle makes this request finish.
        if (bundle != null) {
            if (!bundle.isEmpty()) {
                medinar = (Medinar) bundle.getSerializable("medinar_show_bundle");
                isRegisteredFromDetail = bundle.getBoolean("medinar_is_reg_from_detail");
                hasPreview = bundle.getBoolean("pre");
                previewMode = bundle.getBoolean("isPreviewMode");
                etime = bundle.getInt("etime");
                link = bundle.getString("ln");
                dialogBody = bundle.getString("dialog-reg-body");
                dialogBtn = bundle.getString("dialog-reg-btn");
                if (bundle.getSerializable("parentMedinar") != null) {
                    parentMedinar = (Medinar) bundle.getSerializable("parentMedinar");
                }
                // Runs after every extra is read, since it needs medinar, the preview flags and
                // link.
                adjustPreviewMode();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }



    /**
     * Chooses videoLink: in preview, the intent link if non-empty; for a live medinar, its HLS
     * address; for a released one, the direct file when caching is on and the medinar is direct,
     * otherwise the saved link. For example, released with caching on but isDirect false gives the
     * saved link.
     */
    private void adjustPreviewMode() {
        if (medinar.getStatus() == Medinar.Status.RELEASED) {
            isReleaseMedinar = true;
        }

        if (hasPreview && previewMode) {
            if (link != null && !link.isEmpty()) {
                videoLink = link;
            }
        } else if (medinar != null) {
            if (medinar.getStatus() == Medinar.Status.STARTED) {
                videoLink = medinar.getHls();
            } else if (isReleaseMedinar) {
                if (App.getApp().preferences.getBoolean("caching-medinar-enabled", false)) {
                    videoLink = medinar.isDirect() ? medinar.getDirect() : medinar.getSaved_link();
                } else {
                    videoLink = medinar.getSaved_link();
                }
            }
        }
    }

    private void initViews() {
        lockSlide();
        actionBar = findViewById(R.id.actionBar_forVideo_rlyt);

        // The back arrow behaves like onBackPressed: meetings close through the fragment, and
        // streams leave directly.
        findViewById(R.id.action_aImg_back).setOnClickListener(view -> {
            if (medinar.isIs_bbb()) {
                selfReleaseWebView();
            } else {
                finishAndLeave();
            }
        });

        frameLayout = findViewById(R.id.showMedinar_frame);

        playerView = findViewById(R.id.player_view);
        lytError = findViewById(R.id.errorConnection_lyt);
        lytMargin = findViewById(R.id.lyt);
        txtError = findViewById(R.id.errorConnection_txt);
        // Retry hides the error panel and, for streams only, rebuilds the player; for a meeting
        // medinar it only hides the panel.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(view -> {
            lytError.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            if (!medinar.isIs_bbb()) {
                initHls();
            }
        });
        // Shared by the registration request and by the status refresh that follows a registration
        // result.
        loadingDialog = new RegLoadingDialog(this);
        lytQuestion = findViewById(R.id.showMedinar_lyt_question);
        aImgSendQuestion = findViewById(R.id.showMedinar_aImg_sendQuestion);
        edtQuestion = findViewById(R.id.showMedinar_edt_question);
        spinLoading = findViewById(R.id.showMedinar_spinkit_sendQuestion);
        imgLive = findViewById(R.id.showMedinar_aImg_live);
    }

    private void requestPermission() {
        Dexter.withContext(this)
                .withPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {

                        }
                        // The first permanent denial is only recorded in preferences; after that,
                        // a permanent denial shows a dialog that opens this app's settings page
                        // and sets fromSettings so onResume asks again.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            if (isFirstTimeAfterDeny) {
                                App.getApp().editor.putBoolean("first-time-after-deny", false).apply();
                                isFirstTimeAfterDeny = false;
                            } else {
                                releasePermissonDialog();
                                permissonDialog = new PermissonDeniedDialog(ShowMedinarActivity.this, true);
                                permissonDialog.setTitle(getString(R.string.permission_meeting_title))
                                        .setMessage(getString(R.string.permission_meeting_content))
                                        .setOnClickDialogButton(() -> {
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", App.getApp().ACTIVITY.getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                            fromSettings = true;
                                            permissonDialog.dismiss();
                                        }).show();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing a rationale.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(error -> Log.e("Dexter", "There was an error: " + error.toString())).onSameThread().check();
    }



    /**
     * Dismisses any earlier denial dialog so that only one is shown.
     */
    private void releasePermissonDialog() {
        if (permissonDialog != null) {
            permissonDialog.dismiss();
            permissonDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (medinar.isIs_bbb()) {
            selfReleaseWebView();
        } else {
            finishAndLeave();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the action-bar layout for the current rotation, which may have changed while
        // the screen was paused.
        setLandConfigs();
        // Returning from the settings page re-checks permissions once; otherwise a non-live player
        // goes back to the position onPause stored, and startPlayer only seeks when that position
        // is above 0.
        if (fromSettings && medinar.isIs_bbb()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && medinar.getStatus() == Medinar.Status.STARTED) {
                requestPermission();
            }
            fromSettings = false;
        } else {
            if (player != null && medinar.getStatus() != Medinar.Status.STARTED) {
                startPlayer(current_medinar_pos);
            }
        }

    }


    /**
     * Stops playback without releasing the player, so it can resume from the same position.
     */
    private void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    private void startPlayer() {
        startPlayer(0);
    }

    /**
     * A positive position only seeks and leaves play-when-ready unchanged; zero or less starts
     * playback from wherever the player is.
     */
    private void startPlayer(long position) {
        if (position > 0) {
            player.seekTo(position);
        } else {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }


    @Override
    protected void onDestroy() {
        // Posting uses EventBus's default synchronous mode, so while this instance is still
        // registered its own handler saves progress and releases the player before unregistering
        // below.
        EventBus.getDefault().post(new VideoReleaseEvent());
        // finishAndLeave unregisters before finishing, so this leave report goes out only when the
        // screen ended some other way, which avoids a second report.
        if (EventBus.getDefault().isRegistered(this)) {
            App.getApp().webApiClient.viewMedinar(medinar.getId(), true, hasPreview);
        }
        if (timer != null) {
            timer.cancel();
        }
        // releaseCache keeps the cache across configuration changes.
        releaseCache();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * During a configuration change the cache object is kept; otherwise it is released and cleared
     * so initializeCache can create a new one.
     */
    private void releaseCache() {
        if (!isChangingConfigurations()) {
            if (cache != null) {
                cache.release();
            }
            cache = null;
        }
    }

    /**
     * Releases the cache, stops and releases the player and detaches it from the view; the fields
     * are nulled so later null checks treat the player as gone.
     */
    public void releaseVideo() {
        if (player != null) {
            releaseCache();
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            playerView.setPlayer(null);

            player = null;
            dataSourceFactory = null;
            videoSource = null;
        }
    }

    /**
     * Saves position and duration first, while the player still exists, and only then releases;
     * the order matters because releaseVideo nulls the player.
     */
    @Subscribe
    public void onVideoReleaseEvent(VideoReleaseEvent event) {
        if (isReadyForSaveState()) {
            if (player != null) {
                videoStateController.saveMedinarState(medinar.getId(), player.getCurrentPosition(), player.getDuration());
            }
        }
        releaseVideo();
    }

    /**
     * Progress is saved only for registered viewers (through the detail extra or a registration
     * made here) of released, non-meeting medinars.
     */
    private boolean isReadyForSaveState() {
        return (
                medinar != null &&
                        !medinar.isIs_bbb() &&
                        medinar.getStatus() == Medinar.Status.RELEASED
        ) && (
                isRegisteredFromDetail || isRegistered
        );
    }

    /**
     * Both outcomes show the server message; only success clears the typed question.
     */
    @Subscribe
    public void onQuestionEvent(QuestionEvent event) {
        spinLoading.setVisibility(View.GONE);
        aImgSendQuestion.setVisibility(View.VISIBLE);
        if (event.isHasError()) {
            ToastHelper.getToast().toast(event.getMessage(), false);
        } else {
            ToastHelper.getToast().toast(event.getMessage(), false);
            edtQuestion.setText("");
        }
    }

    /**
     * A status of -1 is skipped; an ENDED status toasts one of two fixed messages, chosen by
     * fromHls, and leaves the screen.
     */
    @Subscribe
    public void onMedinarStatusEvent(MedinarStatusEvent event) {
        if (!event.isHasError() && event.getStatus() != -1) {
            if (Medinar.Status.valueOf(event.getStatus()) == Medinar.Status.ENDED) {
                if (fromHls) {
                    ToastHelper.getToast().toast("مدینار به پایان رسید!", true);
                } else {
                    ToastHelper.getToast().toast("مدینار پایان یافته است!", true);
                }
                finishAndLeave();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        setLandConfigs();
    }

    /**
     * Portrait (rotation 0) shows the action bar in the primary color; every other rotation hides
     * it over a transparent background.
     */
    private void setLandConfigs() {
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                actionBar.setBackgroundColor(getResources().getColor(R.color.primary));
                actionBar.setVisibility(View.VISIBLE);

                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_180:
            case Surface.ROTATION_270:
                actionBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                actionBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each start rebuilds the stream player, since onPause stopped the previous one and initHls
     * releases any existing instance first.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!medinar.isIs_bbb()) {
            initHls();
        }
    }

    /**
     * Pauses first so the seek to 600,000 ms lands on a paused player, which adjustTimerFree then
     * treats as sitting exactly at the cap.
     */
    private void seekToPreviewEnd() {
        pausePlayer();
        if (player != null) {
            player.seekTo(10 * 60 * 1000);
        }
    }

    private void initHls() {
        // Any previous player is stopped and released before a new one replaces it.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.stop();
            player.release();
        }
        if (videoLink != null && !videoLink.isEmpty()) {

            // Questions stay disabled until the new player reports READY.
            edtQuestion.setEnabled(false);
            lytError.setVisibility(View.GONE);

            fromHls = true;

            // Adaptive track selection lets the player switch between HLS variants as bandwidth
            // changes.
            ExoTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultRenderersFactory(this), new DefaultTrackSelector(trackSelectionFactory), new DefaultLoadControl());
            playerView.setPlayer(player);


            initializeCache();
            DataSource.Factory dataSourceFactory;
            // With a cache, reads go through it over an HTTP source; without one, a default source
            // with a bandwidth meter is used.
            if (cache != null) {
                dataSourceFactory = new CacheDataSourceFactory(cache, new DefaultHttpDataSourceFactory(ExoPlayerEx.getUserAgent(this)));
            } else {
                DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Mednio"), bandwidthMeter);
            }
            Uri uri = Uri.parse(videoLink);
            BaseMediaSource videoSource;
            // Cached direct files load as plain progressive media; everything else loads as an HLS
            // playlist.
            if (isCacheEnabled()) {
                videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            } else {
                videoSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
            }
            player.prepare(videoSource);
            player.setPlayWhenReady(true);
            player.addListener(new Player.EventListener() {

                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState) {
                        // Re-enables questions each time the player becomes ready, and reapplies
                        // the preview cap while playing or at or past the cap, including after
                        // seeks, so a pause below the cap stays paused.
                        case Player.STATE_READY:
                            edtQuestion.setEnabled(true);
                            if (playWhenReady || player.getCurrentPosition() >= 600000) {
                                adjustTimerFree();
                            }
                            break;
                        case Player.STATE_ENDED:
                            if (medinar.getStatus() == Medinar.Status.STARTED) {
                                // When a live stream ends, the server is asked for the status, and
                                // an ENDED answer closes the screen through onMedinarStatusEvent.
                                App.getApp().webApiClient.statusMedinar(medinar.getId());
                            }
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    hasErrorPlayer = true;
                    exoPlayerErrorHandling(error);
                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onSeekProcessed() {

                }
            });
            // The second prepare resets the position to the start while keeping the player state;
            // the saved position is sought afterwards so that reset can't overwrite it.
            player.seekTo(0, 0);
            player.prepare(videoSource, true, false);

            if (isReadyForSaveState()) {
                // Restores the position that onVideoReleaseEvent saved for this medinar id.
                long currentPos = videoStateController.loadMedinarState(medinar.getId());
                player.seekTo(0, currentPos);
            }
        }
    }

    /**
     * Runs on STATE_READY, while playing or at or past the cap, while a released medinar is in
     * preview. For example, seeking to 700,000 ms lands past the cap, and seekToPreviewEnd pulls it
     * back to 600,000. That seek reaches READY again, hits the equality branch and offers
     * registration. Positions below the cap simply resume playback.
     */
    private void adjustTimerFree() {
        if (hasPreview && previewMode && isReleaseMedinar) {
            long currentPosition = player.getCurrentPosition();
            if (currentPosition > 600000) {
                seekToPreviewEnd();
            } else if (currentPosition == 600000) {
                if (regDialog != null && regDialog.isShowing()) {
                } else {
                    showRegisterDialog(false);
                }
            } else {
                player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * For a live medinar, any error also triggers a status check, so an ended meeting closes the
     * screen. Source and renderer errors retry. Unexpected and remote errors leave the screen.
     * When offline, the retry layout is shown instead.
     */
    private void exoPlayerErrorHandling(ExoPlaybackException error) {
        String type = "";
        String errorMsg = "";
        // Cleared so that a later ENDED status picks the other of onMedinarStatusEvent's two
        // messages.
        fromHls = false;

        if (medinar != null && medinar.getStatus() == Medinar.Status.STARTED) {
            App.getApp().webApiClient.statusMedinar(medinar.getId());
        }

        // Online errors are handled by type and sent to analytics with the numeric type and the
        // message; offline errors only show the retry panel and a toast.
        if (NetworkingHelper.getNetworking().isOnline()) {
            type = String.valueOf(error.type);
            switch (error.type) {
                case ExoPlaybackException.TYPE_SOURCE:
                    errorMsg = error.getSourceException().getMessage();
                    Log.e(TAG, "TYPE_SOURCE: " + error.getSourceException().getMessage());
                    retry();
                    break;
                case ExoPlaybackException.TYPE_RENDERER:
                    errorMsg = error.getRendererException().getMessage();
                    Log.e(TAG, "TYPE_RENDERER: " + error.getRendererException().getMessage());
                    ToastHelper.getToast().toast(getString(R.string.renderring_error), false);
                    retry();
                    break;
                case ExoPlaybackException.TYPE_UNEXPECTED:
                    errorMsg = error.getUnexpectedException().getMessage();
                    Log.e(TAG, "TYPE_UNEXPECTED: " + error.getUnexpectedException().getMessage());
                    ToastHelper.getToast().toast(getString(R.string.unexpected_format), false);
                    finishAndLeave();
                    break;
                case ExoPlaybackException.TYPE_REMOTE:
                    errorMsg = error.getMessage() + " in REMOTE";
                    Log.e(TAG, "TYPE_REMOTE: " + error.getMessage());
                    ToastHelper.getToast().toast(getString(R.string.remote_error), false);
                    finishAndLeave();
                    break;
                // Any other type shows a generic toast and is logged.
                default:
                    String getMsg = "";
                    if (NetworkingHelper.getNetworking().isOnline()) {

                        getMsg = getString(R.string.unknown_error);
                        errorMsg = error.getMessage() + " in DEFAULT";
                        Log.e(TAG, "Unknown_Error: " + error.getMessage());
                    } else {
                        getMsg = getString(R.string.error_in_receiving_medinar_network_error);
                        lytError.setVisibility(View.VISIBLE);
                    }
                    ToastHelper.getToast().toast(getMsg, false);
                    break;
            }
            AnalyticsHelper.MedinrErrorEvent(type, errorMsg);
        } else {
            ToastHelper.getToast().toast(getString(R.string.error_in_receiving_medinar_network_error), false);
            lytError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The activity's own listener callback; it uses the same handler as the inline listener but
     * leaves hasErrorPlayer unchanged.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        exoPlayerErrorHandling(error);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // The position is stored in the static field before stop, so onResume can seek back to
            // it.
            current_medinar_pos = player.getCurrentPosition();
            player.setPlayWhenReady(false);
            player.stop();
        }
    }

    private void retry() {
        if (medinar != null) {
            // The first and second failures each rebuild the player one second later on the app
            // handler; once tryCount reaches 2, the next failure toasts and leaves.
            if (tryCount < 2) {
                App.getApp().HANDLER.postDelayed(this::initHls, 1000);
                tryCount++;
            } else {
                String msg = "";
                if (NetworkingHelper.getNetworking().isOnline()) {
                    msg = getString(R.string.error_in_receiving_medinar);
                } else {
                    msg = getString(R.string.error_in_receiving_medinar_network_error);
                    lytError.setVisibility(View.VISIBLE);
                }
                ToastHelper.getToast().toast(msg, false);
                finishAndLeave();
            }
        }
    }

    private void finishAndLeave() {
        // Releases the player (saving progress when eligible) while this instance is still
        // registered and can receive the event.
        EventBus.getDefault().post(new VideoReleaseEvent());

        if (medinar != null) {
            App.getApp().webApiClient.viewMedinar(medinar.getId(), true, hasPreview);
        }

        // Tells other subscribers whether this visit was a preview.
        EventBus.getDefault().post(new MedinarLastTimeEvent(hasPreview));

        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        // Unregistering before finish lets onDestroy see this instance as unregistered and skip
        // its own leave report.
        EventBus.getDefault().unregister(this);
        finish();
    }

    /**
     * Builds and shows the registration dialog only when none exists. The message names released
     * or live expiry plus any server-supplied body; the link button shows the loading dialog and
     * requests registration for the parent medinar when one was passed. With isAfterFree,
     * dismissing the dialog leaves the screen.
     */
    public void showRegisterDialog(boolean isAfterFree) {

        if (meetingFragment != null) {
            // The fragment's flag stays true while the dialog is up; the dismiss callback resets
            // it.
            meetingFragment.goToWebReg = true;
        }
        if (regDialog == null) {
            regDialog = new MedinarRegisterDialog(this, parentMedinar != null)
                    .setMessage((isReleaseMedinar ? (getString(R.string.expired_10min_free_released) + "<br>" + (dialogBody == null ? "" : dialogBody)) : (getString(R.string.expired_10min_free_started) + "<br>" + (dialogBody == null ? "" : dialogBody))))
                    .setOkButtonText(dialogBtn == null ? getString(R.string.not_now) : dialogBtn)
                    .setOnClickLinkButton(() -> {
                        if (!isFinishing()) {
                            loadingDialog.show();
                        }
                        App.getApp().webApiClient.regMedinar(getMedinar().getId());
                    });

            // Showing a dialog for a finishing or destroyed activity can throw, so the dialog is
            // not shown then.
            if (!isFinishing() && !isDestroyed()) {
                regDialog.show();
            }

            regDialog.setOnClickCancelButton(() -> regDialog.dismiss());

            regDialog.setOnDissmiss(() -> {
                if (meetingFragment != null) {
                    meetingFragment.goToWebReg = false;
                }
                if (isAfterFree) {
                    finishAndLeave();
                }
                regDialog.dismiss();
                regDialog = null;
            });
        }
    }

    /**
     * Registration and status calls target the parent medinar when one was passed, otherwise this
     * one.
     */
    private Medinar getMedinar() {
        return parentMedinar != null ? parentMedinar : medinar;
    }

    @Subscribe
    public void onMedinarRegisterEvent(MedinarRegisterEvent event) {
        loadingDialog.dismiss();
        // On error the dialog is dismissed with its original callback, so an after-free dialog
        // also leaves the screen.
        if (event.isHasError()) {
            if (regDialog != null) {
                regDialog.dismiss();
            }
        } else {
            // On success the dismiss callback is replaced with one that only clears regDialog, so
            // closing the dialog no longer leaves the screen.
            if (regDialog != null) {
                regDialog.setOnDissmiss(null);
                regDialog.setOnDissmiss(() -> {
                    regDialog.dismiss();
                    regDialog = null;
                });
            }

            if (regDialog != null) {
                regDialog.dismiss();
            }

            if (getMedinar().getId() == event.getMid()) {
                afterRegister = true;
                // Assigns and tests in one step: a direct registration records isRegistered and
                // opens full access, returning before the message toast.
                if (isRegistered = event.isRegister()) {
                    successReg();
                    regDialog.dismiss();
                    return;
                } else if (event.getUrl() != null && !event.getUrl().isEmpty()) {
                    // Stored so the PaymentDeepEvent for this payment can be matched.
                    callbackHash = event.getHash();
                    openGatewayController.setInbound(event.isInbound());
                    // A URL containing NOK is not opened; any other URL opens in the browser or in
                    // WebRegActivity, depending on the controller's open type.
                    if (!event.getUrl().contains("NOK")) {
                        switch (openGatewayController.getOpenType()) {
                            case BROWSER:
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.getUrl())));
                                break;
                            default:
                                Intent intent = new Intent(this, WebRegActivity.class);
                                intent.putExtra("web-reg-url", event.getUrl());
                                startActivity(intent);
                                break;
                        }
                    }
                }
            }
        }

        // Shown for errors and for gateway responses alike.
        if (event.getMessage() != null) {
            ToastHelper.getToast().toast(event.getMessage(), true);
        }
    }

    @Subscribe
    public void onPaymentDeepEvent(PaymentDeepEvent event) {
        // Only the event matching the stored hash refreshes the status, and clearing the hash
        // makes that a one-time refresh.
        if (event.getHash() != null && event.getHash().equals(callbackHash)) {
            updateStatus(callbackHash);
            callbackHash = null;
        }
    }

    @Subscribe
    public void onMedinarRegResultEvent(MedinarRegResultEvent event) {
        if (event.getMessage() != null) {
            regEventMsg = event.getMessage();
        }
        showMsg();
        // The dismiss callback is replaced first, so closing the dialog here never leaves the
        // screen.
        if (regDialog != null) {
            regDialog.setOnDissmiss(null);
            regDialog.setOnDissmiss(() -> {
                regDialog.dismiss();
                regDialog = null;
            });
        }
        if (regDialog != null && !isFinishing() && !isDestroyed()) {
            regDialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // Result 2 marks the user as unregistered and offers the dialog again; for a live medinar,
        // dismissing it leaves the screen, while for a released one it does not. Result 1 records
        // afterRegister, and every result other than 2 continues to a status refresh under the
        // loading dialog.
        if (event.getResult() == 2) {
            isRegistered = false;
            if (meetingFragment != null) {
                meetingFragment.goToWebReg = false;
            }

            if (medinar.getStatus() == Medinar.Status.RELEASED) {
                showRegisterDialog(false);
            } else if (medinar.getStatus() == Medinar.Status.STARTED) {
                showRegisterDialog(true);
            }


            return;
        } else if (event.getResult() == 1) {
            afterRegister = true;

            if (regDialog != null) {
                regDialog.setOnDissmiss(null);
                regDialog.setOnDissmiss(() -> {
                    regDialog.dismiss();
                    regDialog = null;
                });
            }
        }

        // onMedinarDetailEvent dismisses this loading dialog.
        if (!isFinishing()) {
            loadingDialog.show();
        }

        updateStatus();
    }

    private void updateStatus() {
        updateStatus(null);
    }

    /**
     * Asks the server for the state of this medinar (or its parent), passing the caching
     * preference and an optional payment hash.
     */
    private void updateStatus(String hash) {
        App.getApp().webApiClient.hasMedinar(getMedinar().getId(), true, false, App.getApp().preferences.getBoolean("caching-medinar-enabled", false), hash);
    }

    private void showMsg() {
        // Uses a fixed fallback text when no message arrived; the toast runs 500 ms later on the
        // main looper, and regEventMsg is cleared only then.
        String msg = regEventMsg == null ? "خطا در ثبت نام!\nمجددا تلاش کنید." : regEventMsg;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ToastHelper.getToast().toast(msg, true);
            regEventMsg = null;
        }, 500);
    }

    @Subscribe
    public void onMedinarDetailEvent(MedinarDetailEvent event) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        // The loading dialog is closed first, then detail events meant for other screens are
        // ignored.
        if (!event.isInShowMedinar()) {
            return;
        }

        if (event.isHasError()) {
            ToastHelper.getToast().toast(event.getMessage(), true);
        } else {
            if (event.getMessage() != null && !event.getMessage().isEmpty()) {
                ToastHelper.getToast().toast(event.getMessage());
            }

            // The dialog texts are replaced even when the event carries null, so later dialogs
            // fall back to the default strings.
            dialogBody = event.getDialogBody();
            dialogBtn = event.getDialogBtn();

            if (getMedinar().getId() == event.getMid()) {
                // The server copy replaces the local copy of the medinar it describes, so status
                // checks after this use fresh data.
                if (parentMedinar != null) {
                    parentMedinar = event.getMedinar();
                } else {
                    medinar = event.getMedinar();
                }
                // Registered users get full access through successReg; otherwise the fragment's
                // web-registration flag is cleared.
                if (isRegistered = event.isRegister()) {
                    successReg();
                } else if (meetingFragment != null) {
                    meetingFragment.goToWebReg = false;
                }
            }
        }
    }

    /**
     * Ends the preview: posts MedinarChangeListEvent, toasts only after a registration response
     * here, tells the meeting page, clears the preview flags and stops the timer. A released
     * stream with a player is rebuilt and moved to 600,000 ms, where the preview stopped; a live
     * stream is rebuilt.
     */
    private void successReg() {
        EventBus.getDefault().post(new MedinarChangeListEvent(getMedinar().getId()));
        if (afterRegister) {
            ToastHelper.getToast().toast(getString(R.string.register_in_medinar_was_successfully), false);
        }
        if (meetingFragment != null) {
            meetingFragment.sendSuccessToWebView("success-reg");
        }
        // Clearing these before initHls lets isCacheEnabled pass and stops adjustTimerFree from
        // capping playback.
        previewMode = false;
        hasPreview = false;
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }

        if (medinar.getStatus() == Medinar.Status.RELEASED && !medinar.isIs_bbb()) {
            if (player != null) {
                initHls();
                // Resumes right after the ten-minute free part; with a positive position,
                // startPlayer only seeks.
                startPlayer(10 * 60 * 1000);
            }
        } else if (medinar.getStatus() == Medinar.Status.STARTED && !medinar.isIs_bbb()) {
            initHls();
        }
    }
}
