/*
 * Renders one list row showing how far a count has advanced toward a target, built from a progress
 * value and a maximum fixed at construction. bind pushes both numbers into a circular progress
 * view, then picks a title, a message and whether to show that view or a static icon from how
 * progress compares with maxProgress. hasSameContentAs compares the same two numbers, so Groupie
 * can skip rebinding a row whose numbers are unchanged.
 */
package ru.melrivel.app2.features.dranetra.ui.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.R
import ru.melrivel.app2.components.circularprogressview.setTextResponseProgress
import ru.melrivel.app2.databinding.ItemDraneTraProgressBinding

/**
 * The item id given to Groupie is the sum of the two numbers, so progress 2 with maxProgress 5
 * gets id 7.
 */
class DraneTraProgressItem(
    private val progress: Int,
    private val maxProgress: Int
) : BindableItem<ItemDraneTraProgressBinding>((progress + maxProgress).toLong()) {

    override fun initializeViewBinding(view: View): ItemDraneTraProgressBinding {
        return ItemDraneTraProgressBinding.bind(view)
    }

    override fun getLayout() = R.layout.item_response_more_progress

    override fun bind(viewBinding: ItemDraneTraProgressBinding, position: Int) {
        val cpvResponseCount = viewBinding.cpvResponseCount
        cpvResponseCount.setProgress(progress)
        cpvResponseCount.setMaxProgress(maxProgress)
        cpvResponseCount.setTextResponseProgress(progress)

        val context = viewBinding.root.context

        val title: String
        val message: String
        val showProgress: Boolean

        // Branches are checked in order, so a zero maximum counts as done even when progress is
        // also zero, before progress is compared with it.
        when {
            maxProgress == 0 -> {
                title = context.getString(R.string.response_more_done_title)
                message = context.getString(R.string.response_more_done_message)
                showProgress = false
            }
            progress < maxProgress -> {
                // For progress 2 and maxProgress 5 this is 3, used both as the plural quantity and
                // as the number formatted into the plural text.
                val remainingResponse = maxProgress - progress
                val needMoreResponse = context.resources.getQuantityString(
                    R.plurals.response_more_response_more_times,
                    remainingResponse,
                    remainingResponse
                )
                title = context.getString(R.string.response_more_response_more_times_title, needMoreResponse)
                message = context.getString(R.string.response_more_response_more_times_message, maxProgress)
                showProgress = true
            }
            progress == maxProgress -> {
                val needMoreResponse = context.resources.getQuantityString(
                    R.plurals.response_more_response_more_times,
                    maxProgress,
                    maxProgress
                )
                // Once the target is reached, the title is phrased with the full maximum rather
                // than a remaining count.
                title = context.getString(R.string.response_more_enough_title, needMoreResponse)
                message = context.getString(R.string.response_more_enough_message)
                showProgress = true
            }
            else -> {
                // Progress above a nonzero maximum lands here and gets the same done texts and
                // icon as a zero maximum.
                title = context.getString(R.string.response_more_done_title)
                message = context.getString(R.string.response_more_done_message)
                showProgress = false
            }
        }

        // The circular view and the icon are toggled in opposite ways, so exactly one of them is
        // visible.
        cpvResponseCount.visibility = if (showProgress) View.VISIBLE else View.GONE
        viewBinding.ivResponseCount.visibility = if (showProgress) View.GONE else View.VISIBLE

        viewBinding.tvDraneTraTitle.text = title
        viewBinding.tvDraneTraMessage.text = message
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is DraneTraProgressItem && other.progress == progress && other.maxProgress == maxProgress
    }
}
