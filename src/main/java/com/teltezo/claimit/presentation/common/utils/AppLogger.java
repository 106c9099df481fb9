/*
 * Forwards ILogger calls to Logcat at debug or error level, turning throwables into their full
 * stack-trace text.
 */
package com.teltezo.claimit.presentation.common.utils;

import android.util.Log;

import com.teltezo.claimit.domain.abstraction.ILogger;

/**
 * ILogger over android.util.Log: d at debug level, e at error level.
 */
public class AppLogger implements ILogger {

    @Override
    public void d(String tag, String description) {
        // String.valueOf turns a null description into the text null, because Log rejects a null
        // message.
        Log.d(tag, String.valueOf(description));
    }

    @Override
    public void d(String tag, Throwable t) {
        Log.d(tag, Log.getStackTraceString(t));
    }

    @Override
    public void e(String tag, String description) {
        Log.e(tag, String.valueOf(description));
    }

    @Override
    public void e(String tag, Throwable t) {
        Log.e(tag, Log.getStackTraceString(t));
    }
}
