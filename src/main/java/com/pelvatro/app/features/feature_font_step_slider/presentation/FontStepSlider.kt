/*
 * Draws a three-step font size chooser: a small-size label, a track of three circles joined by two
 * segments, and a large-size label. FontStepSlider keeps the chosen FontStep in saveable state and
 * derives from it which circles and segments are highlighted. It gives each circle and segment a
 * click handler that first sets that state and then reports the step through onStepChanged.
 * CircleTriggreStepButton and LineFontStep hold no state; they only draw and forward taps, so the
 * highlight updates even if the caller ignores the callback.
 */
package com.pelvatro.app.features.feature_font_step_slider.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.pelvatro.app.R
import com.pelvatro.app.features.core.presentation.components.text.scaledSp
import com.pelvatro.app.features.core.presentation.local_provider.PrimaryRipple
import com.pelvatro.app.features.feature_font_step_slider.presentation.util.FontStep
import com.pelvatro.app.ui.theme.primaryColor
import com.pelvatro.app.ui.theme.typography

@Composable
fun FontStepSlider(
    currentStep: FontStep = FontStep.MEDIUM,
    onStepChanged: (FontStep) -> Unit
) {
    // Seeded from currentStep on first composition and restored after recreation. Because
    // rememberSaveable has no key here, a different currentStep passed later does not reset it.
    var step by rememberSaveable { mutableStateOf(currentStep) }
    // These start values never show, since the assignments below overwrite all three from step on
    // every composition.
    var smallSelected by rememberSaveable { mutableStateOf(true) }
    var mediumAndBeforeSelected by rememberSaveable { mutableStateOf(false) }
    var largeAndBeforeSelected by rememberSaveable { mutableStateOf(false) }

    // Each flag holds when step is its own constant or its ordinal passes a threshold. For
    // example, a step with ordinal 2 makes all three true, since 2 > 0, 2 > 1 and 2 >= 2.
    smallSelected = step == FontStep.SMALL || step.ordinal > 0
    mediumAndBeforeSelected = step == FontStep.MEDIUM || step.ordinal > 1
    largeAndBeforeSelected = step == FontStep.LARGE || step.ordinal >= 2

    // Selected segments are 5dp thick and selected circles 16dp wide, while unselected ones drop
    // to 3dp and 8dp, so the chosen part stands out in size as well as color.
    val selectedHeight = 5.dp
    val unselectedHeight = 3.dp

    val selectedSize = 16.dp
    val unselectedSize = 8.dp

    val selectedColor = primaryColor
    val unselectedColor = Color.Gray

    // Weights 1, 5 and 1 split the row between the labels and the track. In a 700dp row, each
    // label gets 100dp and the track 500dp.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Under the default start alignment, right-to-left direction pushes this label against its
        // right edge, next to the track. The large label uses left-to-right so it meets the track
        // from the other side. The labels' sizes come from scaledSp with 14 and 22.
        Text(
            text = stringResource(id = R.string.small),
            modifier = Modifier.weight(1f),
            color = Color.Gray,
            style = typography.body2.copy(
                fontSize = scaledSp(14),
                textDirection = TextDirection.Rtl
            )
        )

        // The 50dp minimum height gives the vertically centered circles and segments room, even
        // though none of them is taller than 16dp.
        ConstraintLayout(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .heightIn(min = 50.dp)
                .weight(5f)
        ) {
            // The references are chained left to right, and each element is centered vertically by
            // linking its top and bottom to the parent.
            val (smallCircle, line1, mediumCircle, line2, largeCircle) = createRefs()

            CircleTriggreStepButton(
                modifier = Modifier.constrainAs(smallCircle) {
                    // Absolute sides do not mirror in right-to-left layouts, so the small end
                    // stays on the left beside the small label in any locale. This circle's right
                    // edge is anchored to the container's left edge.
                    absoluteRight.linkTo(parent.absoluteLeft)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                onClick = {
                    step = FontStep.SMALL
                    onStepChanged(FontStep.SMALL)
                },
                bgColor = if (smallSelected) selectedColor else unselectedColor,
                size = if (smallSelected) selectedSize
                else unselectedSize
            )


            // Tapping the first segment selects MEDIUM, as its right-hand circle does, and the
            // segment shares that circle's highlight flag. Its left edge follows the small
            // circle's right edge.
            LineFontStep(
                modifier = Modifier.constrainAs(line1) {
                    width = Dimension.fillToConstraints
                    absoluteLeft.linkTo(smallCircle.absoluteRight)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                lineHeight = if (mediumAndBeforeSelected) selectedHeight
                else unselectedHeight,
                bgColor = if (mediumAndBeforeSelected) selectedColor
                else unselectedColor,
                onClick = {
                    step = FontStep.MEDIUM
                    onStepChanged(FontStep.MEDIUM)
                }
            )

            CircleTriggreStepButton(
                modifier = Modifier.constrainAs(mediumCircle) {
                    absoluteLeft.linkTo(line1.absoluteRight)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                onClick = {
                    step = FontStep.MEDIUM
                    onStepChanged(FontStep.MEDIUM)
                },
                bgColor = if (mediumAndBeforeSelected) selectedColor
                else unselectedColor,
                size = if (mediumAndBeforeSelected) selectedSize
                else unselectedSize
            )

            // The second segment likewise selects LARGE and shares the large circle's flag.
            LineFontStep(
                modifier = Modifier.constrainAs(line2) {
                    width = Dimension.fillToConstraints
                    absoluteLeft.linkTo(mediumCircle.absoluteRight)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                lineHeight = if (largeAndBeforeSelected) selectedHeight
                else unselectedHeight,
                bgColor = if (largeAndBeforeSelected) selectedColor
                else unselectedColor,
                onClick = {
                    step = FontStep.LARGE
                    onStepChanged(FontStep.LARGE)
                }
            )

            CircleTriggreStepButton(
                modifier = Modifier.constrainAs(largeCircle) {
                    // This mirrors the small circle: the large circle's left edge is anchored to
                    // the container's right edge, using absolute sides for the same
                    // locale-independent order.
                    absoluteLeft.linkTo(parent.absoluteRight)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
                onClick = {
                    step = FontStep.LARGE
                    onStepChanged(FontStep.LARGE)
                },
                bgColor = if (largeAndBeforeSelected) selectedColor
                else unselectedColor,
                size = if (largeAndBeforeSelected) selectedSize
                else unselectedSize
            )

        }

        Text(
            text = stringResource(id = R.string.large),
            modifier = Modifier.weight(1f),
            color = Color.Gray,
            style = typography.body2.copy(
                fontSize = scaledSp(22),
                textDirection = TextDirection.Ltr
            )
        )
    }
}

/**
 * Wraps the dot in a fixed 16dp IconButton. When the dot shrinks to 8dp, the bounds that
 * neighboring segments link to stay the same and the track does not shift. The opt-in covers
 * LocalRippleConfiguration.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CircleTriggreStepButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    bgColor: Color,
    size: Dp
) {
    // PrimaryRipple is provided only inside this button, so it sets this button's press ripple
    // without touching others.
    CompositionLocalProvider(
        LocalRippleConfiguration provides PrimaryRipple
    ) {
        IconButton(
            onClick = onClick,
            modifier = modifier.size(16.dp)
        ) {
            // IconButton centers its content, so the 8dp or 16dp dot sits in the middle of the
            // same 16dp box.
            Box(
                modifier = Modifier
                    .size(size)
                    .background(
                        color = bgColor,
                        shape = CircleShape
                    )
            )
        }
    }
}

/**
 * A bar whose height and color carry the selection state; the whole bar is its tap target.
 */
@Composable
fun LineFontStep(
    modifier: Modifier = Modifier,
    lineHeight: Dp,
    bgColor: Color,
    onClick: () -> Unit,
) {
    // clickable comes after the size and background modifiers, so the tappable area is exactly the
    // drawn bar. That is 3dp or 5dp tall and 35 percent of the width offered to it.
    Box(
        modifier = modifier
            .fillMaxWidth(0.35f)
            .height(lineHeight)
            .background(bgColor)
            .clickable(
                onClick = { onClick() }
            )
    )
}

/**
 * The device spec of 1080 by 2340 pixels at 440 dpi works out to about 393 by 851 dp, since 1080 ×
 * 160 / 440 ≈ 392.7.
 */
@Preview(showBackground = true, device = "spec:width=1080px,height=2340px,dpi=440")
@Composable
fun FontStepSliderPreview() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With an empty callback, taps in the preview only change the slider's own state.
        FontStepSlider(
            currentStep = FontStep.MEDIUM,
            onStepChanged = {

            }
        )
    }
}
