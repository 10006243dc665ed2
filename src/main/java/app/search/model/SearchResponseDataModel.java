/*
 * Immutable search result with total and relevant counts and two lists, vacancies and velveRex.
 * Equality checks all four fields in declaration order.
 */
package app.search.model;

import helpers.NavArgsHelper;

import java.util.ArrayList;

public final class SearchResponseDataModel {
   public final int total;
   public final int relevant;
   public final ArrayList vacancies;
   public final ArrayList velveRex;

   public SearchResponseDataModel(int total, int relevant, ArrayList vacancies, ArrayList velveRex) {
      this.total = total;
      this.relevant = relevant;
      this.vacancies = vacancies;
      this.velveRex = velveRex;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SearchResponseDataModel)) {
         return false;
      } else {
         SearchResponseDataModel model = (SearchResponseDataModel)other;
         if(this.total != model.total) {
            return false;
         } else if(this.relevant != model.relevant) {
            return false;
         } else if(!this.vacancies.equals(model.vacancies)) {
            return false;
         } else if(!this.velveRex.equals(model.velveRex)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The running hash starts as 31 times total, so total 2 gives 62.
      var result = Integer.hashCode(this.total)*31;
      // NavArgsHelper.combineHash gets relevant, the running hash and the multiplier 31; the two
      // list hashes are then folded into its result.
      int combined = NavArgsHelper.combineHash(this.relevant, result, 31);
      // Adds the vacancies hash, multiplies by 31 and then adds the velveRex hash, so the two
      // lists carry different weights.
      return (combined + this.vacancies.hashCode())*31 + this.velveRex.hashCode();
   }

   @Override
   public final String toString() {
      return "SearchResponseDataModel(total=" + this.total + ", relevant=" + this.relevant + ", vacancies=" + this.vacancies + ", velveRex=" + this.velveRex + ")";
   }
}
