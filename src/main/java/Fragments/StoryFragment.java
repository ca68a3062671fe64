/*
 * Shows one story full screen and wires every on-screen action for it. Either the story comes from
 * the fragment's arguments and initData binds it at once, or only an id is known, callApi requests
 * the story and onContentEvent binds the reply through the same initData. initData needs the
 * views, playbackTimer and zoomy that onCreateView creates, so it must run after onCreateView. A
 * video story gets an ExoPlayer, a 100 ms progress timer and auto-hiding controls; an image story
 * gets a Glide load and a blurred background. Swipes, the close and arrow buttons and the action
 * buttons all finish by asking the hosting activity to close or move the story.
 */
package Fragments;

import CustomController.SwipeDetector;
import CustomController.Zoomy.Zoomy;

import Dialog.StoryMoreDialog;

import Events.ContentEvent;
import Events.OpenSection.OpenSectionEvent;
import Events.OpenSection.Type;
import Events.RefreshStory5SecondEvent;
import Events.RefreshStoryEvent;

import Helpers.AnalyticsHelper;
import Helpers.BlurBuilder;
import Helpers.ImageHelper;
import Helpers.ReadStoryCache;
import Helpers.ShareHelper;
import Helpers.TimerUtil;
import Helpers.ToastHelper;

import Models.Drug;
import Models.Lab;
import Models.Medinar;
import Models.Product;
import Models.Story;
import Models.Treat;
import Models.VideoState;

import activities.MainActivity;
import activities.StoryActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.kelmer.android.fabmenu.MenuInterface;
import com.kelmer.android.fabmenu.fab.FloatingActionButton;
import com.kelmer.android.fabmenu.linear.AdvancedFabMenu;
import com.pelvatro.app.App;
import com.pelvatro.app.R;

import controllers.nonUiController.VideoStateController;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StoryFragment extends Fragment {

    /**
     * Delay in milliseconds handed to the TimerUtil built in onCreateView, whose callback hides
     * playbackControls; a touch on the player restarts it.
     */
    private static final long TIME_TO_HIDE_PLAYBACK = 3000;
    /**
     * Prefix joined to the story's thumbnail and file names to form the image, video and blur
     * URLs.
     */
    private static final String STORY_ASSETS_URL = "https://api.medical-app.example/assets/stories/";
    /**
     * Supplies the saved playback position that a new video player seeks to in initData.
     */
    private final VideoStateController videoStateController = new VideoStateController();
    /**
     * Set to this in onCreateView; every close path returns early unless it is non-null and the
     * fragment is visible.
     */
    private StoryFragment storyFragment;
    /**
     * Argument key for the story id, read in onViewCreated in MODE_API.
     */
    private static final String STORY_ID_KEY = "story_id_key";
    private TextView txtUserName;
    private AppCompatImageView imgProf;
    private MaterialCardView cardProf;
    private ImageView imgStory;
    private AppCompatImageView imgClose;
    private AppCompatImageView imgNext;
    private AppCompatImageView imgPrevious;
    private AppCompatImageView imgShare;
    private AppCompatImageView imgShare2;
    private MaterialButton btnShow;
    /**
     * In MODE_API this starts as a placeholder that holds only the id and is replaced in
     * onContentEvent; in MODE_SERIALIZABLE it comes from the "story_bundle" argument.
     */
    private Story story;
    /**
     * Built anew for each video bind in initData after releaseVideo frees the previous one; also
     * released in onDestroy.
     */
    private SimpleExoPlayer player;
    public AdvancedFabMenu fabMenu;
    private SpinKitView spinKit;
    private SpinKitView storyProgress;
    private ConstraintLayout storyFrame;
    private PlayerView playerView;
    private PlayerControlView playbackControls;
    private ProgressBar videoProgressBar;
    private LinearLayout rootContent;
    /**
     * Written on the worker thread in addBlurToBackImage and read later on the UI thread to build
     * the blurred background.
     */
    private Bitmap storyBitmap;
    /**
     * Drives the video progress bar; it is cancelled before a replacement is made, on STATE_ENDED
     * and in onDestroyView.
     */
    private Timer progressTimer;

    private FloatingActionButton fabPhone;
    private FloatingActionButton fabEmail;
    private FloatingActionButton fabTel;
    private FloatingActionButton fabInsta;
    private FloatingActionButton fabWhatsapp;
    private FloatingActionButton fabLink;
    private FloatingActionButton fabMore;
    /**
     * Each StoryFragment holds the mode taken from its own arguments.
     */
    private DetailMode detailMode;
    /**
     * Target kinds for the show button; getShowBtnText picks its label from this value and
     * showWithId picks the bundle key and section from it.
     */
    public enum ModelType {
        CARE, LAB, DRUG, TREAT, MEDINAR, PRODUCT, SERVICE
    }
    /**
     * Label computed by getShowBtnText in initData and then set on btnShow.
     */
    private String showButtonText;
    /**
     * Exactly one of mainActivity and storyActivity is set in onCreateView, depending on the host;
     * navigation and close calls check the matching one for null.
     */
    private MainActivity mainActivity;
    private StoryActivity storyActivity;
    /**
     * Hides playbackControls after TIME_TO_HIDE_PLAYBACK; it is started when the video becomes
     * ready, restarted by a touch on the player and stopped on navigation, on pause and in
     * onDestroy.
     */
    private TimerUtil playbackTimer;
    /**
     * Built in onCreateView but registered only in initData, once the story type tells whether
     * pinch zoom is allowed.
     */
    private Zoomy.Builder zoomy;
    /**
     * Stays 0 until the player first reports STATE_READY, so the progress task divides by zero
     * until then and its catch skips those ticks.
     */
    private long videoDurationMillis = 0;
    /**
     * Fallback height for the spacer above the header; onCreate replaces it with the measured
     * value.
     */
    private int statusBarHeight = 20;

    /**
     * The mode is written both into the arguments and straight into the field, so the field is set
     * even before onCreate reads it back.
     */
    public static StoryFragment newInstance(DetailMode mode, int storyId) {

        Bundle args = new Bundle();
        StoryFragment fragment = new StoryFragment();
        args.putSerializable("story_detail_mode", mode);
        args.putInt(STORY_ID_KEY, storyId);
        // The "story_detail_mode" argument is also read back in onCreate.
        fragment.detailMode = mode;
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores detailMode from the arguments, which are kept when the system recreates the
        // fragment; a directly set field would not survive that.
        if (getArguments() != null && getArguments().containsKey("story_detail_mode")) {
            detailMode = (DetailMode) getArguments().getSerializable("story_detail_mode");
        }
        // Registration makes onContentEvent receive posts; onDestroy unregisters, so events arrive
        // for the whole life of the fragment, not only while its view exists.
        EventBus.getDefault().register(this);
        // Lets the window draw under the system bars; clearNoLimitFlag undoes this.
        addNoLimitFlag();
        // Measured here so that onCreateView can size the header spacer with it.
        statusBarHeight = calculateStatusBarHeight();
    }

    private void addNoLimitFlag() {
        if (getActivity() == null) return;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Uses the top of the decor view's visible display frame as the status bar height; with no
     * activity it falls back to 20.
     */
    private int calculateStatusBarHeight() {
        if (getActivity() != null) {
            Rect rectangle = new Rect();
            Window window = getActivity().getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            return rectangle.top;
        }

        return 20;
    }

    /**
     * Reverses addNoLimitFlag and asks the window to fit the system bars again; on API 30 and
     * later it also calls setDecorFitsSystemWindows.
     */
    public void clearNoLimitFlag() {
        if (getActivity() == null) return;
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.getDecorView().setFitsSystemWindows(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(true);
        }
    }


    /**
     * Binds the current story to every view and listener. Only the views named here are touched,
     * so a second call for a new story overwrites the listeners and visibilities it sets. When
     * story is null, only the mode-dependent steps run.
     */
    private void initData() {

        if (detailMode == DetailMode.MODE_SERIALIZABLE) {

            // The drawer is locked closed while this page is the visible one and unlocked
            // otherwise.
            if (getUserVisibleHint()) {
                mainActivity.getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                mainActivity.getDrawer().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }


        // MODE_API hides the previous and next arrows because no story list stands behind it; the
        // other mode reads the story from the arguments and shows them.
        if (detailMode == DetailMode.MODE_API) {
            if (getArguments() != null) {
                imgNext.setVisibility(View.GONE);
                imgPrevious.setVisibility(View.GONE);
            }
        } else {
            if (getArguments() != null) {
                story = (Story) getArguments().getSerializable("story_bundle");

                imgNext.setVisibility(View.VISIBLE);
                imgPrevious.setVisibility(View.VISIBLE);
            }
        }

        // In MODE_API, the first call comes from onContentEvent after the fetched story has
        // replaced the placeholder, so the fields used below are filled.
        if (story != null) {

            AnalyticsHelper.SelectContentEvent(String.valueOf(story.getId()), story.getTitle(), "story");


            txtUserName.setText(story.getTitle());
            ImageHelper.getImage().loadImageGlide(imgProf, STORY_ASSETS_URL + story.getThumbnail(), getActivity());

            // The ring around the thumbnail is gray for a read story and the accent color
            // otherwise.
            boolean isRead = story.isRead();
            if (cardProf != null) {
                if (isRead)
                    cardProf.setStrokeColor(ContextCompat.getColor(App.getApp().ACTIVITY, R.color.gray));
                else cardProf.setStrokeColor(ContextCompat.getColor(App.getApp().ACTIVITY, R.color.story_border_item));
            }

            // Posted on every bind, before the media has loaded and before the story is marked
            // read below.
            EventBus.getDefault().post(new RefreshStoryEvent());


            // Close goes to whichever host matches the mode and does nothing while the fragment is
            // hidden.
            imgClose.setOnClickListener(v -> {
                if (storyFragment == null) {
                    return;
                }
                if (!storyFragment.isVisible()) {
                    return;
                }
                if (detailMode == DetailMode.MODE_SERIALIZABLE) {
                    if (mainActivity != null) {
                        mainActivity.closeStory();
                    }
                } else if (detailMode == DetailMode.MODE_API) {
                    if (storyActivity != null) {
                        storyActivity.closeStory();
                    }
                }
            });

            playbackControls.setVisibility(View.GONE);
            // Starts false and becomes true only for image stories; a non-empty getIss() value
            // sets it back to false before zoomy reads it.
            boolean isZoomable = false;


            // Type strings are matched without regard to case; a type that is neither "vid" nor
            // "img" leaves the media views as they are.
            if (story.getType().equalsIgnoreCase("vid")) {

                spinKit.setVisibility(View.GONE);
                videoProgressBar.setVisibility(View.VISIBLE);

                playerView.setVisibility(View.VISIBLE);
                playerView.setUseController(false);
                imgStory.setVisibility(View.GONE);
                rootContent.setBackground(null);

                // Frees any player from an earlier bind before the new one is built, so one player
                // at most stays alive per fragment.
                releaseVideo();
                player = new SimpleExoPlayer.Builder(getContext()).build();
                DefaultDataSourceFactory dataSourceFactory =
                        new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), getString(R.string.app_name)));
                ProgressiveMediaSource videoSource =
                        new ProgressiveMediaSource.Factory(dataSourceFactory)
                                .createMediaSource(Uri.parse(STORY_ASSETS_URL + story.getFile()));

                // Playback starts as soon as the source is prepared; the player is attached to the
                // view right after.
                player.prepare(videoSource);
                player.setPlayWhenReady(true);
                playerView.setPlayer(player);

                // The first listener marks the story read, both on the model and in
                // ReadStoryCache, the first time the player reaches STATE_READY.
                player.addListener(new Player.EventListener() {
                    @Override
                    public void onIsPlayingChanged(boolean isPlaying) {

                    }

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        if (playbackState == Player.STATE_READY) {
                            story.setRead(true);
                            ReadStoryCache.getStoryCache().setReadStory(String.valueOf(story.getId()));
                        }
                    }
                });

                // The second listener drives the controls and the progress bar from player state
                // changes.
                player.addListener(new Player.EventListener() {

                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                        if (playbackState == Player.STATE_READY) {
                            if (playbackTimer != null) {
                                playbackTimer.start();
                            }

                            // The duration is only known once the player is ready; the progress
                            // task divides by this value.
                            videoDurationMillis = player.getDuration();
                            // The seek controls appear only for stories whose getSeekable() is
                            // true.
                            playbackControls.setVisibility(story.getSeekable() ? View.VISIBLE : View.GONE);
                        }

                        // At the end of the video the progress task is stopped and the bar set to
                        // full, so it cannot stop short of 100 because of the 100 ms sampling.
                        if (playbackState == Player.STATE_ENDED) {
                            if (progressTimer != null) {
                                progressTimer.cancel();
                                progressTimer.purge();
                                videoProgressBar.setProgress(100);
                            }
                        }

                        // When playback is paused, for example by setPlayWhenReady(false) in
                        // onPause, auto-hide stops and the controls stay shown.
                        if (!playWhenReady) {
                            if (playbackTimer != null) {
                                playbackTimer.stop();
                            }
                            playbackControls.show();
                        }
                    }
                });

                // Both skip buttons move by 10 seconds.
                playbackControls.setPlayer(playerView.getPlayer());
                playbackControls.setFastForwardIncrementMs(10000);
                playbackControls.setRewindIncrementMs(10000);


                videoProgressBar.setProgress(0);
                // A timer left from an earlier bind is cancelled first, so two tasks never update
                // the same bar.
                if (progressTimer != null) {
                    progressTimer.cancel();
                }
                progressTimer = new Timer();
                // Runs at once and then every 100 ms on the Timer thread; the bar update is posted
                // to the UI thread because views may only change there.
                progressTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        if (getActivity() != null){
                            getActivity().runOnUiThread(() ->{

                                try {
                                    // Scaled by 100 before the division to get a whole percentage:
                                    // at 15000 ms of a 60000 ms video, 1500000 / 60000 = 25. Any
                                    // exception, including the divide by zero before ready, skips
                                    // that tick.
                                    long currentTimeProgress = player.getCurrentPosition() * 100;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        videoProgressBar.setProgress((int) (currentTimeProgress / videoDurationMillis), true);
                                    } else {
                                        videoProgressBar.setProgress((int) (currentTimeProgress / videoDurationMillis));
                                    }
                                } catch (Exception ignored){}
                            });
                        }
                    }
                }, 0, 100);

                // Resumes from the position VideoStateController stored for this story id.
                long pos = videoStateController.loadStoryState(story.getId());
                player.seekTo(pos);

            } else if (story.getType().equalsIgnoreCase("img")) {

                // The spinner stays visible until Glide reports the image ready, and the video
                // views are hidden.
                spinKit.setVisibility(View.VISIBLE);
                playbackControls.setVisibility(View.GONE);
                videoProgressBar.setVisibility(View.INVISIBLE);
                playerView.setVisibility(View.GONE);
                imgStory.setVisibility(View.VISIBLE);
                isZoomable = true;

                // DiskCacheStrategy.ALL keeps the downloaded file in the disk cache, so the second
                // request for the same URL in addBlurToBackImage can be served from it.
                Glide.with(getActivity()).
                        load(STORY_ASSETS_URL + story.getFile()).
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide go on with its usual failure handling
                                // on the target, and the spinner stays visible.
                                spinKit.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // An image counts as read once its drawable is ready, as a video
                                // does once the player is ready.
                                story.setRead(true);
                                ReadStoryCache.getStoryCache().setReadStory(String.valueOf(story.getId()));
                                spinKit.setVisibility(View.GONE);
                                try {
                                    // The blur runs only after the image itself has loaded; any
                                    // failure to start it is swallowed and the background stays as
                                    // it was.
                                    addBlurToBackImage();
                                } catch (Exception ignored) {
                                }
                                return false;
                            }
                        }).
                        into(imgStory);


            }

            //share
            if (story.getShare() != null && !story.getShare().isEmpty()) {

                String ref, shareText;
                // Each "##" in the share text becomes the user's getReagent_code() value; for
                // example "see ## now" with code ABC becomes "see ABC now".
                ref = App.getApp().webApiClient.user.getReagent_code();
                shareText = story.getShare().replace("##", ref);

                imgShare2.setVisibility(View.VISIBLE);
                // The analytics call and the hiding of the controls are in their own try, so a
                // failure there does not stop the share from running.
                imgShare2.setOnClickListener(v -> {
                    try {
                        AnalyticsHelper.ShareEvent(String.valueOf(story.getId()), "", "single_share_story");
                        playbackControls.hide();
                    } catch (Exception e) {
                    }

                    try {
                        ShareHelper.getShare().shareString(getActivity(), shareText);
                    } catch (Exception ignored) {
                    }
                });
            } else {
                imgShare2.setVisibility(View.INVISIBLE);
            }

            //share
            if (story.getIss() != null && !story.getIss().isEmpty()) {
                // A story with a getIss() value shows the second share button and turns pinch zoom
                // off.
                isZoomable = false;
                imgShare.setVisibility(View.VISIBLE);
                imgShare.setOnClickListener(v -> {
                    AnalyticsHelper.ShareEvent("", "", "app_story");
                    ShareHelper.getShare().shareString(getActivity(), story.getIss());
                });
            } else {
                imgShare.setVisibility(View.GONE);
            }

            // Zoom is set before register so the registered handler reads the final value.
            zoomy.zoomable = isZoomable;

            zoomy.register();

            // Becomes true if at least one contact or more button is shown; only then are the menu
            // and its progress view displayed.
            boolean isFabMenuVisible = false;
            // phone
            if (story.getPh() != null && !story.getPh().isEmpty()) {
                isFabMenuVisible = true;
                fabPhone.setVisibility(View.VISIBLE);
                // Each click listener tests the field again when clicked, because story can be
                // replaced by a later bind.
                fabPhone.setOnClickListener(v -> {
                    if (story.getPh() != null && !story.getPh().isEmpty()) {
                        // ACTION_DIAL opens the dialer with the number filled in without placing
                        // the call, so no call permission is needed.
                        Uri number = Uri.parse("tel:" + story.getPh());
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                        startActivity(callIntent);
                    }
                });
            } else {
                fabPhone.setVisibility(View.GONE);
            }

            // email
            if (story.getEm() != null && !story.getEm().isEmpty()) {
                isFabMenuVisible = true;
                fabEmail.setVisibility(View.VISIBLE);
                fabEmail.setOnClickListener(v -> {
                    if (story.getEm() != null && !story.getEm().isEmpty()) {
                        Intent emailIntent = new Intent(Intent.ACTION_SEND);
                        // The "message/rfc822" type limits the chooser to mail apps; with none
                        // installed the catch below shows a toast.
                        emailIntent.setType("message/rfc822");
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{story.getEm()});
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, story.getTitle());
                        emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                        try {
                            startActivity(Intent.createChooser(emailIntent, "Send mail by..."));

                        } catch (ActivityNotFoundException ex) {
                            ToastHelper.getToast().toast("نرم افزار ایمیل نصب نیست!", false);
                        }
                    }

                });
            } else {
                fabEmail.setVisibility(View.GONE);
            }

            // telegram
            if (story.getTg() != null && !story.getTg().isEmpty()) {
                isFabMenuVisible = true;
                fabTel.setVisibility(View.VISIBLE);
                fabTel.setOnClickListener(v -> {
                    if (story.getTg() != null && !story.getTg().isEmpty()) {
                        Intent telegramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(story.getTg()));
                        startActivity(telegramIntent);
                    }
                });
            } else {
                fabTel.setVisibility(View.GONE);
            }

            // instagram
            if (story.getIg() != null && !story.getIg().isEmpty()) {
                isFabMenuVisible = true;
                fabInsta.setVisibility(View.VISIBLE);
                fabInsta.setOnClickListener(v -> {
                    if (story.getIg() != null && !story.getIg().isEmpty()) {
                        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(story.getIg()));
                        startActivity(instagramIntent);
                    }
                });
            } else {
                fabInsta.setVisibility(View.GONE);
            }

            // whatsapp
            if (story.getWp() != null && !story.getWp().isEmpty()) {
                isFabMenuVisible = true;
                fabWhatsapp.setVisibility(View.VISIBLE);
                fabWhatsapp.setOnClickListener(v -> {
                    if (story.getWp() != null && !story.getWp().isEmpty()) {
                        // The getWp() value is appended as the phone parameter of the public
                        // WhatsApp send link.
                        Intent whatsappIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + story.getWp()));
                        startActivity(whatsappIntent);
                    }
                });
            } else {
                fabWhatsapp.setVisibility(View.GONE);
            }

            // Link
            if (story.getLink() != null && !story.getLink().isEmpty()) {
                isFabMenuVisible = true;
                fabLink.setVisibility(View.VISIBLE);
                fabLink.setOnClickListener(v -> {
                    if (story.getLink() != null && !story.getLink().isEmpty()) {
                        Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(story.getLink()));
                        startActivity(linkIntent);
                    }
                });
            } else {
                fabLink.setVisibility(View.GONE);
            }

            // more
            if (story.getMore() != null && !story.getMore().isEmpty()) {
                isFabMenuVisible = true;
                fabMore.setVisibility(View.VISIBLE);
                // A custom label from getMore_btn() wins; if it is empty, the more_info string
                // resource is used.
                if (story.getMore_btn() != null && !story.getMore_btn().isEmpty()) {
                    fabMore.setLabelText(story.getMore_btn());
                } else {
                    fabMore.setLabelText(getString(R.string.more_info));
                }
                fabMore.setOnClickListener(v -> {
                    if (story.getMore() != null && !story.getMore().isEmpty()) {
                        new StoryMoreDialog(getActivity(), story.getMore()).show();
                    }
                });
            } else {
                fabMore.setVisibility(View.GONE);
            }

            // The menu slides up only when it has at least one visible button; otherwise it and
            // its progress view are hidden.
            if (isFabMenuVisible) {
                fabMenu.setVisibility(View.VISIBLE);
                storyProgress.setVisibility(View.VISIBLE);
                fabMenu.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up));
            } else {
                fabMenu.setVisibility(View.GONE);
                storyProgress.setVisibility(View.GONE);
            }


            //show button story
            if (story.getDpt() != null && !story.getDpt().isEmpty() && story.getId() != 0) {

                // Set to false only for an unknown department; the show button is then hidden and
                // left without a listener.
                boolean canShow = true;

                // Integer.parseInt throws NumberFormatException on a non-numeric getDpi() value.
                // When initData runs from onContentEvent, that exception reaches its catch, which
                // closes the story.
                switch (story.getDpt()) {
                    case "lab":
                        showButtonText = getShowBtnText(ModelType.LAB, Integer.parseInt(story.getDpi()));
                        break;
                    case "treat":
                        showButtonText = getShowBtnText(ModelType.TREAT, Integer.parseInt(story.getDpi()));
                        break;
                    case "drug":
                        showButtonText = getShowBtnText(ModelType.DRUG, Integer.parseInt(story.getDpi()));
                        break;
                    case "care":
                        showButtonText = getShowBtnText(ModelType.CARE, Integer.parseInt(story.getDpi()));
                        break;
                    case "medinar":
                        showButtonText = getShowBtnText(ModelType.MEDINAR, Integer.parseInt(story.getDpi()));
                        break;
                    case "shop":
                        // Shop and service always pass 1, so they get the non-zero label unless
                        // getDpt_btn() supplies one.
                        showButtonText = getShowBtnText(ModelType.PRODUCT, 1);
                        break;
                    case "service":
                        showButtonText = getShowBtnText(ModelType.SERVICE, 1);
                        break;
                    default:
                        canShow = false;
                        btnShow.setVisibility(View.GONE);
                }

                if (canShow) {

                    btnShow.setText(showButtonText);
                    btnShow.setVisibility(View.VISIBLE);
                    btnShow.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up));
                    // One bundle is created per bind and reused by every click of the button.
                    Bundle bundle = new Bundle();
                    // The click repeats the switch on the current department, so the target
                    // follows story even if it has changed since the label was set.
                    btnShow.setOnClickListener(v -> {
                        switch (story.getDpt()) {
                            case "lab":
                                showWithId(bundle, ModelType.LAB, Integer.parseInt(story.getDpi()));
                                break;
                            case "treat":
                                showWithId(bundle, ModelType.TREAT, Integer.parseInt(story.getDpi()));
                                break;
                            case "drug":
                                showWithId(bundle, ModelType.DRUG, Integer.parseInt(story.getDpi()));
                                break;
                            case "care":
                                showWithId(bundle, ModelType.CARE, Integer.parseInt(story.getDpi()));
                                break;
                            case "medinar":
                                showWithId(bundle, ModelType.MEDINAR, Integer.parseInt(story.getDpi()));
                                break;
                            case "shop":
                                // Shop keeps the id as a string and goes through showShop, not
                                // showWithId.
                                showShop(bundle, ModelType.PRODUCT, story.getDpi());
                                break;
                            case "service":
                                // Service always passes 0, so showWithId treats it as the section
                                // list rather than a single item.
                                showWithId(bundle, ModelType.SERVICE, 0);
                                break;
                            default:
                                btnShow.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                btnShow.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Glide's submit().get() blocks and may not run on the main thread, so the fetch runs on a
     * worker thread. The background is then set on the main thread once the bitmap arrives.
     */
    private void addBlurToBackImage() {
        final Thread getBitmapThread = new Thread(() -> {
            try {

                storyBitmap = Glide.with(requireContext())
                        .asBitmap()
                        .load(STORY_ASSETS_URL + story.getFile())
                        .submit()
                        .get();

            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }

            // The activity is read once after the fetch; if the fragment has already detached,
            // nothing is posted.
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                // The activity can detach while the fetch runs, so this is checked again before it
                // is used for the blur and for the resources.
                if (getActivity() == null) return;

                // If the fetch threw, storyBitmap still holds its earlier value, possibly null. Any
                // failure from here on is swallowed by the catch below, and the background is left
                // unset.
                try {
                    Bitmap blurBitmap = BlurBuilder.multipleBlur(getActivity(), storyBitmap, 6);
                    Drawable drawable = new BitmapDrawable(getActivity().getResources(), blurBitmap);
                    rootContent.setBackground(drawable);
                } catch (Exception ignored) {
                }
            });
        });

        getBitmapThread.start();
    }

    /**
     * Shows the spinner while the story is fetched; onContentEvent handles ContentEvent posts of
     * type "story" and checks them against this placeholder's id.
     */
    private void callApi() {
        spinKit.setVisibility(View.VISIBLE);
        App.getApp().webApiClient.content("story", story.getId());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up once here; initData and the listeners depend on these fields being
        // non-null.
        View view = inflater.inflate(R.layout.fragment_story, container, false);
        txtUserName = view.findViewById(R.id.story_txt_prof);
        imgProf = view.findViewById(R.id.story_cImg_prof);
        cardProf = view.findViewById(R.id.story_card_prof);
        imgStory = view.findViewById(R.id.story_img_storyContent);
        rootContent = view.findViewById(R.id.rootContent);
        imgClose = view.findViewById(R.id.story_aImg_close);
        imgNext = view.findViewById(R.id.story_aImg_next);
        imgPrevious = view.findViewById(R.id.story_aImg_previous);
        imgShare = view.findViewById(R.id.story_aImg_share);
        imgShare2 = view.findViewById(R.id.story_aImg_share_2);
        btnShow = view.findViewById(R.id.story_mBtn_show);
        playerView = view.findViewById(R.id.story_videoV_storyContent);
        videoProgressBar = view.findViewById(R.id.story_progressBar);
        // This is the reference the close guards check for visibility.
        storyFragment = this;

        // Which host is stored decides whether the navigation calls, which exist only on
        // MainActivity, have any effect.
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        } else if (getActivity() instanceof StoryActivity) {
            storyActivity = (StoryActivity) getActivity();
        }

        View tempView = view.findViewById(R.id.tempView);
        // The spacer takes the measured status bar height so that the header sits below the bar
        // while the window draws under it.
        setHeightOfTempSpacerHeader(tempView, statusBarHeight);


        // Auto-hide is stopped and the bar reset before moving on, so the old story's state does
        // not carry over.
        imgNext.setOnClickListener(v -> {

            if (playbackTimer != null) {
                playbackTimer.stop();
            }

            if (mainActivity != null) {
                mainActivity.nextStory();
            }
            videoProgressBar.setProgress(0);
        });

        imgPrevious.setOnClickListener(v -> {

            if (playbackTimer != null) {
                playbackTimer.stop();
            }

            if (mainActivity != null) {
                mainActivity.previousStory();
            }
            videoProgressBar.setProgress(0);
        });


        spinKit = view.findViewById(R.id.story_spinkit);
        fabMenu = view.findViewById(R.id.story_floatingMenu);
        storyProgress = view.findViewById(R.id.story_progress_fab);
        // Touching outside closes the open menu; the toggle listener hides the progress view while
        // the menu is open and shows it again on close.
        fabMenu.setClosedOnTouchOutside(true);
        fabMenu.setToggleListener(new MenuInterface() {
            @Override
            public void menuOpen() {
                storyProgress.setVisibility(View.GONE);
            }

            @Override
            public void menuClose() {
                storyProgress.setVisibility(View.VISIBLE);

            }
        });
        storyFrame = view.findViewById(R.id.story_frame);

        playbackControls = view.findViewById(R.id.controls);

        fabPhone = view.findViewById(R.id.story_fab_phone);
        fabEmail = view.findViewById(R.id.story_fab_email);
        fabTel = view.findViewById(R.id.story_fab_tel);
        fabInsta = view.findViewById(R.id.story_fab_insta);
        fabWhatsapp = view.findViewById(R.id.story_fab_whatsapp);
        fabLink = view.findViewById(R.id.story_fab_link);
        fabMore = view.findViewById(R.id.story_fab_more);

        // A tap restarts the auto-hide delay and toggles the controls; they are shown only for
        // seekable stories.
        playerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (playbackTimer != null) {
                    playbackTimer.stop();
                    playbackTimer.start();
                }
                if (playbackControls.isShown()) {
                    playbackControls.hide();
                } else if (!playbackControls.isShown() && story.getSeekable()) {
                    playbackControls.show();
                }
            }

            // Returning false leaves the touch unconsumed, so the player view still handles it.
            return false;
        });

        // init timer
        playbackTimer = new TimerUtil(TIME_TO_HIDE_PLAYBACK, () -> playbackControls.hide());


        // Swipes are picked up on storyFrame through Zoomy. Left and right move to the next or
        // previous story only in MODE_SERIALIZABLE, and up does nothing.
        zoomy = new Zoomy.Builder(getActivity())
                .target(storyFrame)
                .enableImmersiveMode(false)
                .swipeListener(
                        new SwipeDetector.SwipeGestureDetector(new SwipeDetector.SwipeActions() {

                            @Override
                            public void onSwipeLeft() {

                                if (playbackTimer != null) {
                                    playbackTimer.stop();
                                }

                                if (detailMode == DetailMode.MODE_SERIALIZABLE) {
                                    videoProgressBar.setProgress(0);
                                    if (mainActivity != null) {
                                        mainActivity.nextStory();
                                    }
                                }
                            }

                            @Override
                            public void onSwipeRight() {
                                if (playbackTimer != null) {
                                    playbackTimer.stop();
                                }

                                if (detailMode == DetailMode.MODE_SERIALIZABLE) {

                                    videoProgressBar.setProgress(0);

                                    if (mainActivity != null) {
                                        mainActivity.previousStory();
                                    }
                                }
                            }

                            @Override
                            public void onSwipeUp() {
                            }


                            @Override
                            public void onSwipeDown() {
                                // Swipe down closes the story in both modes, each through its own
                                // host.
                                if (detailMode == DetailMode.MODE_SERIALIZABLE) {

                                    videoProgressBar.setProgress(0);

                                    if (mainActivity != null) {
                                        mainActivity.closeStory();
                                    }
                                } else if (detailMode == DetailMode.MODE_API) {

                                    if (storyActivity != null) {
                                        storyActivity.closeStory();
                                    }
                                }
                            }
                        }))

        ;


        return view;
    }

    /**
     * Writes the height into the spacer's existing ConstraintLayout params; the cast fails if the
     * spacer's parent is not a ConstraintLayout.
     */
    private void setHeightOfTempSpacerHeader(View tempView, int statusBarHeight) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tempView.getLayoutParams();
        params.height = statusBarHeight;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments neither branch runs, and the screen stays unbound.
        if (getArguments() != null) {
            // In MODE_API the arrows and the menu are hidden until the fetch completes; the story
            // is only a placeholder that holds the id.
            if (detailMode == DetailMode.MODE_API) {
                imgNext.setVisibility(View.GONE);
                imgPrevious.setVisibility(View.GONE);

                fabMenu.setVisibility(View.GONE);
                storyProgress.setVisibility(View.GONE);

                int storyId = getArguments().getInt(STORY_ID_KEY);
                story = new Story();
                story.setId(storyId);


                callApi();

            } else if (detailMode == DetailMode.MODE_SERIALIZABLE) {
                // In MODE_SERIALIZABLE the story is already in the arguments, so it is bound at
                // once.
                initData();
            }
        }
    }

    /**
     * Releases the player but keeps the reference; initData builds a new player after calling it.
     */
    public void releaseVideo() {
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here also fires the second player listener, which stops auto-hide and shows the
        // controls.
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes, and the controls shown on pause are hidden again.
        if (player != null) {
            player.setPlayWhenReady(true);
            if (playbackControls != null) {
                playbackControls.hide();
            }
        }
    }

    /**
     * Packs the target into the bundle under the key its section expects, closes the story through
     * the host and posts an OpenSectionEvent. An id of 0 marks the section list rather than one
     * item, which is why service passes 0.
     */
    private void showWithId(Bundle b, ModelType type, int id) {

        boolean isShop = (id == 0);
        Type eventType = null;

        if (type == ModelType.CARE) {
            eventType = Type.CARE;
            // CARE is sent as a Product under "product_bundle", not as a type of its own.
            Product product = new Product();
            product.setId(id);
            b.putSerializable("product_bundle", product);
        } else if (type == ModelType.LAB) {
            eventType = Type.LAB;
            Lab lab = new Lab();
            lab.setId(id);
            b.putSerializable("lab_detail_bundle", lab);
        } else if (type == ModelType.DRUG) {
            eventType = Type.DRUG;
            Drug drug = new Drug();
            drug.setId(id);
            b.putSerializable("drug_bundle", drug);
        } else if (type == ModelType.TREAT) {
            eventType = Type.TREAT;
            Treat treat = new Treat();
            treat.setId(id);
            b.putSerializable("treat_detail_bundle", treat);
        } else if (type == ModelType.MEDINAR) {
            eventType = Type.MEDINAR;
            Medinar medinar = new Medinar();
            medinar.setId(id);
            b.putSerializable("medinar_detail_bundle", medinar);
        } else if (type == ModelType.PRODUCT) {
            eventType = Type.PRODUCT;
            // Product ids go in as an int under this key here; showShop writes the same key as a
            // string.
            b.putInt("id-product- detail-bundle", id);
        } else if (type == ModelType.SERVICE) {
            eventType = Type.SERVICE;
        }


        // Set for every type, including SERVICE, which otherwise adds nothing to the bundle.
        b.putBoolean("api_detail_bundle", true);

        // The story is closed before the event is posted, so the section opens after the story
        // screen is dismissed.
        if (detailMode == DetailMode.MODE_SERIALIZABLE) {
            if (mainActivity != null) {
                mainActivity.closeStory();
            }
        } else if (detailMode == DetailMode.MODE_API) {

            if (storyActivity != null) {
                storyActivity.closeStory();
            }
        }

        // eventType stays null only if type matches none of the branches above.
        EventBus.getDefault().post(new OpenSectionEvent(eventType, isShop, b, id));
    }

    /**
     * Like showWithId but for a string id: "0" marks the shop list, and the event carries the
     * string as well as a numeric id of 0.
     */
    private void showShop(Bundle b, ModelType type, String id) {

        // Objects.equals handles a null id without throwing; null is not treated as the list.
        boolean isShop = Objects.equals(id, "0");
        Type eventType = null;

        if (type == ModelType.PRODUCT) {
            eventType = Type.PRODUCT;
            b.putString("id-product- detail-bundle", id);
        }

        if (detailMode == DetailMode.MODE_SERIALIZABLE) {
            if (mainActivity != null) {
                mainActivity.closeStory();
            }
        } else if (detailMode == DetailMode.MODE_API) {

            if (storyActivity != null) {
                storyActivity.closeStory();
            }
        }

        EventBus.getDefault().post(new OpenSectionEvent(eventType, isShop, b, 0, id));
    }

    /**
     * A non-empty getDpt_btn() value always wins. Otherwise id 0 picks the section name from
     * resources and any other id picks a fixed label per type; for example "lab" with dpi "0"
     * gives the lab string resource.
     */
    private String getShowBtnText(ModelType type, int id) {

        String text = "";

        if (story.getDpt_btn() != null && !story.getDpt_btn().isEmpty())
            text = story.getDpt_btn();
        else {
            if (type == ModelType.CARE) {
                text = id == 0 ? getString(R.string.medi_care) : "نمایش محصول";
            } else if (type == ModelType.LAB) {
                text = id == 0 ? getString(R.string.lab) : "نمایش آزمایش";
            } else if (type == ModelType.DRUG) {
                text = id == 0 ? getString(R.string.medi_drug) : "نمایش دارو";
            } else if (type == ModelType.TREAT) {
                text = id == 0 ? getString(R.string.medi_treat) : "نمایش درمان";
            } else if (type == ModelType.MEDINAR) {
                text = id == 0 ? getString(R.string.medinar) : "نمایش مدینار";
            } else if (type == ModelType.PRODUCT) {
                text = id == 0 ? getString(R.string.medi_shop) : "نمایش";
            } else if (type == ModelType.SERVICE) {
                text = id == 0 ? getString(R.string.medi_service) : "نمایش";
            }
        }

        return text;
    }


    /**
     * Handles the content reply. A story reply with the expected id is bound; a mismatched id, a
     * failed load or any exception closes the story, but only while the fragment is visible.
     */
    @Subscribe
    public void onContentEvent(ContentEvent event) {

        try {
            if (event.isLoaded()) {

                // Replies of other types are ignored, so content requested elsewhere does not
                // affect this screen.
                if (event.getType().equals("story")) {


                    Story s = (Story) event.getObject();

                    // A reply for a different story id is treated as not meant for this fragment,
                    // and the story is closed.
                    if (s.getId() != story.getId()) {
                        if (storyFragment == null) {
                            return;
                        }
                        if (!storyFragment.isVisible()) {
                            return;
                        }
                        if (detailMode == DetailMode.MODE_SERIALIZABLE) {
                            if (mainActivity != null) {
                                mainActivity.closeStory();
                            }
                        } else if (detailMode == DetailMode.MODE_API) {

                            if (storyActivity != null) {
                                storyActivity.closeStory();
                            }
                        }
                        return;
                    }

                    // The fetched story replaces the placeholder before initData, which reads
                    // every field from it.
                    story = s;

                    spinKit.setVisibility(View.GONE);
                    initData();
                }
            } else {
                // On failure the spinner is hidden and the message shown before the close checks
                // run, so the toast appears even when the fragment is hidden.
                spinKit.setVisibility(View.GONE);
                ToastHelper.getToast().toastError(event.getMessage(), true);
                if (storyFragment == null) {
                    return;
                }
                if (!storyFragment.isVisible()) {
                    return;
                }
                if (detailMode == DetailMode.MODE_SERIALIZABLE) {
                    if (mainActivity != null) {
                        mainActivity.closeStory();
                    }
                } else if (detailMode == DetailMode.MODE_API) {

                    if (storyActivity != null) {
                        storyActivity.closeStory();
                    }
                }
            }
        } catch (Exception ex) {
            // Exceptions from initData also land here, so a failure while binding closes a visible
            // story.
            if (storyFragment == null) {
                return;
            }
            if (!storyFragment.isVisible()) {
                return;
            }
            if (detailMode == DetailMode.MODE_SERIALIZABLE) {
                if (mainActivity != null) {
                    mainActivity.closeStory();
                }
            } else if (detailMode == DetailMode.MODE_API) {

                if (storyActivity != null) {
                    storyActivity.closeStory();
                }
            }
        }

    }

    /**
     * Returns the id, position and duration only while a player exists and is ready; in every
     * other case, including an exception, it returns an empty VideoState rather than null.
     */
    public VideoState provideVideoState() {
        VideoState state = null;

        try {
            if (story != null && player != null && player.getPlaybackState() == Player.STATE_READY) {
                state = new VideoState(story.getId(),
                        player.getCurrentPosition(),
                        player.getDuration(),
                        VideoState.Type.STORY);
            }

            return state == null ? new VideoState() : state;
        } catch (Exception e) {
            return new VideoState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the player and unregisters from EventBus, the counterpart of the registration
        // in onCreate.
        releaseVideo();
        EventBus.getDefault().unregister(this);
        if (playbackTimer != null) {
            playbackTimer.stop();
        }
    }

    /**
     * When the view goes, only the progress timer is cancelled; the player is released later, in
     * onDestroy or by the next initData.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().post(new RefreshStory5SecondEvent());
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    /**
     * MODE_API fetches the story by id from the arguments and runs under StoryActivity;
     * MODE_SERIALIZABLE reads the full story from the arguments and lets MainActivity handle next,
     * previous and the drawer.
     */
    public enum DetailMode {
        MODE_API, MODE_SERIALIZABLE
    }

}
