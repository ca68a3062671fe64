/*
 * Wires the voice inquiry feature into Hilt's application-wide singleton graph, so one instance of
 * each provided object is shared across the app. Data flows from the local media data source to
 * the repository built on it and the resource provider, and then to the use case bundle. Its
 * Recorder and Player both receive that same repository, and Player also gets the shared
 * TimerTextUtil. Hilt orders the calls from the parameter lists, so each provider runs only after
 * its inputs exist.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.di

import android.content.Context

import com.pelvatro.app.features.core.di.IoDispatcher
import com.pelvatro.app.features.core.presentation.utils.ResourceProvider
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.data.data_source.local.MediasLocalDataSource
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.data.repository.MediaRepositoryImpl
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.repository.MediaRepository
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.usecase.Player
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.usecase.Recorder
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.usecase.VoiceInquiryUseCases
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.TimerTextUtil

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher

@InstallIn(SingletonComponent::class)
@Module
object VoiceInquiryModule {

    /**
     * Takes the application context because this instance outlives any screen. The @IoDispatcher
     * qualifier selects the Dispatchers.IO binding of CoroutineModule.
     */
    @Provides
    @Singleton
    fun provideMediasLocalDataStore(
        @ApplicationContext context: Context,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): MediasLocalDataSource = MediasLocalDataSource(context = context, ioDispatcher = ioDispatcher)

    /**
     * Exposes the implementation under the MediaRepository interface, so Recorder and Player
     * depend only on the domain abstraction.
     */
    @Provides
    @Singleton
    fun provideMediaRepository(
        localDataSource: MediasLocalDataSource,
        resourceProvider: ResourceProvider,
    ): MediaRepository = MediaRepositoryImpl(localDataSource = localDataSource, resourceProvider = resourceProvider)

    /**
     * Takes no dependencies, and its single instance is handed to Player.
     */
    @Provides
    @Singleton
    fun provideTimerTextUtil(): TimerTextUtil = TimerTextUtil()

    /**
     * Recorder and Player are constructed inline here rather than provided as separate bindings,
     * so this provider creates one of each, held by the singleton VoiceInquiryUseCases.
     */
    @Provides
    @Singleton
    fun provideVoiceInquiryUseCases(
        @ApplicationContext context: Context,
        repository: MediaRepository,
        timerTextUtil: TimerTextUtil,
    ): VoiceInquiryUseCases {
        return VoiceInquiryUseCases(
            recorder = Recorder(
                context,
                repository
            ),
            player = Player(
                context,
                repository,
                timerTextUtil
            )
        )
    }

}
