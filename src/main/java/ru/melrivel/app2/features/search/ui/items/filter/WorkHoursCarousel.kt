package ru.melrivel.app2.features.search.ui.items.filter

import org.koin.androidx.viewmodel.scope.getViewModel
import workhoursfilter.WorkHoursFilterViewModel
import workhoursfilter.WorkHoursFilterViewModelImpl

/**
 * Multi-select carousel whose only extra is its lazily created work-hours view model.
 */
class WorkHoursCarousel(id: Long) : BaseMultiSelectCarousel(id) {

    private val viewModel: WorkHoursFilterViewModel by lazy {
        scope.getViewModel(
            null,
            null,
            { ci.a_2(viewModelStore, null) },
            WorkHoursFilterViewModelImpl::class,
            null
        )
    }

    override fun getViewModel(): Any {
        return viewModel
    }
}
