/*
 * Supplies the options for a multi-select experience filter. The base class handles selection
 * through the injected use case and writer. This class requests experiences from the holder's
 * source and maps each one to a FilterData, then adds event logging to selection.
 */
package experience

import holders2.FilterHolder
import filter.usecase.ExperienceIdsUseCase
import filter.usecase.ExperienceIdsWriter
import io.reactivex.Single
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModelImpl

class ExperienceFilterViewModel(
    val repository: FilterHolder,
    subscribeSearchFilterUseCase: ExperienceIdsUseCase,
    searchFilterUpdater: ExperienceIdsWriter
) : BaseMultiSelectListFilterItemViewModelImpl<DataExperience>(
    subscribeSearchFilterUseCase,
    searchFilterUpdater
),
    ExperienceFilterContract {

    override fun loadRawData(): Single<List<DataExperience>> =
        repository.experienceSource.getExperiences(50, null)

    /**
     * Each option is built unselected by passing false for the third FilterData argument.
     */
    override fun toFilterData(data: DataExperience): FilterData =
        FilterData(data.id, data.name, false)

    override fun onItemSelected(value: List<FilterData>) {
        super.onItemSelected(value)
        // The event is logged only after the base handling returns without throwing.
        logEvent("VACANCY-SEARCH-FORM_CLICK_EXPERIENCE")
    }
}
