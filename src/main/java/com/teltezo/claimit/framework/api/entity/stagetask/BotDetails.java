package com.teltezo.claimit.framework.api.entity.stagetask;

/**
 * Bot settings of a timed task; no field is read by the app.
 */
public class BotDetails {
}
