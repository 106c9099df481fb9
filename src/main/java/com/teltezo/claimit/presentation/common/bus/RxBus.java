package com.teltezo.claimit.presentation.common.bus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Application-wide event bus: events sent here reach every current subscriber of
 * {@link #toObservable()}.
 */
public class RxBus {

    /**
     * Serialized so sends from several threads never overlap. Events sent before a subscription
     * are not replayed.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public void send(Object event) {
        bus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return bus;
    }
}
