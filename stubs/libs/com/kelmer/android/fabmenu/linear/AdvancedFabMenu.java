package com.kelmer.android.fabmenu.linear;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.kelmer.android.fabmenu.MenuInterface;
import com.kelmer.android.fabmenu.fab.FloatingActionButton;

/**
 * Stand-in for the kelmer fabmenu library: a vertical menu. The items a layout puts in it are shown
 * above a toggle button ("+" closed, "×" open) only while the menu is open. Opening and closing
 * tell the toggle listener; with closedOnTouchOutside, a touch on the menu outside its items closes
 * it.
 */
public class AdvancedFabMenu extends LinearLayout {

    private final LinearLayout items;
    private final FloatingActionButton toggle;
    private boolean open;
    private boolean closedOnTouchOutside;
    private MenuInterface toggleListener;

    public AdvancedFabMenu(Context context) {
        this(context, null);
    }

    public AdvancedFabMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvancedFabMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.END | Gravity.BOTTOM);
        items = new LinearLayout(context);
        items.setOrientation(VERTICAL);
        items.setGravity(Gravity.END);
        items.setVisibility(GONE);
        toggle = new FloatingActionButton(context);
        toggle.setText("+");
        toggle.setOnClickListener(v -> {
            if (open) close();
            else open();
        });
        addView(items, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Moves the items inflated from the layout into the part that opens. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        while (getChildCount() > 2) {
            View item = getChildAt(2);
            removeViewAt(2);
            items.addView(item);
        }
    }

    public void setClosedOnTouchOutside(boolean closedOnTouchOutside) {
        this.closedOnTouchOutside = closedOnTouchOutside;
    }

    public void setToggleListener(MenuInterface toggleListener) {
        this.toggleListener = toggleListener;
    }

    private void open() {
        open = true;
        items.setVisibility(VISIBLE);
        toggle.setText("×");
        if (toggleListener != null) toggleListener.menuOpen();
    }

    private void close() {
        open = false;
        items.setVisibility(GONE);
        toggle.setText("+");
        if (toggleListener != null) toggleListener.menuClose();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (open && closedOnTouchOutside) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) close();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
