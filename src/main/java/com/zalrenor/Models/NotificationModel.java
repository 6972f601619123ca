/*
 * Holds one notification as an ID string and its text, both null until set and stored exactly as
 * given.
 */
package com.zalrenor.Models;

public class NotificationModel {

    String NotificationId, NotificationText	;

    public String getNotificationId() {
        return NotificationId;
    }
    public void setNotificationId(String notificationId) {
        this.NotificationId = notificationId;
    }

    public String getNotificationText() {
        return NotificationText;
    }
    public void setNotificationText(String notificationText) {
        this.NotificationText = notificationText;
    }




}
