/*
 * Gets the current search filter through BaseGetSearchFilterUseCase and returns it as a single
 * JSON string, using a new Gson instance on each call.
 */
package app.mapper

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import ru.melrivel.app2.shared.usecase.filter.base.BaseGetSearchFilterUseCase
import com.google.gson.Gson
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class SearchFilterToJsonMapper(
    filterRepository: FilterRepository
) : BaseGetSearchFilterUseCase<String>(filterRepository) {
    /**
     * Turns the whole filter into a single string through Gson's toJson.
     */
    override fun getFromSearchFilter(searchFilter: SearchFilter): String {
        return Gson().toJson(searchFilter)
    }
}
