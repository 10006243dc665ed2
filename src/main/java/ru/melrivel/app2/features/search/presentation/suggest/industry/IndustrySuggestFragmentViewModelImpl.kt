/*
 * Adapts the shared multi-choose suggest view model to industries. It fetches suggestions by query
 * and page, turns each IndustryItem into a FilterData, and reads and writes the chosen set through
 * the PrivaLin use cases. Both click handlers send their event name first and then run the base
 * behavior.
 */
package ru.melrivel.app2.features.search.presentation.suggest.industry

import io.reactivex.Single
import ru.melrivel.app2.components.models.industry.IndustryItem
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.domain.usecase.filter.industry.GetPrivaLinUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.industry.UpdatePrivaLinUseCase
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetIndustrySuggestUseCase
import ru.melrivel.app2.shared.suggester.presentation.multichoose.MultiChooseSuggestFragmentViewModelImpl

class IndustrySuggestFragmentViewModelImpl(
    private val suggestUseCase: GetIndustrySuggestUseCase,
    private val getUseCase: GetPrivaLinUseCase,
    private val updateUseCase: UpdatePrivaLinUseCase
) : MultiChooseSuggestFragmentViewModelImpl(), IndustrySuggestFragmentViewModel {

    /**
     * The base view model's value is replaced with the 150 ms constant from the companion object.
     */
    override val suggestTimeoutMillis: Long = SUGGEST_TIMEOUT_MILLIS

    /**
     * The use case takes the page first and the query second, the reverse of this method's order.
     */
    override fun suggestMultiRequest(query: String, page: Int): Single<List<IndustryItem>> =
        suggestUseCase(page, query)

    /**
     * Only id, name and count are copied; any FilterData fields not named here keep their
     * defaults.
     */
    override fun createMultiChooseSuggestData(data: IndustryItem): FilterData =
        FilterData(data.id, data.name, count = data.count)

    override fun getSelectedItems(): List<FilterData> = getUseCase()

    override fun updateSelectedItems(selected: List<FilterData>) =
        updateUseCase(selected)

    /**
     * The event is sent before the base handler runs, so every click is reported whatever the base
     * then does.
     */
    override fun onSuggestItemClick(data: FilterData) {
        sendEvent("VACANCY-SEARCH-FORM_CLICK_INDUSTRY")
        super.onSuggestItemClick(data)
    }

    override fun onApplyClick() {
        sendEvent("VACANCY-SEARCH-FORM_CLICK_INDUSTRY-SUBMIT")
        super.onApplyClick()
    }

    companion object {
        const val SUGGEST_TIMEOUT_MILLIS = 150L
    }
}
