/*
 * Link carrying an int id; two instances are equal exactly when their ids match, and hashCode is
 * Integer.hashCode of the id, so equal links hash alike.
 */
package app.navigation.deeplink;

import text.IntAppender;

public final class MessagesLinkData extends LinkData {

    public final int id;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MessagesLinkData) && this.id == ((MessagesLinkData) obj).id;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    public final String toString() {
        return IntAppender.append(new StringBuilder("MessagesLinkData(id="), this.id, ")");
    }

    public MessagesLinkData(int id) {
        this.id = id;
    }
}
