/*
 * Tests the lab list and lab detail screens against the test server. The first test covers the
 * list: it toggles a bookmark, switches category tabs and opens a detail from a row. The second
 * test covers the detail: LabActivity forwards a lab from its intent to LabDetailActivity by id,
 * and the detail then offers bookmarking, sharing, reporting and a related-drug link, or shows a
 * web page instead of its sections. The third test pages the list and checks that an empty search
 * offers a support report. Each test signs in with its own mobile number, so their server
 * bookmarks and reports stay apart.
 */
package activities;

import DataBase.LabsCommandsDB;

import Fragments.WebViewDetailFragment;

import Helpers.SharedPrefsCache;

import Models.Drug;
import Models.Lab;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvatro.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LabTest extends ContentTest {

    @Test
    public void categoriesBookmarkAndOpen() {
        signIn("09123000301");
        LabActivity activity = Robolectric.buildActivity(LabActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.lab_rv);
        View row = row(rv, 0);
        assertEquals("Fasting blood sugar", ((TextView) row.findViewById(R.id.itemDrug_txt_enName)).getText().toString());
        // One icon adds lab 1 and a second click removes it. The server's "labs" value goes from
        // "1" to empty, and the cache and database follow.
        row.findViewById(R.id.itemDrug_aImg_bookmark).performClick();
        waitFor("the bookmark on the server", () -> favs("09123000301").contains("\"labs\":\"1\""));
        assertTrue(SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:labs", "1"));
        assertTrue(LabsCommandsDB.getCommands().existsBookmark(1));
        row.findViewById(R.id.itemDrug_aImg_bookmark).performClick();
        waitFor("the removal on the server", () -> favs("09123000301").contains("\"labs\":\"\""));
        assertFalse(LabsCommandsDB.getCommands().existsBookmark(1));

        TabLayout tabs = activity.findViewById(R.id.lab_tabLyt_category);
        // Selecting tab 0 reloads the list for that category. Each check first lets queued work
        // run for 20 ms, until three rows are there.
        tabs.getTabAt(0).select();
        waitFor("the diagnostic labs", () -> {
            idleFor(20);
            return rv.getAdapter().getItemCount() == 3;
        });
        row = row(rv, 0);
        assertEquals("Complete blood count", ((TextView) row.findViewById(R.id.itemDrug_txt_enName)).getText().toString());
        row.findViewById(R.id.itemDrug_card).performClick();
        Intent next = next(activity, LabDetailActivity.class);
        // A row click passes the Lab object itself and sets serializable_detail_bundle, instead of
        // passing only an id.
        assertEquals("Complete blood count", ((Lab) next.getSerializableExtra("lab_detail_bundle")).getName_en());
        assertTrue(next.getBooleanExtra("serializable_detail_bundle", false));
    }

    @Test
    public void detailSectionsOrWebPage() {
        signIn("09123000302");
        Lab lab = new Lab();
        lab.setId(1);
        MainActivity.PRESENTING_ID = 1;
        // Given a lab in its intent, LabActivity goes straight on to LabDetailActivity with
        // api_detail_bundle true, so the detail loads lab 1 from the server.
        LabActivity list = Robolectric.buildActivity(LabActivity.class, new Intent().putExtra("lab_detail_bundle", lab)).setup().get();
        Intent intent = next(list, LabDetailActivity.class);
        assertTrue(intent.getBooleanExtra("api_detail_bundle", false));

        LabDetailActivity activity = Robolectric.buildActivity(LabDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.labDetail_txt_enName);
        waitFor("the lab", () -> name.getText().toString().equals("Fasting blood sugar"));
        // Lab 1 has normal values, so the detail shows that section.
        assertTrue(((TextView) activity.findViewById(R.id.labDetail_txt_nvalues)).isShown());

        activity.findViewById(R.id.action_aImg_bookmark).performClick();
        waitFor("the bookmark on the server", () -> favs("09123000302").contains("\"labs\":\"1\""));
        // After the bookmark from the detail toolbar, the local database holds the full lab,
        // English name included.
        assertEquals("Fasting blood sugar", LabsCommandsDB.getCommands().getOneBookmark(1).getName_en());
        activity.findViewById(R.id.action_aImg_bookmark).performClick();
        waitFor("the removal on the server", () -> favs("09123000302").contains("\"labs\":\"\""));

        // The shared text ends with the app link for lab 1.
        assertTrue(shared(activity).endsWith("pelvatro://lab/1"));
        // The report text must reach the server under "Lab" with item id "1".
        report(activity, "range is old");
        waitFor("the report", () -> reported("Lab", "1", "range is old"));

        TextView related = activity.findViewById(R.id.labDetail_txt_relateTo);
        ((Spanned) related.getText()).getSpans(0, related.length(), ClickableSpan.class)[0].onClick(related);
        assertEquals(3, ((Drug) next(activity, DrugDetailActivity.class).getSerializableExtra("drug_bundle")).getId());

        lab = new Lab();
        lab.setId(5);
        // For lab 5 the detail loaded by id puts a WebViewDetailFragment in frame and hides the
        // native name field.
        LabDetailActivity web = Robolectric.buildActivity(LabDetailActivity.class,
                new Intent().putExtra("lab_detail_bundle", lab).putExtra("api_detail_bundle", true)).setup().get();
        waitFor("the web page", () -> web.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof WebViewDetailFragment);
        // Waiting 100 ms lets the fragment attach and lay out before visibility is checked.
        idleFor(100);
        assertTrue(web.findViewById(R.id.frame).isShown());
        assertFalse(web.findViewById(R.id.labDetail_txt_enName).isShown());
    }

    @Test
    public void searchAndPaging() {
        signIn("09123000303");
        // With one lab per page the list has to page twice to reach the end before searching. The
        // finally block restores the usual size of 10.
        servers.main.perPage = 1;
        try {
            LabActivity activity = Robolectric.buildActivity(LabActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.lab_rv);
            pageToEnd(rv, 2);

            // As in the catalogue, a search with no matches hides the list and offers the support
            // button. Here the button reports under "Labs_s".
            search(activity, "zzzz");
            TextView txt = activity.findViewById(R.id.lab_txt_search);
            waitFor("the not-found text", () -> txt.getText().toString().equals(activity.getString(R.string.not_found)));
            assertEquals(View.GONE, rv.getVisibility());
            View support = activity.findViewById(R.id.serach_mBtn_sendToSupport);
            assertEquals(View.VISIBLE, support.getVisibility());
            support.performClick();
            waitFor("the support report", () -> reported("Labs_s", null, "zzzz"));
        } finally {
            servers.main.perPage = 10;
        }
    }
}
