/*
 * Copies each navigation event value into the view model's navEventData, reaching the view model
 * through the factory that built this observer.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import androidx.lifecycle.Observer

internal class FilterApplyNavEventObserver(private val owner: FilterApplyNavEventObserverFactory) : Observer<Int> {
    override fun onChanged(value: Int?) {
        // A null event value is passed through unchanged, so navEventData can be cleared this way.
        owner.viewModel.navEventData.value = value
    }
}
