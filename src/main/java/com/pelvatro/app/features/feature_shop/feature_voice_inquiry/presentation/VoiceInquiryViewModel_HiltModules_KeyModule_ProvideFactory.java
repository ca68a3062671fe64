/*
 * Wraps KeyModule.provide as a Dagger factory for the view model key string, checking that the
 * returned string is not null; create returns one shared instance.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoiceInquiryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VoiceInquiryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VoiceInquiryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class creates the shared instance only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final VoiceInquiryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoiceInquiryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
