package search.filter.items

import search.filter.items.BaseCheckBoxFilterItem
import ru.melrivel.app2.features.search.presentation.filter.items.student.StudentFilterViewModel as SubscriptionContract
import ru.melrivel.app2.features.search.presentation.filter.items.student.StudentFilterViewModelImpl as SubscribeSearchFilterPresenter

/**
 * Checkbox filter row whose state is kept by SubscribeSearchFilterPresenter.
 */
class ScheduleFilterItem(id : Long) : BaseCheckBoxFilterItem<SubscriptionContract>(id) {

    private val titleResId: Int = 2132017791

    private val filterViewModel: SubscriptionContract by itemViewModel<SubscribeSearchFilterPresenter>()

    override fun getViewModel(): SubscriptionContract = filterViewModel

    override val titleRes get() = titleResId
}
