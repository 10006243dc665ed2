package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import workhoursfilter.WorkHoursFilterViewModel
import workhoursfilter.WorkHoursFilterViewModelImpl

/**
 * Multi-select carousel whose only extra is its lazily created work-hours view model.
 */
class WorkHoursCarousel(id: Long) : BaseMultiSelectCarousel(id) {

    private val viewModel: WorkHoursFilterViewModel by lazy {
        ViewModelProvider(this@WorkHoursCarousel, getViewModelFactory({ ViewModelOwner(this@WorkHoursCarousel) }, WorkHoursFilterViewModelImpl::class, scope = scope)).get(WorkHoursFilterViewModelImpl::class.java)
    }

    override fun getViewModel(): Any {
        return viewModel
    }
}
