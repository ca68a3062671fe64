/*
 * Generic click callback that delivers the clicked item's data as type T.
 */
package Interfaces;

public interface OnClickCallback<T> {
    void onClick(T data);
}
