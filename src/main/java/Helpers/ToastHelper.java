/*
 * Shows custom-layout toasts through one shared instance. Each call posts its work to the app
 * handler, cancels every earlier toast so only the newest stays visible, then inflates the normal
 * or error layout and shows it.
 */
package Helpers;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvatro.app.App;
import com.pelvatro.app.R;

import java.util.ArrayList;

public class ToastHelper {
    private static ToastHelper toastHelper;
    /**
     * Toasts still tracked; the list is only touched inside runnables posted to App HANDLER.
     */
    private static final ArrayList<Toast> TOASTS = new ArrayList<>();

    public static ToastHelper getToast() {
        if (toastHelper == null)
            toastHelper = new ToastHelper();
        return toastHelper;
    }

    private ToastHelper() {
    }

    public void toast(String message,Boolean isLongDuration) {
        App.getApp().HANDLER.post(new Runnable() {
            @SuppressLint("InflateParams")
            @Override
            public void run() {
                // Cancel then clear, so at most one toast is tracked after each show.
                for (Toast toast : TOASTS)
                    toast.cancel();
                TOASTS.clear();
                Toast toast = new Toast(App.getApp().ACTIVITY);
                View view = App.getApp().INFLATER.inflate(R.layout.toast, null, false);
                TextView text = view.findViewById(R.id.toast_txt);
                text.setText(message);
                // A null isLongDuration would throw when unboxed here.
                toast.setDuration(isLongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

                //Show toast near the bottom
                toast.setGravity(Gravity.BOTTOM, 0, 50);

                toast.setView(view);
                toast.show();
                TOASTS.add(toast);
            }
        });
    }

    /**
     * Same steps as toast(), but inflates the toast_error layout.
     */
    public void toastError(String message, Boolean isLongDuration) {
        App.getApp().HANDLER.post(new Runnable() {
            @SuppressLint("InflateParams")
            @Override
            public void run() {
                for (Toast toast : TOASTS)
                    toast.cancel();
                TOASTS.clear();
                Toast toast = new Toast(App.getApp().ACTIVITY);
                View view = App.getApp().INFLATER.inflate(R.layout.toast_error, null, false);
                TextView text = view.findViewById(R.id.toast_txt);
                text.setText(message);
                toast.setDuration(isLongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

                //Show toast near the bottom
                toast.setGravity(Gravity.BOTTOM, 0, 50);

                toast.setView(view);
                toast.show();
                TOASTS.add(toast);
            }
        });
    }

    /**
     * Defaults to the short duration.
     */
    public void toast(String message) {
        this.toast(message, false);
    }
}
