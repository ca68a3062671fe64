package Helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

public class VectorDrawableUtils {

    /**
     * A tinted copy of the (vector) drawable; the shared drawable keeps its colour.
     */
    public static Drawable getDrawable(Context context, int drawableRes, int color) {
        Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, drawableRes)).mutate();
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }
}
