package activities;

import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.StubbedAppTest;
import com.pelvatro.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.content.Intent;

/** What the tests of the medical content screens share: rows, paging, the server's records. */
abstract class ContentTest extends StubbedAppTest {

    /** The laid-out row at position, once the list has it. */
    static View row(RecyclerView rv, int position) {
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * In a list one row high, scrolls to the end until the list holds count rows with the loading
     * row gone, then once more, and checks that no further page is asked for (an empty page would
     * bring the loading row back). The clock moves on no faster than real time: the adapters drop
     * the loading row 200 ms after a page, reading the list their background diff may still be
     * making.
     */
    static void pageToEnd(RecyclerView rv, int count) {
        rv.getLayoutParams().height = row(rv, 0).getHeight();
        rv.requestLayout();
        waitFor(count + " rows", () -> {
            while (rv.canScrollVertically(1))
                rv.scrollBy(0, rv.getHeight());
            idleFor(20);
            return complete(rv, count);
        });
        rv.scrollBy(0, -1);
        rv.scrollBy(0, 1);
        settle();
        assertTrue(complete(rv, count));
    }

    /** The same for the lists inside a NestedScrollView, whose scrolling asks for pages. */
    static void pageToEnd(NestedScrollView scroll, RecyclerView rv, int count) {
        scroll.getLayoutParams().height = row(rv, 0).getHeight();
        scroll.requestLayout();
        waitFor(count + " rows", () -> {
            idleFor(20);
            scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
            return complete(rv, count);
        });
        scroll.scrollTo(0, 0);
        idleFor(300);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        settle();
        assertTrue(complete(rv, count));
    }

    /** count rows, the last not a loading row (view type 0 in every list adapter). */
    private static boolean complete(RecyclerView rv, int count) {
        return rv.getAdapter().getItemCount() == count && rv.getAdapter().getItemViewType(count - 1) != 0;
    }

    /** Lets a second pass for a request that should not have been made. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor("a request, if any", () -> System.currentTimeMillis() > end);
        idleFor(300);
    }

    static void search(Activity activity, String term) {
        ((EditText) activity.findViewById(R.id.actionFilter_edt_search)).setText(term);
    }

    /** The user's bookmarks as the server holds them, e.g. {"drugs":"1",...}. */
    static String favs(String mobile) {
        return servers.main.accounts.byMobile.get(mobile).favorites;
    }

    /** Whether the server holds a report with these section, section id and note. */
    static boolean reported(String section, String sectionId, String note) {
        return servers.main.reports.stream().anyMatch(r -> r.get("section").getAsString().equals(section)
                && (sectionId == null || r.get("section_id").getAsString().equals(sectionId))
                && r.get("note").getAsString().equals(note));
    }

    /** Sends a report through the screen's report button and dialog. */
    static void report(Activity activity, String note) {
        activity.findViewById(R.id.action_aImg_report).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.dialogReport_edt_reportMessage)).setText(note);
        dialog.findViewById(R.id.dialogReport_mBtn_send).performClick();
    }

    /** The text the share button hands to the system's share sheet. */
    static String shared(Activity activity) {
        activity.findViewById(R.id.action_aImg_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    static Intent next(Activity activity, Class<?> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
