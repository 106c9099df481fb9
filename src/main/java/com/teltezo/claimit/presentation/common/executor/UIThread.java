package com.teltezo.claimit.presentation.common.executor;

import com.teltezo.claimit.domain.abstraction.IResultThread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * UI execution thread(Main thread)
 */
public class UIThread implements IResultThread {


    /**
     * Instantiates a new Ui thread.
     */
    public UIThread() {
    }

    /**
     * Scheduler main thread.
     *
     * @return the main thread scheduler
     */
    @Override
    public Scheduler getScheduler() {
        // Results observed here run on the Android main thread, so subscribers may touch views
        // directly.
        return AndroidSchedulers.mainThread();
    }


}
