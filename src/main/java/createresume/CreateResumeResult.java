/*
 * Value type carrying one int resume id; equals, hashCode and toString are all derived from that
 * id alone.
 */
package createresume;

public final class CreateResumeResult {
    public final int resumeId;

    public CreateResumeResult(int resumeId) {
        this.resumeId = resumeId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof CreateResumeResult)) {
            return false;
        }
        return this.resumeId == ((CreateResumeResult) other).resumeId;
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes, which keeps hashCode consistent with equals; for example,
        // id 42 hashes to 42.
        return Integer.hashCode(this.resumeId);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CreateResumeResult(resumeId=");
        stringBuilder.append(this.resumeId);
        // The closing parenthesis completes output such as CreateResumeResult(resumeId=7).
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
