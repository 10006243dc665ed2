/*
 * Link carrying an int id; instances are equal exactly when their ids match, and Integer.hashCode
 * of the id keeps hashing consistent with that equality.
 */
package app.navigation.deeplink;

import text.IntAppender;

public final class ResumeOfferBranchesLinkData extends LinkData {

    public final int id;

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ResumeOfferBranchesLinkData) && this.id == ((ResumeOfferBranchesLinkData) obj).id;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.id);
    }

    public final String toString() {
        return IntAppender.append(new StringBuilder("ResumeOfferBranchesLinkData(id="), this.id, ")");
    }

    public ResumeOfferBranchesLinkData(int id) {
        this.id = id;
    }
}
