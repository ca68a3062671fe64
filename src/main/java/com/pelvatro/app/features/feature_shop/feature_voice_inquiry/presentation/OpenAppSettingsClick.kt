/*
 * Click handler for the description text. Given the tapped character offset, it opens the system
 * app-details screen for this package when the tap lands on an "app-settings" annotation, then
 * collapses and hides the sheet.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString

import com.pelvatro.app.App
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.SheetState

class OpenAppSettingsClick(
    private val descText: MutableState<AnnotatedString>,
    private val context: Context,
    private val onHideSheet: () -> Unit,
    private val sheetState: MutableState<SheetState>
) : (Int) -> Unit {
    /**
     * The range is offset to offset, so only annotations covering that one character match. For a
     * link on characters 20 to 35, offset 25 finds it, while offset 5 yields null and nothing
     * happens.
     */
    override fun invoke(offset: Int) {
        // Only a tap on the "app-settings" annotation opens the system settings of the app
        descText.readDescText().getStringAnnotations("app-settings", offset, offset)
            .firstOrNull()
            ?.let {
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The data URI has the form package:<name>, which tells the settings
                        // screen which app to show.
                        data = Uri.fromParts("package", App.getApp().ACTIVITY.packageName, null)
                    })
                sheetState.writeSheetState(SheetState.COLLAPSED)
                onHideSheet()
            }
    }
}
