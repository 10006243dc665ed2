/*
 * View model for a multi-select industry filter: it loads industries from the resume holder's data
 * source, turns each into a filter entry, and logs an analytics event whenever the chosen industry
 * ids change.
 */
package privalin

import app.industry.IndustryItem
import reactive.SingleResult
import holders2.ResumeHolder
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModelImpl
import app.searchfilter.industry.IndustryIdsFilterWriter
import app.searchfilter.industry.IndustryIdsSubscribeUseCase

class PrivaLinViewModel(
    private val industryRepository: ResumeHolder,
    filterUseCase: IndustryIdsSubscribeUseCase,
    updater: IndustryIdsFilterWriter
) : BaseMultiSelectListFilterItemViewModelImpl<IndustryItem>(filterUseCase, updater),
    PrivaLinListener {

    override fun loadRawData(): SingleResult<List<IndustryItem>> {
        return industryRepository.dataSource.loadIndustries(20, null)
    }

    override fun mapToFilterData(data: IndustryItem): FilterData {
        // Every entry is built with false as its third argument, whatever the current filter
        // holds.
        return FilterData(data.id, data.name, false)
    }

    override fun onIndustriesChanged(value: List<Int>) {
        // The base handling runs first, so if it throws, the event below is not tracked.
        super.onIndustriesChanged(value)

        trackEvent("VACANCY-SEARCH-FORM_CLICK_INDUSTRY")
    }
}
