package com.teltezo.claimit.framework.api.entity.stagetask;

/**
 * One active day of a timed task; no field is read by the app.
 */
public class ActiveDays {
}
