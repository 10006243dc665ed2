/*
 * Ties the concrete filter view models to SearchFilterViewModel and adds no members of its own.
 */
package app.filter;

import app.filter.common.SearchFilterViewModel;

public interface SearchFilterContract extends SearchFilterViewModel {
}
