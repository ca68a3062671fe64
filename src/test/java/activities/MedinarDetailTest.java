/*
 * Robolectric tests drive the medinar detail screen against the stub servers. byId builds the
 * launch intent, open starts the screen and waits in two steps for its content and then its
 * status, and next waits for the screen an activity starts and checks which screen it is. The
 * tests cover a medinar's fields, teacher dialog, gallery, share and report, and bookmark toggling
 * in both prefs and the local database. They also cover the hand-off from a course id to the
 * course screen and a rating poll that appears once after watching. signIn picks the account each
 * test acts as, and the server's reports and votes lists confirm that requests arrived.
 */
package activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import DataBase.MedinarsCommandsDB;
import Helpers.SharedPrefsCache;
import Models.Medinar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 31 and 34: a medinar or a course opened by id (detail screens), and its rating. */
public class MedinarDetailTest extends StubbedAppTest {

    /** The intent a banner or a medinar/<id> link opens the detail screen with. */
    static Intent byId(int id) {
        // Only the id is set. With api_detail_bundle true, the screen is expected to fetch the
        // title, price and status from the stub server, and the first test asserts exactly those
        // values.
        Medinar medinar = new Medinar();
        medinar.setId(id);
        return new Intent(app(), MedinarDetailActivity.class).putExtra("medinar_detail_bundle", medinar).putExtra("api_detail_bundle", true);
    }

    /** Opens medinar id by id and waits for its content and then its status (after 500 ms). */
    static MedinarDetailActivity open(int id) {
        MedinarDetailActivity activity = Robolectric.buildActivity(MedinarDetailActivity.class, byId(id)).setup().get();
        waitFor("the medinar", () -> activity.findViewById(R.id.medinarDetail_lyt_content).getVisibility() == View.VISIBLE);
        // The spinner check below only shows the status has loaded if the status request has
        // started. Idling 500 ms first keeps a spinner that is still GONE from satisfying that
        // wait too early.
        idleFor(500);
        waitFor("its status", () -> activity.findViewById(R.id.medinarDetail_spinkit).getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Waits until some activity has been started, then consumes it with getNextStartedActivity so
     * a later call sees the following one. Comparing the full class name makes a wrong target fail
     * here instead of at a later, less clear assertion.
     */
    static Intent next(Activity activity, Class<?> screen) {
        waitFor(screen.getSimpleName(), () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();

        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Casts to TextView, so the id must name a TextView or this throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAMedinarByIdWithTeacherGalleryShareAndReport() {
        signIn("09120003101");
        MedinarDetailActivity activity = open(1);
        assertEquals("مدینار مدیریت دیابت نوع ۲", text(activity.getWindow().getDecorView(), R.id.medinarDetail_txt_title));
        assertEquals("150,000 \u200cتومان", text(activity.getWindow().getDecorView(), R.id.medinarDetail_txt_price));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.meinarDetail_mBtn_reg).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.meinarDetail_mBtn_free).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.medinarDetail_mBtn_show).getVisibility());
        // isShown is false if the retry button or any of its ancestors is hidden, which is a wider
        // check than the visibility asserts above.
        assertFalse(activity.findViewById(R.id.medinarDetail_mBtn_retry).isShown());

        activity.findViewById(R.id.itemMedinar_lyt_teacher).performClick();
        assertEquals("دکتر سارا احمدی", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialogTeacher_txt_name));

        // Clicking the second slider row must open the gallery at position 1 with both image URLs.
        MedinarActivityTest.row(activity.findViewById(R.id.medinarDetail_rVp_slider), 1).performClick();
        Intent gallery = next(activity, SliderImageActivity.class);
        assertEquals(2, gallery.getStringArrayListExtra("SliderImageActivityUrls").size());
        assertEquals(1, gallery.getIntExtra("SliderImageActivityPosition", -1));

        activity.findViewById(R.id.action_aImg_share).performClick();
        // The share goes through a chooser, so the real share intent is read from EXTRA_INTENT.
        // Its text ends with the app link for the opened id, here 1.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("pelvatro://medinar/1"));

        activity.findViewById(R.id.action_aImg_report).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.dialogReport_edt_reportMessage)).setText("ساعت شروع اشتباه است");
        report.findViewById(R.id.dialogReport_mBtn_send).performClick();
        // The report is sent asynchronously, so this polls the server until a report with this
        // mobile and section_id "1" appears. Both fields are compared as strings.
        waitFor("the report", () -> servers.main.reports.stream().anyMatch(r ->
                r.get("mobile").getAsString().equals("09120003101") && r.get("section_id").getAsString().equals("1")));
    }

    @Test
    public void bookmarkIsAddedAndRemoved() {
        signIn("09120003102");
        MedinarDetailActivity activity = open(2);
        View bookmark = activity.findViewById(R.id.action_aImg_bookmark);
        // The first click must store the bookmark in both the prefs cache under
        // "bookmarks:medinars" and the local database. The second click must remove it from both.
        bookmark.performClick();
        assertTrue(SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:medinars", "2"));
        assertTrue(MedinarsCommandsDB.getCommands().existsBookmark(2));
        bookmark.performClick();
        assertFalse(SharedPrefsCache.getSharedPrefsCache().isSavedBookmark("bookmarks:medinars", "2"));
        assertFalse(MedinarsCommandsDB.getCommands().existsBookmark(2));
    }

    @Test
    public void aCourseOpenedByIdMovesToTheCourseScreenWithItsSessions() {
        signIn("09120003103");
        // open() is not used because id 3 is a course. The detail screen is expected to start
        // CourseDetailActivity and finish instead of showing its own content.
        MedinarDetailActivity detail = Robolectric.buildActivity(MedinarDetailActivity.class, byId(3)).setup().get();
        Intent intent = next(detail, CourseDetailActivity.class);
        assertTrue(detail.isFinishing());
        CourseDetailActivity course = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // The count is rendered with Persian digits and matches the two sessions the list adapter
        // holds.
        assertEquals("۲ جلسه", text(course.getWindow().getDecorView(), R.id.courseDetail_txt_countMeetings));
        assertEquals(2, ((RecyclerView) course.findViewById(R.id.courseDetail_rv)).getAdapter().getItemCount());
        idleFor(500);
        waitFor("its status", () -> course.findViewById(R.id.courseDetail_spinkit).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, course.findViewById(R.id.courseDetail_mBtn_reg).getVisibility());
        assertEquals(View.GONE, course.findViewById(R.id.courseDetail_lyt_success).getVisibility());
        assertEquals(View.GONE, course.findViewById(R.id.courseDetail_mBtn_show).getVisibility());
        assertFalse(course.findViewById(R.id.courseDetail_mBtn_retry).isShown());

        course.findViewById(R.id.courseDetail_aImg_image).performClick();
        // The image click passes the image's URL to the zoom screen, and only its path suffix is
        // checked.
        assertTrue(next(course, ZoomImageActivity.class).getStringExtra("zoomImageBundle").endsWith("/assets/medinars/course-3.jpg"));
    }

    /** Watch, as the screen's clock sees it six minutes, then back to the detail screen. */
    private static void watchSixMinutes(MedinarDetailActivity detail) throws Exception {
        detail.findViewById(R.id.medinarDetail_mBtn_show).performClick();
        Intent player = next(detail, ShowMedinarActivity.class);
        Field initTime = MedinarDetailActivity.class.getDeclaredField("initTime");
        initTime.setAccessible(true);
        initTime.set(detail, new Date(System.currentTimeMillis() - 6 * 60_000));
        Robolectric.buildActivity(ShowMedinarActivity.class, player).setup().get().onBackPressed();
    }

    @Test
    public void aViewerBackFromTheRecordingRatesItOnce() throws Exception {
        signIn("09120003104");
        // Adding medinar 2 to the account on the server makes the screen treat it as owned, which
        // is why the show button is visible.
        servers.main.accounts.byMobile.get("09120003104").medinars.add(2);
        MedinarDetailActivity detail = open(2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.medinarDetail_mBtn_show).getVisibility());

        watchSixMinutes(detail);
        Dialog poll = ShadowDialog.getLatestDialog();
        assertTrue(poll.isShowing());

        // Recording with no stars set must be refused with a toast asking for 1 to 5 stars on
        // every item.
        poll.findViewById(R.id.dialogpollMedinar_mBtn_record).performClick();
        assertEquals("جهت ثبت نظر، لازم است به همه موارد از ۱ تا ۵ ستاره داده شود.", toastText());
        for (int id : new int[]{R.id.dialogpollMedinar_rtb_teacher, R.id.dialogpollMedinar_rtb_content, R.id.dialogpollMedinar_rtb_quality})
            ((RatingBar) poll.findViewById(id)).setRating(4);
        ((EditText) poll.findViewById(R.id.dialogpollMedinar_edt_comment)).setText("بسیار کاربردی");
        poll.findViewById(R.id.dialogpollMedinar_mBtn_record).performClick();
        waitFor("the vote", () -> !poll.isShowing());
        // Exactly one matching vote must reach the server: this mobile, teacher rate "4" and the
        // typed comment.
        assertEquals(1, servers.main.votes.stream().filter(v -> v.get("mobile").getAsString().equals("09120003104")
                && v.get("teacher_rate").getAsString().equals("4") && v.get("comment").getAsString().equals("بسیار کاربردی")).count());

        watchSixMinutes(detail);
        // After a second watch the latest dialog is still the same poll instance, so no new poll
        // was shown for a medinar already rated.
        assertSame(poll, ShadowDialog.getLatestDialog());
    }
}
