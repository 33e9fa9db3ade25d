/*
 * Reports only the row position; the listener looks the row's data up itself.
 */
package com.privimex.lscx.callback;

/**
 * A row of a list was tapped.
 */
public interface OnItemClick {
    void onClick(int position);
}
