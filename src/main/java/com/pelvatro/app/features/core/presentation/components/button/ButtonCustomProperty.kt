/*
 * Supplies a button elevation with all five state values set to 0.dp, so it shows no shadow.
 */
package com.pelvatro.app.features.core.presentation.components.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
fun buttonZeroElevation() = ButtonDefaults.elevation(
    0.dp, 0.dp, 0.dp, 0.dp, 0.dp
)
