/*
 * Runs on the stubbed app and checks the call button through the intent the activity asks Android
 * to start.
 */
package activities;

import android.content.Intent;

import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The call centre, which nothing in the app opens; started as Android would. */
public class CallCenterTest extends StubbedAppTest {

    @Test
    public void callOpensTheDiallerWithTheCentresNumber() {
        // setup drives the activity through create, start and resume, so its views exist before
        // the click.
        CallCenterActivity activity = Robolectric.buildActivity(CallCenterActivity.class,
                new Intent(app(), CallCenterActivity.class)).setup().get();
        activity.findViewById(R.id.callCenter_mBtn_call).performClick();
        // Robolectric records started intents instead of launching them.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02100000000", dial.getDataString());
    }
}
