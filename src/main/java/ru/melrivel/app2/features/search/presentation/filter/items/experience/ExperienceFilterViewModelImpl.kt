/*
 * Multi-select list filter for experience options. getData loads the raw DataExperience list
 * through the injected use case, and convertRawDataToFilter turns each item into a FilterData
 * entry. updateFilter saves a new selection through the base and then logs a click event, so
 * saving always comes before reporting.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.experience

import io.reactivex.Single
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.domain.usecase.GetExperienceUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.experience.SubscribeExperienceFilterUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.experience.UpdateExperienceFilterUseCase
import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModelImpl

class ExperienceFilterViewModelImpl(
    private val getExperienceUseCase: GetExperienceUseCase,
    getUseCase: SubscribeExperienceFilterUseCase,
    setUseCase: UpdateExperienceFilterUseCase
) : BaseMultiSelectListFilterItemViewModelImpl<DataExperience>(getUseCase, setUseCase),
    ExperienceFilterViewModel {

    override fun getData(): Single<List<DataExperience>> {
        // The argument 50 is fixed here and does not depend on the current selection or any other
        // state.
        return getExperienceUseCase(50)
    }

    override fun updateFilter(value: List<FilterData>) {
        // The base handles storage before the event is sent, so a failing save never reaches
        // sendEvent.
        super.updateFilter(value)
        sendEvent("VACANCY-SEARCH-FORM_CLICK_EXPERIENCE")
    }

    /**
     * Each entry keeps the item's id and name and always gets false as its third argument,
     * whatever selection is already saved.
     */
    override fun convertRawDataToFilter(data: DataExperience): FilterData =
        FilterData(data.id, data.name, false)

    companion object {
    }
}
