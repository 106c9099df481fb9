/*
 * Immutable event holding a coordinator type, a notification id and a notification type, all fixed
 * at construction.
 */
package com.teltezo.claimit.framework.api.entity.event;

public class EventTypeNotification {

    public final String mNotificationType;
    public final String mCoordinatorType;
    public final int mNotificationID;


    /**
     * The arguments come in the order coordinator type, id, notification type, which is not the
     * order the fields are declared in.
     */
    public EventTypeNotification(String coordinatorType, int notificationID, String notificationType) {
        mNotificationType = notificationType;
        mCoordinatorType = coordinatorType;
        mNotificationID = notificationID;
    }
}
