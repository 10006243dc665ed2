/*
 * A base item that shows a horizontal carousel of filter chips. Subclasses turn the observed value
 * into FilterData through getFilters and wrap each entry in a chip through getTagItem.
 * createViewHolder sets up the RecyclerView, bind attaches the shared adapter, and bindItem
 * rebuilds the chips on every value. The chip order is kept in items and sorted again only on the
 * first bind or after the parent pauses. Between those points, only each chip's selected flag
 * follows the new value.
 */
package ru.melrivel.app2.features.search.ui.items.filter

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.binding2.RecyclerPairBinding
import app.lazy.FilterComparator
import app.ui.decoration.EdgeMarginItemDecoration
import search.filter.items.BaseObservedItem
import search.filter.items.FilterChipItem
import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.items.carousel.BaseCarouselItemViewModel
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData

abstract class BaseCarouselItem<Data, VM : BaseCarouselItemViewModel<Data>>(id: Long) : BaseObservedItem<Data, VM>(id) {

    /**
     * A single adapter is owned by the item and reattached on every bind, so the chips survive the
     * view being rebound.
     */
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>()
    private val itemDecoration = EdgeMarginItemDecoration()
    /**
     * The chip order as last sorted. It stays fixed between refreshes so that chips do not jump
     * around when the selection changes.
     */
    private val items = mutableListOf<FilterData>()
    /**
     * Set by onParentPause. The next bindItem then re-reads and re-sorts the whole list, and
     * clears this flag again.
     */
    private var needsRefresh = false

    @LayoutRes
    override fun getLayout(): Int = R.layout.item_carousel_quick_search_layout

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        val binding = RecyclerPairBinding.bind(viewHolder.itemView)
        binding.secondList.adapter = adapter
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder {
        val viewHolder = GroupieViewHolder(itemView)

        val binding = RecyclerPairBinding.bind(viewHolder.itemView)
        with(binding.secondList) {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(itemDecoration)
        }

        return viewHolder
    }

    override fun onParentPause() {
        super.onParentPause()
        needsRefresh = true;
    }

    override fun bindItem(viewHolder: GroupieViewHolder, value: Data?) {
        val binding = RecyclerPairBinding.bind(viewHolder.itemView)
        val context = binding.firstList.context

        val onItemClick: (field: FilterData) -> Unit = UpdateItemsCallback(this)

        val currentItems = getFilters(context, value)

        // Example: the first bind gets chips A,B,C and sorts them. A later bind in which only B's
        // selection changed keeps the old order and only updates the flags below.
        if (items.isEmpty() || needsRefresh) {
            needsRefresh = false
            items.clear()
            items.addAll(currentItems.sortedWith(FilterComparator(1)))
        }

        // Check all items
        items.forEach {
            // Matching uses FilterData equality through indexOf. A stored chip with no match in
            // the current list is shown unselected.
            val index = currentItems.indexOf(it)
            it.selected = if (index == -1) false else currentItems[index].selected
        }

        // Clearing and re-adding all chips means the carousel is rebuilt on every bind, using the
        // flags updated above.
        adapter.clear()
        adapter.addAll(items.map { getTagItem(it, onItemClick) })
    }

    abstract fun getFilters(context: Context, data: Data?): List<FilterData>

    abstract fun getTagItem(field: FilterData, onItemClick: (field: FilterData) -> Unit): FilterChipItem
}
