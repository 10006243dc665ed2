package ru.melrivel.app2.features.search.ui.items.filter

import org.koin.androidx.viewmodel.scope.getViewModel
import workschedulefilter.WorkScheduleFilterViewModel
import workschedulefilter.WorkScheduleFilterViewModelImpl

/**
 * Multi-select carousel whose only extra is its lazily created work-schedule view model.
 */
class WorkScheduleCarousel(id: Long) : BaseMultiSelectCarousel(id) {

    private val viewModel: WorkScheduleFilterViewModel by lazy {
        scope.getViewModel(
            null,
            null,
            { ci.a_2(viewModelStore, null) },
            WorkScheduleFilterViewModelImpl::class,
            null
        )
    }

    override fun getViewModel(): Any {
        return viewModel
    }
}
