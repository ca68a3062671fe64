/*
 * Builds a MediasLocalDataSource from an Android Context and a coroutine dispatcher, both resolved
 * when get() runs and passed to VoiceInquiryModule.provideMediasLocalDataStore. A null result from
 * the module is rejected with NullPointerException.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.di;

import android.content.Context;

import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.data.data_source.local.MediasLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoiceInquiryModule_ProvideMediasLocalDataStoreFactory implements Factory<MediasLocalDataSource> {
  private final Provider<Context> contextProvider;

  // This dispatcher is what the module receives as its ioDispatcher argument.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public VoiceInquiryModule_ProvideMediasLocalDataStoreFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MediasLocalDataSource get() {
    // Both providers are read on every call, so the context and dispatcher are looked up at
    // request time.
    return provideMediasLocalDataStore(contextProvider.get(), ioDispatcherProvider.get());
  }

  public static VoiceInquiryModule_ProvideMediasLocalDataStoreFactory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new VoiceInquiryModule_ProvideMediasLocalDataStoreFactory(contextProvider, ioDispatcherProvider);
  }

  public static MediasLocalDataSource provideMediasLocalDataStore(Context context,
      CoroutineDispatcher ioDispatcher) {
    // The precondition check throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(VoiceInquiryModule.INSTANCE.provideMediasLocalDataStore(context, ioDispatcher));
  }
}
