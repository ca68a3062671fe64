/*
 * Base screen that other activities extend to share swipe-to-close, window setup, report sending,
 * notification dialogs and deep-link routing. onCreate attaches Slidr except on Android 8.0 and
 * 8.1, where unlockSlide can install a fling detector instead. Each screen records itself in the
 * App singleton on create and resume, and copies its section into App.currentActivity. Links from
 * push notifications and AppLinkEvent pass through handlePushLinks, uriPresenter and uriParser to
 * showWithId or showInStory, which start screens through runActivity. The EventBus @Subscribe
 * handlers use section to decide which screen reacts, and attachBaseContext applies the stored
 * font scale and night mode before resources load.
 */
package com.pelvatro.app;

import Dialog.MessageSliderDialog;
import Dialog.MultiLoadingDialog;
import Dialog.NotificationDialog;
import Dialog.ReportDialog;

import Events.AppLinkEvent;
import Events.NewConfigurationEvent;
import Events.NotificationEvent;
import Events.PaymentDeepEvent;
import Events.ReportEvent;
import Events.ShowStoryEvent;
import Events.UnAuthenticatEvent;

import Fragments.StoryFragment;

import Helpers.KeyboardInputHelper;
import Helpers.ShareHelper;
import Helpers.ToastHelper;

import Models.Drug;
import Models.Lab;
import Models.Medinar;
import Models.MessageSlider;
import Models.Product;
import Models.Treat;

import activities.DrugActivity;
import activities.DrugDetailActivity;
import activities.HealthCatalogActivity;
import activities.LabActivity;
import activities.LabDetailActivity;
import activities.MediServiceActivity;
import activities.MedinarActivity;
import activities.MedinarDetailActivity;
import activities.ProductDetailActivity;
import activities.RegisterActivity;
import activities.StoryActivity;
import activities.TreatActivity;
import activities.TreatDetailActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelvatro.app.FCM.PushNotification;
import com.pelvatro.app.features.feature_font_step_slider.presentation.util.FontStep;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrInterface;

import controllers.nonUiController.SeenMessageSliderController;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityEnhanced extends AppCompatActivity {


    /**
     * Fling limits for SwipeDetector, compared against raw MotionEvent pixel coordinates and
     * pixels-per-second velocity: a swipe must move right more than 120, drift vertically at most
     * 250, and move faster than 200.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    /**
     * Sent with every report request next to section; it stays 0 unless a subclass assigns it.
     */
    protected int section_id = 0;
    /**
     * True only between onResume and onPause.
     */
    protected boolean activityVisible = false;
    /**
     * Screen key: copied into App.currentActivity on resume, sent as the report category, and
     * compared with events to pick the screen that reacts. A subclass must set it before a
     * ReportEvent arrives, because onReportEvent calls section.equals.
     */
    protected String section;
    /**
     * Starts true and is cleared by onCreate once Slidr is attached, so it stays true only on API
     * 26 and 27, where unlockSlide uses the gesture detector.
     */
    protected boolean isOreo = true;
    /**
     * Read only in onCreate, so a change must happen before super.onCreate runs.
     */
    boolean isPortrait = true;
    /**
     * Null on API 26 and 27, which is why every Slidr call checks it.
     */
    protected SlidrInterface slidr;
    /**
     * Created only by unlockSlide on Oreo; while it is null, touches pass straight to the normal
     * dispatch.
     */
    private GestureDetector gestureDetector;
    /**
     * Shared by both report paths and closed by onReportEvent once the server answers.
     */
    private MultiLoadingDialog loadingDialog;
    private ReportDialog reportDialog;
    /**
     * Filters out sliders already seen before showMessageSliderDialog displays them.
     */
    private SeenMessageSliderController seenController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int transparent = getResources().getColor(R.color.transparent);
        // API levels 26 and 27 (O and O_MR1) skip Slidr; everywhere else the same transparent
        // colour goes to both colour arguments.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {//oreo
            slidr = Slidr.attach(this, transparent, transparent);
            isOreo = false;
        }
        if (isPortrait)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Each new screen overwrites the shared references that other code, such as
        // showReportDialog, reads through App.
        App app = App.getApp();
        app.ACTIVITY = this;
        app.ACTIVITY_FRAGMENT = this;
        seenController = new SeenMessageSliderController();
    }

    /**
     * Reads "night-mode" from App preferences and defaults to false. It is called from
     * attachBaseContext, before onCreate, so App.preferences must already be set by App.onCreate.
     */
    public boolean isNightMode() {
        return App.getApp().preferences.getBoolean("night-mode", false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        App app = App.getApp();
        // The notification and app-link handlers compare their screen's section with this value,
        // so only the screen that resumed last reacts.
        app.currentActivity = section;
        activityVisible = true;
        // Set once, from the first screen that resumes.
        if (app.INFLATER == null)
            app.INFLATER = this.getLayoutInflater();
        // Set again on resume so that returning to this screen makes it the shared ACTIVITY once
        // more.
        app.ACTIVITY = this;
        app.ACTIVITY_FRAGMENT = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityVisible = false;
    }

    /**
     * Does nothing on Oreo, where slidr is null.
     */
    protected void lockSlide() {
        if (slidr != null && Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            slidr.lock();
        }
    }

    /**
     * On Oreo, each call builds a new GestureDetector, which dispatchTouchEvent then consults on
     * every touch. On other versions it unlocks Slidr.
     */
    protected void unlockSlide() {
        if (isOreo) {
            gestureDetector = new GestureDetector(new SwipeDetector());
        } else {
            if (slidr != null && Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {//oreo
                slidr.unlock();
            }
        }
    }

    /**
     * Locks or unlocks Slidr; on Oreo it has no effect, and it never touches the gesture detector.
     */
    protected void enableSliding(boolean enable) {
        if (slidr != null && Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {//oreo
            if (enable)
                slidr.unlock();
            else
                slidr.lock();
        }
    }

    /**
     * Logs the transition, copies any bundle into the intent's extras, and starts the target. With
     * finish true it adds FLAG_ACTIVITY_CLEAR_TOP and calls finish(), which only schedules the
     * close, so startActivity still runs afterwards.
     */
    public void runActivity(Class activity, Bundle bundle, boolean finish) {
        Log.i("RunActivity", MessageFormat.format("{0} => {1}", this.getClass().getName(), activity.getName()));
        Intent intent = new Intent(this, activity);
        if (bundle != null)
            intent.putExtras(bundle);
        if (finish) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            finish();
        }
        startActivity(intent);
    }

    /**
     * The shorter overloads default the bundle to null and finish to false.
     */
    public void runActivity(Class activity, boolean finish) {
        runActivity(activity, null, finish);
    }

    public void runActivity(Class activity, Bundle bundle) {
        runActivity(activity, bundle, false);
    }

    public void runActivity(Class activity) {
        runActivity(activity, false);
    }

    /**
     * FLAG_TRANSLUCENT_STATUS is cleared first, because the platform ignores setStatusBarColor
     * while that flag is set.
     */
    protected void transparentStatusBar() {
        setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Sets or clears only the given bits in the window flags. For example, flags 0b0110 with bits
     * 0b0100 and on false become 0b0010.
     */
    protected void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * A new dialog is built only when App's ACTIVITY is not finishing; otherwise the earlier
     * reportDialog field is shown again. Pressing the button opens a loading dialog and checks the
     * text: empty text gets require_field, and fewer than 4 characters gets min_char_report. For
     * example "abc" is rejected and "abcd" is sent.
     */
    protected void showReportDialog() {
        if (!App.getApp().ACTIVITY.isFinishing())
            reportDialog = new ReportDialog(this);
        reportDialog.show();
        reportDialog.setOnClickDialogButton(() -> {
            loadingDialog = new MultiLoadingDialog(App.getApp().ACTIVITY);
            loadingDialog.show();
            String message = reportDialog.getMessageText();
            boolean isValid = true;
            if (message.isEmpty()) {
                isValid = false;
                reportDialog.setError(getString(R.string.require_field));
            } else if (message.length() < 4) {
                isValid = false;
                reportDialog.setError(getString(R.string.min_char_report));
            }

            // Invalid text closes the loading dialog at once. Valid text leaves it open until
            // onReportEvent closes it after the web request.
            if (!isValid)
                loadingDialog.dismiss();
            else {
                KeyboardInputHelper.getKeyboardInput().hideKeyboard(App.getApp().ACTIVITY);
                App.getApp().webApiClient.report(section,
                        section_id,
                        reportDialog.getMessageText());
            }
        });
    }


    /**
     * Closes any MessageSliderDialog already attached, then after 100 ms on the main thread shows
     * one dialog holding only the sliders seenController has not marked seen. The try block covers
     * only the dismiss loop and the posting; the delayed body runs later, outside it.
     */
    protected void showMessageSliderDialog(ArrayList<MessageSlider> messageSliders) {
        try {

            for (Fragment v : this.getSupportFragmentManager().getFragments()) {
                if (v instanceof MessageSliderDialog) {
                    MessageSliderDialog messageSliderDialog = (MessageSliderDialog) v;
                    messageSliderDialog.dismiss();
                }
            }

            Handler h = new Handler(Looper.getMainLooper());
            h.postDelayed(() -> {
                if (messageSliders != null && !messageSliders.isEmpty()) {
                    ArrayList<MessageSlider> messageSliderArrayList = new ArrayList<>();
                    for (MessageSlider messageSlider : messageSliders) {
                        if (!seenController.hadBeenSeen(messageSlider.getId())) {
                            messageSliderArrayList.add(messageSlider);
                        }
                    }
                    // When every slider is already seen, or the list is null or empty, no dialog
                    // appears.
                    if (messageSliderArrayList.isEmpty()) return;
                    MessageSliderDialog dialog = MessageSliderDialog.Companion.newInstance(messageSliderArrayList);

                    dialog.show(getSupportFragmentManager(), "messages_slider_dialog");

                }
            }, 100);
        } catch (Exception e) {
        }

    }

    protected FragmentManager getGlobalFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * The text is trimmed before the check, so whitespace-only input counts as empty. It shows a
     * toast and closes the loading dialog without sending. The category gets a "_s" suffix; for
     * example section "main" is sent as "main_s".
     */
    protected void sendReportToSupport(String report) {
        KeyboardInputHelper.getKeyboardInput().hideKeyboard(this);
        loadingDialog = new MultiLoadingDialog(App.getApp().ACTIVITY);
        loadingDialog.show();

        String sendReport = report.trim();
        if (!sendReport.isEmpty())
            App.getApp().webApiClient.report(section + "_s", section_id, sendReport);
        else {
            ToastHelper.getToast().toast("متن داخل کادر جستجو خالی است!", false);
            loadingDialog.dismiss();
        }
    }

    /**
     * When the event's section matches this screen, an error closes only the loading dialog, and a
     * success also closes the report dialog, each with a matching toast. For any other section it
     * shows an error toast and closes both dialogs.
     */
    @Subscribe
    public void onReportEvent(ReportEvent event) {
        if (this.section.equals(event.getSection())) {
            if (event.isHasError()) {

                if (loadingDialog != null)
                    loadingDialog.dismiss();
                ToastHelper.getToast().toastError(event.getMessage(), true);
            } else {

                if (loadingDialog != null)
                    loadingDialog.dismiss();
                if (reportDialog != null)
                    reportDialog.dismiss();
                ToastHelper.getToast().toast(event.getMessage(), true);
            }
        } else {

            ToastHelper.getToast().toastError(event.getMessage(), true);
            if (loadingDialog != null)
                loadingDialog.dismiss();
            if (reportDialog != null)
                reportDialog.dismiss();
        }
    }

    /**
     * Every screen that receives this event finishes; only the "main" screen first opens
     * RegisterActivity, passing finish true.
     */
    @Subscribe
    public void onUnAuthenticatedEvent(UnAuthenticatEvent event) {
        if (Objects.equals(section, "main"))
            runActivity(RegisterActivity.class, true);
        finish();
    }

    /**
     * Only the screen whose section equals App.currentActivity shows the dialog, so covered
     * screens ignore the event.
     */
    @Subscribe
    public void onNotificationEvent(NotificationEvent event) {
        if (Objects.equals(section, App.getApp().currentActivity)) {
            initPushNotification(event.getPushNotification());
        }
    }


    /**
     * The foreground screen routes the link and then stops EventBus from passing the event to the
     * remaining subscribers.
     */
    @Subscribe
    public void onAppLinkEvent(AppLinkEvent event) {
        if (Objects.equals(section, App.getApp().currentActivity)) {
            uriPresenter(event.getAppLinkData());
            EventBus.getDefault().cancelEventDelivery(event);
        }
    }


    /**
     * Marks the notice read on the server as soon as the dialog is built, before it is shown. On
     * click, the share flag wins over everything; otherwise a true link value routes the ilink
     * in-app through handlePushLinks, and false opens getLink in a browser with ACTION_VIEW.
     */
    protected void initPushNotification(PushNotification pushNotification) {

        NotificationDialog dialog = new NotificationDialog(this);
        App.getApp().webApiClient.noticeRead(pushNotification.getId());
        dialog.setImg(this, pushNotification.getImagelink());
        dialog.setTitle(pushNotification.getTitle());
        dialog.setContent(pushNotification.getBody());
        dialog.setBtnTitle(pushNotification.getLinktitle(), pushNotification.getIlinktitle());
        dialog.setOnClickLinkButton(link -> {
            if (pushNotification.isShare()) {
                ShareHelper.getShare().shareApp(this);
                return;
            }
            if (link) {
                handlePushLinks(pushNotification);
            } else {
                // open link on browser
                Intent intent
                        = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(pushNotification.getLink()));
                startActivity(intent);
            }
        });
        dialog.show();

    }

    /**
     * Only the first matching prefix has its dash protected, on every occurrence. For example
     * "x-MP-7" becomes "x-MP#7", splits into "x" and "MP#7", and becomes the path "x/MP-7". An
     * ilink without any "-" has no id and opens nothing.
     */
    protected void handlePushLinks(PushNotification pushNotification) {

        String rawIntent = pushNotification.getIlink();
        if (rawIntent.contains("MP-")) {
            rawIntent = rawIntent.replace("MP-", "MP#");
        } else if (rawIntent.contains("MC-")) {
            rawIntent = rawIntent.replace("MC-", "MC#");
        } else if (rawIntent.contains("W-")) {
            rawIntent = rawIntent.replace("W-", "W#");
        } else if (rawIntent.contains("MI-")) {
            rawIntent = rawIntent.replace("MI-", "MI#");
        }

        String[] data = rawIntent.split("-");
        if (data.length < 2)
            return;
        // Both parts go into a fixed https base, so uriParser takes the last two path segments as
        // type and id.
        uriPresenter(Uri.parse("https://deeplink.example/" + data[0] + "/" + data[1].replace("#", "-")));

    }

    /**
     * Returns silently when parsing throws or yields fewer than two parts. Part one selects the
     * target and part two is the id. For "service" the id is forced to "0"; because SERVICE is an
     * escaped type, that still opens MediServiceActivity, with only api_detail_bundle set.
     */
    protected void uriPresenter(Uri uri) {
        List<String> params;
        try {
            params = uriParser(uri);
        } catch (Exception ex) {
            return;
        }
        if (params.size() < 2)
            return;

        Bundle bundle = new Bundle();

        String type = params.get(0);
        String id = params.get(1);
        switch (type) {
            case "medinar":
                showWithId(bundle, MedinarDetailActivity.class, StoryFragment.ModelType.MEDINAR, id);
                break;
            case "lab":
                showWithId(bundle, LabDetailActivity.class, StoryFragment.ModelType.LAB, id);
                break;
            case "story":
                // The story id must be numeric, since this parseInt has no surrounding catch.
                showInStory(Integer.parseInt(id));
                break;
            case "service":
                showWithId(bundle, MediServiceActivity.class, StoryFragment.ModelType.SERVICE, "0");
                break;
            case "treat":
                showWithId(bundle, TreatDetailActivity.class, StoryFragment.ModelType.TREAT, id);
                break;
            case "drug":
                showWithId(bundle,DrugDetailActivity.class , StoryFragment.ModelType.DRUG , id);
                break;
            case "care":
                showWithId(bundle,ProductDetailActivity.class , StoryFragment.ModelType.CARE , id);
                break;
            case "shop":
                showWithId(bundle, ShopActivity.class, StoryFragment.ModelType.PRODUCT, id);
                break;
            // Needs a third part. On the "shop_product" screen it posts a PaymentDeepEvent, so
            // ("py", "x", "P-1024") yields order "1024". Elsewhere, an id of "shop" in any letter
            // case opens the product named by the third part, and any other id does nothing.
            case "py":
                if (params.size() < 3)
                    break;
                if (App.getApp().currentActivity != null && App.getApp().currentActivity.equals("shop_product")) {
                    String orderNumber = params.get(2).replace("P-", "");
                    EventBus.getDefault().post(new PaymentDeepEvent(orderNumber));
                } else if (id.equalsIgnoreCase("shop")) {
                    String productId = params.get(2);
                    showWithId(bundle, ShopActivity.class, StoryFragment.ModelType.PRODUCT, productId);
                }
                break;

        }

    }

    protected List<String> uriParser(Uri uri) {
        if (uri.toString().startsWith("pelvatro://")) {
            List<String> uriPath = new ArrayList<>(Arrays.asList(uri.toString().split("/")));
            uriPath.remove(0);
            uriPath.remove(0);
            return uriPath;
        } else {
            List<String> uriPath = new ArrayList<>(uri.getPathSegments());
            return uriPath.subList(uriPath.size() - 2, uriPath.size());
        }
    }

    /**
     * Starts StoryActivity, then 500 ms later posts the story id as a MODE_API ShowStoryEvent
     * through App.HANDLER.
     */
    protected void showInStory(int id) {
        runActivity(StoryActivity.class);
        App.getApp().HANDLER.postDelayed(() -> EventBus.getDefault().post(new ShowStoryEvent(StoryFragment.DetailMode.MODE_API, id)), 500);
    }

    /**
     * SERVICE and PRODUCT skip the id "0" shortcut to a section list.
     */
    private boolean isEscapedType(StoryFragment.ModelType type) {
        return type == StoryFragment.ModelType.SERVICE || type == StoryFragment.ModelType.PRODUCT;
    }

    /**
     * Maps the five types to their list screens; every other type yields null.
     */
    private Class getSectionTargetActivity(StoryFragment.ModelType type) {
        Class section = null;
        switch (type) {

            case DRUG:
                section = DrugActivity.class;
                break;
            case CARE:
                section = HealthCatalogActivity.class;
                break;
            case LAB:
                section = LabActivity.class;
                break;
            case TREAT:
                section = TreatActivity.class;
                break;
            case MEDINAR:
                section = MedinarActivity.class;
                break;
        }
        return section;
    }

    /**
     * For a type that is not escaped, id "0" opens that type's list screen instead: ("lab", "0")
     * opens LabActivity. Otherwise it stores a model holding only the parsed id under that type's
     * key, or the raw id string for PRODUCT. A non-numeric id throws inside the try, and nothing
     * opens.
     */
    protected void showWithId(Bundle bundle, Class destination, StoryFragment.ModelType type, String id) {
        try {
            if (!isEscapedType(type) && Objects.equals(id, "0")) {
                Class target = getSectionTargetActivity(type);
                if (target != null) {
                    runActivity(target);
                }
                return;
            }

            if (type == StoryFragment.ModelType.CARE) {
                Product p = new Product();
                p.setId(Integer.parseInt(id));
                bundle.putSerializable("product_bundle", p);
            } else if (type == StoryFragment.ModelType.LAB) {
                Lab l = new Lab();
                l.setId(Integer.parseInt(id));
                bundle.putSerializable("lab_detail_bundle", l);
            } else if (type == StoryFragment.ModelType.DRUG) {
                Drug d = new Drug();
                d.setId(Integer.parseInt(id));
                bundle.putSerializable("drug_bundle", d);
            } else if (type == StoryFragment.ModelType.TREAT) {
                Treat t = new Treat();
                t.setId(Integer.parseInt(id));
                bundle.putSerializable("treat_detail_bundle", t);
            } else if (type == StoryFragment.ModelType.MEDINAR) {
                Medinar m = new Medinar();
                m.setId(Integer.parseInt(id));
                bundle.putSerializable("medinar_detail_bundle", m);
            } else if (type == StoryFragment.ModelType.PRODUCT) {

                bundle.putString("id-product- detail-bundle", id);
            }
            // Every detail launch, PRODUCT included, carries api_detail_bundle set to true.
            bundle.putBoolean("api_detail_bundle", true);

            runActivity(destination, bundle);
        } catch (Exception ignored) {

        }


    }


    /**
     * The fling detector sees each touch before any view. A fling it consumes, or an exception it
     * throws, stops the touch from reaching the views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            if (gestureDetector != null && gestureDetector.onTouchEvent(ev))
                return true;
        } catch (Exception e) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Receives only touches that no view consumed; without a detector they stay unhandled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    /**
     * After 300 ms the screen is recreated, which runs attachBaseContext again and picks up the
     * current font and night-mode preferences.
     */
    @Subscribe
    public void onNewConfigurationEvent(NewConfigurationEvent event) {
        Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(this::recreate, 300);


    }

    /**
     * Works from preferences alone, before this screen's resources exist, so App.preferences must
     * already be set.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        boolean mode = isNightMode();

        FontStep fontSize;
        try {
            // An unknown stored name makes valueOf throw, and the font falls back to MEDIUM.
            fontSize = FontStep.valueOf(App.getApp().preferences.getString("font-size", FontStep.MEDIUM.name()));

        } catch (Exception e) {
            fontSize = FontStep.MEDIUM;
        }


        Configuration override = new Configuration(newBase.getResources().getConfiguration());
        // SMALL gives 0.9 and LARGE gives 1.33; MEDIUM and any other step reach the default case
        // and get 1.1.
        switch (fontSize) {
            case SMALL:
                override.fontScale = 0.9f;
                break;
            default:
                override.fontScale = 1.1f;
                break;
            case LARGE:
                override.fontScale = 1.33f;
                break;
        }
        // Only the night bits are replaced, so the UI type bits in uiMode survive.
        if (mode)
            override.uiMode = (override.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;
        else
            override.uiMode = (override.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
        Context context = newBase.createConfigurationContext(override);
        // The same override also applies to the activity's own resources; the platform accepts it
        // only before resources are first used, which is why it comes before
        // super.attachBaseContext.
        applyOverrideConfiguration(override);


        super.attachBaseContext(context);
    }


    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        try {
            // After 100 ms it clears FLAG_LAYOUT_NO_LIMITS and makes the decor view fit the system
            // windows, also through setDecorFitsSystemWindows on API 30 and later. The try covers
            // only the posting.
            new Handler().postDelayed(() -> {
                ActivityEnhanced.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                ActivityEnhanced.this.getWindow().getDecorView().setFitsSystemWindows(true);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    ActivityEnhanced.this.getWindow().setDecorFitsSystemWindows(true);
                }
            }, 100);
        }catch (Exception e){

        }


    }

    private class SwipeDetector extends GestureDetector.SimpleOnGestureListener {
        /*
         *  Finishes the activity on a horizontal left-to-right fling.
         * */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // For example, a fling from (10, 100) to (200, 150) at velocityX 500 drifts 50
            // vertically and moves 190 right, so the screen finishes; with a 300 drift it is
            // ignored.
            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
                return false;

            // left to right swipe
            if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                finish();
                // Plays enter_from_left on the screen that appears, with no animation on the one
                // closing.
                overridePendingTransition(R.anim.enter_from_left, 0);
                return true;
            }

            return false;
        }
    }

}
