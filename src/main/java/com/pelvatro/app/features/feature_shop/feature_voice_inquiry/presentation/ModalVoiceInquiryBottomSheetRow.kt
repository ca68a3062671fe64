/*
 * Draws a centered row with a white label that animates in and out with showExtendedFab, then a
 * gap, then a white 30dp voice-recorder icon. The flag is read through getShowExtendedFab twice,
 * once for the label's visibility and once for the spacer width, so both track the same state on
 * each recomposition.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pelvatro.app.R

/**
 * Keeps the MutableState itself rather than a Boolean, so that reads inside invoke make this
 * composable recompose when the flag later changes.
 */
class ModalVoiceInquiryBottomSheetRow(
    private val showExtendedFab: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        Row(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When the flag turns false, the label animates out instead of vanishing at once, and
            // the icon stays visible either way.
            AnimatedVisibility(visible = getShowExtendedFab(showExtendedFab)) {
                Text(
                    text = stringResource(R.string.do_your_quick_requests_or_inquiries),
                    style = MaterialTheme.typography.body1,
                    fontWeight = FontWeight.SemiBold,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                )
            }

            // Gap between label and icon only while the extended label is shown
            Spacer(
                modifier = Modifier
                    .width(if (getShowExtendedFab(showExtendedFab)) 5.dp else Dp.Unspecified)
            )

            // The icon is always 30dp and white whatever the flag holds, so while the label is
            // hidden it is the row's only visible content.
            Icon(
                painter = painterResource(id = R.drawable.ic_voice_recorder_24),
                contentDescription = "",
                modifier = Modifier
                    .size(30.dp),
                tint = Color.White
            )
        }
    }
}
