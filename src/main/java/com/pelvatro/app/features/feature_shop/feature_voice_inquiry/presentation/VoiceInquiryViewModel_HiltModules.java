/*
 * Registers VoiceInquiryViewModel with Hilt in two halves: BindsModule puts it into the map of
 * ViewModel bindings, and KeyModule adds its class name to a set of keys.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VoiceInquiryViewModel_HiltModules {
  private VoiceInquiryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.VoiceInquiryViewModel")
    public abstract ViewModel binds(VoiceInquiryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly, or the set entry and map entry name different
      // view models.
      return "com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.VoiceInquiryViewModel";
    }
  }
}
