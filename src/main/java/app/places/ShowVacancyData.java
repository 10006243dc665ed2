/*
 * Holds a vacancy id and a vacancy list, with equals, hashCode and toString built from both
 * fields.
 */
package app.places;

import java.util.ArrayList;

public final class ShowVacancyData {
    public final int vacancyId;
    public final ArrayList availableVacancies;

    public ShowVacancyData(final int vacancyId, final ArrayList availableVacancies) {
        this.vacancyId = vacancyId;
        this.availableVacancies = availableVacancies;
    }

    public boolean equals(final Object other) {
        if (this == other) return true;
        else if (!(other instanceof ShowVacancyData)) return false;
        else {
            final ShowVacancyData data = (ShowVacancyData)other;
            if (this.vacancyId != data.vacancyId) return false;
            else return this.availableVacancies.equals(data.availableVacancies);
        }
    }

    public int hashCode() {
        // Combines the fields as id * 31 + list hash; for id 5 and an empty list (hash 1) the
        // result is 5 * 31 + 1 = 156. The list must be non-null here and in equals.
        int result = Integer.hashCode(this.vacancyId);
        result = result * 31 + this.availableVacancies.hashCode();
        return result;
    }

    public String toString() {
        return "DataShowVacancy(vacancyId=" + this.vacancyId + ", availableVacancies=" + this.availableVacancies + ")";
    }
}
