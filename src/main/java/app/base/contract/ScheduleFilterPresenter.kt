/*
 * Feeds schedule items into a multi-select list filter by overriding the base class hooks: getData
 * loads schedules from the identity API, convertRawDataToFilter maps each one to a FilterData, and
 * updateFilter hands the list to the base before logging an analytics event.
 */
package app.base.contract

import workhours.WorkHoursFilterUpdater
import workhours.WorkHoursSubscribeUseCase
import app.identity.IdentityService
import app.schedule.ScheduleAnalyticModel
import app.schedule.ScheduleItem
import io.reactivex.Single
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModelImpl
import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModel

class ScheduleFilterPresenter(private val identityService: IdentityService,
                              subscribeUseCase: WorkHoursSubscribeUseCase,
                              filterUpdater: WorkHoursFilterUpdater)
    : BaseMultiSelectListFilterItemViewModelImpl<ScheduleItem>
(subscribeUseCase, filterUpdater), BaseMultiSelectListFilterItemViewModel {

    /**
     * Every item starts unselected (false), and the schedule's id and name become the filter
     * entry's id and label.
     */
    override fun convertRawDataToFilter(data: ScheduleItem): FilterData {
        return FilterData(data.id, data.name, false)
    }

    override fun getData(): Single<List<ScheduleItem>> {
        return identityService.api.getSchedules(50, null)
    }

    override fun updateFilter(value: List<FilterData>) {
        super.updateFilter(value)

        // Runs after the base update and reports only the selected entries; for example, three
        // entries with one selected send a one-element list.
        sendEvent(
            "VACANCY-SEARCH-FORM_CLICK_SCHEDULE-PLACE",
            mapOf(
                "additionally" to value.filter { it.selected }.map {
                    ScheduleAnalyticModel(id = it.id, name = it.name)
                }
            )
        )
    }
}
