/*
 * Sealed event type for use-case outcomes. Error carries a message and an optional cause.
 */
package com.pelvatro.app.features.core.domain.util

sealed class UseCaseEvent {

    data class Error(val message: String, val throwable: Throwable? = null) : UseCaseEvent()
}
