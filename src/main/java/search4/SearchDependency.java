/*
 * Supplies suggestions for a query string as a raw RxJava Single.
 */
package search4;

public interface SearchDependency {
    io.reactivex.Single createSuggest(String query);
}
