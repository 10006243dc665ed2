/*
 * Multi-select carousel filter item backed by a ScheduleFilterViewModelImpl. The view model is
 * created lazily in the item's own scope through itemViewModel the first time getViewModel is
 * called.
 */
package search.filter.items

import ru.melrivel.app2.features.search.presentation.filter.items.schedule.ScheduleFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.schedule.ScheduleFilterViewModelImpl
import ru.melrivel.app2.features.search.ui.items.filter.BaseMultiSelectCarousel

class FilterItemCp(id: Long) : BaseMultiSelectCarousel<ScheduleFilterViewModel>(id) {

    private val filterViewModel: ScheduleFilterViewModel by itemViewModel<ScheduleFilterViewModelImpl>()

    override fun getViewModel(): ScheduleFilterViewModel = filterViewModel
}
