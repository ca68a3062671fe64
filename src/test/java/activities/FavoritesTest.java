/*
 * Checks that FavoritesActivity shows bookmarks synced from the server. The account's favorites
 * string is set on the stub server, and stories() pulls it into the local tables. The screen then
 * opens on the tab named by its FavCol extra. Removing a bookmark from a tab updates the server,
 * the list, the local table and the shared-prefs cache.
 */
package activities;

import DataBase.DrugCommandsDB;

import Helpers.SharedPrefsCache;

import Models.Drug;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvatro.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FavoritesTest extends ContentTest {

    @Test
    public void enabledTabsListRemoveAndOpen() {
        String mobile = "09123000801";
        signIn(mobile);
        servers.main.accounts.byMobile.get(mobile).favorites =
                "{\"drugs\":\"2\",\"tricks\":\"1\",\"cmplements\":\"1\",\"tutorials\":\"\",\"treats\":\"\",\"labs\":\"\",\"products\":\"\",\"medinars\":\"\"}";
        // The com flag is off only while stories() syncs and is restored in finally, so other
        // tests keep the full set of sections.
        servers.main.data.getAsJsonObject("sections").addProperty("com", false);
        try {
            app().webApiClient.stories();
            // stories() runs asynchronously; drug 2 appearing in the local table shows the sync
            // has finished.
            waitFor("the bookmarks from the server", () -> DrugCommandsDB.getCommands().existsBookmark(2));
        } finally {
            servers.main.data.getAsJsonObject("sections").addProperty("com", true);
        }

        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class,
                new Intent().putExtra("FavCol", "drugCol")).setup().get();
        TabLayout tabs = activity.findViewById(R.id.favorites_tabLyt);
        assertEquals(7, tabs.getTabCount());
        assertEquals(activity.getString(R.string.medinfo), tabs.getTabAt(5).getText().toString());
        assertEquals(activity.getString(R.string.medi_clip), tabs.getTabAt(6).getText().toString());
        // The FavCol value drugCol selects page index 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.favorites_vp)).getCurrentItem());

        RecyclerView tricks = activity.findViewById(R.id.fragmentTrick_rv_fav);
        // Trick 1 from the favorites string appears in the tricks tab.
        assertEquals("Prescribing tips", ((TextView) row(tricks, 0).findViewById(R.id.itemTrick_txt_nameEn)).getText().toString());

        RecyclerView drugs = activity.findViewById(R.id.fragmentDrug_rv_fav);
        View row = row(drugs, 0);
        assertEquals("Amoxicillin", ((TextView) row.findViewById(R.id.itemDrug_txt_enName)).getText().toString());
        row.findViewById(R.id.itemDrug_card).performClick();
        Intent next = next(activity, DrugDetailActivity.class);
        assertEquals(2, ((Drug) next.getSerializableExtra("drug_bundle")).getId());
        assertTrue(next.getBooleanExtra("api_detail_bundle", false));

        row.findViewById(R.id.itemDrug_aImg_bookmark).performClick();
        waitFor("the removal on the server", () -> favs(mobile).contains("\"drugs\":\"\""));
        assertEquals(0, drugs.getAdapter().getItemCount());
        // Removing the only drug empties the adapter and shows the no-favorites text in the same
        // fragment.
        assertEquals(View.VISIBLE, ((View) drugs.getParent()).findViewById(R.id.fragment_txt_noFav).getVisibility());
        assertFalse(DrugCommandsDB.getCommands().existsBookmark(2));
        assertEquals("", SharedPrefsCache.getSharedPrefsCache().getSavedBookmark("bookmarks:drugs"));
    }
}
