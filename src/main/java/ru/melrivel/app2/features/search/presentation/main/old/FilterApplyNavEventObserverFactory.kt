/*
 * Builds a fresh navigation-event observer on each call, and every observer it builds writes to
 * the view model held here.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import androidx.lifecycle.Observer

internal class FilterApplyNavEventObserverFactory(val viewModel: OldSearchFragmentViewModelImpl) : () -> Observer<Int> {
    override fun invoke(): Observer<Int> {
        return FilterApplyNavEventObserver(this)
    }
}
