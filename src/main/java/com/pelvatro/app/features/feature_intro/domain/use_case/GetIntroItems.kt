/*
 * Use case whose invoke operator forwards to the repository, so instances are called like
 * functions.
 */
package com.pelvatro.app.features.feature_intro.domain.use_case

import com.pelvatro.app.features.feature_intro.domain.repository.IntroRepository

class GetIntroItems(private val repository: IntroRepository) {
    operator fun invoke() = repository.getIntroItems()
}
