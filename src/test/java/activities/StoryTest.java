/*
 * Checks the story row of the home screen and the story viewer: showing, stepping forward and
 * back, dialling, opening a story's drug, the order of read stories, and opening one story from an
 * app link. Every test signs in one number first; the home-screen tests look up the shown
 * StoryFragment by tag after each click, since each step replaces it. The app-link test goes on to
 * StoryActivity, which holds a single story with its own fragment tag.
 */
package activities;

import Fragments.StoryFragment;

import Models.Drug;
import Models.Story;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

import static activities.MainActivityTest.startMain;
import static activities.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoryTest extends StubbedAppTest {

    @Before
    public void signInUser() {
        signIn("09120000801");
    }

    private static StoryFragment shownStory(MainActivity main) {
        // Lets pending fragment work run so the lookup finds the fragment of the latest step, not
        // the one it replaced.
        idleFor(100);
        return (StoryFragment) main.getSupportFragmentManager().findFragmentByTag("story-from-main");
    }

    @Test
    public void storiesOfTheRowShowWalkAndOpenTheirItem() {
        MainActivity main = startMain();
        RecyclerView row = main.findViewById(R.id.main_rv_story);
        // findViewHolderForAdapterPosition only returns laid-out holders, so the row is given an
        // exact 1080 by 300 size first.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 1080, 300);
        row.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemStory_ll).performClick();

        StoryFragment story = shownStory(main);
        // The first story in the row has id 1.
        assertEquals(1, ((Story) story.requireArguments().getSerializable("story_bundle")).getId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_story_container).getVisibility());
        assertEquals("داروی هفته", text(story.requireView(), R.id.story_txt_prof));
        assertEquals("مشاهده دارو", text(story.requireView(), R.id.story_mBtn_show));

        // Next moves to the second story, which has no show button.
        story.requireView().findViewById(R.id.story_aImg_next).performClick();
        story = shownStory(main);
        assertEquals("مدینار تازه", text(story.requireView(), R.id.story_txt_prof));
        assertEquals(View.GONE, story.requireView().findViewById(R.id.story_mBtn_show).getVisibility());
        // The phone button starts a dial intent with the story's number.
        story.requireView().findViewById(R.id.story_fab_phone).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:02100000000"), dial.getData());

        // Previous returns to the first story, whose show button opens its drug.
        story.requireView().findViewById(R.id.story_aImg_previous).performClick();
        story = shownStory(main);
        assertEquals("داروی هفته", text(story.requireView(), R.id.story_txt_prof));
        story.requireView().findViewById(R.id.story_mBtn_show).performClick();
        idleFor(100);
        // Showing an item hides the story container as well as starting the list.
        assertEquals(View.GONE, main.findViewById(R.id.main_story_container).getVisibility());
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(DrugActivity.class, shadowOf(list).getIntentClass());
        assertEquals(3, ((Drug) list.getSerializableExtra("drug_bundle")).getId());

        // A DrugActivity given a drug_bundle goes straight on to the detail, asking it to load the
        // drug from the API, and PRESENTING_ID is back to 0.
        DrugActivity drugs = Robolectric.buildActivity(DrugActivity.class, list).setup().get();
        Intent detail = shadowOf(drugs).getNextStartedActivity();
        assertEquals(DrugDetailActivity.class, shadowOf(detail).getIntentClass());
        assertTrue(detail.getBooleanExtra("api_detail_bundle", false));
        assertEquals(3, ((Drug) detail.getSerializableExtra("drug_bundle")).getId());
        assertEquals(0, MainActivity.PRESENTING_ID);
    }

    @Test
    public void readStoriesStayReadAndGoLast() {
        // Story 1 is read; 9 matches no story.
        app().editor.putString("read_stories", "1,9").commit();
        startMain();
        List<Integer> order = app().webApiClient.storiesList.stream().map(Story::getId).collect(Collectors.toList());
        // Read stories move to the end: 1 goes from first to last behind 2 and 3.
        assertEquals(List.of(2, 3, 1), order);
        assertTrue(app().webApiClient.storiesList.get(2).isRead());
        // The saved list is rewritten with only ids that still exist, so "1,9" becomes "1".
        assertEquals("1", app().preferences.getString("read_stories", null));
    }

    @Test
    public void storyLinkLoadsTheStoryInStoryActivity() {
        // A story app link in the intent makes MainActivity start StoryActivity for story 2.
        MainActivity main = startMain(new Intent().putExtra("applink", Uri.parse("pelvatro://story/2"))).get();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StoryActivity.class, shadowOf(intent).getIntentClass());
        ActivityController<StoryActivity> controller = Robolectric.buildActivity(StoryActivity.class, intent).setup();
        StoryActivity activity = controller.get();
        // Lets 700 ms of looper time pass before the fragment is looked up.
        idleFor(700);
        StoryFragment story = (StoryFragment) activity.getSupportFragmentManager().findFragmentByTag("story-from-activity");
        waitFor("the story", () -> text(story.requireView(), R.id.story_txt_prof).equals("مدینار تازه"));
        // A story opened alone has no next arrow.
        assertEquals(View.GONE, story.requireView().findViewById(R.id.story_aImg_next).getVisibility());
        story.requireView().findViewById(R.id.story_aImg_close).performClick();
        assertTrue(activity.isFinishing());
        // Destroys the activity so its lifecycle ends with the test.
        controller.destroy();
    }
}
