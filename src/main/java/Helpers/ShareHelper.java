package Helpers;

import Dialog.ShareDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pelvatro.app.App;
import com.pelvatro.app.R;

/**
 * Hands text to the system share sheet.
 */
public class ShareHelper {
    private static ShareHelper shareHelper;

    public static ShareHelper getShare() {
        if (shareHelper == null)
            shareHelper = new ShareHelper();
        return shareHelper;
    }

    private ShareHelper() {
    }

    public void shareString(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Adds the app link of path under the text, e.g. "medinar/12" gives "pelvatro://medinar/12",
     * which SplashActivity opens.
     */
    public void shareString(Context context, String text, String path) {
        shareString(context, text + "\n" + "pelvatro://" + path);
    }

    /**
     * Shares the invitation text the server sent with the stories ("share-content"). When it also
     * sent a dialog title and body, ShareDialog shows them first and its share button shares.
     */
    public void shareApp(Activity activity) {
        SharedPreferences preferences = App.getApp().preferences;
        String content = preferences.getString("share-content", activity.getString(R.string.app_name));
        String title = preferences.getString("d-share-title", null);
        if (title == null) {
            shareString(activity, content);
            return;
        }
        ShareDialog dialog = new ShareDialog(activity)
                .setTitle(title)
                .setContent(preferences.getString("d-share-body", ""));
        dialog.setOnClickLinkButton(() -> {
            dialog.dismiss();
            shareString(activity, content);
        });
    }
}
