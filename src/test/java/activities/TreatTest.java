/*
 * Robolectric tests of the treat list and detail screens against the stub servers. They use
 * helpers inherited from ContentTest to sign in, wait on the main looper, read rows, capture
 * started intents and query the server's favourites and reports. Each test signs in under its own
 * mobile number. Bookmarks are toggled twice, so the server's record and the local stores are
 * checked after adding and again after removing. The detail is reached both from a list row and by
 * id, and the last test shrinks the server's page size to drive paging and an empty search.
 */
package activities;

import DataBase.TreatCommandsDB;

import Helpers.SharedPrefsCache;

import Models.Drug;
import Models.Treat;

import adapter.TreatAdapter;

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

public class TreatTest extends ContentTest {

    @Test
    public void categoryTabsBookmarkAndOpen() {
        signIn("09123000201");
        TreatActivity activity = Robolectric.buildActivity(TreatActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.treat_rv);
        row(rv, 0);
        TabLayout tabs = activity.findViewById(R.id.treat_tabLyt);
        assertEquals(3, tabs.getTabCount());
        // Three tabs open on the last one, index 2; the cardiovascular tab at index 0 is chosen
        // next.
        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals("قلب و عروق", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(0).select();
        // A non-zero count alone could still be the previous category's list, since the differ
        // swaps lists asynchronously, so the wait also requires the first item to be treat 3.
        waitFor("the cardiovascular treats", () -> rv.getAdapter().getItemCount() > 0
                && ((TreatAdapter) rv.getAdapter()).differ.getCurrentList().get(0).getId() == 3);
        View row = row(rv, 0);
        assertEquals("Hypertension", ((TextView) row.findViewById(R.id.itemDrug_txt_enName)).getText().toString());

        // The first click adds the bookmark: the server's favourites then hold id 3 under
        // "treats", and both the preference cache and the treat table record it.
        row.findViewById(R.id.itemDrug_aImg_bookmark).performClick();
        waitFor("the bookmark on the server", () -> favs("09123000201").contains("\"treats\":\"3\""));
        assertTrue(SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:treats", "3"));
        assertTrue(TreatCommandsDB.getCommands().existsBookmark(3));
        // A second click on the same row removes it, leaving the server's treats value as an empty
        // string.
        row.findViewById(R.id.itemDrug_aImg_bookmark).performClick();
        waitFor("the removal on the server", () -> favs("09123000201").contains("\"treats\":\"\""));
        assertFalse(TreatCommandsDB.getCommands().existsBookmark(3));

        row.findViewById(R.id.itemDrug_card).performClick();
        Intent next = next(activity, TreatDetailActivity.class);
        assertEquals("Hypertension", ((Treat) next.getSerializableExtra("treat_detail_bundle")).getName_en());
        // Opening from a row passes the whole Treat and flags it as serializable, unlike the
        // id-only path in the next test.
        assertTrue(next.getBooleanExtra("serializable_detail_bundle", false));
    }

    @Test
    public void detailByIdBookmarkShareReportAndLink() {
        signIn("09123000202");
        Treat treat = new Treat();
        treat.setId(1);
        MainActivity.PRESENTING_ID = 1;
        // A Treat extra holding only id 1 makes the list screen start the detail at once, flagged
        // to load the treat from the API.
        TreatActivity list = Robolectric.buildActivity(TreatActivity.class, new Intent().putExtra("treat_detail_bundle", treat)).setup().get();
        Intent intent = next(list, TreatDetailActivity.class);
        assertTrue(intent.getBooleanExtra("api_detail_bundle", false));

        TreatDetailActivity activity = Robolectric.buildActivity(TreatDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.treatDetail_txt_enName);
        // The name appears only after the detail request answers, so it is awaited before the
        // other fields are read.
        waitFor("the treat", () -> name.getText().toString().equals("Common cold"));
        assertEquals("آبریزش بینی، گلودرد، سرفه", ((TextView) activity.findViewById(R.id.treatDetail_txt_signs)).getText().toString());
        assertTrue(name.isShown());

        activity.findViewById(R.id.action_aImg_bookmark).performClick();
        waitFor("the bookmark on the server", () -> favs("09123000202").contains("\"treats\":\"1\""));
        assertEquals("Common cold", TreatCommandsDB.getCommands().getOneBookmark(1).getName_en());
        activity.findViewById(R.id.action_aImg_bookmark).performClick();
        waitFor("the removal on the server", () -> favs("09123000202").contains("\"treats\":\"\""));
        assertFalse(TreatCommandsDB.getCommands().existsBookmark(1));

        // The shared text ends in the treat's deep link, built from its id.
        assertTrue(shared(activity).endsWith("pelvatro://treat/1"));
        report(activity, "wrong dose");
        waitFor("the report", () -> reported("Treat", "1", "wrong dose"));

        TextView txt = activity.findViewById(R.id.treatDetail_txt_treat);
        ((Spanned) txt.getText()).getSpans(0, txt.length(), ClickableSpan.class)[0].onClick(txt);
        Intent drug = next(activity, DrugDetailActivity.class);
        assertEquals(1, ((Drug) drug.getSerializableExtra("drug_bundle")).getId());
    }

    @Test
    public void searchAndPaging() {
        signIn("09123000203");
        // The servers are static and shared by later tests, so the default page size is restored
        // in the finally block.
        servers.main.perPage = 2;
        try {
            TreatActivity activity = Robolectric.buildActivity(TreatActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.treat_rv);
            pageToEnd(rv, 4);

            // A query matching nothing hides the list and shows the not-found text and the support
            // button.
            search(activity, "zzzz");
            TextView txt = activity.findViewById(R.id.treat_txt_search);
            waitFor("the not-found text", () -> txt.getText().toString().equals(activity.getString(R.string.not_found)));
            assertEquals(View.GONE, rv.getVisibility());
            View support = activity.findViewById(R.id.serach_mBtn_sendToSupport);
            assertEquals(View.VISIBLE, support.getVisibility());
            support.performClick();
            // The support request is reported as Treats_s with no id and the query as its text.
            waitFor("the support report", () -> reported("Treats_s", null, "zzzz"));
        } finally {
            servers.main.perPage = 10;
        }
    }
}
