package com.pelvatro.app.features.feature_shop;

import android.Manifest;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.pelvatro.app.R;
import com.pelvatro.app.features.feature_shop.feature_product.presentation.home.ShopHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.functions.Function0;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The voice inquiry sheet of the shop home, through its own controls. */
public class VoiceInquiryTest extends ShopScreenTest {
    private ComposeView sheet;

    /**
     * Compose recomposes on one AndroidUiDispatcher for the main thread, which asks the
     * choreographer for a frame once and then only queues work until that frame comes. When an
     * earlier test ended with the frame pending, Robolectric's reset of the choreographer dropped
     * it, and the sheet would never recompose: the frame is asked for again.
     */
    @Before
    public void composeGetsItsFrames() throws Exception {
        AndroidUiDispatcher main = (AndroidUiDispatcher) AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        Field callback = AndroidUiDispatcher.class.getDeclaredField("dispatchCallback");
        callback.setAccessible(true);
        main.getChoreographer().postFrameCallback((Choreographer.FrameCallback) callback.get(main));
    }

    @After
    public void framesAsBefore() {
        ShadowChoreographer.setPaused(false);
    }

    /** The node of the sheet whose text or description is label (merged, as a user sees it), or null. */
    private SemanticsNode node(String label) {
        for (SemanticsNode n : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) sheet.getChildAt(0)).getSemanticsOwner(), true, true)) {
            SemanticsConfiguration c = n.getConfig();
            if (c.contains(SemanticsProperties.INSTANCE.getText()) && String.valueOf(c.get(SemanticsProperties.INSTANCE.getText())).contains(label)
                    || c.contains(SemanticsProperties.INSTANCE.getContentDescription()) && c.get(SemanticsProperties.INSTANCE.getContentDescription()).contains(label))
                return n;
        }
        return null;
    }

    private static boolean enabled(SemanticsNode n) {
        return n != null && !n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
    }

    /** Clicks the enabled control labelled label, once the sheet shows it. */
    @SuppressWarnings("unchecked")
    private void tap(String label) {
        waitTicking(label, () -> enabled(node(label)));
        ((AccessibilityAction<Function0<Boolean>>) node(label).getConfig().get(SemanticsActions.INSTANCE.getOnClick())).getAction().invoke();
    }

    /**
     * Presses the control labelled label and holds it for millis, then lets go. The record button
     * times the hold with the wall clock, so millis pass on it as well as on the looper's clock.
     */
    private void hold(String label, long millis) {
        waitTicking(label, () -> node(label) != null);
        Rect r = node(label).getBoundsInRoot();
        float x = (r.getLeft() + r.getRight()) / 2, y = (r.getTop() + r.getBottom()) / 2;
        View root = sheet.getChildAt(0);
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        long end = down + millis, wallEnd = System.currentTimeMillis() + millis;
        waitTicking("the hold", () -> SystemClock.uptimeMillis() >= end && System.currentTimeMillis() >= wallEnd);
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void voiceIsRecordedPlayedBackAndDeleted() {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        File voice = new File(app().getCacheDir(), "audios/voice.m4a");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(7_000, 0));
        openShop("09120006101", null);
        sheet = fragment(ShopHomeFragment.class).getView().findViewById(R.id.compose_view);
        // The sheet's record button pulses for as long as it shows, so there is always a next
        // frame: from here frames are drawn as the test moves the clock on (waitTicking), where
        // otherwise each one would move the clock itself and idling would never end.
        ShadowChoreographer.setPaused(true);

        tap("درخواست یا استعلام سریع خود را با صدا بفرستید");
        waitTicking("the sheet", () -> node("استعلام صوتی") != null && node("شروع ضبط") != null);
        assertNull(node("پخش"));

        hold("شروع ضبط", 3200);
        assertTrue(voice.getParentFile().isDirectory());
        waitTicking("the recorded voice", () -> enabled(node("پخش")) && node("شروع ضبط") == null);
        assertNotNull(node("00:07"));

        tap("پخش");
        waitTicking("the playback", () -> node("مکث") != null);
        tap("مکث");
        waitTicking("the pause", () -> node("پخش") != null);

        tap("ضبط دوباره");
        waitTicking("the record button", () -> node("شروع ضبط") != null && node("پخش") == null);
        waitTicking("the deletion", () -> !voice.getParentFile().exists());
    }
}
