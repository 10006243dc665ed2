package app.mapper

import app.filter.repository.FilterRepository
import com.google.android.gms.internal.measurement.X_2
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.shared.usecase.filter.base.BaseSubscribeSearchFilterUseCase

class SearchFilterToJsonUseCase(
    filterRepository: FilterRepository
) : BaseSubscribeSearchFilterUseCase<String>(filterRepository) {
    /**
     * Each filter emitted by the repository subscription is mapped to a string through X_2.Z.
     */
    override fun mapSearchFilter(searchFilter: SearchFilter) = X_2.Z(searchFilter)
}
