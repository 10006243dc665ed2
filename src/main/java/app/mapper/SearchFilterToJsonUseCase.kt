package app.mapper

import ru.melrivel.app2.shared.repository.filter.FilterRepository
import com.google.gson.Gson
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SearchFilterToJsonUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<String>(filterRepository) {
    /**
     * Each filter emitted by the repository subscription is mapped to a string through Gson's toJson.
     */
    override fun convertSearchFilterToFilterModel(searchFilter: SearchFilter) = Gson().toJson(searchFilter)
}
