/*
 * Immutable value that pairs a vacancy id with a similar flag. Equality and hashing use both
 * fields, so two objects match only when the id and the flag are the same.
 */
package app.models;

public final class VacancyIdAndSimilar {
   public final int vacancyId;
   public final boolean similar;

   public VacancyIdAndSimilar(int vacancyId, boolean similar) {
      this.vacancyId = vacancyId;
      this.similar = similar;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof VacancyIdAndSimilar)) {
         return false;
      } else {
         VacancyIdAndSimilar vacancy = (VacancyIdAndSimilar)other;
         if(this.vacancyId != vacancy.vacancyId) {
            return false;
         } else if(this.similar != vacancy.similar) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is 31 times the id plus the boolean's hash; for example, id 5 with similar=true
      // gives 155 + 1231 = 1386.
      return Boolean.hashCode(this.similar) + Integer.hashCode(this.vacancyId)*31;
   }

   @Override
   public final String toString() {
      return "VacancyIdAndSimilar(id=" + this.vacancyId + ", isSimilar=" + this.similar + ")";
   }
}
