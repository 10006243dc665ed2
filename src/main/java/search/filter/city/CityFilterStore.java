/*
 * Specializes the generic FilterStore to FilterCity without adding any members.
 */
package search.filter.city;

import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity;

import searchfilter.FilterStore;

public interface CityFilterStore extends FilterStore<FilterCity> {
}
