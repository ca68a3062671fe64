/*
 * Untyped click callback that passes the clicked data as a plain Object.
 */
package Interfaces;

public interface OnClickEvent {
    void onClick(Object data);
}
