/*
 * Keeps a final, public NotificationSettings reference passed in when it is built.
 */
package app.id;

import pagination.NotificationSettings;

public final class SourceHolderD {
    public final NotificationSettings source;

    public SourceHolderD(NotificationSettings source) {
        this.source = source;
    }
}
