/*
 * Supplies a MediaRepository to Dagger. On each get() it pulls a MediasLocalDataSource and a
 * ResourceProvider from their providers and passes them to VoiceInquiryModule's
 * provideMediaRepository. The data source is the type the local data store factory produces, and
 * the repository is the type the use cases factory consumes.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.di;

import com.pelvatro.app.features.core.presentation.utils.ResourceProvider;
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.data.data_source.local.MediasLocalDataSource;
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.repository.MediaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoiceInquiryModule_ProvideMediaRepositoryFactory implements Factory<MediaRepository> {
  // Providers are held instead of instances, so each dependency is resolved when get() runs, not
  // at construction.
  private final Provider<MediasLocalDataSource> localDataSourceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public VoiceInquiryModule_ProvideMediaRepositoryFactory(
      Provider<MediasLocalDataSource> localDataSourceProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public MediaRepository get() {
    // Each call resolves both providers again; whether that yields new instances depends on how
    // they are scoped.
    return provideMediaRepository(localDataSourceProvider.get(), resourceProvider.get());
  }

  public static VoiceInquiryModule_ProvideMediaRepositoryFactory create(
      Provider<MediasLocalDataSource> localDataSourceProvider,
      Provider<ResourceProvider> resourceProvider) {
    // A static entry point that wraps the providers without resolving them.
    return new VoiceInquiryModule_ProvideMediaRepositoryFactory(localDataSourceProvider, resourceProvider);
  }

  public static MediaRepository provideMediaRepository(MediasLocalDataSource localDataSource,
      ResourceProvider resourceProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // repository is never handed out.
    return Preconditions.checkNotNullFromProvides(VoiceInquiryModule.INSTANCE.provideMediaRepository(localDataSource, resourceProvider));
  }
}
