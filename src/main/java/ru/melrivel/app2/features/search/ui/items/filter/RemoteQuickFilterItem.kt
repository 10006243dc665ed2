/*
 * A quick-filter chip for Status2.RemoteWork. It gets a ScheduleRemoteFilterViewModel through a
 * Koin factory, keyed to this item, and returns it from getViewModel. Toggling the chip sets the
 * view model's exclusion to the opposite of the selection, and the checked state is read from a
 * Boolean value under a fixed title.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import android.content.Context
import search.filter.items.QuickFilterCheckedTextItem
import app.filter3.Status2
import app.search.quickfilter.BooleanFilterView
import app.search.quickfilter.ScheduleRemoteFilterViewModel
import ru.melrivel.app2.features.search.utils.lifecycle.applyLinkToScope

class RemoteQuickFilterItem(onFilterChanged: (Status2) -> Unit) : QuickFilterCheckedTextItem(Status2.RemoteWork.INSTANCE, onFilterChanged) {

    @OptIn(KoinInternalApi::class)
    private val filterViewModel: ScheduleRemoteFilterViewModel by lazy {
        // Created on first use, then linked to the item's scope once through applyLinkToScope.
        val viewModel = ViewModelProvider(this@RemoteQuickFilterItem, getViewModelFactory({ ViewModelOwner(this@RemoteQuickFilterItem) }, ScheduleRemoteFilterViewModel::class, null, null, scope = scope)).get(ScheduleRemoteFilterViewModel::class.java)
        viewModel.applyLinkToScope(scope)
        viewModel
    }

    override fun getViewModel(): BooleanFilterView {
        return filterViewModel
    }

    override fun onSelectionChanged(selected: Boolean) {
        // selected=true calls setExcluded(false), and deselecting calls setExcluded(true).
        filterViewModel.setExcluded(!selected)
    }

    override fun getTitle(context: Context, selected: Boolean, value: Any?): String {
        return context.getString(R.string.work_remotely_item_title)
    }

    override fun isChecked(value: Any?): Boolean {
        // Null and false both count as unchecked. A non-Boolean value makes the cast throw.
        val checked = value as Boolean?
        return checked == true
    }
}
