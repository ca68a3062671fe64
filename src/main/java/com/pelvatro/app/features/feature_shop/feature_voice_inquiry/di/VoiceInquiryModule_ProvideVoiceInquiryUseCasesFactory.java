/*
 * Assembles VoiceInquiryUseCases from a Context, a MediaRepository and a TimerTextUtil; the last
 * two are the types the repository and timer factories provide. get() resolves all three providers
 * when it is called and hands them to VoiceInquiryModule in that argument order. A null result
 * from the module throws NullPointerException.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.di;

import android.content.Context;

import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.repository.MediaRepository;
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.usecase.VoiceInquiryUseCases;
import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.TimerTextUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoiceInquiryModule_ProvideVoiceInquiryUseCasesFactory implements Factory<VoiceInquiryUseCases> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaRepository> repositoryProvider;

  private final Provider<TimerTextUtil> timerTextUtilProvider;

  public VoiceInquiryModule_ProvideVoiceInquiryUseCasesFactory(Provider<Context> contextProvider,
      Provider<MediaRepository> repositoryProvider,
      Provider<TimerTextUtil> timerTextUtilProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.timerTextUtilProvider = timerTextUtilProvider;
  }

  @Override
  public VoiceInquiryUseCases get() {
    // The three providers are resolved in argument order on each call, so the repository and timer
    // are requested anew every time.
    return provideVoiceInquiryUseCases(contextProvider.get(), repositoryProvider.get(), timerTextUtilProvider.get());
  }

  public static VoiceInquiryModule_ProvideVoiceInquiryUseCasesFactory create(
      Provider<Context> contextProvider, Provider<MediaRepository> repositoryProvider,
      Provider<TimerTextUtil> timerTextUtilProvider) {
    // Wraps the providers without resolving them; nothing is built until get() is called.
    return new VoiceInquiryModule_ProvideVoiceInquiryUseCasesFactory(contextProvider, repositoryProvider, timerTextUtilProvider);
  }

  public static VoiceInquiryUseCases provideVoiceInquiryUseCases(Context context,
      MediaRepository repository, TimerTextUtil timerTextUtil) {
    // checkNotNullFromProvides makes a null VoiceInquiryUseCases from the module fail at once
    // instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(VoiceInquiryModule.INSTANCE.provideVoiceInquiryUseCases(context, repository, timerTextUtil));
  }
}
