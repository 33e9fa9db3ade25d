/*
 * Callbacks a screen implements so a presenter can hand back a reply body, a failure message, a
 * toast and the loading state.
 */
package com.privimex.lscx.base;

/**
 * What an older-generation presenter tells its screen.
 */
public interface IView {
    void loadDataHttpSucess(String s);

    void loadDataFaile(String s);

    void showToast(String s);

    void showLoading();

    void hideLoading();
}
