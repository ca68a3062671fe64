package com.pelvatro.app.features.feature_shop;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvatro.app.R;
import com.pelvatro.app.StubbedAppTest;
import com.pelvatro.app.features.feature_shop.presentation.ShopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ShopHomeTest extends StubbedAppTest {

    @Test
    public void homeShowsTheServersSections() {
        signIn("09120001001");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        RecyclerView categories = shop.findViewById(R.id.shopHome_rv_category);
        waitFor("the categories", () -> categories.getAdapter().getItemCount() > 0);
        assertEquals(3, categories.getAdapter().getItemCount());
    }
}
