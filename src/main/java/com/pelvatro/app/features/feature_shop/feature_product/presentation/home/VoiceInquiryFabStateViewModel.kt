/*
 * Relays whether the floating action button should be extended, as one-time events that each reach
 * a single collector of fabStateFlow.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class VoiceInquiryFabStateViewModel : ViewModel() {

    private val _homeFabStateChannel = Channel<Boolean>()
    val fabStateFlow: Flow<Boolean> = _homeFabStateChannel.receiveAsFlow()

    fun sendFabState(isExtendedFab: Boolean){
        // The default channel has no buffer, so each launched send waits until a collector takes
        // the value.
        viewModelScope.launch {
            _homeFabStateChannel.send(isExtendedFab)
        }
    }

}
