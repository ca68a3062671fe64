/*
 * Shows a modal confirmation for removing a voice item: a centered title and message, then a
 * Cancel button and a Delete button. The caller supplies both texts and two callbacks. Back
 * presses, taps outside the dialog and Cancel all go to onDismissRequest, while Delete goes only
 * to onClickDelete. The dialog does not close itself, so it stays on screen until the caller stops
 * composing it.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.pelvatro.app.R
import com.pelvatro.app.features.core.presentation.components.button.buttonZeroElevation
import com.pelvatro.app.features.core.presentation.local_provider.GrayRipple
import com.pelvatro.app.features.core.presentation.local_provider.PrimaryDarkRipple
import com.pelvatro.app.ui.theme.primaryColor
import com.pelvatro.app.ui.theme.typography

/**
 * The caller's dialogSurfaceModifier is applied to the Surface ahead of the 85% width, and
 * modifier is applied to the inner Column. A caller can therefore style the outer shell and the
 * white body separately.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RemoveVoiceDialog(
    modifier: Modifier = Modifier,
    dialogSurfaceModifier: Modifier = Modifier,
    title: String,
    content: String,
    onDismissRequest: () -> Unit,
    onClickDelete: () -> Unit
) {
    // Platform default width is turned off. Without this, the window's own width cap would apply
    // before the Surface's 85% fill.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The Surface is transparent and only supplies the 18dp rounded shape that clips its
        // content. The visible white comes from the Column's background, which gets rounded
        // corners from that clip.
        Surface(
            modifier = dialogSurfaceModifier.fillMaxWidth(.85f),
            shape = RoundedCornerShape(18.dp),
            color = Color.Transparent,
        ) {
            // Background is applied before padding, so the white fills the padded area too. There
            // is no bottom padding here because the button row supplies its own 20dp.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 20.dp)
                    .padding(top = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // This top padding adds to the Column's 10dp, putting the title 20dp below the
                // dialog's top edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The Text fills the Row's width, so the centering comes from TextAlign.Center
                    // rather than the Row's arrangement.
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = title,
                        style = typography.h2.copy(fontSize = 16.sp),
                        textAlign = TextAlign.Center,
                        color = Color.Black
                    )
                }

                // The extra 4dp adds to the Column's 20dp, so the message sits 24dp in from each
                // side, slightly narrower than the title.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp)
                        .padding(horizontal = 4.dp),
                    text = content,
                    style = typography.body2.copy(fontSize = 16.sp),
                    color = Color.Black,
                    textAlign = TextAlign.Center,
                )

                // SpaceAround gives equal space on both sides of each button. Each button is at
                // least 120dp wide, so on narrow dialogs the gaps shrink first.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 20.dp),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Gray Type
                    CompositionLocalProvider(
                        LocalRippleConfiguration provides GrayRipple
                    ) {
                        // Each ripple provider wraps only its own button, so the gray ripple does
                        // not reach Delete. Cancel reuses onDismissRequest, so it behaves exactly
                        // like an outside tap.
                        OutlinedButton(
                            onClick = onDismissRequest,
                            modifier = Modifier
                                .defaultMinSize(minWidth = 120.dp),
                            elevation = buttonZeroElevation(),
                            shape = RoundedCornerShape(12.dp),
                            border = BorderStroke(
                                width = 1.5.dp,
                                color = Color.Gray.copy(alpha = .3f)
                            ),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = Color.White,
                                contentColor = Color.Black
                            ),
                            contentPadding = PaddingValues(vertical = 8.dp)
                        ) { Text(text = stringResource(R.string.cancel)) }
                    }

                    // Main Type
                    CompositionLocalProvider(
                        LocalRippleConfiguration provides PrimaryDarkRipple
                    ) {
                        // The border uses the same 1.5dp width as Cancel, so both buttons have the
                        // same outer size, and its colour matches the fill. Clicking Delete only
                        // calls onClickDelete, so the caller must also hide the dialog.
                        OutlinedButton(
                            onClick = onClickDelete,
                            modifier = Modifier
                                .defaultMinSize(minWidth = 120.dp),
                            elevation = buttonZeroElevation(),
                            shape = RoundedCornerShape(12.dp),
                            border = BorderStroke(
                                width = 1.5.dp,
                                color = primaryColor
                            ),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = primaryColor,
                                contentColor = Color.White
                            ),
                            contentPadding = PaddingValues(vertical = 8.dp)
                        ) { Text(text = stringResource(R.string.delete)) }
                    }
                }
            }
        }
    }
}
