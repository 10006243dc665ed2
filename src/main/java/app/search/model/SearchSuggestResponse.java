/*
 * Immutable suggestion response with a total count and a results list; equality and hashing both
 * use the two fields.
 */
package app.search.model;

import java.util.ArrayList;

public final class SearchSuggestResponse {
   public final int total;
   public final ArrayList results;

   public SearchSuggestResponse(int total, ArrayList results) {
      this.total = total;
      this.results = results;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SearchSuggestResponse)) {
         return false;
      } else {
         SearchSuggestResponse response = (SearchSuggestResponse)other;
         if(this.total != response.total) {
            // results must be non-null, because equals and hashCode both call methods on it and
            // would throw NullPointerException.
            return false;
         } else if(!this.results.equals(response.results)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is 31 times total plus the list hash; total 3 with an empty list gives 93 + 1 =
      // 94.
      return this.results.hashCode() + Integer.hashCode(this.total)*31;
   }

   @Override
   public final String toString() {
      return "SearchSuggestResponse(total=" + this.total + ", results=" + this.results + ")";
   }
}
