/*
 * Tests the notice list: loading it page by page as it scrolls, opening a notice's detail, and
 * marking notices read by opening, by selection and all at once. Before each test the user signs
 * in and the account's server-side read set is cleared, so readOnServer reflects only the current
 * test's marks. list waits for a given row count, then measures and lays out the RecyclerView so
 * its view holders exist for row and findViewHolderForAdapterPosition.
 */
package activities;

import Models.Notice;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Set;

import static activities.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageActivityTest extends StubbedAppTest {
    private static final String MOBILE = "09120001301";

    @Before
    public void signInUser() {
        signIn(MOBILE);
        // Clearing the read set here keeps Set equality checks independent of earlier tests on the
        // same account.
        readOnServer().clear();
    }

    private static Set<Integer> readOnServer() {
        return servers.main.accounts.byMobile.get(MOBILE).readNotices;
    }

    private static RecyclerView list(MessageActivity activity, int items) {
        RecyclerView rv = activity.findViewById(R.id.message_rv);
        waitFor(items + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == items);
        // Robolectric does not lay views out by itself. The UNSPECIFIED height lets every row be
        // bound; without this, findViewHolderForAdapterPosition returns null and row throws
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemMessage_clyt_parent);
    }

    @Test
    public void noticesComeByPageAndOpenTheirDetail() {
        // Three per page forces a second page. The finally block restores 10 so other tests see
        // the default page size.
        servers.main.perPage = 3;
        try {
            MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
            // With three per page, positions 0–2 hold notices and position 3 holds a row of
            // another view type. The wait below ends when the second page turns position 3 into a
            // notice of type 1, still four rows in all.
            list(activity, 4);
            NestedScrollView nested = activity.findViewById(R.id.message_nested);
            // The scroll view is sized 100 px tall and scrolled far past its content so the list
            // asks for the next page.
            nested.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            nested.layout(0, 0, 1080, 100);
            nested.scrollTo(0, 100_000);
            RecyclerView loaded = activity.findViewById(R.id.message_rv);
            waitFor("the second page", () -> loaded.getAdapter().getItemViewType(3) == 1);
            RecyclerView rv = list(activity, 4);
            assertEquals("خوش آمدید", text(rv.findViewHolderForAdapterPosition(3).itemView, R.id.itemMessage_txt_title));

            row(rv, 0).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            Notice notice = (Notice) next.getSerializableExtra("message_detail_bundle");
            // Rows are in descending id order: row 0 is notice 4, row 2 is notice 2 and row 3 is
            // notice 1.
            assertEquals(4, notice.getId());
            // Opening a notice must mark it read on the server, and that request is asynchronous.
            waitFor("the notice read", () -> readOnServer().contains(4));

            MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
            assertEquals("تخفیف فروشگاه", text(detail.getWindow().getDecorView(), R.id.messageDetail_txt_title));
            assertEquals("تا پایان هفته ده درصد تخفیف با کد SALE10.", text(detail.getWindow().getDecorView(), R.id.messageDetail_txt_content));
            // The link button must be hidden for this notice.
            assertEquals(View.GONE, detail.findViewById(R.id.messageDetail_mBtn_link).getVisibility());
        } finally {
            servers.main.perPage = 10;
        }
    }

    @Test
    public void selectedNoticesAndThenAllAreMarkedRead() {
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rv = list(activity, 4);
        // A long press starts selection with row 0, and a plain click then adds row 2, giving a
        // count of "2". The short idles let posted UI updates run between clicks.
        row(rv, 0).performLongClick();
        idleFor(10);
        row(rv, 2).performClick();
        idleFor(10);
        assertEquals("2", text(activity.getWindow().getDecorView(), R.id.action_aImg_selectedCount));
        activity.findViewById(R.id.action_aImg_readSelected).performClick();
        waitFor("the selection read", () -> activity.findViewById(R.id.action_aImg_readSelected).getVisibility() == View.GONE);
        assertEquals(Set.of(4, 2), readOnServer());

        // A new selection brings back the toolbar actions, so read-all can be pressed and
        // confirmed. The wait ends when row 1's title is dimmed as read.
        row(rv, 1).performLongClick();
        idleFor(10);
        activity.findViewById(R.id.action_aImg_readAll).performClick();
        Dialog confirm = dialogWith(R.id.mBtnOk);
        confirm.findViewById(R.id.mBtnOk).performClick();
        waitFor("all read", () -> list(activity, 4).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.itemMessage_txt_title).getAlpha() < 1f);
        assertEquals(Set.of(1, 2, 3, 4), readOnServer());
    }
}
