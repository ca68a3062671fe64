package Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows or hides the soft keyboard of the activity behind a context. A context with no activity
 * behind it is ignored.
 */
public class KeyboardInputHelper {
    private static KeyboardInputHelper keyboardInputHelper;

    public static KeyboardInputHelper getKeyboardInput() {
        if (keyboardInputHelper == null)
            keyboardInputHelper = new KeyboardInputHelper();
        return keyboardInputHelper;
    }

    private KeyboardInputHelper() {
    }

    public void hideKeyboard(Context context) {
        Activity activity = findActivity(context);
        if (activity == null)
            return;
        // With nothing focused, the window's own token still closes the keyboard.
        View view = activity.getCurrentFocus();
        if (view == null)
            view = activity.getWindow().getDecorView();
        inputMethodManager(activity).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the keyboard for the focused view, so the caller requests focus first.
     */
    public void showKeyboard(Context context) {
        Activity activity = findActivity(context);
        if (activity == null || activity.getCurrentFocus() == null)
            return;
        inputMethodManager(activity).showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

    private InputMethodManager inputMethodManager(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Fragments may hand over a wrapper of their activity, e.g. Hilt's.
     */
    private Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity)
                return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
