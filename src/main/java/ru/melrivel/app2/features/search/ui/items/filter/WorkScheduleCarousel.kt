package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import workschedulefilter.WorkScheduleFilterViewModel
import workschedulefilter.WorkScheduleFilterViewModelImpl

/**
 * Multi-select carousel whose only extra is its lazily created work-schedule view model.
 */
class WorkScheduleCarousel(id: Long) : BaseMultiSelectCarousel(id) {

    private val viewModel: WorkScheduleFilterViewModel by lazy {
        ViewModelProvider(this@WorkScheduleCarousel, getViewModelFactory({ ViewModelOwner(this@WorkScheduleCarousel) }, WorkScheduleFilterViewModelImpl::class, scope = scope)).get(WorkScheduleFilterViewModelImpl::class.java)
    }

    override fun getViewModel(): Any {
        return viewModel
    }
}
