/*
 * Declares no members; the private constructor keeps it from being instantiated.
 */
package com.teltezo.claimit.framework.notifications;

public class TimeZoneUtils {

    private TimeZoneUtils() {
    }
}
