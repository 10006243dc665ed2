package pagedlist

import androidx.paging.PagedList
import com.xwray.groupie.Item
import com.xwray.groupie.Section

/**
 * A Groupie group over a paging [PagedList]: it shows the list's loaded items, follows the pages the
 * list loads, and asks the list for more around each item the adapter shows.
 */
class PagedListGroup<T : Item<*>> : Section() {

    private var list: PagedList<T>? = null

    private val callback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) = refresh()
        override fun onInserted(position: Int, count: Int) = refresh()
        override fun onRemoved(position: Int, count: Int) = refresh()
    }

    fun submitList(newList: PagedList<T>?) {
        list?.removeWeakCallback(callback)
        list = newList
        newList?.addWeakCallback(callback)
        refresh()
    }

    override fun getItem(position: Int): Item<*> {
        list?.takeIf { position < it.size }?.loadAround(position)
        return super.getItem(position)
    }

    private fun refresh() = update(list.orEmpty().filterNotNull())
}
