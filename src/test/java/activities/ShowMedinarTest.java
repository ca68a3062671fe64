/*
 * Plays medinars and course sessions in ShowMedinarActivity as a detail screen would open them,
 * and checks what the server records: views, leaves, questions, preview time. medinar parses the
 * server's list with Jackson after adding local stream URLs, watch registers the user and opens
 * the screen, and playUntil advances the main looper clock, which drives the player, while
 * polling. Live, recorded, meeting and guest-preview medinars each go through their own path on
 * the screen.
 */
package activities;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import Models.Medinar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.MainApiServer;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Watching a medinar (ShowMedinarActivity), opened with the extras the detail screens pass,
 * on the stand-in's streams: silent audio, since no decoder shows a picture here.
 */
public class ShowMedinarTest extends StubbedAppTest {

    /** A medinar or a course session, as the app parses it from the server's list, streams included. */
    private static Medinar medinar(int id) throws Exception {
        // Each medinar gets its media fields from withMedia for this server's port before parsing,
        // and unknown JSON fields are ignored, as the app parses them.
        JsonArray sent = new JsonArray();
        for (JsonElement medinar : servers.main.data.getAsJsonArray("medinars"))
            sent.add(MainApiServer.withMedia(medinar.getAsJsonObject(), "127.0.0.1:" + servers.main.port()));
        for (Medinar medinar : new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                .readValue(sent.toString(), Medinar[].class)) {
            // Top-level medinars are matched first, then their sessions; an id found in neither
            // gives null.
            if (medinar.getId() == id)
                return medinar;
            for (Medinar session : medinar.getMedinars())
                if (session.getId() == id)
                    return session;
        }
        return null;
    }

    /** Watch pressed on the detail screen of medinar, by a registered user. */
    private static ShowMedinarActivity watch(String mobile, Medinar medinar) {
        // Registering the id on the server account first makes the server treat this user as
        // registered for it.
        servers.main.accounts.byMobile.get(mobile).medinars.add(medinar.getId());
        return Robolectric.buildActivity(ShowMedinarActivity.class, new Intent(app(), ShowMedinarActivity.class)
                .putExtra("medinar_show_bundle", medinar).putExtra("medinar_is_reg_from_detail", true)).setup().get();
    }

    private static boolean viewed(String mobile, String mid, String left, String pre) {
        // A view counts only if all four fields match; here left is "0" on entering and "1" on
        // leaving, and pre is "1" for a preview and "" otherwise.
        return servers.main.views.stream().anyMatch(v -> v.has("left") && v.get("mobile").getAsString().equals(mobile)
                && v.get("mid").getAsString().equals(mid) && v.get("left").getAsString().equals(left) && v.get("pre").getAsString().equals(pre));
    }

    /** Waits for done while the main looper's clock, which the player runs by too, moves on. */
    private static void playUntil(String what, BooleanSupplier done) {
        waitFor(what, () -> {
            // Each poll moves the looper clock 100 ms, so the player keeps playing while the
            // condition is awaited.
            idleFor(100);
            return done.getAsBoolean();
        });
    }

    /** Plays on for seconds of that clock; the screen is still open, with no toast. */
    private static void playFor(ShowMedinarActivity show, int seconds) {
        // The end is taken from the looper's own clock: for 8 seconds it is 8000 ms past the
        // current uptime.
        long end = SystemClock.uptimeMillis() + seconds * 1000L;
        playUntil(seconds + " seconds of playing", () -> SystemClock.uptimeMillis() >= end);
        assertFalse(show.isFinishing());
        assertNull(toastText());
    }

    @Test
    public void aRegisteredViewerWatchesTheRecordingAndTheServerRecordsTheView() throws Exception {
        signIn("09120003301");
        ShowMedinarActivity show = watch("09120003301", medinar(2));
        PlayerView player = show.findViewById(R.id.player_view);
        // A recording (id 2) gets a player with controls and hides the question layout.
        assertNotNull(player.getPlayer());
        assertTrue(player.getUseController());
        assertEquals(View.GONE, show.findViewById(R.id.showMedinar_lyt_question).getVisibility());
        // The entering view is recorded as soon as the screen opens, before any playing.
        waitFor("the view", () -> viewed("09120003301", "2", "0", ""));
        playFor(show, 8);
        // Back must close the screen and record a leave with left "1".
        show.onBackPressed();
        assertTrue(show.isFinishing());
        waitFor("the leave", () -> viewed("09120003301", "2", "1", ""));
    }

    @Test
    public void aLiveMedinarTakesQuestionsOfFiveLettersOrMore() throws Exception {
        signIn("09120003302");
        ShowMedinarActivity show = watch("09120003302", medinar(1));
        assertEquals(View.VISIBLE, show.findViewById(R.id.showMedinar_lyt_question).getVisibility());
        assertEquals(View.VISIBLE, show.findViewById(R.id.showMedinar_aImg_live).getVisibility());
        EditText question = show.findViewById(R.id.showMedinar_edt_question);
        View send = show.findViewById(R.id.showMedinar_aImg_sendQuestion);

        // The question field is enabled only once the stream plays, so the test waits for that
        // first.
        playUntil("the stream", question::isEnabled);
        // A four-letter question is refused with the minchar_question toast.
        question.setText("چرا؟");
        send.performClick();
        assertEquals(show.getString(R.string.minchar_question), toastText());
        question.setText("دوز متفورمین در نارسایی کلیه چیست؟");
        send.performClick();
        // The cleared field marks the server's acceptance, after which the question must be on the
        // server.
        waitFor("the answer", () -> question.getText().length() == 0);
        assertTrue(servers.main.questions.stream().anyMatch(q -> q.get("mobile").getAsString().equals("09120003302")
                && q.get("mid").getAsString().equals("1") && q.get("msg").getAsString().equals("دوز متفورمین در نارسایی کلیه چیست؟")));
        assertEquals("سؤال شما ثبت شد و در جلسه پاسخ داده می‌شود.", toastText());
    }

    @Test
    public void aLiveMeetingOpensItsPageAndClosesWhenTheConferenceEnds() throws Exception {
        signIn("09120003305");
        ShowMedinarActivity show = watch("09120003305", medinar(32));
        // Medinar 32 is a meeting: the frame shows, no player is made, and the web view loads the
        // room page.
        assertEquals(View.VISIBLE, show.findViewById(R.id.showMedinar_frame).getVisibility());
        assertNull(((PlayerView) show.findViewById(R.id.player_view)).getPlayer());
        WebView meeting = show.findViewById(R.id.medinarMeeting_webview);
        assertEquals("https://conference.example/rooms/medinar-32", shadowOf(meeting).getLastLoadedUrl());
        // A page starting at the conference site's root, not the room, must close the screen.
        shadowOf(meeting).getWebViewClient().onPageStarted(meeting, "https://conference.example/", null);
        assertTrue(show.isFinishing());
    }

    @Test
    public void aLiveMedinarClosesWhenTheServerReportsItEnded() throws Exception {
        signIn("09120003303");
        Medinar live = medinar(1);
        // The Medinar was parsed before this change, so the screen opens as live and can learn of
        // the end only from the server's status check.
        JsonObject onServer = servers.main.data.getAsJsonArray("medinars").get(0).getAsJsonObject();
        onServer.addProperty("status", 3);
        try {
            ShowMedinarActivity show = watch("09120003303", live);
            playUntil("the stream's end and the status check", show::isFinishing);
            assertEquals("مدینار به پایان رسید!", toastText());
        } finally {
            // Reset in finally so later tests find medinar 1 live again.
            onServer.addProperty("status", 0);
        }
    }

    @Test
    public void aGuestsPreviewFromTheDetailScreenEndsInARegisterOfferAtTenMinutes() {
        signIn("09120003304");
        // The key is mobile and medinar id joined by "/"; 598 seconds already watched leaves 2
        // seconds before the 600-second limit of the test's name.
        servers.main.previewSeconds.put("09120003304/1", 598);
        // Opens the real detail screen and its free-preview button, then starts the screen from
        // the intent it produced.
        MedinarDetailActivity detail = MedinarDetailTest.open(1);
        detail.findViewById(R.id.meinarDetail_mBtn_free).performClick();
        ShowMedinarActivity show = Robolectric.buildActivity(ShowMedinarActivity.class,
                MedinarDetailTest.next(detail, ShowMedinarActivity.class)).setup().get();
        // The player must be on the HLS playlist served by the local server.
        assertEquals(Uri.parse("http://127.0.0.1:" + servers.main.port() + "/assets/videos/medinar-1.m3u8"),
                ((PlayerView) show.findViewById(R.id.player_view)).getPlayer().getCurrentMediaItem().playbackProperties.uri);
        waitFor("the preview view", () -> viewed("09120003304", "1", "0", "1"));
        EditText question = show.findViewById(R.id.showMedinar_edt_question);
        playUntil("the stream", question::isEnabled);
        question.setText("سؤالی دارم");
        // Typing alone, with no send, already gives a guest the not_allowed_question toast.
        assertEquals(show.getString(R.string.not_allowed_question), toastText());

        // The register offer appears when the preview time runs out; cancelling it must close the
        // screen.
        waitFor("the register offer", () -> show.regDialog != null && show.regDialog.isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogRegMedinar_mBtn_cancel).performClick();
        waitFor("leaving", show::isFinishing);
    }
}
