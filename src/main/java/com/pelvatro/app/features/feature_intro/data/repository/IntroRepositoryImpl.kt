/*
 * Implements IntroRepository by returning whatever list LocalIntroItemsProvider.provideLocalData
 * gives, with no filtering or caching of its own.
 */
package com.pelvatro.app.features.feature_intro.data.repository

import com.pelvatro.app.features.feature_intro.data.data_source.local.LocalIntroItemsProvider
import com.pelvatro.app.features.feature_intro.domain.model.Intro
import com.pelvatro.app.features.feature_intro.domain.repository.IntroRepository

class IntroRepositoryImpl(private val dataProvider: LocalIntroItemsProvider) : IntroRepository {
    override fun getIntroItems(): List<Intro> {
        return dataProvider.provideLocalData()
    }
}
