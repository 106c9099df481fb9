/*
 * Observer whose callbacks are empty so subclasses override only the ones they need; only errors
 * get default handling.
 */
package com.teltezo.claimit.domain.interactor;

import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;

public class Listener<T> extends DisposableObserver<T> implements Observer<T> {
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // Installs a global handler that prints stack traces, then routes the error through
        // RxJavaPlugins so it reaches that handler.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        RxJavaPlugins.onError(e);
    }

    @Override
    public void onNext(T t) {
    }
}
