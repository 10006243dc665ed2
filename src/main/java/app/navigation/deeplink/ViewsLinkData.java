/*
 * Link carrying an int id; equals checks only the id, and hashCode is Integer.hashCode of it, so
 * matching ids give equal, same-hash links.
 */
package app.navigation.deeplink;

import text.IntAppender;

public final class ViewsLinkData extends LinkData {

    public final int id;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ViewsLinkData) && this.id == ((ViewsLinkData) obj).id;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    public final String toString() {
        return IntAppender.append(new StringBuilder("ViewsLinkData(id="), this.id, ")");
    }

    public ViewsLinkData(int id) {
        this.id = id;
    }
}
