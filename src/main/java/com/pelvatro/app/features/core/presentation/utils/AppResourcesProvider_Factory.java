/*
 * Dagger factory that builds an AppResourcesProvider from a Context supplied by a Provider. Each
 * get() call asks the provider for a Context and passes it to newInstance, which calls the
 * constructor directly; create() is the static way to build the factory itself.
 */
package com.pelvatro.app.features.core.presentation.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppResourcesProvider_Factory implements Factory<AppResourcesProvider> {
  private final Provider<Context> contextProvider;

  public AppResourcesProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppResourcesProvider get() {
    return newInstance(contextProvider.get());
  }

  public static AppResourcesProvider_Factory create(Provider<Context> contextProvider) {
    return new AppResourcesProvider_Factory(contextProvider);
  }

  public static AppResourcesProvider newInstance(Context context) {
    return new AppResourcesProvider(context);
  }
}
