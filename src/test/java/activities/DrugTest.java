/*
 * Exercises the drug list and drug detail screens against the stub server. A bookmark is checked
 * in three stores together: the server's favorites string, the shared-prefs cache under
 * bookmarks:drugs, and the local DrugCommandsDB table. A detail screen is opened either with a
 * full serialized drug, flagged serializable_detail_bundle, or with only an id, flagged
 * api_detail_bundle. The tests also cover sharing, user reports, links in the detail text, search
 * with paging, and recovery after a server error.
 */
package activities;

import DataBase.DrugCommandsDB;

import Helpers.SharedPrefsCache;

import Models.Drug;
import Models.Lab;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.pelvatro.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrugTest extends ContentTest {

    @Test
    public void listBannerBookmarkAndOpen() {
        signIn("09123000101");
        DrugActivity activity = Robolectric.buildActivity(DrugActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.filter_item_rv);
        View row = row(rv, 0);
        // Row 0 is the first drug in the stub data, id 1.
        assertEquals("Acetaminophen", ((TextView) row.findViewById(R.id.itemDrug_txt_enName)).getText().toString());

        row.findViewById(R.id.itemDrug_aImg_bookmark).performClick();
        waitFor("the bookmark on the server", () -> favs("09123000101").contains("\"drugs\":\"1\""));
        // The cache holds the section's bookmarked ids as a string: "1" after adding, "" after
        // removal.
        assertEquals("1", SharedPrefsCache.getSharedPrefsCache().getSavedBookmark("bookmarks:drugs"));
        assertTrue(DrugCommandsDB.getCommands().existsBookmark(1));
        row.findViewById(R.id.itemDrug_aImg_bookmark).performClick();
        waitFor("the removal on the server", () -> favs("09123000101").contains("\"drugs\":\"\""));
        assertEquals("", SharedPrefsCache.getSharedPrefsCache().getSavedBookmark("bookmarks:drugs"));
        assertFalse(DrugCommandsDB.getCommands().existsBookmark(1));

        row.findViewById(R.id.itemDrug_card).performClick();
        Intent next = next(activity, DrugDetailActivity.class);
        assertEquals("Acetaminophen", ((Drug) next.getSerializableExtra("drug_bundle")).getName_en());
        // A row click passes the full drug, flagged as serializable.
        assertTrue(next.getBooleanExtra("serializable_detail_bundle", false));

        RecyclerView banners = activity.findViewById(R.id.drug_rVp_banner);
        assertEquals(View.VISIBLE, banners.getVisibility());
        // Banner 0 points at drug 3 and passes only its id, flagged as an API load.
        row(banners, 0).performClick();
        next = next(activity, DrugDetailActivity.class);
        assertEquals(3, ((Drug) next.getSerializableExtra("drug_bundle")).getId());
        assertTrue(next.getBooleanExtra("api_detail_bundle", false));
    }

    @Test
    public void detailByIdBookmarkShareReportAndLink() {
        signIn("09123000102");
        Drug drug = new Drug();
        drug.setId(1);
        // Given a drug by intent and a PRESENTING_ID of 1, the list forwards straight to the
        // detail by id, and the id is back to 0 afterwards, as checked below.
        MainActivity.PRESENTING_ID = 1;
        DrugActivity list = Robolectric.buildActivity(DrugActivity.class, new Intent().putExtra("drug_bundle", drug)).setup().get();
        Intent intent = next(list, DrugDetailActivity.class);
        assertTrue(intent.getBooleanExtra("api_detail_bundle", false));
        assertEquals(0, MainActivity.PRESENTING_ID);

        DrugDetailActivity activity = Robolectric.buildActivity(DrugDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.drugDetail_txt_enName);
        // The detail loads by id asynchronously, so the name is polled for.
        waitFor("the drug", () -> name.getText().toString().equals("Acetaminophen"));
        assertEquals("B", ((TextView) activity.findViewById(R.id.drugDetail_txt_pregnancy)).getText().toString());
        // isShown also requires every ancestor to be visible, so the name is not left hidden
        // inside a loading state.
        assertTrue(name.isShown());

        activity.findViewById(R.id.action_aImg_bookmark).performClick();
        waitFor("the bookmark on the server", () -> favs("09123000102").contains("\"drugs\":\"1\""));
        // Bookmarking from the detail stores the whole drug locally, so the bookmark row carries
        // its English name.
        assertEquals("Acetaminophen", DrugCommandsDB.getCommands().getOneBookmark(1).getName_en());
        activity.findViewById(R.id.action_aImg_bookmark).performClick();
        waitFor("the removal on the server", () -> favs("09123000102").contains("\"drugs\":\"\""));
        assertFalse(DrugCommandsDB.getCommands().existsBookmark(1));

        // The shared text ends with the drug's link in the same host/id form that SplashActivity
        // routes.
        assertTrue(shared(activity).endsWith("pelvatro://drug/1"));
        report(activity, "dose is wrong");
        // The report reaches the server with section Drug, id 1 and the typed note.
        waitFor("the report", () -> reported("Drug", "1", "dose is wrong"));

        TextView forms = activity.findViewById(R.id.drugDetail_txt_forms);
        ((Spanned) forms.getText()).getSpans(0, forms.length(), ClickableSpan.class)[0].onClick(forms);
        Intent lab = next(activity, LabDetailActivity.class);
        assertEquals(2, ((Lab) lab.getSerializableExtra("lab_detail_bundle")).getId());
        assertTrue(lab.getBooleanExtra("api_detail_bundle", false));
    }

    @Test
    public void searchAndPaging() {
        signIn("09123000103");
        servers.main.perPage = 2;
        try {
            DrugActivity activity = Robolectric.buildActivity(DrugActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.filter_item_rv);
            // With a page size of 2, the four stub drugs need two pages; pageToEnd scrolls until 4
            // items are loaded.
            pageToEnd(rv, 4);
            // Index 3 is the last loaded item, the second drug on the second page.
            assertEquals("Losartan", ((adapter.DrugAdapter) rv.getAdapter()).differ.getCurrentList().get(3).getName_en());
            View support = activity.findViewById(R.id.serach_mBtn_sendToSupport);
            assertEquals(View.GONE, support.getVisibility());

            search(activity, "zzzz");
            TextView txt = activity.findViewById(R.id.drug_txt_search);
            waitFor("the not-found text", () -> txt.getText().toString().equals(activity.getString(R.string.not_found)));
            assertEquals(View.GONE, rv.getVisibility());
            assertEquals(View.VISIBLE, support.getVisibility());
            support.performClick();
            // The support report uses section Drugs_s with no id and the search query as its note.
            waitFor("the support report", () -> reported("Drugs_s", null, "zzzz"));
            waitFor("the button hidden", () -> support.getVisibility() == View.GONE);
        } finally {
            servers.main.perPage = 10;
        }
    }

    @Test
    public void serverErrorThenRetry() {
        signIn("09123000104");
        // Removing the drugs key makes the list request fail; finally puts it back before the
        // retry, so the retry succeeds.
        JsonElement drugs = servers.main.data.remove("drugs");
        DrugActivity activity;
        try {
            activity = Robolectric.buildActivity(DrugActivity.class).setup().get();
            View error = activity.findViewById(R.id.errorConnection_lyt);
            waitFor("the error view", () -> error.getVisibility() == View.VISIBLE);
            assertEquals(activity.getString(R.string.error_server), ((TextView) activity.findViewById(R.id.errorConnection_txt)).getText().toString());
            assertEquals("خطا در برقراری ارتباط با سرور!", toastText());
        } finally {
            servers.main.data.add("drugs", drugs);
        }
        // The retry refetches from the restored data, and the error layout is hidden again.
        activity.findViewById(R.id.errorConnection_mBtn_retry).performClick();
        View row = row(activity.findViewById(R.id.filter_item_rv), 0);
        assertEquals("Acetaminophen", ((TextView) row.findViewById(R.id.itemDrug_txt_enName)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.errorConnection_lyt).getVisibility());
    }
}
