/*
 * Supplies one RxJava Scheduler; same shape as IResultThread, but a separate type.
 */
package com.teltezo.claimit.domain.abstraction;

import io.reactivex.Scheduler;

public interface IWorkerThread {
    Scheduler getScheduler();
}
