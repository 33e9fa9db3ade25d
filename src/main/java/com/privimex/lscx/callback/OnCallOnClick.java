/*
 * Passes only the phone string out of a row, so the listener needs no row data.
 */
package com.privimex.lscx.callback;

/**
 * A row's call button was tapped with this phone.
 */
public interface OnCallOnClick {
    void onClick(String phone);
}
