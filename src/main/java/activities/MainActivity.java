package activities;

import Dialog.UpdateDialog;

import Events.MedinarBadgeEvent;
import Events.NeedImageEvent;
import Events.OpenSection.OpenSectionEvent;
import Events.ProfileEvent;
import Events.RefreshStory5SecondEvent;
import Events.RefreshStoryEvent;
import Events.StoryEvent;
import Events.UpdateEvent;
import Events.UpdateFromDrawerEvent;

import Fragments.BottomSheet.NeedImageBottomSheet;
import Fragments.StoryFragment;

import Helpers.AppConstants;
import Helpers.ImageHelper;
import Helpers.SecureSharedPrefHelper;
import Helpers.ShareHelper;
import Helpers.ToastHelper;

import Models.Story;
import Models.User;
import Models.Version;

import adapter.StoryAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.ActivityDrawer;
import com.pelvatro.app.App;
import com.pelvatro.app.FCM.PushNotification;
import com.pelvatro.app.R;
import com.pelvatro.app.databinding.ActionBarMainBinding;
import com.pelvatro.app.databinding.ActivityMainBinding;
import com.pelvatro.app.databinding.AppMainBinding;
import com.pelvatro.app.databinding.ContentCardMainBinding;
import com.pelvatro.app.databinding.ContentMainBinding;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import controllers.nonUiController.VideoStateController;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Home screen after Splash and Verify: the start-up sync (stories), the stories row with its story
 * pager, the section cards, the message box and the share card, inside the drawer of
 * ActivityDrawer.
 */
public class MainActivity extends ActivityDrawer {

    /**
     * Id of the item a list screen opens at once from its bundle; set by onOpenSectionEvent, read
     * and reset to 0 by the list screens.
     */
    public static int PRESENTING_ID = 0;
    /**
     * The vcode stories() sends; a stored Version with a higher vcode is an update.
     */
    private static final int VERSION_CODE = 90;
    private final VideoStateController videoStateController = new VideoStateController();
    private ActivityMainBinding binding;
    private ActionBarMainBinding actionBar;
    private ContentMainBinding content;
    private ContentCardMainBinding cards;
    private StoryAdapter storyAdapter;
    private StoryFragment storyFragment;
    private NeedImageBottomSheet needImageBottomSheet;
    /**
     * The stories as they were when one was tapped, so a re-sort of the row does not move the
     * pager.
     */
    private List<Story> stories = new ArrayList<>();
    private int storyPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // app_main, action_bar_main and content_main are included without ids: the story row sits
        // in content_main's root, and app_main holds the action bar first.
        content = ContentMainBinding.bind((View) findViewById(R.id.main_rv_story).getParent());
        AppMainBinding appMain = AppMainBinding.bind((View) content.getRoot().getParent());
        actionBar = ActionBarMainBinding.bind(appMain.getRoot().getChildAt(0));
        cards = content.includeCards;
        section = "main";
        lockSlide();
        initDrawer();
        initViews();
        showHome();
        showUpdateBadge(App.getApp().webApiClient.getPrefVersion());
        EventBus.getDefault().register(this);
        // The launcher badge counts the pushes received since the app was last opened.
        App.getApp().editor.putInt("badge-count", 0).apply();
        ShortcutBadger.removeCount(this);
        content.mainSpinkit.setVisibility(View.VISIBLE);
        App.getApp().webApiClient.stories();
        App.getApp().webApiClient.needCardPhoto();
        // Only on the first start, so a recreate does not open them again.
        if (savedInstanceState == null) {
            PushNotification pushNotification = (PushNotification) getIntent().getSerializableExtra("pushnotification");
            if (pushNotification != null)
                initPushNotification(pushNotification);
            Uri appLink = getIntent().getParcelableExtra("applink");
            if (appLink != null)
                uriPresenter(appLink);
        }
    }

    private void initViews() {
        storyAdapter = new StoryAdapter(this, story -> {
            stories = new ArrayList<>(storyAdapter.getStoriesList());
            showStory(stories.indexOf(story));
        });
        content.mainRvStory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        content.mainRvStory.setAdapter(storyAdapter);
        content.mainStoryContainer.setVisibility(View.GONE);

        content.mainMCardMsgBox.setOnClickListener(v -> runActivity(MessageActivity.class));
        content.mainMCardShare.setOnClickListener(v -> ShareHelper.getShare().shareApp(this));
        cards.mainMCardDrug.setOnClickListener(v -> runActivity(DrugActivity.class));
        cards.mainMCardCure.setOnClickListener(v -> runActivity(TreatActivity.class));
        cards.mainMCardLab.setOnClickListener(v -> runActivity(LabActivity.class));
        cards.mainMCardCatalog.setOnClickListener(v -> runActivity(HealthCatalogActivity.class));
        cards.mainMCardMedinar.setOnClickListener(v -> runActivity(MedinarActivity.class));
        cards.mainMCardComplement.setOnClickListener(v -> runActivity(ComplementsActivity.class));
        cards.mainMCardTutorials.setOnClickListener(v -> runActivity(TutorialsActivity.class));
        cards.mainMCardTravel.setOnClickListener(v -> runActivity(MediServiceActivity.class));
        cards.mainMCardShop.setOnClickListener(v -> runActivity(ShopActivity.class));
    }

    /**
     * Applies what stories() stored: the enabled sections, the counts, the badges and the user.
     */
    private void showHome() {
        SecureSharedPrefHelper securePrefs = SecureSharedPrefHelper.getInstance(this, "pelvatro", "pelvaTroApplication#", true);
        // The switches are stored as the strings "true" and "false"; a missing one hides the card.
        cards.mainMCardComplement.setVisibility(Boolean.parseBoolean(securePrefs.getString("enable_com")) ? View.VISIBLE : View.GONE);
        cards.mainMCardTutorials.setVisibility(Boolean.parseBoolean(securePrefs.getString("enable_tut")) ? View.VISIBLE : View.GONE);

        SharedPreferences preferences = App.getApp().preferences;
        content.mainTxtCardUCount.setText(String.valueOf(preferences.getInt("ucount", 0)));
        int messages = preferences.getInt("message-count", 0);
        content.badgeCLytMessage.setVisibility(messages > 0 ? View.VISIBLE : View.GONE);
        content.badgeTxtMessage.setText(String.valueOf(messages));
        showMedinarBadge();
        showUser();
    }

    /**
     * The medinars added since MedinarActivity was last opened, which stores mcount as old_mcount.
     */
    private void showMedinarBadge() {
        int medinars = App.getApp().preferences.getInt("mcount", 0) - App.getApp().preferences.getInt("old_mcount", 0);
        cards.badgeCLyt.setVisibility(medinars > 0 ? View.VISIBLE : View.GONE);
        cards.badgeText.setText(String.valueOf(medinars));
    }

    private void showUser() {
        User user = App.getApp().webApiClient.getUser();
        if (user == null)
            return;
        if (user.getFname() != null && user.getLname() != null) {
            String fullName = getString(R.string.dr_prof) + user.getFname() + " " + user.getLname();
            txtUserNameDrawer.setText(fullName);
            actionBar.actionMainTxtUsername.setText(fullName);
        }
        showUserPhoto(user, cImProfDrawer);
        showUserPhoto(user, actionBar.actionMainCImgProf);
    }

    /**
     * A photo "xx<id>" is one of the stock avatars; any other is a file under PROFILE_URL.
     */
    private void showUserPhoto(User user, ImageView imageView) {
        if (user.getPhotoId() != 0)
            imageView.setImageResource(user.getPhotoId());
        else if (user.getPhoto() != null && !user.getPhoto().isEmpty())
            ImageHelper.getImage().loadImageProfile(imageView, AppConstants.PROFILE_URL + user.getPhoto(), this);
    }

    /**
     * Returns whether the version is newer than this app, and marks the menu and its update item.
     */
    private boolean showUpdateBadge(Version version) {
        boolean hasUpdate = version != null && version.getVcode() > VERSION_CODE;
        badgeView.setVisibility(hasUpdate ? View.VISIBLE : View.GONE);
        badgeViewInDrawerItem.setVisibility(hasUpdate ? View.VISIBLE : View.GONE);
        return hasUpdate;
    }

    /**
     * A forced update is asked for every time, an optional one once per version id (countUp gives
     * 0 only the first time, and stories() keeps the count while the id stays), and from the
     * drawer always.
     */
    private void showUpdate(boolean fromDrawer) {
        Version version = App.getApp().webApiClient.getPrefVersion();
        if (!showUpdateBadge(version)) {
            if (fromDrawer)
                ToastHelper.getToast().toast("نسخه شما به‌روز است.", false);
            return;
        }
        if (fromDrawer || version.isForce() || version.countUp() == 0) {
            UpdateDialog dialog = new UpdateDialog(this, version);
            dialog.setTitle(version.getTitle());
            dialog.setMessage(version.getMessage());
            dialog.setOnClickGooglePlayButton(() -> openUpdateLink(dialog, version, version.getGlink()));
            dialog.setOnDirectButton(() -> openUpdateLink(dialog, version, version.getLink()));
        }
        App.getApp().webApiClient.savePrefVersion(version);
    }

    /**
     * A forced update keeps its dialog open.
     */
    private void openUpdateLink(UpdateDialog dialog, Version version, String link) {
        if (!version.isForce())
            dialog.dismiss();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * Shows the story at position of the pager list in MODE_SERIALIZABLE; the fragment reads its
     * Story from "story_bundle".
     */
    private void showStory(int position) {
        releaseStory();
        storyPosition = position;
        Story story = stories.get(position);
        storyFragment = StoryFragment.newInstance(StoryFragment.DetailMode.MODE_SERIALIZABLE, story.getId());
        storyFragment.getArguments().putSerializable("story_bundle", story);
        content.mainStoryContainer.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_story_container, storyFragment, "story-from-main")
                .commitAllowingStateLoss();
    }

    /**
     * The playback position is saved before the player is released, as StoryActivity does.
     */
    private void releaseStory() {
        if (storyFragment != null) {
            videoStateController.saveState(storyFragment.provideVideoState());
            storyFragment.releaseVideo();
        }
    }

    public void nextStory() {
        if (storyPosition + 1 < stories.size())
            showStory(storyPosition + 1);
        else
            closeStory();
    }

    public void previousStory() {
        if (storyPosition > 0)
            showStory(storyPosition - 1);
    }

    public void closeStory() {
        releaseStory();
        if (storyFragment != null) {
            storyFragment.clearNoLimitFlag();
            getSupportFragmentManager().beginTransaction().remove(storyFragment).commitAllowingStateLoss();
            storyFragment = null;
        }
        content.mainStoryContainer.setVisibility(View.GONE);
        // StoryFragment locks the drawer while a story shows.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public DrawerLayout getDrawer() {
        return drawer;
    }

    /**
     * An open story closes first, then the drawer, then the app.
     */
    @Override
    public void onBackPressed() {
        if (storyFragment != null)
            closeStory();
        else if (drawer.isDrawerOpen(GravityCompat.END))
            onBack();
        else
            super.onBackPressed();
    }

    @Subscribe
    public void onStoryEvent(StoryEvent event) {
        content.mainSpinkit.setVisibility(View.GONE);
        showHome();
        if (event.isLoaded()) {
            List<Story> storiesList = App.getApp().webApiClient.storiesList;
            videoStateController.cleanOldStoryState(storiesList);
            storyAdapter.setStoriesList(storiesList);
            storyAdapter.notifyDataSetChanged();
        } else {
            ToastHelper.getToast().toastError(event.getMessage(), true);
        }
    }

    @Subscribe
    public void onMedinarBadgeEvent(MedinarBadgeEvent event) {
        showMedinarBadge();
    }

    @Subscribe
    public void onProfileEvent(ProfileEvent event) {
        if (!event.isHasError())
            showUser();
    }

    @Subscribe
    public void onUpdateEvent(UpdateEvent event) {
        showUpdate(false);
    }

    @Subscribe
    public void onUpdateFromDrawerEvent(UpdateFromDrawerEvent event) {
        if (event.isShow())
            showUpdate(true);
    }

    @Subscribe
    public void onNeedImageEvent(NeedImageEvent event) {
        if (event.isHasError() || !App.getApp().webApiClient.needImage())
            return;
        if (needImageBottomSheet != null && needImageBottomSheet.isAdded())
            return;
        needImageBottomSheet = NeedImageBottomSheet.Companion.newInstance(App.getApp().webApiClient.getNeedImageModel());
        needImageBottomSheet.show(getSupportFragmentManager(), null);
    }

    /**
     * A story's "show" button: a whole section opens its list screen; an item opens the list screen
     * with the item's bundle and PRESENTING_ID set, and the list screen opens the item.
     */
    @Subscribe
    public void onOpenSectionEvent(OpenSectionEvent event) {
        Bundle bundle = event.isSection() ? null : event.getBundle();
        PRESENTING_ID = event.isSection() ? 0 : event.getId();
        switch (event.getType()) {
            case DRUG:
                runActivity(DrugActivity.class, bundle);
                break;
            case TREAT:
                runActivity(TreatActivity.class, bundle);
                break;
            case LAB:
                runActivity(LabActivity.class, bundle);
                break;
            case CARE:
                runActivity(HealthCatalogActivity.class, bundle);
                break;
            case MEDINAR:
                runActivity(MedinarActivity.class, bundle);
                break;
            case PRODUCT:
                // ShopActivity opens the product from "id-product- detail-bundle" itself.
                runActivity(ShopActivity.class, bundle);
                break;
            case SERVICE:
                runActivity(MediServiceActivity.class);
                break;
        }
    }

    /**
     * A story being shown: redraws the read mark of the rows on screen.
     */
    @Subscribe
    public void onRefreshStoryEvent(RefreshStoryEvent event) {
        for (int i = 0; i < storyAdapter.getItemCount(); i++) {
            RecyclerView.ViewHolder viewHolder = content.mainRvStory.findViewHolderForAdapterPosition(i);
            if (viewHolder != null)
                ((StoryAdapter.ViewHolderStory) viewHolder).refreshItem(storyAdapter.getStoriesList().get(i));
        }
    }

    /**
     * A story page closed: 5 s later the row is sorted again, read stories last.
     */
    @Subscribe
    public void onRefreshStory5SecondEvent(RefreshStory5SecondEvent event) {
        App.getApp().HANDLER.postDelayed(() -> {
            App.getApp().webApiClient.refreshStory();
            storyAdapter.notifyDataSetChanged();
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
