/*
 * Holds one NotificationSettings instance, fixed at construction, in a public field.
 */
package app.id;

import pagination.NotificationSettings;

public final class SourceHolderB {
    public final NotificationSettings source;

    public SourceHolderB(NotificationSettings source) {
        this.source = source;
    }
}
