/*
 * Holds a NotificationSettings instance from the pagination package in a public final field set at
 * construction.
 */
package holders2;

import pagination.NotificationSettings;

public final class NotificationHolder {
    public final NotificationSettings notificationSettings;

    public NotificationHolder(NotificationSettings notificationSettings) {
        this.notificationSettings = notificationSettings;
    }
}
