/*
 * Lifecycle observer that requests all permissions in permissionState each time the observed owner
 * reaches ON_START, so every return to the started state asks again.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.permissions.MultiplePermissionsState

class PermissionLaunchObserver(
    private val permissionState: MultiplePermissionsState,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        if (event == Lifecycle.Event.ON_START)
            permissionState.launchMultiplePermissionRequest()
    }
}
