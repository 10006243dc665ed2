/*
 * Value type carrying a minimum employment age, with equality, hash code and text all derived from
 * that single int. Two instances are equal exactly when their ages match; for example, new
 * TooYoung(16) prints as TooYoung(minimumAgeForEmployment=16).
 */
package app.validation.age;

public final class TooYoung {

    public final int minimumAgeForEmployment;

    public TooYoung(final int minimumAgeForEmployment) {
        this.minimumAgeForEmployment = minimumAgeForEmployment;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TooYoung)) {
            return false;
        }

        final TooYoung other = (TooYoung) o;
        return this.minimumAgeForEmployment == other.minimumAgeForEmployment;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(minimumAgeForEmployment);
    }

    @Override
    public String toString() {
        return "TooYoung(minimumAgeForEmployment="
                + this.minimumAgeForEmployment + ")";
    }
}
