/*
 * Hosts the intro screen in Compose and lets it draw edge to edge while the activity lives. When
 * the Intro composable reports its end through onIntroEnd, the activity opens RegisterActivity,
 * finishes itself and stores isFirstRun as false through App's editor.
 */
package com.pelvatro.app.features.feature_intro.presentation

import activities.RegisterActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import com.google.accompanist.pager.ExperimentalPagerApi
import com.pelvatro.app.App
import com.pelvatro.app.ui.theme.PelvatroTheme

class IntroComposeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets content draw behind the system bars; onDestroy turns this back off.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            PelvatroTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    PreviewFunction()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores default window fitting as the activity is torn down, undoing the setting made
        // in onCreate.
        WindowCompat.setDecorFitsSystemWindows(window, true)
    }

    @OptIn(ExperimentalAnimationApi::class, ExperimentalPagerApi::class)
    @Composable
    fun PreviewFunction() {
        Surface(modifier = Modifier.fillMaxSize()) {
            // On intro end the steps run in order: start RegisterActivity, finish this activity,
            // then write isFirstRun as false.
            Intro(
                onIntroEnd = {
                    val intent = Intent(this, RegisterActivity::class.java)
                    startActivity(intent)
                    finish()
                    App.getApp().editor.putBoolean("isFirstRun", false).apply()
                }
            )
        }
    }
}
