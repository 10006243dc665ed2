package app.ui.items3

import app.banner.items.SubwayLineItem
import app.ui.base.Group
import app.ui.base.GroupAdapter
import app.ui.base.ItemChangeNotifier
import app.ui.base.ItemHolder
import app.ui.base.ListItem
import app.util.CollectionSizeKt
import ui.decoration.SingleTypeSpacingDecoration

/**
 * Wraps a horizontal carousel as a group of zero or one rows, hidden while its adapter is empty.
 */
class CarouselGroup(
    adapter: GroupAdapter<ItemHolder>,
    decoration: SingleTypeSpacingDecoration
) : Group {

    val carouselItem = CarouselGroupItem(adapter, null, null, decoration, this)
    var groupObserver: ItemChangeNotifier? = null

    var hidden: Boolean = true

    init {
        // Initial visibility follows the adapter's current count; the observer keeps it updated
        // afterwards.
        hidden = CollectionSizeKt.getItemCount(adapter.count) == 0
        adapter.registerAdapterDataObserver(CarouselDataObserver(adapter, this))
    }

    override fun getItemCount(): Int {
        return if (hidden) 0 else 1
    }

    override fun getPosition(item: SubwayLineItem): Int {
        // Identity check: only this group's own carouselItem counts, and never while hidden.
        return if (item === carouselItem && !hidden) 0 else -1
    }

    override fun getItem(i: Int): ListItem {
        // Only index 0 exists, and only while visible.
        if (i != 0 || hidden) throw IndexOutOfBoundsException()

        return carouselItem;
    }

    override fun registerGroupDataObserver(groupDataObserver: ItemChangeNotifier) {
        groupObserver = groupDataObserver
    }

    /**
     * Only one observer is held, so unregistering clears it whatever argument is passed.
     */
    override fun unregisterGroupDataObserver(groupDataObserver: ItemChangeNotifier) {
        groupObserver = null
    }
}
