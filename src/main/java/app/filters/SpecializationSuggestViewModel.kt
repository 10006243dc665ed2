/*
 * Backs a paged multi-choice suggestion list of specializations. Each query, debounced by 150 ms,
 * gets its paging source from the use case together with the items already chosen. The starting
 * selection is read through the mapper, and the list passed to setSelectedItems is written through
 * the setter. Clicks keep selectedItems in step with each item's selected flag, and each user step
 * logs an analytics event.
 */
package app.filters

import androidx.paging.PagingSource
import app.holders.suggest.ProfessionSuggestUseCase
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.shared.suggester.presentation.multichoose.MultiChooseSuggestPagingFragmentViewModelImpl
import specialization.GetSpecializationIdsMapper
import specialization.SpecializationIdsSetter

class SpecializationSuggestViewModel(
    private val repository: ProfessionSuggestUseCase,
    private val selectedSource: GetSpecializationIdsMapper,
    private val selectionStore: SpecializationIdsSetter
) : MultiChooseSuggestPagingFragmentViewModelImpl<FilterData>(), FilterDataCallback {

    override val debounceMillis: Long
        get() = 150

    override fun createPagingSource(query: String): PagingSource<Int, FilterData> {
        // toList copies the selection, so clicks made later do not change the list this paging
        // source was built with.
        val addedProfessions = selectedItems.toList()
        return repository.invoke(query, addedProfessions)
    }

    override fun getSelectedList(): List<FilterData> {
        return selectedSource()
    }

    override fun setSelectedItems(items: List<FilterData>) {
        selectionStore(items, false)
    }

    override fun confirm() {
        // The submit event carries the id of every selected item and is logged before
        // super.confirm() runs.
        val professionsIds = selectedItems.map { it.id }
        trackEventWithDefaults(
            "VACANCY-SEARCH-FORM-SPECIALIZATION_CLICK_SUBMIT",
            mapOf("specialization_id" to professionsIds)
        )
        super.confirm()
    }

    override fun onShown() {
        trackEventWithDefaults("VACANCY-SEARCH-FORM-SPECIALIZATION_SHOW_PAGE")
    }

    override fun onFormClicked() {
        trackEventWithDefaults("VACANCY-SEARCH-FORM-SPECIALIZATION_CLICK_FORM")
    }

    override fun onItemClicked(item: Any) {
        // The cast throws ClassCastException for any item that is not FilterData.
        item as FilterData
        trackEventWithDefaults("VACANCY-SEARCH-FORM-SPECIALIZATION_CLICK_SPECIALIZATION")

        // The item's own selected flag decides the change: true adds it to selectedItems and false
        // removes it.
        if (item.selected) {
            selectedItems.add(item)
        } else {
            selectedItems.remove(item)
        }
    }
}
