/*
 * Supplies one RxJava Scheduler through a single getter, for injection.
 */
package com.teltezo.claimit.domain.abstraction;

import io.reactivex.Scheduler;

public interface IResultThread {
    Scheduler getScheduler();
}
