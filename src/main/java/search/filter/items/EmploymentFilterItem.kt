package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModel as BaseContract
import app.base.contract.ScheduleFilterPresenter
import ru.melrivel.app2.features.search.ui.items.filter.BaseMultiSelectCarousel as MultiSelectFilterItem

/**
 * Multi-select row whose state is kept by ScheduleFilterPresenter.
 */
class EmploymentFilterItem(id: Long) : MultiSelectFilterItem<BaseContract>(id) {

    private val filterViewModel: BaseContract by itemViewModel<ScheduleFilterPresenter>()

    override fun getViewModel(): BaseContract = filterViewModel

}
