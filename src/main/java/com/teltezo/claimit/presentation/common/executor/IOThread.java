package com.teltezo.claimit.presentation.common.executor;

import com.teltezo.claimit.domain.abstraction.IWorkerThread;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread executor
 */
public class IOThread implements IWorkerThread {


    /**
     * For thread operations.
     */
    public IOThread() {
    }

    /**
     * get job thread.
     *
     * @return the io scheduler
     */
    @Override
    public Scheduler getScheduler() {
        // Schedulers.io() keeps a growing pool of cached threads, so blocking work placed here
        // does not starve computation threads.
        return Schedulers.io();
    }
}
