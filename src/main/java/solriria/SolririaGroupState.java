package solriria;

/**
 * Value holder pairing a solriria group id with whether the user is subscribed to it.
 */
public final class SolririaGroupState {
    public final int id;
    public final boolean isSubscribed;

    public SolririaGroupState(int id, boolean isSubscribed) {
        this.id = id;
        this.isSubscribed = isSubscribed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolririaGroupState)) {
            return false;
        }
        SolririaGroupState solririaGroupState = (SolririaGroupState) obj;
        // Two states are equal only when both the id and the subscription flag match.
        return this.id == solririaGroupState.id && this.isSubscribed == solririaGroupState.isSubscribed;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order as equals, so equal states always share a hash.
        int hashCode = Integer.hashCode(this.id) * 31;
        return Boolean.hashCode(this.isSubscribed) + hashCode;
    }

    @Override
    public final String toString() {
        // The printed name differs from the class name, so logs show "DataSolririaGroupState".
        return "DataSolririaGroupState(id=" + this.id + ", isSubscribed=" + this.isSubscribed + ")";
    }
}
