/*
 * Gives the work-hours carousel its filter ViewModel, which is resolved through Koin as a
 * ScheduleFilterPresenter and exposed as BaseMultiSelectListFilterItemViewModel. The carousel
 * behaviour itself comes from BaseMultiSelectCarousel.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModel
import app.base.contract.ScheduleFilterPresenter

@OptIn(KoinInternalApi::class)
class WorkHoursCarousel(id: Long) : BaseMultiSelectCarousel<BaseMultiSelectListFilterItemViewModel>(id) {

    /**
     * Created on the first getViewModel call, with this carousel as store owner and this item's
     * Koin scope, and the same instance is returned afterwards.
     */
    private val filterViewModel: BaseMultiSelectListFilterItemViewModel by lazy {
        ViewModelProvider(this@WorkHoursCarousel, getViewModelFactory({ ViewModelOwner(this@WorkHoursCarousel) }, ScheduleFilterPresenter::class, null, null, scope = scope)).get(ScheduleFilterPresenter::class.java)
    }

    override fun getViewModel(): BaseMultiSelectListFilterItemViewModel {
        return filterViewModel
    }
}
