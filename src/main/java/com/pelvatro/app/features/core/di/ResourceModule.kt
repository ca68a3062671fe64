/*
 * Binds ResourceProvider to AppResourcesProvider in the singleton component. Hilt therefore
 * injects that implementation wherever a ResourceProvider is requested and reuses one instance
 * because of @Singleton.
 */
package com.pelvatro.app.features.core.di

import com.pelvatro.app.features.core.presentation.utils.AppResourcesProvider
import com.pelvatro.app.features.core.presentation.utils.ResourceProvider
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
abstract class ResourceModule {

    @Binds
    @Singleton
    abstract fun provideProvideResource(appResourcesProvider: AppResourcesProvider): ResourceProvider
}
