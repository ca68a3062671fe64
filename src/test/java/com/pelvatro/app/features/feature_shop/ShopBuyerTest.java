package com.pelvatro.app.features.feature_shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import android.content.Intent;

import org.robolectric.Robolectric;

import stubserver.ShopApiServer;

/** The shop screens' tests: a signed-in user's ShopActivity and that user's state on the shop server. */
abstract class ShopBuyerTest extends StubbedAppTest {
    private static int nextLine = 10_000;

    /** Signs mobile in and starts the shop as MainActivity's shop card does, waiting for the home items. */
    static ShopActivity openShop(String mobile, Intent intent) {
        if (app().webApiClient.getUser() == null || !mobile.equals(app().webApiClient.getUser().getMobile()))
            signIn(mobile);
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, intent).setup().get();
        RecyclerView categories = shop.findViewById(R.id.shopHome_rv_category);
        waitFor("the shop home", () -> categories.getAdapter().getItemCount() > 0);
        return shop;
    }

    static ShopApiServer.Customer customer(String mobile) {
        ShopApiServer.Customer c = servers.shop.customers.computeIfAbsent(mobile, m -> new ShopApiServer.Customer());
        if (c.cart == null) {
            c.cart = new ShopApiServer.Cart();
            c.cart.id = nextLine++;
            c.inquiry = new ShopApiServer.Cart();
            c.inquiry.id = nextLine++;
        }
        return c;
    }

    /** Puts qty of a product (without options) in a cart or inquiry basket, as addnumcart would. */
    static ShopApiServer.Line put(ShopApiServer.Cart cart, int productId, int qty) {
        ShopApiServer.Line l = new ShopApiServer.Line();
        l.id = nextLine++;
        l.productId = productId;
        l.qty = qty;
        cart.items.put("c" + l.id, l);
        return l;
    }

    /** Gives the user a default delivery address in Tehran. */
    static void putAddress(String mobile) {
        JsonObject province = servers.shop.data.getAsJsonArray("provinces").get(0).getAsJsonObject();
        JsonObject a = new JsonObject();
        a.addProperty("id", nextLine++);
        a.addProperty("province_id", 1);
        a.addProperty("city_id", 1);
        a.addProperty("address", "خیابان آزادی، پلاک ۱");
        a.addProperty("name", "کاربر آزمون");
        a.addProperty("default", true);
        a.addProperty("postal_code", "1234567890");
        a.addProperty("phone", "09120000000");
        a.add("province", province);
        a.add("city", province.getAsJsonArray("city").get(0));
        customer(mobile).addresses.add(a);
    }

    static <T extends Fragment> T fragment(ShopActivity shop, String tag, Class<T> type) {
        waitFor(tag, () -> type.isInstance(shop.getSupportFragmentManager().findFragmentByTag(tag)));
        return type.cast(shop.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** The fragment of type that shop holds, once it has one with a view. */
    static <T extends Fragment> T fragment(ShopActivity shop, Class<T> type) {
        waitFor(type.getSimpleName(), () -> shop.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return type.cast(shop.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Scrolls a list to position and lays it out, answering that row. */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the snackbar (SnackbarUtil) shown in view's tree, or null. */
    static String snackbar(View view) {
        if (view instanceof TextView && view.getId() == R.id.txt && view.getParent() != null
                && ((View) view.getParent()).findViewById(R.id.txtClose) != null)
            return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String s = snackbar(((ViewGroup) view).getChildAt(i));
                if (s != null)
                    return s;
            }
        return null;
    }
}
