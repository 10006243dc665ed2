/*
 * Carries one NotificationSettings reference, set by the constructor and never reassigned.
 */
package app.id;

import pagination.NotificationSettings;

public final class SourceHolderC {
    public final NotificationSettings source;

    public SourceHolderC(NotificationSettings source) {
        this.source = source;
    }
}
