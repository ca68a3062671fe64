package com.pelvatro.app.features.feature_shop;

import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ShopProfileTest extends StubbedAppTest {

    @Test
    public void profileShowsNameAndStatuses() {
        signIn("09120005201");
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.shop_bottomNav)).setSelectedItemId(R.id.shopProfileFragment);
        waitFor("the name", () -> activity.findViewById(R.id.txtUserName) != null
                && ((TextView) activity.findViewById(R.id.txtUserName)).length() > 0);
        assertEquals("x", ((TextView) activity.findViewById(R.id.txtUserName)).getText().toString());
    }
}
