/*
 * Contract that returns the intro pages as a plain, synchronous list.
 */
package com.pelvatro.app.features.feature_intro.domain.repository

import com.pelvatro.app.features.feature_intro.domain.model.Intro

interface IntroRepository {
    fun getIntroItems(): List<Intro>
}
