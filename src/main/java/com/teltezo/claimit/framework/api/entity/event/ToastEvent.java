/*
 * Immutable result event pairing a success flag with an error string.
 */
package com.teltezo.claimit.framework.api.entity.event;

public class ToastEvent {
    public final boolean success;
    public final String error;

    public ToastEvent(boolean success, String error) {
        this.success = success;
        this.error = error;
    }
}
