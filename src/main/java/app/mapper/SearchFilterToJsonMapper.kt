package app.mapper

import app.filter.base.FilterLoggerBase
import com.google.android.gms.internal.measurement.X_2
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter

class SearchFilterToJsonMapper(
    filterRepository: Any
) : FilterLoggerBase<SearchFilter, String>(filterRepository) {
    /**
     * Turns the whole filter into a single string through X_2.Z.
     */
    override fun mapFilter(searchFilter: SearchFilter): String {
        return X_2.Z(searchFilter)
    }
}
