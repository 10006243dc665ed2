/*
 * Link holding an int id; equals compares only the id, and hashCode is Integer.hashCode of it, so
 * two links with the same id are interchangeable as map keys.
 */
package app.navigation.deeplink;

import text.IntAppender;

public final class ResumeSpecializationLinkData extends LinkData {

    public final int id;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ResumeSpecializationLinkData) && this.id == ((ResumeSpecializationLinkData) obj).id;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    public final String toString() {
        return IntAppender.append(new StringBuilder("ResumeSpecializationLinkData(id="), this.id, ")");
    }

    public ResumeSpecializationLinkData(int id) {
        this.id = id;
    }
}
