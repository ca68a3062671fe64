package com.andrognito.kerningview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for KerningView: a TextView. Letter spacing, when a layout wants it, comes from the
 * platform's android:letterSpacing.
 */
public class KerningTextView extends TextView {

    public KerningTextView(Context context) {
        super(context);
    }

    public KerningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KerningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
