/*
 * Plays the video of a Medinar passed in the launch intent and lets the viewer send a question
 * about it when the Medinar accepts questions. onCreate reads the extras, finds the views, fits
 * the action bar to the display rotation and builds an ExoPlayer over a progressive source.
 * onStart then reattaches a player and seeks back to the start. VideoReleaseEvent is both sent and
 * received here, so every subscribed screen, this one included, stops and frees its player on
 * launch, back press and destroy. Answers to questions arrive as QuestionEvent and bring back the
 * send button.
 */
package activities;

import Events.QuestionEvent;
import Events.VideoReleaseEvent;

import Helpers.ToastHelper;

import Models.Medinar;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pelvatro.app.App;
import com.pelvatro.app.R;
import com.pelvatro.app.VideoLandScapeEnhanced;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShowMedinarActivity2 extends VideoLandScapeEnhanced {

    /**
     * Bound to this activity when the instance is built; onStart uses it to create a player and
     * data source.
     */
    private Context context = ShowMedinarActivity2.this;

    private PlayerView playerView;
    private DataSource.Factory dataSourceFactory;
    private SimpleExoPlayer player;
    private MediaSource videoSource;

    private RelativeLayout actionBar, lytQuestion;
    private AppCompatImageView aImgSendQuestion;
    private SpinKitView spinLoading;
    private EditText edtQuestion;
    private TextView txtError;
    private LinearLayout lytError;

    private Medinar medinar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_medinar);


        EventBus.getDefault().register(this);
        // Posted right after registering. This screen's player is still null, so its own
        // releaseVideo does nothing, while other subscribed screens free theirs.
        EventBus.getDefault().post(new VideoReleaseEvent());

        // initBundle must come before initData, which reads medinar; initViews must come before
        // setLandConfigs, which uses actionBar. A missing or empty extras bundle ends onCreate here.
        initBundle();
        if (isFinishing()) return;

        initViews();

        setLandConfigs();

        initData();

    }

    private void initData() {


        player = new SimpleExoPlayer.Builder(this).build();

        dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)));

        // The media address is a fixed base followed by the Medinar's getHls value, loaded as a
        // progressive source rather than an adaptive one.
        videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse("https://api.curalink.example/assets/videos/" + medinar.getHls()));

        player.prepare(videoSource);
        // Playback begins on its own once the prepared source has buffered enough.
        player.setPlayWhenReady(true);

        playerView.setPlayer(player);

        // Medinars that do not accept questions hide the whole question row, so the send handler
        // below is never reached for them.
        if (!medinar.isQaccept()) {
            lytQuestion.setVisibility(View.GONE);
        }

        // Hides the send button behind a spinner, then checks the trimmed text. Invalid text
        // restores the button at once. Valid text goes to the server, and the button comes back in
        // onQuestionEvent.
        aImgSendQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                spinLoading.setVisibility(View.VISIBLE);
                boolean valid;
                aImgSendQuestion.setVisibility(View.INVISIBLE);

                String question = edtQuestion.getText().toString().trim();

                // Any of these three tests alone catches an empty string. "abcd" (4 characters) is
                // then rejected for length, while "abcde" (5) passes.
                if (question.equals("") || question.isEmpty() || question.length() == 0) {
                    ToastHelper.getToast().toast(getString(R.string.question_is_required), false);
                    valid = false;
                } else if (question.length() < 5) {
                    ToastHelper.getToast().toast(getString(R.string.minchar_question), false);
                    valid = false;
                } else {
                    valid = true;
                }

                if (valid) {
                    App.getApp().webApiClient.question(medinar.getId(), question);
                } else {
                    spinLoading.setVisibility(View.GONE);
                    aImgSendQuestion.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    private void initBundle() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!bundle.isEmpty()) {
                // The Medinar is read as a Serializable under "medinar_show_bundle"; a bundle
                // without that key leaves medinar null.
                medinar = (Medinar) bundle.getSerializable("medinar_show_bundle");
            } else {
                finish();
            }
        } else {
            finish();
        }

    }

    private void initViews() {

        lockSlide();

        actionBar = findViewById(R.id.actionBar_forVideo_rlyt);

        findViewById(R.id.action_aImg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        playerView = findViewById(R.id.player_view);

        lytError = findViewById(R.id.errorConnection_lyt);
        txtError = findViewById(R.id.errorConnection_txt);

        // Retry only swaps the error layout back for the player view and does not rebuild or
        // re-prepare the player.
        findViewById(R.id.errorConnection_mBtn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lytError.setVisibility(View.GONE);
                playerView.setVisibility(View.VISIBLE);
            }
        });

        lytQuestion = findViewById(R.id.showMedinar_lyt_question);
        aImgSendQuestion = findViewById(R.id.showMedinar_aImg_sendQuestion);
        edtQuestion = findViewById(R.id.showMedinar_edt_question);
        spinLoading = findViewById(R.id.showMedinar_spinkit_sendQuestion);

    }

    @Override
    public void onBackPressed() {

        // The release is posted before finish. onDestroy posts it again, but by then player is
        // null, so this screen's second releaseVideo does nothing.
        EventBus.getDefault().post(new VideoReleaseEvent());

        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the action bar layout, because the rotation may have changed while the screen
        // was away.
        setLandConfigs();
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, so this player and those of other subscribers are
        // released; then this screen stops receiving events.
        EventBus.getDefault().post(new VideoReleaseEvent());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onVideoReleaseEvent(VideoReleaseEvent evt) {
        releaseVideo();
    }

    /**
     * Stops and frees the player, detaches it from the view and drops the source references. The
     * null check lets repeated events do nothing after the first one.
     */
    public void releaseVideo() {

        if (player != null) {

            player.setPlayWhenReady(false);
            player.stop();
            player.release();
            playerView.setPlayer(null);

            player = null;

            dataSourceFactory = null;
            videoSource = null;

        }

    }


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


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Runs on orientation changes handled by this activity, so the action bar follows the new
        // rotation without the activity being recreated.
        setLandConfigs();
    }

    /**
     * Rotation 0 shows the action bar on the primary color. Rotations 90, 180 and 270 make it
     * transparent and hide it. Any other value leaves it as it was.
     */
    private void setLandConfigs() {

        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                // Portrait
                actionBar.setBackgroundColor(getResources().getColor(R.color.primary));
                actionBar.setVisibility(View.VISIBLE);
                break;

            case Surface.ROTATION_90:
                // Land
                actionBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                actionBar.setVisibility(View.GONE);
                break;

            case Surface.ROTATION_180:
                // Land
                actionBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                actionBar.setVisibility(View.GONE);
                break;

            case Surface.ROTATION_270:
                // Land
                actionBar.setBackgroundColor(getResources().getColor(R.color.transparent));
                actionBar.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }


    @Override
    public void onStart() {
        super.onStart();

        // The track selector is built on every onStart but used only when a new player has to be
        // created below.
        DefaultBandwidthMeter bandWidthMeter = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);


        // onStart runs after onCreate and each time the screen returns to the foreground. It keeps
        // the player that initData prepared; only once a VideoReleaseEvent has released it does a
        // run put a new adaptive-track player in the field. The player is attached to playerView.
        if (player == null)
            player = ExoPlayerFactory.newSimpleInstance(context, new DefaultRenderersFactory(context), trackSelector, new DefaultLoadControl());

        playerView.setPlayer(player);


        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(
                        context, Util.getUserAgent(context, "Exo2"), bandwidthMeter);

        Uri videoURI = Uri.parse("http://qthttp.apple.com.edgesuite.net/1010qwoeiuryfg/sl.m3u8");

        Handler mainHandler = new Handler();
        // Set on whichever player is in the field, so playback resumes each time the screen
        // returns to the foreground.
        player.setPlayWhenReady(true);


        // Every callback is empty, and a new listener is added on each onStart.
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

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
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
        // Seeks to position 0 of window 0, so playback restarts from the beginning on every
        // onStart.
        player.seekTo(0, 0);


    }

}
