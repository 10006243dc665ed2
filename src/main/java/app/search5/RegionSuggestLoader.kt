/*
 * Turns a region suggest query into a paging source: the given region types are flattened into
 * their type ids, which together with the query and excluded ids form the RegionFilter passed to
 * the repository.
 */
package app.search5

import repository.RegionRepository
import search.RegionFilter
import ru.melrivel.app2.shared.suggester.data.repository.region.RegionSuggestPagingSource
import ru.melrivel.app2.shared.suggester.domain.models.RegionType

class RegionSuggestLoader(val repository: RegionRepository) {
    fun load(
        query: String,
        regionTypes: List<RegionType>? = null,
        excludedIds: List<Int>? = null,
        searchOverRussia: Boolean
    ): RegionSuggestPagingSource {
        // Stays null when no types are given, which differs from an empty list when the types
        // carry no ids.
        var filter: ArrayList<Int>? = null
        if (regionTypes != null) {
            filter = ArrayList()
            for (type in regionTypes) {
                // Ids are appended in type order with duplicates kept, so types holding [1, 2] and
                // [2, 5] give [1, 2, 2, 5].
                filter.addAll(type.typeId.asIterable());
            }
        }
        return repository.createPagingSource(RegionFilter(query = query, typeIds = filter, excludedIds = excludedIds), searchOverRussia);
    }
}
