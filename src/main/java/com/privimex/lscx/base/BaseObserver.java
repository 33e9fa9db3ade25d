/*
 * Gives request observers empty subscribe and complete hooks and logs errors under the tag
 * "BaseObserver", so a subclass has to write only onNext. The Disposable is not kept, and a
 * failure reaches the screen only if a subclass overrides onError.
 */
package com.privimex.lscx.base;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of an older-generation request: subclasses handle onNext; a failed request is logged.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseObserver", "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
