/*
 * Callback that receives the item a user picks from a searchable list selector.
 */
package com.pelvatro.app.features.core.presentation.components.listSearchSelector.interfaces;

public interface OnSelectItem<T> {
    void onSelect(T item);
}
