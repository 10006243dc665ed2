package search.filter.items

import org.koin.androidx.viewmodel.ext.android.a_2
import ru.melrivel.app2.features.search.ui.items.filter.MultiSelectFilterItem
import app.schedule.filter.ScheduleTypeFilterContract
import app.schedule.filter.ScheduleTypeFilterList

class SearchFilterItemWithViewModel(
    id: Long
) : MultiSelectFilterItem(id) {

    /**
     * Obtained through the delegate together with this item's scope.
     */
    override val viewModel: ScheduleTypeFilterContract by a_2.a(
        ScheduleTypeFilterList::class, this, scope, null, 56
    )
}
