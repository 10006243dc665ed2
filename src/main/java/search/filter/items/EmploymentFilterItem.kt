package search.filter.items

import app.base.contract.BaseContract
import app.base.contract.ScheduleFilterPresenter
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.features.search.ui.items.filter.MultiSelectFilterItem

/**
 * Multi-select row whose state is kept by ScheduleFilterPresenter.
 */
class EmploymentFilterItem(id: Long) : MultiSelectFilterItem(id) {

    override val viewModel: BaseContract by viewModel<ScheduleFilterPresenter>()

}
