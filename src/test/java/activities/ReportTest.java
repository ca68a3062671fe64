/*
 * Tests the report dialog of the drug list and the support button of its search box against the
 * reports the stub server records. Every test signs in as MOBILE first, and reports() filters the
 * server's shared list to that number so reports from other tests never count. Each refused input
 * is checked both by the error it shows and by no matching report reaching the server.
 */
package activities;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReportTest extends StubbedAppTest {
    private static final String MOBILE = "09120001601";

    @Before
    public void signInUser() {
        signIn(MOBILE);
    }

    private static List<JsonObject> reports() {
        // Compares the report's mobile field as a string, so a report without that field would
        // throw rather than be skipped.
        return servers.main.reports.stream().filter(r -> r.get("mobile").getAsString().equals(MOBILE)).collect(Collectors.toList());
    }

    private static DrugActivity startDrugs() {
        // The spinkit view going GONE marks the drug list as loaded.
        DrugActivity drugs = Robolectric.buildActivity(DrugActivity.class).setup().get();
        waitFor("the drugs", () -> drugs.findViewById(R.id.drug_spinkit).getVisibility() == View.GONE);
        return drugs;
    }

    private static EditText openReport(DrugActivity drugs) {
        drugs.findViewById(R.id.action_aImg_report).performClick();
        // dialogWith finds the open dialog that holds the given view, so the message field comes
        // from the report dialog just shown.
        return dialogWith(R.id.dialogReport_edt_reportMessage).findViewById(R.id.dialogReport_edt_reportMessage);
    }

    @Test
    public void reportIsCheckedThenSent() {
        DrugActivity drugs = startDrugs();
        EditText message = openReport(drugs);
        Dialog dialog = dialogWith(R.id.dialogReport_edt_reportMessage);
        View send = dialog.findViewById(R.id.dialogReport_mBtn_send);
        // An empty message is refused with require_field.
        send.performClick();
        assertEquals(drugs.getString(R.string.require_field), message.getError().toString());
        // Four characters with surrounding spaces are still refused as too short.
        message.setText(" ab ");
        send.performClick();
        assertEquals(drugs.getString(R.string.min_char_report), message.getError().toString());
        // Gives any request 100 ms to arrive, so an empty report list shows none was sent.
        idleFor(100);
        assertTrue(reports().isEmpty());

        message.setText("دوز داروی ۲ اشتباه است");
        send.performClick();
        waitFor("the report", () -> !dialog.isShowing());
        assertEquals("گزارش شما ثبت شد. سپاس از همراهی شما.", toastText());
        // A report from the list itself carries section "Drugs" and section_id "0".
        JsonObject report = reports().get(0);
        assertEquals("Drugs", report.get("section").getAsString());
        assertEquals("0", report.get("section_id").getAsString());
        assertEquals("دوز داروی ۲ اشتباه است", report.get("note").getAsString());
    }

    @Test
    public void failedReportAndBlankSupportRequestAreToldToTheUser() {
        DrugActivity drugs = startDrugs();
        // The old value is kept so it can be put back after the failing request.
        String hosts = System.getProperty("pelvatro.api.hosts");
        // Points the API host at port 1 on the local machine, where the connection is refused, so
        // the report request fails.
        System.setProperty("pelvatro.api.hosts", "api.healthapp.example=127.0.0.1:1");
        try {
            openReport(drugs).setText("دارو پیدا نشد");
            dialogWith(R.id.dialogReport_edt_reportMessage).findViewById(R.id.dialogReport_mBtn_send).performClick();
            waitFor("the error", () -> "خطا در ارتباط با سرور!".equals(toastText()));
        } finally {
            // Restored in finally so the rest of the test and later tests reach the server again.
            System.setProperty("pelvatro.api.hosts", hosts);
        }

        ((EditText) drugs.findViewById(R.id.actionFilter_edt_search)).setText("   ");
        View support = drugs.findViewById(R.id.serach_mBtn_sendToSupport);
        waitFor("the support button", () -> support.getVisibility() == View.VISIBLE);
        support.performClick();
        assertEquals("متن داخل کادر جستجو خالی است!", toastText());
        idleFor(100);
        // "Drugs_s" is the section a support request would carry; none may exist for this number.
        assertTrue(reports().stream().noneMatch(r -> r.get("section").getAsString().equals("Drugs_s")));
    }
}
