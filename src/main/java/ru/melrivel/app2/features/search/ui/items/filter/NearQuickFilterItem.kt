/*
 * A quick-filter chip for Status2.Address. Its view model is a QuickFilterRadiusViewModel from a
 * Koin factory, using this item as the ViewModelProvider owner, and applyLinkToScope runs on it
 * once. The value is read as FilterSubwayOrRadius both for the title and for the checked state.
 * The title shows the radius only while the chip is selected and the radius is positive.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import android.content.Context
import search.filter.items.QuickFilterCheckedTextItem
import app.filter3.Status2
import quickfilter.QuickFilterRadiusItem
import quickfilter.QuickFilterRadiusViewModel
import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius
import ru.melrivel.app2.features.search.utils.lifecycle.applyLinkToScope

class NearQuickFilterItem(onFilterChanged: (Status2) -> Unit) : QuickFilterCheckedTextItem(Status2.Address.INSTANCE, onFilterChanged) {

    @OptIn(KoinInternalApi::class)
    private val filterViewModel: QuickFilterRadiusViewModel by lazy {
        // Built lazily, once per item. ViewModelProvider hands back the same instance for this
        // owner on later calls.
        val viewModel = ViewModelProvider(this@NearQuickFilterItem, getViewModelFactory({ ViewModelOwner(this@NearQuickFilterItem) }, QuickFilterRadiusViewModel::class, null, null, scope = scope)).get(QuickFilterRadiusViewModel::class.java)
        viewModel.applyLinkToScope(scope)
        viewModel
    }

    override fun getViewModel(): QuickFilterRadiusItem {
        return filterViewModel
    }

    override fun getTitle(context: Context, selected: Boolean, value: Any?): String {
        // A null value leads to radius 0, so the plain title below is used.
        val filter = value as FilterSubwayOrRadius?
        val radius = filter?.radius ?: 0

        // Example: selected with radius 5 formats radius_filter_title with 5. Selected with radius
        // 0, or unselected with radius 5, falls back to near_quick_filter.
        return if (selected && radius > 0) {
            context.getString(R.string.radius_filter_title, radius)
        } else {
            context.getString(R.string.near_quick_filter)
        }
    }

    override fun isChecked(value: Any?): Boolean {
        val filter = value as FilterSubwayOrRadius?
        return (filter != null && filter.selectedSubway) || (filter?.radius ?: 0) > 0
    }
}
