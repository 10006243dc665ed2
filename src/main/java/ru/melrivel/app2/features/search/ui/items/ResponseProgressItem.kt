/*
 * List item that shows how many of seven responses remain. bind works out the remainder, picks the
 * matching plural title, sets the circular progress view and its text to the current value, and
 * reports "motivation" to onShow on every bind.
 */
package ru.melrivel.app2.features.search.ui.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.circularprogressview.setTextResponseProgress
import ru.melrivel.app2.databinding.ItemResponseProgressBinding

class ResponseProgressItem(
    private val progress: Int,
    private val onProgressClick: () -> Unit,
    private val onShow: (String) -> Unit
) : BindableItem<ItemResponseProgressBinding>(progress.toLong()) {

    val maxProgress: Int = 7

    override fun getLayout() =
        R.layout.item_response_progress

    override fun initializeViewBinding(view: View) =
        ItemResponseProgressBinding.bind(view)

    override fun bind(
        viewBinding: ItemResponseProgressBinding,
        position: Int
    ) {
        viewBinding.responseProgress.setAnimationDuration(0)
        // For example, progress 3 gives responseLeft 4, which selects the plural form and is also
        // the format argument. A progress above 7 would make it negative.
        val responseLeft = maxProgress - progress
        val title = viewBinding.root.context
            .resources.getQuantityString(
                R.plurals.plurals_response_progress_title,
                responseLeft,
                responseLeft
            )
        viewBinding.tvResponseCountTitle.text = title
        viewBinding.responseProgress.apply {
            setMaxProgress(this@ResponseProgressItem.maxProgress)
            setTextResponseProgress(this@ResponseProgressItem.progress)
            setProgress(this@ResponseProgressItem.progress)
        }
        viewBinding.root.setOnClickListener {
            onProgressClick()
        }
        onShow("motivation")
    }

    /**
     * Only progress is compared, which matches the id taken from progress, so a change in the
     * callbacks alone does not trigger a rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ResponseProgressItem && other.progress == this.progress

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
