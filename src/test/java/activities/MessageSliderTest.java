/*
 * Tests that drug-section messages appear in a MessageSliderDialog only until seen. startDrugs
 * opens DrugActivity and waits for its spinner to hide, and slider then finds the dialog by tag.
 * Each page shown adds its id to the comma-joined preference "message_sliders_ids", so a later
 * visit shows only messages not yet listed there. The test adds messages to the server's data and
 * restores the original array afterward.
 */
package activities;

import Dialog.MessageSliderDialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static activities.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MessageSliderTest extends StubbedAppTest {

    @Before
    public void signInUser() {
        signIn("09120001501");
    }

    private static MessageSliderDialog slider(AppCompatActivity activity) {
        // The dialog is added after the screen's data arrives. This returns null if no slider was
        // shown.
        idleFor(100);
        return (MessageSliderDialog) activity.getSupportFragmentManager().findFragmentByTag("messages_slider_dialog");
    }

    private static DrugActivity startDrugs() {
        DrugActivity drugs = Robolectric.buildActivity(DrugActivity.class).setup().get();
        waitFor("the drugs", () -> drugs.findViewById(R.id.drug_spinkit).getVisibility() == View.GONE);
        return drugs;
    }

    private static String pageTitle(View root, int position) {
        // ViewPager2 keeps its pages in a RecyclerView that is its first child.
        RecyclerView pages = (RecyclerView) ((ViewPager2) root.findViewById(R.id.viewPager)).getChildAt(0);
        return text(pages.findViewHolderForAdapterPosition(position).itemView, R.id.txtTitle);
    }

    private static void addMessage(int id) {
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("section", "drug");
        message.addProperty("title", "پیام " + id);
        message.addProperty("body", "متن پیام " + id);
        servers.main.data.getAsJsonArray("messages").add(message);
    }

    @Test
    public void sectionMessagesShowUntilSeen() {
        // A deep copy is taken before any change, so the finally block can put back the original
        // messages array.
        JsonArray messages = servers.main.data.getAsJsonArray("messages").deepCopy();
        addMessage(8);
        try {
            View root = slider(startDrugs()).requireView();
            // Two dots mean two pages: the existing message 1 plus the added message 8.
            assertEquals(2, ((ViewGroup) root.findViewById(R.id.lytDotsContainer)).getChildCount());
            assertEquals("داروهای تازه", pageTitle(root, 0));
            // Only the page actually shown is recorded. Moving to the second page extends the
            // value to "1,8".
            assertEquals("1", app().preferences.getString("message_sliders_ids", null));
            root.findViewById(R.id.imgNext).performClick();
            idleFor(500);
            assertEquals("پیام 8", pageTitle(root, 1));
            assertEquals("1,8", app().preferences.getString("message_sliders_ids", null));
            root.findViewById(R.id.imgClose).performClick();

            // Once both messages are recorded as seen, reopening the screen shows no slider.
            assertNull(slider(startDrugs()));

            addMessage(9);
            root = slider(startDrugs()).requireView();
            // Only the newly added message 9 is unseen, so the slider has a single page.
            assertEquals(1, ((ViewGroup) root.findViewById(R.id.lytDotsContainer)).getChildCount());
            assertEquals("پیام 9", pageTitle(root, 0));
        } finally {
            servers.main.data.add("messages", messages);
        }
    }
}
