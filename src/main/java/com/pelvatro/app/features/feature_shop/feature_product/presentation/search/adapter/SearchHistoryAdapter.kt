package com.pelvatro.app.features.feature_shop.feature_product.presentation.search.adapter

import android.content.Context

/**
 * Chips of earlier or popular search terms; a tapped chip hands its term to onItemClicked.
 */
class SearchHistoryAdapter(
    context: Context,
    onItemClicked: (term: String) -> Unit
) : ChipsAdapter(context, onItemClicked)
