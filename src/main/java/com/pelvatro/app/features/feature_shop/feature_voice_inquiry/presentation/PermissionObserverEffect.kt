/*
 * Body for a DisposableEffect that registers a PermissionLaunchObserver on lifecycleOwner. It
 * returns an OnDisposeResult that unregisters that same observer, so the observer lives only while
 * the effect stays in composition.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.permissions.MultiplePermissionsState

class PermissionObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val permissionState: MultiplePermissionsState,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        val observer = PermissionLaunchObserver(permissionState)

        // If the owner is already started, the lifecycle replays ON_START to the new observer, so
        // the request launches at once.
        lifecycleOwner.lifecycle.addObserver(observer)

        return OnDisposeResult(
            lifecycleOwner = lifecycleOwner,
            observer = observer
        )
    }
}
