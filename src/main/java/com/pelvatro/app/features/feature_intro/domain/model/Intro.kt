/*
 * One intro page's image id, title and description, each with a default.
 */
package com.pelvatro.app.features.feature_intro.domain.model

data class Intro(
    val image: Int = 0,
    val title: String = "",
    val desc: String = "",
)
