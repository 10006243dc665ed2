package search.filter.items

import search.filter.items.BaseCheckBoxFilterItem
import app.subscription2.SubscriptionContract
import app.subscription2.SubscribeSearchFilterPresenter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Checkbox filter row whose state is kept by SubscribeSearchFilterPresenter.
 */
class ScheduleFilterItem(id : Long) : BaseCheckBoxFilterItem(id) {

    private val titleResId: Int = 2132017791

    override val viewModel: SubscriptionContract by viewModel<SubscribeSearchFilterPresenter>()

    override fun getTitleRes() = titleResId
}
