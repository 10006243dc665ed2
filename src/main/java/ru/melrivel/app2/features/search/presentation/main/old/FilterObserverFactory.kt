/*
 * Creates a new filter observer on each call, and each observer reads and writes the shared view
 * model's region subject, filterHandler and filterData through this factory.
 */
package ru.melrivel.app2.features.search.presentation.main.old

import androidx.lifecycle.Observer
import ru.melrivel.app2.components.models.filter.DataFilter

internal class FilterObserverFactory(val viewModel: OldSearchFragmentViewModelImpl) : () -> Observer<DataFilter> {

    override fun invoke(): Observer<DataFilter> {
        return FilterObserver(this)
    }

}
