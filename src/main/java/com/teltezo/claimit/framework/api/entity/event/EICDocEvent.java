/*
 * Immutable event object carrying a single navigate flag, fixed at construction.
 */
package com.teltezo.claimit.framework.api.entity.event;

public class EICDocEvent {
    public final boolean navigate;

    public EICDocEvent(boolean navigate){
        this.navigate = navigate;
    }
}
