/*
 * Stores the given NotificationSettings in a public final field and has no behavior.
 */
package app.id;

import pagination.NotificationSettings;

public final class SourceHolderG {
    public final NotificationSettings source;

    public SourceHolderG(NotificationSettings source) {
        this.source = source;
    }
}
