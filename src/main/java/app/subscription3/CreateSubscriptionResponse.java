/*
 * Immutable pair of a success flag and a long id, with equality, hashing and text built from both
 * fields.
 */
package app.subscription3;

public final class CreateSubscriptionResponse {
    public final boolean isSuccess;
    public final long id;

    public CreateSubscriptionResponse(boolean isSuccess, long id) {
        this.isSuccess = isSuccess;
        this.id = id;
    }

    @Override // java.lang.Object
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreateSubscriptionResponse)) {
            return false;
        }
        CreateSubscriptionResponse createSubscriptionResponse = (CreateSubscriptionResponse) other;
        // Two responses are equal only when both the flag and the id match.
        return this.isSuccess == createSubscriptionResponse.isSuccess && this.id == createSubscriptionResponse.id;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The result is 31 × the flag's hash plus the id's hash; for example, true with id 5 gives
        // 1231 × 31 + 5 = 38166.
        int intValue = Boolean.hashCode(this.isSuccess) * 31;
        return Long.hashCode(this.id) + intValue;
    }

    @Override // java.lang.Object
    public final String toString() {
        // For example, this produces "CreateSubscriptionResponse(isSuccess=true, id=5)".
        StringBuilder sb = new StringBuilder("CreateSubscriptionResponse(isSuccess=");
        sb.append(this.isSuccess);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
