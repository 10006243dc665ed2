/*
 * Multi-select specialization filter built on profession suggestions: getData supplies
 * ProfessionsItem entries, convertRawDataToFilter turns each one into a FilterData row, and the
 * chosen list goes through the subscribe and update use cases given to the base.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.specialization

import io.reactivex.Single
import ru.melrivel.app2.components.models.profession.ProfessionsItem
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.domain.usecase.filter.specialization.SubscribeSpecializationFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.specialization.UpdateSpecializationFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.suggest.GetProfessionSuggestUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModelImpl

class SpecializationFilterViewModelImpl(
    private val professionSuggestUseCase: GetProfessionSuggestUseCase,
    getUseCase: SubscribeSpecializationFilterUseCase,
    setUseCase: UpdateSpecializationFilterUseCase
    ) : BaseMultiSelectListFilterItemViewModelImpl<ProfessionsItem>(getUseCase, setUseCase), SpecializationFilterViewModel {
    /**
     * Rows start unselected; a null profession name becomes an empty string, so every row has a
     * name.
     */
    override fun convertRawDataToFilter(data: ProfessionsItem): FilterData {
        return FilterData(
            id = data.id,
            name = data.name ?: "",
            selected = false
        )
    }

    override fun getData(): Single<List<ProfessionsItem>> {
        // Asks the suggest use case with 20 and returns its Single unchanged.
        return professionSuggestUseCase(20)
    }

    override fun updateFilter(value: List<FilterData>) {
        super.updateFilter(value)
        // The base update runs first; the event is then sent without the selected values.
        sendEvent("VACANCY-SEARCH-FORM_CLICK_SPECIALIZATION")
    }
}
