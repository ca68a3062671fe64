/*
 * Checks and requests the camera permission. Requests go through Dexter, and the results reach a
 * PermissionsCallback. requestSinglePermission maps Dexter's granted and denied events to
 * onPermissionRequest(true) and onPermissionRequest(false), and maps Dexter errors to onError with
 * the caller's message. allowCamera only reads the current grant state and never prompts.
 */
package permissionHelper

import android.Manifest.permission.CAMERA
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

object PermissionUtils {
    fun requestCameraPermission(
        context: Context,
        errorMessage: String,
        callback: PermissionsCallback
    ) {
        requestSinglePermission(
            context, CAMERA,
            callback, errorMessage
        )
    }

    fun allowCamera(context: Context): Boolean {
        return hasPermission(context, CAMERA)
    }

    /**
     * Request a permission
     *
     * @param context Context used for the request
     * @param permission Manifest.permission
     * @param callback Callback to handle permission request result
     * @param errorMessage Error message to send if an error occurs
     */
    private fun requestSinglePermission(
        context: Context,
        permission: String,
        callback: PermissionsCallback,
        errorMessage: String,
    ) {
        Dexter.withContext(context)
            .withPermission(permission)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    callback.onPermissionRequest(true)
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // Continues straight to the system prompt without showing any rationale. If
                    // the token is null, the callback is never invoked.
                    token?.continuePermissionRequest()
                }

                // Permanent and one-time denials both arrive here as false, because the response
                // is not inspected.
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    callback.onPermissionRequest(false)
                }
            })
            .withErrorListener {
                // The DexterError is dropped; only the caller's message is passed on.
                callback.onError(errorMessage)
            }
            .onSameThread()
            .check()
    }

    private fun hasPermission(context: Context, permission: String): Boolean {
        // True only when the permission is already granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
