/*
 * A quick-filter chip for Status2.NoAgencies. It gets a NoAgenciesFilterItem view model through a
 * Koin factory, using this item as the ViewModelProvider owner, and returns it from getViewModel.
 * When the chip is toggled, the new state goes to that view model as an inverted exclusion flag.
 * The title never changes, and the checked state is read from a Boolean value.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import app.quickfilter2.QuickFilterToggle
import app.quickfilter2.NoAgenciesFilterItem
import android.content.Context
import search.filter.items.QuickFilterCheckedTextItem
import app.filter3.Status2
import ru.melrivel.app2.features.search.utils.lifecycle.applyLinkToScope

class AgencyQuickFilterItem(onFilterChanged: (Status2) -> Unit) : QuickFilterCheckedTextItem(Status2.NoAgencies.INSTANCE, onFilterChanged) {

    @OptIn(KoinInternalApi::class)
    private val filterViewModel: NoAgenciesFilterItem by lazy {
        val viewModel = ViewModelProvider(this@AgencyQuickFilterItem, getViewModelFactory({ ViewModelOwner(this@AgencyQuickFilterItem) }, NoAgenciesFilterItem::class, null, null, scope = scope)).get(NoAgenciesFilterItem::class.java)
        viewModel.applyLinkToScope(scope)
        viewModel
    }

    override fun getViewModel(): QuickFilterToggle {
        return filterViewModel
    }

    override fun onSelectionChanged(selected: Boolean) {
        // The chip means "not excluded", so selected=true calls setExcluded(false) and deselecting
        // calls setExcluded(true).
        filterViewModel.setExcluded(!selected)
    }

    override fun getTitle(context: Context, selected: Boolean, value: Any?): String {
        return context.getString(R.string.agency_quick_filter)
    }

    override fun isChecked(value: Any?): Boolean {
        // A null value counts as unchecked. A non-null value that is not a Boolean makes this cast
        // throw ClassCastException.
        val checked = value as Boolean?
        return checked == true
    }
}
