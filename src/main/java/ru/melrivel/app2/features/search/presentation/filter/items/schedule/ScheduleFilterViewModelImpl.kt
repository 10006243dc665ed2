/*
 * Multi-select schedule filter: it gives the multi-select base the raw ScheduleItem list and the
 * way to map each item to FilterData, while the selected list goes through the subscribe and
 * update use cases.
 */
package ru.melrivel.app2.features.search.presentation.filter.items.schedule

import io.reactivex.Single
import ru.melrivel.app2.components.models.searchfilter.ScheduleItem
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModelImpl
import ru.melrivel.app2.shared.usecase.filter.GetSchedulesUseCase
import ru.melrivel.app2.shared.usecase.filter.schedule.SubscribeScheduleFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.schedule.UpdateScheduleFilterUseCase

class ScheduleFilterViewModelImpl(
    private val schedulesUseCase: GetSchedulesUseCase,
    getUseCase: SubscribeScheduleFilterUseCase,
    setUseCase: UpdateScheduleFilterUseCase
) : BaseMultiSelectListFilterItemViewModelImpl<ScheduleItem>(getUseCase, setUseCase), ScheduleFilterViewModel {
    /**
     * Every row is built unselected, with id and name copied straight from the item.
     */
    override fun convertRawDataToFilter(data: ScheduleItem): FilterData {
        return FilterData(
            id = data.id,
            name = data.name,
            selected = false
        )
    }

    override fun getData(): Single<List<ScheduleItem>> {
        // Passes 50 to the schedules use case and returns its Single without transforming it.
        return schedulesUseCase(50)
    }
    override fun updateFilter(value: List<FilterData>) {
        super.updateFilter(value)
        // Sent after the base update on each change, with no value attached, unlike the check-box
        // items.
        sendEvent("VACANCY-SEARCH-FORM_CLICK_SCHEDULE")
    }
}
