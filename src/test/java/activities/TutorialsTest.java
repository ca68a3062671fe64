package activities;

import DataBase.TutorialsCommandsDB;

import Models.Tutorial;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.pelvatro.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video tutorials; the playing itself needs a decoder, so the tests stop at the prepared player. */
public class TutorialsTest extends ContentTest {

    @Test
    public void listBookmarkPlayAndShare() {
        signIn("09123000701");
        TutorialsActivity activity = Robolectric.buildActivity(TutorialsActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.tutorials_rv);
        View row = row(rv, 0);
        assertEquals("Insulin injection", ((TextView) row.findViewById(R.id.itemTutorials_txt_nameEn)).getText().toString());
        // The bookmark round trip checks the server's tutorials favourite and the local table,
        // which keeps the saved tutorial's file name.
        row.findViewById(R.id.itemTutorials_aImg_bookmark).performClick();
        waitFor("the bookmark on the server", () -> favs("09123000701").contains("\"tutorials\":\"1\""));
        assertEquals("tutorial-1.mp4", TutorialsCommandsDB.getCommands().getOneBookmark(1).getFile_name());
        row.findViewById(R.id.itemTutorials_aImg_bookmark).performClick();
        waitFor("the removal on the server", () -> favs("09123000701").contains("\"tutorials\":\"\""));
        assertFalse(TutorialsCommandsDB.getCommands().existsBookmark(1));

        row.findViewById(R.id.itemTutorials_card).performClick();
        Intent intent = next(activity, ShowVideoActivity.class);
        assertTrue(intent.getBooleanExtra("serializable_detail_bundle", false));
        // The video screen is built from the very intent the row started, so it receives the
        // serialized tutorial.
        ShowVideoActivity video = Robolectric.buildActivity(ShowVideoActivity.class, intent).setup().get();
        assertPlaying(video, "tutorial-1.mp4");

        // The row's second click removed the bookmark, so this click adds it again, now from the
        // player's action bar.
        video.findViewById(R.id.actionBar_forVideo_aImg_bookmark).performClick();
        waitFor("the bookmark on the server", () -> favs("09123000701").contains("\"tutorials\":\"1\""));
        assertTrue(TutorialsCommandsDB.getCommands().existsBookmark(1));

        video.findViewById(R.id.action_aImg_share).performClick();
        // Sharing starts two chooser intents, each wrapping the share intent in EXTRA_INTENT; they
        // are popped in start order, English first, then Persian.
        Intent en = shadowOf(video).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Intent fa = shadowOf(video).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Each text is the title in one language, a newline, then the clip's deep link.
        assertEquals("آموزش تزریق انسولین\npelvatro://clip/1", fa.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Insulin injection\npelvatro://clip/1", en.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void playFromLink() {
        signIn("09123000702");
        ShowVideoActivity video = Robolectric.buildActivity(ShowVideoActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pelvatro://clip/2"))).setup().get();
        // Opened from a link, the screen must first fetch tutorial 2, so the player is attached
        // only after that answer.
        waitFor("the tutorial", () -> ((PlayerView) video.findViewById(R.id.player_view)).getPlayer() != null);
        assertPlaying(video, "tutorial-2.mp4");
        assertFalse(video.isFinishing());
    }

    @Test
    public void searchAndPaging() {
        signIn("09123000703");
        servers.main.perPage = 1;
        try {
            TutorialsActivity activity = Robolectric.buildActivity(TutorialsActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.tutorials_rv);
            pageToEnd((NestedScrollView) activity.findViewById(R.id.tutorials_nested), rv, 2);
            TextView txt = activity.findViewById(R.id.tutorial_txt_search);
            search(activity, "Insulin");
            // A match hides the search text and shows the list again.
            waitFor("the found tutorial", () -> txt.getVisibility() == View.GONE && rv.getVisibility() == View.VISIBLE);
            search(activity, "zzzz");
            waitFor("the not-found text", () -> txt.getText().toString().equals(activity.getString(R.string.not_found)));
            assertEquals(View.GONE, rv.getVisibility());
        } finally {
            // The static server's page size is put back even if an assertion fails.
            servers.main.perPage = 10;
        }
    }

    /**
     * The player must already be attached to the view. Otherwise the first call fails. It must be
     * set to play when ready, and its current item's URI must be the host's assets/videos path
     * plus the file name, e.g. "tutorial-2.mp4" gives .../assets/videos/tutorial-2.mp4.
     */
    static void assertPlaying(ShowVideoActivity video, String file) {
        Player player = ((PlayerView) video.findViewById(R.id.player_view)).getPlayer();
        assertTrue(player.getPlayWhenReady());
        assertEquals(Uri.parse("https://api.videohost.example/assets/videos/" + file),
                player.getCurrentMediaItem().playbackProperties.uri);
    }
}
