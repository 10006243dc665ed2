package app.region.search2

import androidx.paging.PagingSource
import app.search5.RegionSuggestLoader
import app.suggester.base.BaseSubwayPagingViewModel
import ru.melrivel.app2.components.models.region.DataRegion

/**
 * A paging region search: the typed text (starting with [initialText]) is looked up through
 * [regionSuggestLoader]; subclasses narrow the search by overriding [createPagingSource].
 */
abstract class BaseRegionSearchPagingDelegate(
    initialText: String?,
    private val regionSuggestLoader: RegionSuggestLoader
) : BaseSubwayPagingViewModel<DataRegion>() {

    override val initialQuery: String? = initialText

    /**
     * All region types, within the current country.
     */
    override fun createPagingSource(query: String): PagingSource<Int, DataRegion> =
        regionSuggestLoader.load(query, searchOverRussia = false)
}
