/*
 * Declares two kinds of VacancyChange. ChangeVacancy carries a vacancy id and a favoriteAdd flag
 * and compares by value. NoChange exposes one shared static instance and has no fields.
 */
package vacancy;

public interface VacancyChange {

    public static final class ChangeVacancy implements VacancyChange {

        public final int vacancyId;
        public final boolean favoriteAdd;

        public ChangeVacancy(int vacancyId, boolean favoriteAdd) {
            this.vacancyId = vacancyId;
            this.favoriteAdd = favoriteAdd;
        }

        /**
         * Equal only when both the id and the flag match; for example (5, true) and (5, false) are
         * different changes.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ChangeVacancy)) {
                return false;
            } else {
                ChangeVacancy change = (ChangeVacancy)other;
                if (this.vacancyId != change.vacancyId) {
                    return false;
                } else {
                    return this.favoriteAdd == change.favoriteAdd;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Uses the same two fields as equals, so equal changes hash alike. For id 5 and true:
            // Integer.hashCode(5) is 5 and Boolean.hashCode(true) is 1231, giving 5 * 31 + 1231 =
            // 1386.
            int result = Integer.hashCode(this.vacancyId);
            result = result * 31 + Boolean.hashCode(this.favoriteAdd);
            return result;
        }

        @Override
        public final String toString() {
            return "ChangeVacancy(vacancyId=" + this.vacancyId + ", favoriteAdd=" + this.favoriteAdd + ")";
        }
    }

    /**
     * NoChange does not override equals, so comparisons use identity; two NoChange values are
     * equal only if they are the same object, such as this shared instance.
     */
    public static final class NoChange implements VacancyChange {
        public static final NoChange instance = new NoChange();
    }
}
