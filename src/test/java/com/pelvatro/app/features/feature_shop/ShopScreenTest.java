package com.pelvatro.app.features.feature_shop;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;
import com.pelvatro.app.features.core.presentation.components.listSearchSelector.ListSelectorFragment;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import java.util.function.BooleanSupplier;

import stubserver.ShopApiServer;
import stubserver.StubServer;

/**
 * Base of the shop screen tests: ShopActivity opened as the app opens it, for a signed-in user,
 * and helpers to reach its fragments, lists and messages.
 */
abstract class ShopScreenTest extends StubbedAppTest {
    private static int nextId = 90_000;
    protected ShopActivity shop;

    /**
     * Signs in and opens the shop as MainActivity's card does, or with a shop link's extra, once
     * the home shows its answer (which also sets the wallet amount), so that it can't come late.
     */
    protected ShopActivity openShop(String mobile, String link) {
        signIn(mobile);
        Intent intent = new Intent(app(), ShopActivity.class);
        if (link != null)
            intent.putExtra("id-product- detail-bundle", link);
        shop = ShopBuyerTest.openShop(mobile, intent);
        return shop;
    }

    protected void tab(int item) {
        ((BottomNavigationView) shop.findViewById(R.id.shop_bottomNav)).setSelectedItemId(item);
    }

    /** The newest fragment of that type in the shop, once its view exists and it is resumed. */
    protected <T extends Fragment> T fragment(Class<T> type) {
        T[] found = (T[]) new Fragment[1];
        waitFor(type.getSimpleName(), () -> {
            found[0] = null;
            for (Fragment f : shop.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null && f.isResumed())
                    found[0] = (T) f;
            return found[0] != null;
        });
        return found[0];
    }

    /** waitFor, moving the main looper's clock on meanwhile, for what the screens post with a delay. */
    protected static void waitTicking(String what, BooleanSupplier done) {
        waitFor(what, () -> {
            idleFor(20);
            return done.getAsBoolean();
        });
    }

    protected static View click(View root, int id) {
        View v = root.findViewById(id);
        v.performClick();
        return v;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out tall enough for its rows and answers the row at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the list out short and scrolls it to its end, as the user does to page it. */
    protected static void scrollToEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10);
        list.scrollBy(0, 100_000);
    }

    /** The text of the snackbar shown last under root (an activity's or a dialog's decor view). */
    protected static String snackbar(View root) {
        if (root instanceof Snackbar.SnackbarLayout)
            return text(root, R.id.txt);
        if (root instanceof ViewGroup)
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                String s = snackbar(((ViewGroup) root).getChildAt(i));
                if (s != null)
                    return s;
            }
        return null;
    }

    /** Picks the named item in the list selector that a drop-down opened. */
    protected void select(View dropDown, String name) {
        click(dropDown, R.id.mCardParent);
        RecyclerView items = fragment(ListSelectorFragment.class).getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < items.getAdapter().getItemCount(); i++)
            if (((TextView) row(items, i)).getText().toString().equals(name)) {
                row(items, i).performClick();
                break;
            }
        waitFor("the selector to close", () -> shop.getSupportFragmentManager().findFragmentByTag("List_Selector_Fragment") == null);
    }

    /** Fills in the personal information form with valid values, Isfahan / Kashan. */
    protected void fillPersonalInformation(View info) {
        ((EditText) info.findViewById(R.id.inpEdtName)).setText("سارا");
        ((EditText) info.findViewById(R.id.inpEdtLName)).setText("رادمنش");
        ((EditText) info.findViewById(R.id.inpEdtNationalCode)).setText("0012345678");
        ((EditText) info.findViewById(R.id.inpEdtAddress)).setText("خیابان چهارباغ، پلاک ۳");
        ((EditText) info.findViewById(R.id.inpEdtPostalCode)).setText("8134567890");
        select(info.findViewById(R.id.dropdownProvince), "اصفهان");
        select(info.findViewById(R.id.dropdownCity), "کاشان");
    }

    protected static StubServer.Account account(String mobile) {
        return servers.main.accounts.byMobile.get(mobile);
    }

    protected static ShopApiServer.Customer customer(String mobile) {
        return servers.shop.customers.get(mobile);
    }

    /** An order of the user, as a paid (or unpaid) checkout leaves it on the server, in status. */
    protected static ShopApiServer.Order order(String mobile, String status, boolean paid, int... productIds) {
        ShopApiServer.Order o = new ShopApiServer.Order();
        o.id = nextId++;
        o.number = "MC-" + o.id;
        o.hash = "h" + o.id;
        o.status = status;
        o.paid = paid;
        o.account = account(mobile);
        o.cart = new ShopApiServer.Cart();
        o.cart.id = nextId++;
        for (int id : productIds) {
            ShopApiServer.Line l = new ShopApiServer.Line();
            l.id = nextId++;
            l.productId = id;
            l.qty = 1;
            o.cart.items.put("c" + l.id, l);
        }
        o.source = o.cart;
        JsonObject province = servers.shop.data.getAsJsonArray("provinces").get(0).getAsJsonObject();
        o.address = new JsonObject();
        o.address.addProperty("id", nextId++);
        o.address.addProperty("name", "سارا رادمنش");
        o.address.addProperty("address", "خیابان آزادی، پلاک ۱۲");
        o.address.addProperty("postal_code", "1234567890");
        o.address.add("province", province);
        o.address.add("city", province.getAsJsonArray("city").get(0));
        o.shipping = servers.shop.data.getAsJsonArray("shippings").get(0).getAsJsonObject();
        o.gateway = servers.shop.data.getAsJsonArray("gateways").get(0).getAsJsonObject();
        o.amount = 1_000_000;
        o.date = "۱۴۰۴/۰۲/۱۰";
        o.trackingCode = paid ? "123456789" : null;
        servers.shop.orders.add(o);
        return o;
    }
}
