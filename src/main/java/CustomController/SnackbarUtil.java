/*
 * Shows a custom-styled Snackbar carrying a message and a close button, dismissing any snackbars
 * this class showed before. All the view work is posted to the main looper, so callers may be on
 * any thread. The bar is anchored to a given view or to the activity's content view.
 * makeInBottomSheet anchors it to a dialog's window so it appears above that dialog.
 */
package CustomController;

import Helpers.DisplayUtils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.pelvatro.app.databinding.SnackbarBinding;

import java.util.ArrayList;

/**
 * <pre>
 *     usage: To customize Snackbar
 * </pre>
 */
public class SnackbarUtil {

    /**
     * Created lazily by get(); the object holds no state, since the list of shown snackbars is
     * static.
     */
    private static SnackbarUtil instance;
    private SnackbarUtil() {
    }

    /**
     * Holds the snackbars this class has shown, so each new call can dismiss the ones still open.
     */
    private final static ArrayList<Snackbar> snackbars = new ArrayList<>();

    /**
     * Singleton SnackbarUtil
     * @return instance
     */
    public static SnackbarUtil get() {
        if (instance == null) instance = new SnackbarUtil();

        return instance;
    }

    public void make(String message, Activity activity, @Nullable View view) {
        Handler handler = new Handler(Looper.getMainLooper());
        // Dismissing, inflating and showing all run on the main thread inside this posted task, in
        // the order the calls were made.
        handler.post(()->{
            for (Snackbar snackbar: snackbars) {
                snackbar.dismiss();
            }
            snackbars.clear();

            // A null view falls back to the activity's content view, which is also what
            // makeInBottomSheet passes when the dialog or its window is null.
            View anchor = view == null ? activity.getWindow().getDecorView().findViewById(android.R.id.content)
                    : view;
            // The empty text is left unused because the inflated layout carries the message, and
            // 6000 is taken as a custom duration of six seconds.
            Snackbar snackbar = Snackbar.make(anchor, "", 6000);
            View snackbarView = snackbar.getView();
            // The transparent background and zero padding let the inflated layout fill the bar
            // with its own look.
            snackbarView.setBackgroundColor(Color.TRANSPARENT);
            SnackbarBinding mSnackbar = SnackbarBinding.inflate(activity.getLayoutInflater());
            mSnackbar.txt.setText(message);

            mSnackbar.txtClose.setOnClickListener(view1 -> {
                snackbar.dismiss();
            });

            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarView;
            layout.setPadding(0, 0, 0, 0);
            // Lifts the bar 70 dp above its usual position at the bottom.
            snackbarView.setTranslationY(-DisplayUtils.getDisplay().dpToPx(activity, 70.0F));
            layout.addView(mSnackbar.getRoot());
            snackbar.show();
            // Added only after show(), so the next call dismisses this one.
            snackbars.add(snackbar);
        });
    }

    public void make(String message, Activity activity) {
        make(message, activity, null);
    }

    /**
     * To show snackbar in a bottom sheet dialog
     * @param message message
     * @param activity activity
     * @param bottomSheetDialog dialog whose window hosts the snackbar
     */
    public void makeInBottomSheet(String message, Activity activity, Dialog bottomSheetDialog) {
        // Using the dialog window's decor view places the snackbar inside the dialog's window
        // rather than behind it in the activity.
        make(message, activity, bottomSheetDialog != null && bottomSheetDialog.getWindow() != null ?
                bottomSheetDialog.getWindow().getDecorView() : null);
    }
}
