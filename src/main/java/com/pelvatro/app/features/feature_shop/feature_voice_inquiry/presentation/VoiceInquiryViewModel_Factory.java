/*
 * Builds VoiceInquiryViewModel instances for Dagger: get() asks the stored provider for the use
 * cases on each call and hands them to newInstance.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation;

import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.domain.usecase.VoiceInquiryUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceInquiryViewModel_Factory implements Factory<VoiceInquiryViewModel> {
  private final Provider<VoiceInquiryUseCases> useCasesProvider;

  public VoiceInquiryViewModel_Factory(Provider<VoiceInquiryUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public VoiceInquiryViewModel get() {
    // A new view model is made on every get(), so this factory does not cache instances itself.
    return newInstance(useCasesProvider.get());
  }

  public static VoiceInquiryViewModel_Factory create(
      Provider<VoiceInquiryUseCases> useCasesProvider) {
    return new VoiceInquiryViewModel_Factory(useCasesProvider);
  }

  public static VoiceInquiryViewModel newInstance(VoiceInquiryUseCases useCases) {
    return new VoiceInquiryViewModel(useCases);
  }
}
