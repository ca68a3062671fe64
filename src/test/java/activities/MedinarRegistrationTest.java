/*
 * Tests registering for a medinar from its detail screen. register presses the register button and
 * confirms the dialog it shows. Free medinar 2 must register at once. Priced medinar 1 must open
 * WebRegActivity with a gateway URL, and the server-side Payment found by payment decides the
 * outcome. returnFromTheGateway fetches the stub page, takes its link back to the app and reports
 * it to the WebView client. The first, unpaid attempt must show a failure toast and leave the
 * register button visible. The second attempt, with the payment flagged paid on the server, must
 * produce the registered badge.
 */
package activities;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.MainApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering for a medinar from its detail screen, free or through the payment gateway. */
public class MedinarRegistrationTest extends StubbedAppTest {

    /** Register, then yes in the MedinarRegisterDialog it shows. */
    private static void register(MedinarDetailActivity detail) {
        detail.findViewById(R.id.meinarDetail_mBtn_reg).performClick();
        // The dialog may appear only after a request, so the test waits for it and then looks it
        // up again to click yes.
        waitFor("the register dialog", () -> dialogWith(R.id.dialogRegMedinar_mBtn_yes) != null);
        dialogWith(R.id.dialogRegMedinar_mBtn_yes).findViewById(R.id.dialogRegMedinar_mBtn_yes).performClick();
    }

    /**
     * Opens the gateway page the detail screen starts WebRegActivity with, and follows the page's
     * own link back to the app (the WebView tells its client it has loaded it).
     */
    private static void returnFromTheGateway(Intent gateway) throws Exception {
        String url = gateway.getStringExtra("web-reg-url");
        WebRegActivity web = Robolectric.buildActivity(WebRegActivity.class, gateway).setup().get();
        WebView page = web.findViewById(R.id.web_wv);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView does not fetch or render pages, so the page is read straight from
        // the stub server's URL.
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        String back = new URL(new URL(url), html.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1")).toString();
        // The shadow WebView never navigates, so the finished callback is invoked directly with
        // the return URL.
        shadowOf(page).getWebViewClient().onPageFinished(page, back);
        assertTrue(web.isFinishing());
    }

    /** The payment the server made for the gateway page the detail screen opens. */
    private static MainApiServer.Payment payment(Intent gateway) {
        String url = gateway.getStringExtra("web-reg-url");
        // Picks the payment whose hash appears in the gateway URL. get() throws
        // NoSuchElementException if no payment matches.
        return servers.main.payments.values().stream().filter(p -> url.contains(p.hash)).findFirst().get();
    }

    private static void assertRegistered(MedinarDetailActivity detail) {
        waitFor("the registered badge", () -> detail.findViewById(R.id.medinarDetail_lyt_success).getVisibility() == View.VISIBLE);
        assertEquals("ثبت نام شده", ((TextView) detail.findViewById(R.id.medinarDetail_txt_successReg)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.medinarDetail_mBtn_show).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.meinarDetail_mBtn_reg).getVisibility());
    }

    @Test
    public void aFreeMedinarRegistersAtOnce() {
        signIn("09120003201");
        MedinarDetailActivity detail = MedinarDetailTest.open(2);
        register(detail);
        assertRegistered(detail);
        assertTrue(servers.main.accounts.byMobile.get("09120003201").medinars.contains(2));
    }

    @Test
    public void aPricedMedinarGoesThroughTheGatewayAndRegistersOncePaid() throws Exception {
        String mobile = "09120003202";
        signIn(mobile);
        MedinarDetailActivity detail = MedinarDetailTest.open(1);
        register(detail);
        Intent gateway = MedinarDetailTest.next(detail, WebRegActivity.class);
        MainApiServer.Payment unpaid = payment(gateway);
        // assertSame requires the payment to be tied to the signed-in account object itself, not
        // merely an equal one.
        assertSame(servers.main.accounts.byMobile.get(mobile), unpaid.account);

        returnFromTheGateway(gateway);
        waitFor("the failure message", () -> "پرداخت انجام نشد".equals(toastText()));
        assertFalse(unpaid.paid);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.meinarDetail_mBtn_reg).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.medinarDetail_lyt_success).getVisibility());

        register(detail);
        gateway = MedinarDetailTest.next(detail, WebRegActivity.class);
        // Flipping paid on the server object stands in for a completed payment before the app
        // checks it on return.
        payment(gateway).paid = true;
        returnFromTheGateway(gateway);
        assertRegistered(detail);
    }
}
