/*
 * Drives the app's default uncaught-exception handler and follows the crash through the crash
 * screen. The handler starts ExceptionDisplayActivity. That screen posts a report to the stub main
 * server. Its run-again button then restarts MainActivity in a cleared task and finishes itself.
 */
package activities;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import exceptions.CrashHandlers.ExceptionDisplayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An uncaught exception opens ExceptionDisplayActivity, which reports the trace to support
 * and restarts the home screen.
 */
public class CrashScreenTest extends StubbedAppTest {

    @Test
    public void crashIsReportedAndAppRestarts() {
        // Signing in first gives the report a mobile number, which is the field the server's
        // report list is searched by below.
        signIn("09121001701");
        // Calls the installed handler directly instead of throwing, so the test thread keeps
        // running and the intent it started can be read.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash 17"));
        Intent shown = shadowOf(app()).getNextStartedActivity();
        assertEquals(ExceptionDisplayActivity.class.getName(), shown.getComponent().getClassName());

        ExceptionDisplayActivity screen = Robolectric.buildActivity(ExceptionDisplayActivity.class, shown).setup().get();
        // The report arrives asynchronously, so waitFor polls for it before the next line reads it
        // with an unguarded get().
        waitFor("the report", () -> servers.main.reports.stream().anyMatch(r -> r.get("mobile").getAsString().equals("09121001701")));
        JsonObject report = servers.main.reports.stream().filter(r -> r.get("mobile").getAsString().equals("09121001701")).findFirst().get();
        assertEquals("support", report.get("section").getAsString());
        assertEquals("0", report.get("section_id").getAsString());
        assertTrue(report.get("note").getAsString().contains("IllegalStateException: crash 17"));

        screen.findViewById(R.id.expDisplay_mBtn_runAgain).performClick();
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // A nonzero mask means FLAG_ACTIVITY_CLEAR_TASK is set, so the restarted MainActivity
        // replaces the old task rather than stacking on it.
        assertNotEquals(0, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(screen.isFinishing());
    }
}
