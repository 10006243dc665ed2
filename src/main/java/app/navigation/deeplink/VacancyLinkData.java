/*
 * Link holding an int id; equality compares only the id, and Integer.hashCode of the id keeps
 * hashing consistent with it.
 */
package app.navigation.deeplink;

import text.IntAppender;

public final class VacancyLinkData extends LinkData {

    public final int id;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VacancyLinkData) && this.id == ((VacancyLinkData) obj).id;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    public final String toString() {
        return IntAppender.append(new StringBuilder("VacancyLinkData(id="), this.id, ")");
    }

    public VacancyLinkData(int id) {
        this.id = id;
    }
}
