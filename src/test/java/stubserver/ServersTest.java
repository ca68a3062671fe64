package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import WebService.ApiHostsInterceptor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The stand-in servers' rules, reached the way the app reaches them: app URLs routed by
 * ApiHostsInterceptor through the pelvatro.api.hosts setting.
 */
public class ServersTest {
    private static final String MAIN = "https://api.healthapp.example/api/app/";
    private static final String SHOP = "https://store.example/api/v1/";
    private static Servers servers;
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiHostsInterceptor()).build();
    private int status;

    @BeforeClass
    public static void startServers() throws IOException {
        servers = Servers.start(0, 0);
        System.setProperty("pelvatro.api.hosts", servers.hosts());
    }

    @AfterClass
    public static void stopServers() {
        System.clearProperty("pelvatro.api.hosts");
        servers.stop();
    }

    private JsonObject call(String url, String token, String... form) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (token != null)
            request.header("Authorization", "Bearer " + token);
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2)
                body.add(form[i], form[i + 1]);
            request.post(body.build());
        }
        try (Response response = client.newCall(request.build()).execute()) {
            status = response.code();
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private String signIn(String mobile) throws IOException {
        call(MAIN + "v2/register", null, "mobile", mobile, "reagent", "");
        String code = servers.main.accounts.codes.get(mobile);
        assertTrue(call(MAIN + "v2/verify", null, "mobile", mobile, "sms_token", "0").has("error"));
        return call(MAIN + "v2/verify", null, "mobile", mobile, "sms_token", code).get("token").getAsString();
    }

    @Test
    public void registerVerifyGivesTokenThatAuthCallsNeed() throws IOException {
        String token = signIn("+989120000001");
        assertEquals("+989120000001", call(MAIN + "v3/stories", token, "vcode", "90").getAsJsonObject("user").get("mobile").getAsString());
        call(MAIN + "v3/stories", null, "vcode", "90");
        assertEquals(401, status);
        call(SHOP + "carts", "wrong");
        assertEquals(401, status);
    }

    @Test
    public void listsSearchAndPage() throws IOException {
        String token = signIn("+989120000002");
        servers.main.perPage = 3;
        JsonObject second = call(MAIN + "v2/drugs", token, "page", "2", "term", "", "frs", "");
        assertEquals(2, second.get("total_count").getAsInt());
        assertEquals(1, second.getAsJsonObject("drugs").getAsJsonArray("data").size());
        JsonObject found = call(MAIN + "v2/drugs", token, "page", "1", "term", "metformin", "frs", "");
        assertEquals(3, found.getAsJsonObject("drugs").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt());
        servers.main.perPage = 10;
    }

    @Test
    public void checkoutMakesAnUnpaidOrderUntilATestPaysIt() throws IOException {
        String token = signIn("+989120000003");
        call(SHOP + "carts/addnumcart?id=4&qty=2&size=M&size_price=0", token);
        call(SHOP + "carts/addcart/3", token);
        JsonObject cart = call(SHOP + "carts", token).getAsJsonObject("data");
        assertEquals(2 * 280000 + 250000, cart.get("totalPrice").getAsInt());
        int address = call(SHOP + "address/store", token, "province_id", "1", "city_id", "1", "name", "سارا احمدی",
                "phone", "09120000003", "address", "تهران", "postal_code", "1234567890")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        assertEquals(810000 + 60000, call(SHOP + "checkout?frs=1&cart_id=" + cart.get("id").getAsInt(), token)
                .getAsJsonObject("data").get("total_price").getAsInt());
        JsonObject link = call(SHOP + "checkout/payment/link?shipping_id=1&gateway_id=1&cart_id=" + cart.get("id").getAsInt()
                + "&address_id=" + address, token).getAsJsonObject("data");
        String check = SHOP + "order/check/" + link.get("oid").getAsInt() + "?callback_hash=" + link.get("callback_hash").getAsString();
        assertTrue(call(check, token).getAsJsonObject("data").has("error"));
        assertFalse(servers.shop.orders.get(0).paid);

        servers.shop.orders.get(0).paid = true;
        JsonObject paid = call(check, token).getAsJsonObject("data");
        assertEquals("processing", paid.get("status").getAsString());
        assertEquals(0, call(SHOP + "carts", token).getAsJsonObject("data").getAsJsonObject("products").size());
    }
}
