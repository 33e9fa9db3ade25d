/*
 * Defines the one call a screen makes to start a presenter's request.
 */
package com.privimex.lscx.base;

/**
 * An older-generation presenter: one request, started by the screen.
 */
public interface IPresenter {
    void startLoadData();
}
