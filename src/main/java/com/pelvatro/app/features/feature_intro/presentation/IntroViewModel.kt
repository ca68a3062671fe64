/*
 * Builds a fresh GetIntroItems around the passed repository on every call and returns its list,
 * keeping no state.
 */
package com.pelvatro.app.features.feature_intro.presentation

import androidx.lifecycle.ViewModel
import com.pelvatro.app.features.feature_intro.domain.repository.IntroRepository
import com.pelvatro.app.features.feature_intro.domain.use_case.GetIntroItems

class IntroViewModel : ViewModel() {
    fun fetchRawIntroItems(repository: IntroRepository) = GetIntroItems(repository).invoke()
}
