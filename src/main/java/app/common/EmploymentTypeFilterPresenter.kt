/*
 * Supplies the options for a multi-select schedule filter. getData loads schedules from the
 * repository API, and the base class turns each one into a FilterData through
 * convertRawDataToFilter. updateFilter passes the user's choice to the base class before logging
 * it. Every option starts unselected, so selections come only from later updateFilter calls.
 */
package app.common

import io.reactivex.Single
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModelImpl
import app.schedule.ScheduleAnalyticModel
import app.schedule.ScheduleItem
import schedulefilter.ScheduleFilterUpdater
import schedulefilter.SubscribeScheduleFilterUseCase
import schedulelist.ScheduleListRepository

class EmploymentTypeFilterPresenter(
    private val repository: ScheduleListRepository,
    filterUseCase: SubscribeScheduleFilterUseCase,
    filterUpdater: ScheduleFilterUpdater
) : BaseMultiSelectListFilterItemViewModelImpl<ScheduleItem>(filterUseCase, filterUpdater),
    EmploymentTypeFilterItemViewModel {

    override fun getData(): Single<List<ScheduleItem>> =
        repository.api.getSchedules(50, null)

    override fun convertRawDataToFilter(data: ScheduleItem): FilterData = with(data) {
        FilterData(
            id = id,
            name = name,
            selected = false
        )
    }

    override fun updateFilter(value: List<FilterData>) {
        super.updateFilter(value)
        // Only checked items reach the analytics event; if nothing is checked, the event still
        // fires with an empty list under additionally.
        val selectedScheduleList = value
            .filter { it.selected }
            .map { ScheduleAnalyticModel(it.id, it.name) }
        sendEvent(
            "VACANCY-SEARCH-FORM_CLICK_SCHEDULE-EMPLOYMENT-TYPE",
            mapOf("additionally" to selectedScheduleList)
        )
    }

}
