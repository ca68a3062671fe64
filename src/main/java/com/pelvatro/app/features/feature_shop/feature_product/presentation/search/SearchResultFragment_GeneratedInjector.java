/*
 * Declares an injection hook that fills a SearchResultFragment's dependencies.
 */
package com.pelvatro.app.features.feature_shop.feature_product.presentation.search;

public interface SearchResultFragment_GeneratedInjector {
  void injectSearchResultFragment(SearchResultFragment searchResultFragment);
}
