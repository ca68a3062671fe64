package com.pelvatro.app.features.feature_intro.data.data_source.local

import com.pelvatro.app.R
import com.pelvatro.app.features.feature_intro.domain.model.Intro

/**
 * The intro slides shipped with the app: the pictures and titles of the earlier intro, which had
 * no descriptions.
 */
class LocalIntroItemsProvider {
    fun provideLocalData(): List<Intro> = listOf(
        Intro(image = R.drawable.pharmacy, title = "داروهای ایران و جهان"),
        Intro(image = R.drawable.cure, title = "مرجع کامل درمان بیماری ها"),
        Intro(image = R.drawable.lab, title = "مجموعه کامل آزمایشات پزشکی"),
        Intro(image = R.drawable.linksto, title = "ارتباط یکپارچه بین\nدارو ، درمان ، آزمایش"),
    )
}
