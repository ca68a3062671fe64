package activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;

import Events.PaymentDeepEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubserver.MainApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 32: registering for a medinar from its detail screen, free or through the payment gateway. */
public class MedinarRegistrationTest extends StubbedAppTest {

    /** Register, then yes in MedinarRegisterDialog. */
    private static void register(MedinarDetailActivity detail) {
        detail.findViewById(R.id.meinarDetail_mBtn_reg).performClick();
        waitFor("the register dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialogRegMedinar_mBtn_yes).performClick();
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
    public void aPricedMedinarGoesThroughTheGatewayAndRegistersOncePaid() {
        signIn("09120003202");
        MedinarDetailActivity detail = MedinarDetailTest.open(1);
        register(detail);
        Intent gateway = MedinarDetailTest.next(detail, WebRegActivity.class);
        MainApiServer.Payment payment = servers.main.payments.values().stream()
                .filter(p -> p.account.mobile.equals("09120003202")).findFirst().get();
        String url = gateway.getStringExtra("web-reg-url");
        assertTrue(url.contains(payment.hash));

        WebRegActivity web = Robolectric.buildActivity(WebRegActivity.class, gateway).setup().get();
        WebView page = web.findViewById(R.id.web_wv);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, url.substring(0, url.indexOf("/gateway/"))
                + "/medcallback/NOK?mid=1&message=" + URLEncoder.encode("پرداخت انجام نشد", StandardCharsets.UTF_8));
        assertTrue(web.isFinishing());
        waitFor("the failure message", () -> "پرداخت انجام نشد".equals(toastText()));
        assertFalse(payment.paid);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.meinarDetail_mBtn_reg).getVisibility());

        payment.paid = true;
        EventBus.getDefault().post(new PaymentDeepEvent(payment.hash));
        assertRegistered(detail);
        waitFor("the server's message", () -> "ثبت‌نام شما انجام شد.".equals(toastText()));
    }
}
