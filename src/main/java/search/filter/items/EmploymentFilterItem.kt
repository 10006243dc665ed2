/*
 * Supplies a multi-select carousel row with its view model: a ScheduleFilterPresenter obtained
 * through the itemViewModel delegate and typed as BaseMultiSelectListFilterItemViewModel. This
 * class adds no binding of its own.
 */
package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModel
import app.base.contract.ScheduleFilterPresenter
import ru.melrivel.app2.features.search.ui.items.filter.BaseMultiSelectCarousel

class EmploymentFilterItem(id: Long) : BaseMultiSelectCarousel<BaseMultiSelectListFilterItemViewModel>(id) {

    private val filterViewModel: BaseMultiSelectListFilterItemViewModel by itemViewModel<ScheduleFilterPresenter>()

    override fun getViewModel(): BaseMultiSelectListFilterItemViewModel = filterViewModel

}
