package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import app.schedule.filter.ScheduleTypeFilterContract as WorkScheduleFilterViewModel
import app.schedule.filter.ScheduleTypeFilterList as WorkScheduleFilterViewModelImpl

/**
 * Multi-select carousel whose only extra is its lazily created work-schedule view model.
 */
@OptIn(KoinInternalApi::class)
class WorkScheduleCarousel(id: Long) : BaseMultiSelectCarousel<WorkScheduleFilterViewModel>(id) {

    private val filterViewModel: WorkScheduleFilterViewModel by lazy {
        ViewModelProvider(this@WorkScheduleCarousel, getViewModelFactory({ ViewModelOwner(this@WorkScheduleCarousel) }, WorkScheduleFilterViewModelImpl::class, null, null, scope = scope)).get(WorkScheduleFilterViewModelImpl::class.java)
    }

    override fun getViewModel(): WorkScheduleFilterViewModel {
        return filterViewModel
    }
}
