/*
 * Base click listener that drops any click arriving 600 ms or less after the previous one and
 * passes the others to onSingleClick.
 */
package com.teltezo.claimit.presentation.common.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * On Single click, ignore multi click.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_INTERVAL = 600;
    private long mLastClickTime;

    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        mLastClickTime = currentClickTime;

        // Every click resets the timer, including a dropped one, so taps 500 ms apart are all
        // dropped after the first.
        if (elapsedTime <= MIN_CLICK_INTERVAL)
            return;

        onSingleClick(v);
    }

    /**
     * On single click.
     *
     * @param v the v
     */
    public abstract void onSingleClick(View v);

}
