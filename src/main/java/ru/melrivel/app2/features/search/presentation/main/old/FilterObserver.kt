/*
 * Reacts to a filter change by updating the view model's region subject when needed and then
 * storing the filter in the view model's filterData.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import androidx.lifecycle.Observer
import ru.melrivel.app2.components.models.filter.DataFilter

internal class FilterObserver(private val owner: FilterObserverFactory) : Observer<DataFilter> {
    override fun onChanged(filter: DataFilter) {
        val lastSearchRegion = owner.viewModel.regionBehaviourSubject.value
        // The new region is read from filterHandler's current filter data, not from the filter
        // argument.
        val newSearchRegion = owner.viewModel.filterHandler.filterData.value?.location?.regionId

        // A region is pushed only when it differs from the last one and is not null, so a null
        // region keeps the previous value.
        if (lastSearchRegion != newSearchRegion && newSearchRegion != null) {
            owner.viewModel.regionBehaviourSubject.onNext(newSearchRegion)
        }

        owner.viewModel.filterData.value = filter
    }
}
