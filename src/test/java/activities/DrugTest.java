package activities;

import DataBase.DrugCommandsDB;

import Helpers.SharedPrefsCache;

import Models.Drug;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DrugTest extends StubbedAppTest {

    @Test
    public void listBannerBookmarkAndOpen() {
        signIn("09123000101");
        DrugActivity activity = Robolectric.buildActivity(DrugActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.filter_item_rv);
        View row = row(rv, 0);
        assertEquals("Acetaminophen", ((TextView) row.findViewById(R.id.itemDrug_txt_enName)).getText().toString());

        row.findViewById(R.id.itemDrug_aImg_bookmark).performClick();
        waitFor("the bookmark on the server", () -> favs("09123000101").contains("\"drugs\":\"1\""));
        assertEquals("1", SharedPrefsCache.getSharedPrefsCache().getSavedBookmark("bookmarks:drugs"));
        assertTrue(DrugCommandsDB.getCommands().existsBookmark(1));
        row.findViewById(R.id.itemDrug_aImg_bookmark).performClick();
        waitFor("the removal on the server", () -> favs("09123000101").contains("\"drugs\":\"\""));
        assertEquals("", SharedPrefsCache.getSharedPrefsCache().getSavedBookmark("bookmarks:drugs"));
        assertFalse(DrugCommandsDB.getCommands().existsBookmark(1));

        row.findViewById(R.id.itemDrug_card).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrugDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((Drug) next.getSerializableExtra("drug_bundle")).getId());
        assertTrue(next.getBooleanExtra("serializable_detail_bundle", false));

        RecyclerView banners = activity.findViewById(R.id.drug_rVp_banner);
        assertEquals(View.VISIBLE, banners.getVisibility());
        row(banners, 0).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, ((Drug) next.getSerializableExtra("drug_bundle")).getId());
        assertTrue(next.getBooleanExtra("api_detail_bundle", false));
    }

    @Test
    public void detailByIdBookmarkShareReportAndLink() {
        signIn("09123000102");
        Drug drug = new Drug();
        drug.setId(1);
        MainActivity.PRESENTING_ID = 1;
        DrugActivity list = Robolectric.buildActivity(DrugActivity.class,
                new Intent().putExtra("drug_bundle", drug)).setup().get();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("api_detail_bundle", false));
        assertEquals(0, MainActivity.PRESENTING_ID);

        DrugDetailActivity activity = Robolectric.buildActivity(DrugDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.drugDetail_txt_enName);
        waitFor("the drug", () -> name.getText().toString().equals("Acetaminophen"));
        assertEquals("B", ((TextView) activity.findViewById(R.id.drugDetail_txt_pregnancy)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(com.hbb20.R.id.scrollView).getVisibility());

        activity.findViewById(R.id.action_aImg_bookmark).performClick();
        waitFor("the bookmark on the server", () -> favs("09123000102").contains("\"drugs\":\"1\""));
        assertEquals("Acetaminophen", DrugCommandsDB.getCommands().getOneBookmark(1).getName_en());
        activity.findViewById(R.id.action_aImg_bookmark).performClick();
        waitFor("the removal on the server", () -> favs("09123000102").contains("\"drugs\":\"\""));
        assertFalse(DrugCommandsDB.getCommands().existsBookmark(1));

        activity.findViewById(R.id.action_aImg_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("pelvatro://drug/1"));

        activity.findViewById(R.id.action_aImg_report).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialogReport_edt_reportMessage)).setText("dose is wrong");
        dialog.findViewById(R.id.dialogReport_mBtn_send).performClick();
        waitFor("the report", () -> servers.main.reports.stream().anyMatch(r ->
                r.get("section").getAsString().equals("Drug") && r.get("section_id").getAsString().equals("1")
                        && r.get("note").getAsString().equals("dose is wrong")));

        TextView forms = activity.findViewById(R.id.drugDetail_txt_forms);
        ((android.text.Spanned) forms.getText()).getSpans(0, forms.length(), ClickableSpan.class)[0].onClick(forms);
        Intent lab = shadowOf(activity).getNextStartedActivity();
        assertEquals(LabDetailActivity.class.getName(), lab.getComponent().getClassName());
        assertEquals(2, ((Models.Lab) lab.getSerializableExtra("lab_detail_bundle")).getId());
    }

    @Test
    public void emptySearchOffersSupport() {
        signIn("09123000103");
        DrugActivity activity = Robolectric.buildActivity(DrugActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.filter_item_rv);
        row(rv, 0);
        ((EditText) activity.findViewById(R.id.actionFilter_edt_search)).setText("zzzz");
        TextView txt = activity.findViewById(R.id.drug_txt_search);
        waitFor("the not-found text", () -> txt.getText().toString().equals(activity.getString(R.string.not_found)));
        assertEquals(View.GONE, rv.getVisibility());
        View support = activity.findViewById(R.id.serach_mBtn_sendToSupport);
        assertEquals(View.VISIBLE, support.getVisibility());
        support.performClick();
        waitFor("the support report", () -> servers.main.reports.stream().anyMatch(r ->
                r.get("section").getAsString().equals("Drugs_s") && r.get("note").getAsString().equals("zzzz")));
        waitFor("the button hidden", () -> support.getVisibility() == View.GONE);
    }

    @Test
    public void pagingStopsAtLastPage() {
        signIn("09123000104");
        servers.main.perPage = 2;
        try {
            DrugActivity activity = Robolectric.buildActivity(DrugActivity.class).setup().get();
            RecyclerView rv = activity.findViewById(R.id.filter_item_rv);
            row(rv, 0);
            assertEquals(3, rv.getAdapter().getItemCount());
            pageToEnd(rv, 4);
            assertEquals("Losartan", ((adapter.DrugAdapter) rv.getAdapter()).differ.getCurrentList().get(3).getName_en());
        } finally {
            servers.main.perPage = 10;
        }
    }

    /**
     * In a list one row high, scrolls to the end until the list holds count rows with the loading
     * row gone, then once more, and checks that no further page is asked for (an empty page would
     * bring the loading row back).
     */
    static void pageToEnd(RecyclerView rv, int count) {
        rv.getLayoutParams().height = row(rv, 0).getHeight();
        rv.requestLayout();
        waitFor(count + " rows", () -> {
            while (rv.canScrollVertically(1))
                rv.scrollBy(0, rv.getHeight());
            idleFor(300);
            return rv.getAdapter().getItemCount() == count;
        });
        rv.scrollBy(0, -1);
        rv.scrollBy(0, 1);
        long end = System.currentTimeMillis() + 1000;
        waitFor("a further page, if any", () -> System.currentTimeMillis() > end);
        idleFor(300);
        assertEquals(count, rv.getAdapter().getItemCount());
    }

    /** The laid-out row at position, once the list has it. */
    static View row(RecyclerView rv, int position) {
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String favs(String mobile) {
        return servers.main.accounts.byMobile.get(mobile).favorites;
    }
}
