/*
 * Lets callers release an interactor's subscriptions, as BaseInteractor does through its bag.
 */
package com.teltezo.claimit.domain.interactor;

@SuppressWarnings("WeakerAccess")
public interface IBaseInteractor {

    void unsubscribe();
}
