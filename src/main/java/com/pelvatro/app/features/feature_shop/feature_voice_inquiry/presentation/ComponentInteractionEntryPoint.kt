package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A piece of the sheet that draws itself when a composable calls invoke. The composer and changed
 * flags are the caller's; an implementation may ignore them.
 */
interface ComponentInteractionEntryPoint {
    @Composable
    fun invoke(composer: Composer?, changed: Int)
}
