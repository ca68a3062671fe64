/*
 * Hosts a StoryFragment that is created only when a ShowStoryEvent arrives through EventBus, using
 * the event's detail mode and id. closeStory stores the fragment's video state in a
 * VideoStateController, then releases its video and finishes. The activity is registered on
 * EventBus from onCreate to onDestroy.
 */
package activities;

import Events.ShowStoryEvent;

import Fragments.StoryFragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelvatro.app.ActivityEnhanced;
import com.pelvatro.app.R;

import controllers.nonUiController.VideoStateController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StoryActivity extends ActivityEnhanced {
    private StoryFragment storyFragment;
    private final VideoStateController videoStateController;
    private final String tag = "story-from-activity";

    public StoryActivity() {
        this.videoStateController = new VideoStateController();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        // The layout stays empty until a ShowStoryEvent is posted after this registration; the
        // handler is not sticky, so an event posted earlier is not delivered.
        EventBus.getDefault().register(this);

        lockSlide();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void closeStory() {
        if (storyFragment != null) {
            // The state is taken from the fragment before its video is released.
            videoStateController.saveState(storyFragment.provideVideoState());
            storyFragment.releaseVideo();
        }
        finish();
    }

    @Subscribe
    public void onShowStoryEvent(ShowStoryEvent showStoryEvent) {
        try {
            // The fragment is added 100 ms later; by then the activity may be closing, which the
            // checks below guard against.
            new Handler().postDelayed(() -> {
                storyFragment = StoryFragment.newInstance(showStoryEvent.getDetailMode(), showStoryEvent.getId());
                if (!isFinishing() && !isDestroyed()) {
                    if (!getSupportFragmentManager().isDestroyed()) {
                        safeReplaceFragment(getSupportFragmentManager(), R.id.storyActivity_container, storyFragment, tag);
                    }
                }
            }, 100);
        } catch (Exception ignored) {
        }
    }

    private void safeReplaceFragment(
            FragmentManager fragmentManager,
            int containerViewId,
            Fragment fragment,
            String tag
    ) {
        // Any fragment with the same tag is removed synchronously with commitNowAllowingStateLoss,
        // so the replace below never leaves two fragments with one tag.
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing != null) {
            fragmentManager.beginTransaction().remove(existing).commitNowAllowingStateLoss();
        }

        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the cost of the change being lost if that state is later restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(containerViewId, fragment, tag)
                .commitAllowingStateLoss();
    }
}
