package ru.melrivel.app2.components.groups

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnAsyncUpdateListener

/**
 * Feeds a Groupie GroupAdapter from an AndroidX PagedList. An AsyncPagedListDiffer compares each
 * submitted list with the previous one and reports inserts, removals, moves and changes to a
 * callback. The callback mirrors them into two parallel lists: the data items and the Groupie
 * items the converter builds from them. After each mirrored change the item list is pushed with
 * updateAsync. While a submission waits to commit, these pushes are held back, and the commit
 * callback pushes once instead.
 */
class PagedGroupAdapter<T : Any, VH : GroupieViewHolder>(
    private val converter: (T) -> Item<*>,
    diffCallback: DiffUtil.ItemCallback<T>
) : GroupAdapter<VH>() {

    /**
     * Stays index-for-index with dataItemList; every helper below changes both at the same
     * position.
     */
    private val itemList: MutableList<Item<*>> = ArrayList()

    private val dataItemList: MutableList<T> = ArrayList()

    private lateinit var differ: AsyncPagedListDiffer<T>

    /**
     * Default values until the first submission; after that they come from the latest
     * submitPagedList call.
     */
    private var detectMoves = false
    private var onAsyncUpdateListener: OnAsyncUpdateListener? = null

    /**
     * True from submitPagedList until the differ's commit callback, so updatePagedList skips
     * intermediate pushes and the adapter gets one update per submission.
     */
    private var waitCommit = false

    init {
        val config =
            AsyncDifferConfig.Builder(diffCallback).build()

        // The callbacks read differ.currentList, which only works because they run after this
        // assignment completes.
        differ = AsyncPagedListDiffer<T>(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                if (count > 0) {
                    var i = position
                    val end = count + position
                    while (i < end) {
                        differ.currentList?.get(i)?.let { addItem(i, it) }
                        ++i
                    }
                    updatePagedList()
                }
            }

            override fun onRemoved(position: Int, count: Int) {
                if (count > 0) {
                    // Removes from the highest index down so earlier removals don't shift the ones
                    // still pending; position 2 with count 3 removes 4, then 3, then 2.
                    var i = count + position - 1
                    while (i >= position) {
                        removeAt(i)
                        --i
                    }
                    updatePagedList()
                }
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                // Both lists move the same entry so they stay aligned.
                val item: Item<*> = itemList.removeAt(fromPosition)
                val dataItem = dataItemList.removeAt(fromPosition)
                itemList.add(toPosition, item)
                dataItemList.add(toPosition, dataItem)
                updatePagedList()
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                if (count > 0) {
                    var i = position
                    val end = count + position
                    while (i < end) {
                        differ.currentList?.get(i)?.let { setItem(i, it) }
                        ++i
                    }
                    updatePagedList()
                }
            }
        }, config)

        // Items of each new list arrive through the update callback; the listener only pushes
        // the current items.
        differ.addPagedListListener { _, currentList ->
            if (currentList?.isNotEmpty() == true) {
                updatePagedList()
            }
        }
    }

    @JvmOverloads
    fun submitPagedList(
        pagedList: PagedList<T>,
        detectMoves: Boolean = true,
        onAsyncUpdateListener: OnAsyncUpdateListener? = null
    ) {
        waitCommit = true
        this.detectMoves = detectMoves
        this.onAsyncUpdateListener = onAsyncUpdateListener
        // The commit callback clears the wait flag and pushes the fully mirrored list.
        differ.submitList(pagedList) {
            waitCommit = false
            updatePagedList()
        }
    }

    private fun addItem(counter: Int, item: T) {
        dataItemList.add(counter, item)
        itemList.add(counter, converter(item))
    }

    private fun removeAt(position: Int) : Item<*> {
        dataItemList.removeAt(position)
        return itemList.removeAt(position)
    }

    private fun setItem(position: Int, item: T) {
        itemList[position] = converter(item)
        dataItemList[position] = item
    }

    override fun getItem(position: Int): Item<*> {
        // Accessing the paged list lets it load data around this position
        differ.getItem(position)
        // The returned item comes from the adapter's own groups, not from the paged list.
        return super.getItem(position)
    }

    private fun updatePagedList() {
        if (!waitCommit) {
            // Uses the detectMoves flag and listener from the most recent submission.
            updateAsync(itemList, detectMoves, onAsyncUpdateListener)
        }
    }
}
