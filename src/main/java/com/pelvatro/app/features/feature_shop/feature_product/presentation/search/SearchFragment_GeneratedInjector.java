/*
 * Declares the Hilt entry point, installed in the fragment component, through which dependencies
 * are injected into a SearchFragment.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
