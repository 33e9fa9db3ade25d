/*
 * Gives each presenter a CompositeDisposable where it can gather its request subscriptions, so
 * they can be disposed of together.
 */
package com.privimex.lscx.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the subscriptions of a presenter's requests.
 */
public class BasePresenter {
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
}
