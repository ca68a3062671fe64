/*
 * Hosts Compose components inside a ComposeView from view-based code. Each helper calls setContent
 * with one component and forwards its arguments and callbacks unchanged. A second call on the same
 * ComposeView replaces the earlier content.
 */
package com.pelvatro.app.features.core.presentation.utils

import androidx.compose.ui.platform.ComposeView
import com.pelvatro.app.features.core.presentation.components.slider.DynamicBanner
import com.pelvatro.app.features.feature_font_step_slider.presentation.FontStepSlider
import com.pelvatro.app.features.feature_font_step_slider.presentation.util.FontStep
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.ModalVoiceInquiryBottomSheet
import kotlinx.coroutines.flow.Flow

fun handleVoiceInquiryBottomSheet(
    composeView: ComposeView,
    fabStateFlow: Flow<Boolean>?,
    withZeroPaddingBottom: Boolean = false,
    onShowSheet: () -> Unit,
    onHideSheet: () -> Unit
) {
    composeView.setContent {
        ModalVoiceInquiryBottomSheet(
            fabStateFlow = fabStateFlow,
            withZeroPaddingBottom = withZeroPaddingBottom,
            onShowSheet = onShowSheet,
            onHideSheet = onHideSheet
        )
    }
}

fun handleFontStepSliderComponent(
    composeView: ComposeView,
    currentStep: FontStep,
    onStepChanged: (FontStep) -> Unit
) {
    composeView.setContent {
        // currentStep is a plain parameter captured here, so showing a different step takes
        // another call to this helper.
        FontStepSlider(currentStep = currentStep) { step ->
            onStepChanged(step)
        }
    }
}

/**
 * The defaults 4_000L and 1.67f are passed on to DynamicBanner as they are.
 */
fun handleDynamicBannerComponent(
    composeView: ComposeView,
    imageUrls: List<String>,
    onClickItem: (Int) -> Unit,
    autoScrollInterval: Long = 4_000L,
    ratio: Float = 1.67f
) {
    composeView.setContent {
        // The arguments are positional, so their order must match DynamicBanner's parameters:
        // imageUrls, onClickItem, autoScrollInterval, ratio.
        DynamicBanner(imageUrls, onClickItem, autoScrollInterval, ratio)
    }
}
