/*
 * Shows a horizontally snapping row of rounded image cards loaded with Glide, with a page
 * indicator beneath it and optional timed auto-advance. DynamicBanner owns one LazyListState,
 * which is shared by the row, its snap fling, the snapper layout info and the auto-scroll effect.
 * The snapped index reported by that layout info therefore drives both the indicator and the next
 * scroll target. Each card is a BannerItem that reports clicks back as the item's position in
 * imageUrls.
 */
package com.pelvatro.app.features.core.presentation.components.slider

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.pelvatro.app.features.core.presentation.components.Indicators
import com.pelvatro.app.ui.theme.primaryColor
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberLazyListSnapperLayoutInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * autoScrollInterval is in milliseconds as passed to delay, and the default 0 turns auto-advance
 * off. ratio is width over height and is applied to both the row and every card.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalSnapperApi::class)
@Composable
fun DynamicBanner(
    imageUrls: List<String>,
    onClickItem: (Int) -> Unit = {},
    autoScrollInterval: Long = 0,
    ratio: Float = 1.67f
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val scope = rememberCoroutineScope()
        val lazyListState = rememberLazyListState()

        val layoutInfo = rememberLazyListSnapperLayoutInfo(lazyListState = lazyListState)

        // currentItem is read during composition, so a change in the snapped item recomposes the
        // banner and re-keys the effect below.
        val currentItem = layoutInfo.currentItem

        // Keying on the snapped index restarts the effect whenever the visible item changes, so
        // each finished scroll or manual swipe resets the timer and schedules the next step. For
        // example, with three URLs last is 2, so index 0 goes to 1, 1 goes to 2, and 2 wraps to 0.
        LaunchedEffect(key1 = currentItem?.index) {
            if (autoScrollInterval == 0L) {
                return@LaunchedEffect
            }
            delay(autoScrollInterval)
            val last = imageUrls.size.minus(1)
            val first = 0
            val currentIndex = layoutInfo.currentItem?.index ?: 0
            val nextIndex = currentIndex.plus(1)
            // The scroll runs in the composition's scope rather than the effect's, so it is not
            // cancelled when its own index change restarts the effect.
            scope.launch {
                lazyListState.animateScrollToItem(index = if (currentIndex >= last) first else nextIndex)
            }
        }

        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(ratio),
            state = lazyListState,
            contentPadding = PaddingValues(15.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = rememberSnapFlingBehavior(lazyListState = lazyListState)
        ) {
            // onClickItem receives the item's position in imageUrls.
            itemsIndexed(items = imageUrls) { index, item ->
                BannerItem(
                    item,
                    ratio = ratio,
                    onClickItem = {
                        onClickItem(index)
                    })
            }
        }

        //----Индикаторы картинок -----------------------------------------------------------------
        Indicators(
            size = imageUrls.size,
            index = layoutInfo.currentItem?.index ?: 0,
            color = primaryColor
        )

    }
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalGlideComposeApi::class)
@Composable
fun BannerItem(imageUrl: String, ratio: Float, onClickItem: () -> Unit = {}) {

    Card(
        onClick = onClickItem,
        modifier = Modifier
            .padding(horizontal = 5.dp)
            .fillMaxWidth()
            .aspectRatio(ratio),
        shape = RoundedCornerShape(15.dp),
        elevation = 3.dp
    ) {

        GlideImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        ) {
            it.diskCacheStrategy(DiskCacheStrategy.NONE).preload()
            it.load(imageUrl)
        }

    }

}

/**
 * Previews three items with the default settings, so auto-scroll stays off.
 */
@Preview
@Composable
fun DynamicBannerPreview() {
    DynamicBanner(mutableListOf("", "", ""))
}
