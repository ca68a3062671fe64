package Helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage write permission. Refusals are recorded in the "permissions" preferences, keyed by
 * permission name, to tell "don't ask again" from a permission never asked for.
 */
public class PermissionHelper {
    private static PermissionHelper permissionHelper;

    public final int WRITE_REQUEST_CODE = 1001;

    public static PermissionHelper getPermission() {
        if (permissionHelper == null)
            permissionHelper = new PermissionHelper();
        return permissionHelper;
    }

    private PermissionHelper() {
    }

    public boolean isWritePermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean checkWritePermissionDenied(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * The result arrives in the activity's onRequestPermissionsResult with WRITE_REQUEST_CODE.
     */
    public void requestWritePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_REQUEST_CODE);
    }

    /**
     * Called after a refusal.
     */
    public void setShouldShowStatus(Activity activity, String permission) {
        preferences(activity).edit().putBoolean(permission, true).apply();
    }

    /**
     * A refused permission for which the system offers no rationale any more was refused with
     * "don't ask again": a new request would not show a prompt.
     */
    public boolean isNeverAskAgainSelected(Activity activity, String permission) {
        return preferences(activity).getBoolean(permission, false)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    private SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(AppConstants.PERMISSION_SHAREDPREFS, Context.MODE_PRIVATE);
    }
}
