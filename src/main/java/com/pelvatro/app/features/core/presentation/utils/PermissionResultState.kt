/*
 * Models the outcome of a permission request. Granted carries no data, while Denied and
 * NeedToAccess each carry a message.
 */
package com.pelvatro.app.features.core.presentation.utils

sealed class PermissionResultState {
    object Granted : PermissionResultState()
    data class Denied(val message: String) : PermissionResultState()
    data class NeedToAccess(val message: String) : PermissionResultState()
}
