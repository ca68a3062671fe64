/*
 * Tests MedinarActivity against the server's three medinars. The list has category tabs, and a
 * row, the banner or the rules button each lead to a detail or web screen. Search needs a minimum
 * phrase, a loading row is kept at the end while more pages remain, and a guided tour is shown.
 * The open helper signs in and waits for three rows, and the row helper lays the RecyclerView out
 * so its view holders exist. Tests that change perPage restore 10 in finally.
 */
package activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import Models.Medinar;
import adapter.MedinarAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The medinar list (MedinarActivity), its tabs, search, paging, banner, rules and tour. */
public class MedinarActivityTest extends StubbedAppTest {

    private MedinarActivity open(String mobile) {
        signIn(mobile);
        MedinarActivity activity = Robolectric.buildActivity(MedinarActivity.class).setup().get();
        waitFor("the medinars", () -> rows(activity) == 3);
        return activity;
    }

    private static int rows(MedinarActivity activity) {
        RecyclerView rv = activity.findViewById(R.id.medinar_rv);
        // Returns -1 while no adapter is set, so a wait keeps polling instead of failing.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int position) {
        // A fixed 1080 by 4000 layout makes the RecyclerView bind its visible holders. Without it,
        // findViewHolderForAdapterPosition has nothing to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsByCategoryAndOpensMedinarsCoursesBannersAndRules() {
        MedinarActivity activity = open("09120003001");
        RecyclerView rv = activity.findViewById(R.id.medinar_rv);
        TabLayout tabs = activity.findViewById(R.id.medinar_tabLyt);
        assertEquals(3, tabs.getTabCount());
        assertEquals("همه", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        // The filter icon toggles the tab bar between hidden and shown.
        activity.findViewById(R.id.action_aImg_filterMedinar).performClick();
        assertEquals(View.GONE, tabs.getVisibility());
        activity.findViewById(R.id.action_aImg_filterMedinar).performClick();
        assertEquals(View.VISIBLE, tabs.getVisibility());

        row(rv, 0).findViewById(R.id.itemMedinar_card).performClick();
        Intent detail = MedinarDetailTest.next(activity, MedinarDetailActivity.class);
        assertEquals(1, ((Medinar) detail.getSerializableExtra("medinar_detail_bundle")).getId());
        assertTrue(detail.getBooleanExtra("serializable_detail_bundle", false));
        // Row 2 opens CourseDetailActivity, while row 0 opens MedinarDetailActivity, so the item
        // decides the screen.
        row(rv, 2).findViewById(R.id.itemMedinar_card).performClick();
        assertEquals(3, ((Medinar) MedinarDetailTest.next(activity, CourseDetailActivity.class).getSerializableExtra("medinar_detail_bundle")).getId());

        RecyclerView banner = activity.findViewById(R.id.medinar_rVp_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner opens medinar 1 by id, with api_detail_bundle true.
        row(banner, 0).performClick();
        Intent byId = MedinarDetailTest.next(activity, MedinarDetailActivity.class);
        assertTrue(byId.getBooleanExtra("api_detail_bundle", false));
        assertEquals(1, ((Medinar) byId.getSerializableExtra("medinar_detail_bundle")).getId());

        activity.findViewById(R.id.action_aImg_medinarRule).performClick();
        assertEquals("MEDINAR_RULE", MedinarDetailTest.next(activity, WebActivity.class).getStringExtra("TypeOfUrl"));

        // Tab 0 lists two medinars and hides the banner, which only the "همه" tab shows.
        tabs.getTabAt(0).select();
        waitFor("the cardiology medinars", () -> rows(activity) == 2);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void searchNeedsThreeLettersAndSaysWhenNothingMatches() {
        MedinarActivity activity = open("09120003002");
        RecyclerView rv = activity.findViewById(R.id.medinar_rv);
        EditText search = activity.findViewById(R.id.actionFilter_edt_search);
        TextView hint = activity.findViewById(R.id.medinar_txt_search);

        // A two-letter term shows the min_phrase_search hint and hides the list.
        search.setText("دی");
        assertEquals(activity.getString(R.string.min_phrase_search), hint.getText().toString());
        assertEquals(View.GONE, rv.getVisibility());
        search.setText("دیابت");
        waitFor("the match", () -> rv.getVisibility() == View.VISIBLE && rows(activity) == 1);
        assertEquals("مدینار مدیریت دیابت نوع ۲", ((TextView) row(rv, 0).findViewById(R.id.itemMedinar_txt_title)).getText().toString());
        search.setText("زکام");
        waitFor("not found", () -> hint.getText().toString().equals(activity.getString(R.string.not_found)));
        assertEquals(View.GONE, rv.getVisibility());
        // Clearing the search brings back all three rows.
        search.setText("");
        waitFor("the whole list", () -> rv.getVisibility() == View.VISIBLE && rows(activity) == 3);
    }

    @Test
    public void pagesOnScrollUntilTheLastPage() {
        servers.main.perPage = 2;
        try {
            signIn("09120003003");
            MedinarActivity activity = Robolectric.buildActivity(MedinarActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.medinar_rv);
            // With two per page, three rows are two medinars plus the loading row. After page 2,
            // index 2 holds medinar 3 and the count stays at three, so no loading row is added
            // after the last page.
            waitFor("page 1 and the loading row", () -> rows(activity) == 3);
            idleFor(100);
            rv.scrollBy(0, 10000);
            waitFor("page 2", () -> ((MedinarAdapter) rv.getAdapter()).differ.getCurrentList().get(2).getId() == 3);
            assertEquals(3, rows(activity));
        } finally {
            servers.main.perPage = 10;
        }
    }

    @Test
    public void aMiddlePageKeepsOneLoadingRowAtTheEnd() {
        servers.main.perPage = 1;
        try {
            signIn("09120003005");
            MedinarActivity activity = Robolectric.buildActivity(MedinarActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.medinar_rv);
            // With one per page, two rows are medinar 1 plus the loading row. Page 2 of 3 is not
            // the last, so after it there are three rows and the last one is a loading row with id
            // 0.
            waitFor("page 1 and the loading row", () -> rows(activity) == 2);
            idleFor(100);
            rv.scrollBy(0, 10000);
            waitFor("page 2", () -> ((MedinarAdapter) rv.getAdapter()).differ.getCurrentList().get(1).getId() == 2);
            idleFor(300);
            assertEquals(3, rows(activity));
            assertEquals(0, ((MedinarAdapter) rv.getAdapter()).differ.getCurrentList().get(2).getId());
        } finally {
            servers.main.perPage = 10;
        }
    }

    @Test
    public void tourRunsItsStepsOnTheFirstVisitOnly() {
        MedinarActivity activity = open("09120003004");
        // The 500 ms idle lets the tour overlay attach. Each click on the decor view's last child
        // moves the tour on by one step, and five clicks run every step and record
        // guide_medinar_step1.
        idleFor(500);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int step = 0; step < 5; step++)
            decor.getChildAt(decor.getChildCount() - 1).performClick();
        assertTrue(app().preferences.contains("guide_medinar_step1"));

        MedinarActivity again = Robolectric.buildActivity(MedinarActivity.class).setup().get();
        waitFor("the medinars", () -> rows(again) == 3);
        idleFor(500);
        decor = (ViewGroup) again.getWindow().getDecorView();
        ViewGroup guide = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        // On the second open, the topmost overlay's first child shows the guide_img_fav_medinar
        // text.
        assertEquals(again.getString(R.string.guide_img_fav_medinar), ((TextView) guide.getChildAt(0)).getText().toString());
    }
}
