/*
 * Marker contract that adds nothing to SearchFilterContract; SearchFormPresenter implements it.
 */
package searchform2;

import searchfilter.SearchFilterContract;

public interface SearchFormContract extends SearchFilterContract {

}
