package app.ui.items3

import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.GroupAdapter

/**
 * Shows the carousel row while its adapter has items and hides it when the adapter empties,
 * telling the group's observer that the row came or went.
 */
class CarouselDataObserver(
    private val adapter: GroupAdapter<GroupieViewHolder>,
    private val group: CarouselGroup
) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() = update()

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = update()

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = update()

    private fun update() {
        val hidden = adapter.itemCount == 0
        if (hidden == group.hidden) return
        group.hidden = hidden
        if (hidden) {
            group.groupObserver?.onItemRemoved(group, 0)
        } else {
            group.groupObserver?.onItemInserted(group, 0)
        }
    }
}
