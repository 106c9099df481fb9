/*
 * Retry policy for RxJava's retryWhen: each upstream error either delays a resubscription by
 * retryDelayMillis or is passed on as the final error.
 */
package com.teltezo.claimit.framework.api.entity;

import com.teltezo.claimit.framework.api.entity.event.ToastEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RetryAfterTimeoutWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int retryDelayMillis;
    private int retryCount;

    public RetryAfterTimeoutWithDelay(final int maxRetries, final int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> apply(final Observable<? extends Throwable> attempts) {
        // retryCount lives on the instance and is never reset, so one instance counts errors from
        // every chain that uses it. With maxRetries 3, the first and second errors each post a
        // "Retrying" toast event and start a timer whose tick resubscribes; the third error is
        // rethrown, which allows maxRetries minus one retries.
        return attempts.flatMap((Function<Throwable, Observable<?>>) throwable -> {
            retryCount += 1;
            if (retryCount < maxRetries) {
                EventBus.getDefault().post(new ToastEvent(true, "Retrying to update data..."));
                return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
