package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.schedule.ScheduleFilterViewModel as BaseListener
import ru.melrivel.app2.features.search.presentation.filter.items.schedule.ScheduleFilterViewModelImpl as EmploymentTypeFilterPresenter
import ru.melrivel.app2.features.search.ui.items.filter.BaseMultiSelectCarousel as MultiSelectFilterItem

class FilterItemCp(id: Long) : MultiSelectFilterItem<BaseListener>(id) {

    /**
     * Obtained through the delegate together with this item's scope.
     */
    private val filterViewModel: BaseListener by itemViewModel<EmploymentTypeFilterPresenter>()

    override fun getViewModel(): BaseListener = filterViewModel
}
