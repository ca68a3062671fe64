package com.pelvatro.app.features.core.presentation.utils

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

/**
 * True when the permission is not granted and no rationale should be shown.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun PermissionStatus.isPermanentlyDenied() =
    !this.shouldShowRationale && !this.isGranted
