/*
 * Provides a TimerTextUtil, which needs no dependencies, so a single factory instance is shared
 * through a lazily initialised holder class, while each get() still asks VoiceInquiryModule for
 * its TimerTextUtil.
 */
package com.pelvatro.app.features.feature_shop.feature_voice_inquiry.di;

import com.pelvatro.app.features.feature_shop.feature_voice_inquiry.presentation.util.TimerTextUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoiceInquiryModule_ProvideTimerTextUtilFactory implements Factory<TimerTextUtil> {
  @Override
  public TimerTextUtil get() {
    // The factory is shared, but each call goes back to the module.
    return provideTimerTextUtil();
  }

  public static VoiceInquiryModule_ProvideTimerTextUtilFactory create() {
    // The holder's static field is created the first time InstanceHolder is accessed, through JVM
    // class initialisation, which is thread safe.
    return InstanceHolder.INSTANCE;
  }

  public static TimerTextUtil provideTimerTextUtil() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(VoiceInquiryModule.INSTANCE.provideTimerTextUtil());
  }

  private static final class InstanceHolder {
    private static final VoiceInquiryModule_ProvideTimerTextUtilFactory INSTANCE = new VoiceInquiryModule_ProvideTimerTextUtilFactory();
  }
}
