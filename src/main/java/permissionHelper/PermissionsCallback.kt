/*
 * Receives the result of a permission request: either a grant flag or an error message.
 */
package permissionHelper

interface PermissionsCallback {
    fun onPermissionRequest(granted: Boolean)
    fun onError(errorMessage: String?)
}
