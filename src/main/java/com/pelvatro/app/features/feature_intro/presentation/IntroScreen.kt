/*
 * Shows an onboarding flow: a horizontally swiping pager of intro pages with a bottom section of
 * page indicators and a single button. Intro gets the page list from IntroViewModel through a
 * repository built over a local provider, and uses that list's size for both the pager and the
 * bottom section. The shared pager state supplies the current page, so the indicators and button
 * label follow the visible page. The button moves to the next page, or calls onIntroEnd on the
 * last one. OnBoardingItem places a header image above the middle of the page and the title and
 * description below it.
 */
package com.pelvatro.app.features.feature_intro.presentation

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.pelvatro.app.features.core.presentation.components.Indicators
import com.pelvatro.app.features.feature_intro.data.data_source.local.LocalIntroItemsProvider
import com.pelvatro.app.features.feature_intro.data.repository.IntroRepositoryImpl
import com.pelvatro.app.features.feature_intro.domain.model.Intro
import com.pelvatro.app.features.feature_intro.presentation.components.halfOvalShape
import com.pelvatro.app.features.feature_intro.presentation.components.outlineTextShadow
import com.pelvatro.app.ui.theme.introButtonColor
import com.pelvatro.app.ui.theme.Vazir

import kotlinx.coroutines.launch

@ExperimentalAnimationApi
@ExperimentalPagerApi
@Composable
fun Intro(
    onIntroEnd: () -> Unit
) {
    // A scope tied to this composition, needed because animateScrollToPage is a suspend function
    // while the button's onClick is a plain callback.
    val coroutineScope = rememberCoroutineScope()
    // The pager and BottomSection both read currentPage from this one state, which keeps the
    // indicators and button label in step with the page that is shown.
    val pagerState = rememberPagerState()
    // viewModel() returns the same IntroViewModel instance for the hosting owner across
    // recompositions.
    val viewModel = viewModel<IntroViewModel>()
    val provider = LocalIntroItemsProvider()

    // The size of this list sets the pager's page count and the indicator count, and each
    // pageIndex indexes straight into it.
    val items = viewModel.fetchRawIntroItems(IntroRepositoryImpl(provider))
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // The pager is pinned to the top and the bottom section to the bottom with a 10dp margin,
        // and the bottom section is declared later so it draws over the pager where they overlap.
        val (pager, bottomSection) = createRefs()

        HorizontalPager(
            count = items.size,
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(pager) {
                    top.linkTo(parent.top)
                }) { pageIndex ->
            OnBoardingItem(item = items[pageIndex])
        }

        BottomSection(
            size = items.size,
            index = pagerState.currentPage,
            modifier = Modifier
                .systemBarsPadding()
                .constrainAs(bottomSection) {
                    bottom.linkTo(parent.bottom, margin = 10.dp)
                },
            onButtonClick = {
                if (pagerState.currentPage + 1 < items.size) {
                    // Only a page that is not last scrolls forward. With 3 items, page 0 goes to 1
                    // and page 1 goes to 2, while on page 2 the test 3 < 3 fails and the else
                    // branch runs.
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(
                            pagerState.currentPage + 1
                        )
                    }
                } else {
                    // This also runs at once on an empty list, because 0 + 1 < 0 is false.
                    onIntroEnd()
                }
            }
        )
    }
}

@ExperimentalAnimationApi
@Composable
fun BottomSection(
    size: Int,
    index: Int,
    modifier: Modifier,
    onButtonClick: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.fillMaxWidth()
    ) {
        // Receives the page count and the zero-based current page from the pager state.
        Indicators(size = size, index = index)
        Button(
            onClick = onButtonClick,
            modifier = Modifier.padding(vertical = 15.dp),
            shape = RoundedCornerShape(15.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = introButtonColor)
        ) {
            // Remembering the title keeps it across recompositions so AnimatedContent can see the
            // old value change into the new one; it starts as "Start".
            val btnTitle = remember { mutableStateOf("Start") }
            // With size 3, indexes 0 and 1 show "Next" and index 2 shows "Start"; with a single
            // page only "Start" ever appears.
            btnTitle.value = if (index + 1 != size) "Next" else "Start"
            AnimatedContent(
                targetState = btnTitle.value,
                transitionSpec = {
                    // Slide direction depends on how the new title compares to the old one
                    if (targetState > initialState) {
                        // Titles are compared as strings, and "Start" > "Next" since 'S' follows
                        // 'N'. Reaching the last page therefore slides "Start" in from below and
                        // pushes "Next" out upward. SizeTransform(clip = false) lets the moving
                        // text draw outside the button while it animates.
                        slideInVertically { height -> height } + fadeIn() with
                                slideOutVertically { height -> -height } + fadeOut()
                    } else {
                        // Taken when going back from "Start" to "Next", so the slide runs the
                        // other way: the new title enters from above and the old one leaves
                        // downward.
                        slideInVertically { height -> -height } + fadeIn() with
                                slideOutVertically { height -> height } + fadeOut()
                    }.using(
                        SizeTransform(clip = false)
                    )
                }
            ) { targetTitle ->
                Text(
                    text = targetTitle,
                    modifier = Modifier
                        .fillMaxWidth(0.4f)
                        .padding(vertical = 3.dp)
                        .padding(top = 2.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = Vazir,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun OnBoardingItem(item: Intro) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (header, title, desc) = createRefs()
        // A horizontal guideline at half the layout height divides the page: the image hangs from
        // the top, and the title starts 15dp below the middle.
        val midGuideLine = createGuidelineFromTop(0.5f)
        HeaderImage(
            drawableId = item.image,
            contentDesc = item.desc,
            modifier = Modifier.constrainAs(header) {
                // Linking both start and end to the parent centres the image horizontally.
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            })
        Text(
            text = item.title,
            modifier = Modifier.constrainAs(title) {
                top.linkTo(midGuideLine, margin = 15.dp)
                end.linkTo(parent.end)
                start.linkTo(parent.start)
            },
            color = MaterialTheme.colors.onBackground,
            fontSize = 24.sp,
            fontWeight = FontWeight.Black,
            fontFamily = Vazir,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            style = TextStyle(shadow = outlineTextShadow())
        )
        // The description is chained under the title's bottom, so a title that wraps pushes it
        // down; the 10dp padding comes before constrainAs and so adds space around the text within
        // its constrained box.
        Text(
            text = item.desc,
            modifier = Modifier
                .padding(10.dp)
                .constrainAs(desc) {
                    top.linkTo(title.bottom)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }, color = MaterialTheme.colors.onBackground,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = Vazir,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            style = TextStyle(shadow = outlineTextShadow())
        )
    }
}

@Composable
fun HeaderImage(@DrawableRes drawableId: Int, contentDesc: String, modifier: Modifier) {
    // Loads the drawable resource as a Painter, whose intrinsic size gives the aspect ratio below.
    val image = painterResource(id = drawableId)
    // The aspect ratio is the image's own width over height, for example 1080 by 720 gives 1.5, so
    // the image keeps its proportions before halfOvalShape clips it. Crop scales the image to fill
    // those bounds.
    Image(
        painter = image,
        contentDescription = contentDesc,
        modifier = modifier
            .aspectRatio(image.intrinsicSize.width / image.intrinsicSize.height)
            .clip(halfOvalShape),
        contentScale = ContentScale.Crop
    )
}
