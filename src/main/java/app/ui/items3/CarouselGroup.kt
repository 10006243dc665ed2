/*
 * Groupie group that adds zero or one row, the carousel row, to the outer list. Whether it adds
 * the row depends on its hidden flag. At construction the flag is set from whether the inner
 * adapter is empty, and a CarouselDataObserver built from that adapter and this group is
 * registered on the adapter. The outer list's single observer is kept in groupObserver.
 * CarouselGroupItem calls onCarouselBind each time its row binds, and that runs any listener set
 * through setOnCarouselBindListener.
 */
package app.ui.items3

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import ui.decoration.SingleTypeSpacingDecoration
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Group
import com.xwray.groupie.GroupDataObserver

class CarouselGroup(
    adapter: GroupAdapter<GroupieViewHolder>,
    layoutManager: RecyclerView.LayoutManager?,
    decoration: RecyclerView.ItemDecoration?,
    background: Drawable? = null
) : Group {

    constructor(adapter: GroupAdapter<GroupieViewHolder>, decoration: SingleTypeSpacingDecoration) : this(adapter, null, decoration)

    val carouselItem = CarouselGroupItem(adapter, layoutManager, background, decoration, this)
    var groupObserver: GroupDataObserver? = null

    /**
     * All three lookups below read this flag, so while it is true the group has no rows at all.
     */
    var hidden: Boolean = true

    private var onCarouselBindListener: (() -> Unit)? = null

    init {
        hidden = adapter.itemCount == 0
        adapter.registerAdapterDataObserver(CarouselDataObserver(adapter, this))
    }

    override fun getItemCount(): Int {
        return if (hidden) 0 else 1
    }

    override fun getPosition(item: Item<*>): Int {
        // Returns -1 for any item other than carouselItem, and also for carouselItem while the
        // group is hidden.
        return if (item === carouselItem && !hidden) 0 else -1
    }

    override fun getItem(i: Int): Item<*> {
        // Index 0 is the only valid index, and only while the group is visible. For example,
        // getItem(0) on a hidden group throws.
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

    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
        groupObserver = groupDataObserver
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
        // Only one observer is kept, so the slot is cleared whatever observer is passed in.
        groupObserver = null
    }
}
