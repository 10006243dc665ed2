/*
 * Immutable value type holding three counts: new responses, new views and subscriptions with new
 * vacancies. equals, hashCode and toString are all derived from these three fields. equals
 * compares the fields in declaration order and returns false at the first difference.
 */
package stats;

public final class ResumeStatistics {
    public final int newResponsesCount;
    public final int newViewsCount;
    public final int subscriptionsWithNewVacancies;

    public ResumeStatistics(int newResponsesCount, int newViewsCount, int subscriptionsWithNewVacancies) {
        this.newResponsesCount = newResponsesCount;
        this.newViewsCount = newViewsCount;
        this.subscriptionsWithNewVacancies = subscriptionsWithNewVacancies;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also filters out null, so equals(null) returns false.
        if (!(other instanceof ResumeStatistics)) {
            return false;
        }
        ResumeStatistics resumeStatistics = (ResumeStatistics) other;
        if (this.newResponsesCount != resumeStatistics.newResponsesCount) {
            return false;
        }
        if (this.newViewsCount != resumeStatistics.newViewsCount) {
            return false;
        }
        return this.subscriptionsWithNewVacancies == resumeStatistics.subscriptionsWithNewVacancies;
    }

    @Override
    public int hashCode() {
        // Combines the three ints with multiplier 31 in field order; for counts 1, 2 and 3 the
        // hash is (1*31+2)*31+3 = 1026. int overflow wraps silently, so large counts still hash
        // consistently.
        return (((Integer.hashCode(this.newResponsesCount) * 31) + Integer.hashCode(this.newViewsCount)) * 31) + Integer.hashCode(this.subscriptionsWithNewVacancies);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // The printed prefix is Statistics, not the class name; for example,
        // Statistics(newResponsesCount=1, newViewsCount=2, subscriptionsWithNewVacancies=3).
        stringBuilder.append("Statistics(newResponsesCount=");
        stringBuilder.append(this.newResponsesCount);
        stringBuilder.append(", newViewsCount=");
        stringBuilder.append(this.newViewsCount);
        stringBuilder.append(", subscriptionsWithNewVacancies=");
        stringBuilder.append(this.subscriptionsWithNewVacancies);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
