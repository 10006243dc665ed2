/*
 * Drives a debounced, multi-select industry suggestion list. Each query builds a paging source
 * from the use case together with the current selectedItems. Clicks add items to or remove them
 * from that selection, and the stored selection is read and written through the industry filter
 * reader and writer.
 */
package industry

import androidx.paging.PagingSource
import app.searchfilter.industry.IndustryIdsFilterReader
import app.searchfilter.industry.IndustryIdsFilterWriter
import industrysuggest.IndustrySuggestUseCase
import app.filters.FilterDataCallback
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.shared.suggester.presentation.multichoose.MultiChooseSuggestPagingFragmentViewModelImpl

class IndustrySuggestViewModel(
    private val suggestRepository: IndustrySuggestUseCase,
    private val dataSource: IndustryIdsFilterReader,
    private val selectionHandler: IndustryIdsFilterWriter
) : MultiChooseSuggestPagingFragmentViewModelImpl<FilterData>(), FilterDataCallback {

    override val debounceMillis: Long = 150L

    override fun createPagingSource(query: String): PagingSource<Int, FilterData> =
        suggestRepository(query, selectedItems.toList())

    override fun getSelectedList(): List<FilterData> = dataSource()

    override fun setSelectedItems(selected: List<FilterData>) {
        selectionHandler.updateFilter(selected, false)
    }

    /**
     * Any item that is not FilterData throws ClassCastException here. Otherwise the item's own
     * selected flag decides whether it is added to or removed from selectedItems.
     */
    override fun onItemClicked(item: Any) {
        val data = item as FilterData
        trackEventWithDefaults("VACANCY-SEARCH-FORM_CLICK_INDUSTRY")
        if (data.selected) {
            selectedItems.add(data)
        } else {
            selectedItems.remove(data)
        }
    }

    override fun confirm() {
        // The submit event is tracked before the base confirm runs.
        trackEventWithDefaults("VACANCY-SEARCH-FORM_CLICK_INDUSTRY-SUBMIT")
        super.confirm()
    }
}
