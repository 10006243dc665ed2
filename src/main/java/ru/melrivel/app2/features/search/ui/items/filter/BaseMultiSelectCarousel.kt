/*
 * A carousel base for multi-select filters whose value is already a list of FilterData. The list
 * is passed to the chips as it is, each chip gets a MultiSelectTagItemClick wrapper, and the view
 * model's init runs before the view holder is created.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import com.xwray.groupie.GroupieViewHolder
import android.content.Context
import android.view.View
import search.filter.items.FilterChipItem
import ru.melrivel.app2.features.search.presentation.filter.items.baselist.BaseMultiSelectListFilterItemViewModel
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData

abstract class BaseMultiSelectCarousel<VM : BaseMultiSelectListFilterItemViewModel>(id: Long) : BaseCarouselItem<List<FilterData>, VM>(id) {

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        // Runs on every createViewHolder call, before the parent sets up the list, so init can run
        // more than once for one item.
        getViewModel().init()

        return super.createViewHolder(itemView)
    }

    override fun getFilters(context: Context, data: List<FilterData>?): List<FilterData> {
        // A null value gives no chips. Otherwise the same list instance is returned, and
        // BaseCarouselItem mutates its selected flags.
        return data as List<FilterData>? ?: emptyList()
    }

    override fun getTagItem(field: FilterData, onItemClick: (field: FilterData) -> Unit): FilterChipItem {
        return FilterChipItem(field, MultiSelectTagItemClick(field, onItemClick, model = this))
    }
}
