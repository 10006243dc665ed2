/*
 * View model for the specialization picker, built on the multi-choose suggester. Suggestions come
 * from the profession suggest use case, and each profession is mapped to a FilterData entry.
 * Chosen entries are read from and written back to the specialization filter through the get and
 * update use cases. The apply, input-click, item-click and view-created overrides each send a
 * named event and also run the parent's handling, which is where the selection logic itself lives.
 */
package ru.melrivel.app2.features.search.presentation.suggest.specialization

import io.reactivex.Single
import ru.melrivel.app2.components.models.Selected
import ru.melrivel.app2.components.models.profession.ProfessionsItem
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.domain.usecase.filter.specialization.GetSpecializationFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.specialization.UpdateSpecializationFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetProfessionSuggestUseCase
import ru.melrivel.app2.shared.suggester.presentation.multichoose.MultiChooseSuggestFragmentViewModelImpl

private const val SUGGEST_TIMEOUT_MILLIS = 150L

class SpecializationSuggestFragmentViewModelImpl(
    private val suggestUseCase: GetProfessionSuggestUseCase,
    private val getUseCase: GetSpecializationFilterUseCase,
    private val updateUseCase: UpdateSpecializationFilterUseCase
) : MultiChooseSuggestFragmentViewModelImpl(),
    SpecializationSuggestFragmentViewModel {

    override val suggestTimeoutMillis: Long
        get() = SUGGEST_TIMEOUT_MILLIS

    override fun getSelectedItemsList(): List<FilterData> {
        return getUseCase()
    }

    override fun updateSelectedItems(selected: List<FilterData>) {
        updateUseCase(selected)
    }

    override fun suggestMultiRequest(
        query: String,
        limit: Int
    ): Single<List<ProfessionsItem>> {
        // The use case takes the limit first and the query second, which is the reverse of this
        // method's parameter order.
        return suggestUseCase(limit, query)
    }

    override fun createMultiChooseSuggestData(data: ProfessionsItem): FilterData {
        // A profession with a null name yields an entry with empty text instead of failing. The id
        // and count are passed through as they are.
        return FilterData(
            id = data.id,
            text = data.name.orEmpty(),
            count = data.count
        )
    }

    override fun onApplyClick() {
        // The ids are collected from the current selection before the parent's apply handling
        // runs, so the event describes what is about to be submitted.
        val specializationIds =
            getSelectedItems().map { it.id }
        sendEvent(
            EVENT_SEARCH_SPECIALIZATION_SUBMIT,
            mapOf(
                PARAM_SPECIALIZATION_ID to specializationIds
            )
        )
        super.onApplyClick()

    }

    override fun onSuggestInputClick() {
        sendEvent(EVENT_SEARCH_SPECIALIZATION_FORM)
        super.onSuggestInputClick()
    }

    override fun onSuggestItemClick(data: FilterData) {
        sendEvent(EVENT_SEARCH_SPECIALIZATION)
        super.onSuggestItemClick(data)
    }

    override fun onViewCreated() {
        // Unlike the other overrides, the page event is sent after the parent's setup rather than
        // before it.
        super.onViewCreated()
        sendEvent(EVENT_SEARCH_SPECIALIZATION_PAGE)
    }

    companion object {
        private const val EVENT_SEARCH_SPECIALIZATION_SUBMIT = "VACANCY-SEARCH-FORM-SPECIALIZATION_CLICK_SUBMIT"
        private const val EVENT_SEARCH_SPECIALIZATION_FORM = "VACANCY-SEARCH-FORM-SPECIALIZATION_CLICK_FORM"
        private const val EVENT_SEARCH_SPECIALIZATION = "VACANCY-SEARCH-FORM-SPECIALIZATION_CLICK_SPECIALIZATION"
        private const val EVENT_SEARCH_SPECIALIZATION_PAGE = "VACANCY-SEARCH-FORM-SPECIALIZATION_SHOW_PAGE"
        private const val PARAM_SPECIALIZATION_ID = "specialization_id"
    }
}
