/*
 * Unchecked wrapper that carries another throwable as its cause, so the failure can be rethrown
 * without declaring it.
 */
package com.teltezo.claimit.presentation.common.utils;

import android.util.Log;

/**
 * custom exception
 */
public class CustomException extends RuntimeException {


    public CustomException(Throwable cause) {
        super(cause);
        Log.getStackTraceString(cause);
    }
}
