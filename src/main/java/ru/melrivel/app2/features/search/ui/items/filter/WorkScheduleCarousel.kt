/*
 * Gives the work-schedule carousel its filter ViewModel, which is a ScheduleTypeFilterList
 * resolved through Koin in this item's scope and returned as ScheduleTypeFilterContract. The
 * carousel behaviour itself comes from BaseMultiSelectCarousel.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import app.schedule.filter.ScheduleTypeFilterContract
import app.schedule.filter.ScheduleTypeFilterList

@OptIn(KoinInternalApi::class)
class WorkScheduleCarousel(id: Long) : BaseMultiSelectCarousel<ScheduleTypeFilterContract>(id) {

    /**
     * Lazy, so the ViewModel is resolved only when getViewModel is first called, with this
     * carousel as store owner, and then reused.
     */
    private val filterViewModel: ScheduleTypeFilterContract by lazy {
        ViewModelProvider(this@WorkScheduleCarousel, getViewModelFactory({ ViewModelOwner(this@WorkScheduleCarousel) }, ScheduleTypeFilterList::class, null, null, scope = scope)).get(ScheduleTypeFilterList::class.java)
    }

    override fun getViewModel(): ScheduleTypeFilterContract {
        return filterViewModel
    }
}
