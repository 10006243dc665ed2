package app.ui.items3

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.ListItem as SubwayLineItem
import app.ui.base.Group
import app.ui.base.GroupAdapter
import app.ui.base.ItemChangeNotifier
import app.ui.base.ItemHolder
import app.ui.base.ListItem
import ui.decoration.SingleTypeSpacingDecoration

/**
 * Wraps a horizontal carousel as a group of zero or one rows, hidden while its adapter is empty.
 */
class CarouselGroup(
    adapter: GroupAdapter<ItemHolder>,
    layoutManager: RecyclerView.LayoutManager?,
    decoration: RecyclerView.ItemDecoration?,
    background: Drawable? = null
) : Group {

    constructor(adapter: GroupAdapter<ItemHolder>, decoration: SingleTypeSpacingDecoration) : this(adapter, null, decoration)

    val carouselItem = CarouselGroupItem(adapter, layoutManager, background, decoration, this)
    var groupObserver: ItemChangeNotifier? = null

    var hidden: Boolean = true

    private var onCarouselBindListener: (() -> Unit)? = null

    init {
        // Initial visibility follows the adapter's current count; the observer keeps it updated
        // afterwards.
        hidden = adapter.itemCount == 0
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

    /** The listener runs each time the carousel row is bound. */
    fun setOnCarouselBindListener(listener: () -> Unit) {
        onCarouselBindListener = listener
    }

    internal fun onCarouselBind() {
        onCarouselBindListener?.invoke()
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
