/*
 * Qualifier for the CoroutineDispatcher bound to Dispatchers.Default in CoroutineModule.
 */
package com.pelvatro.app.features.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
