/*
 * Runs the first-run intro through the Compose test rule. Three "Next" clicks reach the last
 * slide, and its "Start" click clears the isFirstRun preference, starts RegisterActivity and
 * finishes the intro.
 */
package activities;

import android.content.Intent;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.ext.junit.rules.ActivityScenarioRule;

import com.pelvatro.app.StubbedAppTest;
import com.pelvatro.app.features.feature_intro.presentation.IntroComposeActivity;

import org.junit.Rule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first-run intro (IntroComposeActivity, as SplashActivity opens it on a first run).
 */
public class IntroTest extends StubbedAppTest {

    /**
     * The rule launches IntroComposeActivity before each test and gives the finders access to its
     * Compose tree.
     */
    @Rule
    public AndroidComposeTestRule<ActivityScenarioRule<IntroComposeActivity>, IntroComposeActivity> intro =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(IntroComposeActivity.class);

    @Test
    public void slidesEndInRegistration() {
        IntroComposeActivity activity = intro.getActivity();
        // Three Next clicks move from slide one to slide four, the only one showing Start.
        for (int page = 1; page < 4; page++)
            ActionsKt.performClick(FindersKt.onNodeWithText(intro, "Next", false, false, false));
        // Read with a default of true, the flag counts as unset or true. Paging through the slides
        // alone does not clear it.
        assertTrue(app().preferences.getBoolean("isFirstRun", true));
        ActionsKt.performClick(FindersKt.onNodeWithText(intro, "Start", false, false, false));

        assertFalse(app().preferences.getBoolean("isFirstRun", true));
        // The intro must start RegisterActivity and finish itself, so going back does not return
        // to the slides.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
