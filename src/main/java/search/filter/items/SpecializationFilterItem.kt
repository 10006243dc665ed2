package search.filter.items

import app.schedule.filter.ScheduleFilterContract
import app.schedule.filter.ScheduleFilterList
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.features.search.ui.items.filter.MultiSelectFilterItem

/**
 * Multi-select row whose choices are held by ScheduleFilterList.
 */
class SpecializationFilterItem(id: Long) : MultiSelectFilterItem(id) {

    override val viewModel: ScheduleFilterContract by viewModel<ScheduleFilterList>()

}
