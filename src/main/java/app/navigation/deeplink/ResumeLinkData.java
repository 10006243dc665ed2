/*
 * Link holding an int id; equality compares only the id, and hashCode derives from it, so equal
 * links share a hash.
 */
package app.navigation.deeplink;

import text.IntAppender;

public final class ResumeLinkData extends LinkData {

    public final int id;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ResumeLinkData) && this.id == ((ResumeLinkData) obj).id;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    public final String toString() {
        return IntAppender.append(new StringBuilder("ResumeLinkData(id="), this.id, ")");
    }

    public ResumeLinkData(int id) {
        this.id = id;
    }
}
