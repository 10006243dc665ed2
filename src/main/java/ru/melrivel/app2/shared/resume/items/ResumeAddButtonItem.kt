/*
 * A Groupie list row that shows a caption and runs a supplied callback when tapped. Its stable id
 * comes from the caption's hash, so two buttons with equal captions get the same id.
 */
package ru.melrivel.app2.shared.resume.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.resume.databinding.ItemResumeAddButtonBinding

class ResumeAddButtonItem(
    val message: String,
    val onclickListener: () -> Unit,
) : BindableItem<ItemResumeAddButtonBinding>(message.hashCode().toLong()) {
    companion object {
        const val VIEW_TYPE = 0
    }

    override fun getLayout() = R.layout.item_resume_add_button

    override fun bind(viewBinding: ItemResumeAddButtonBinding, position: Int) {
        viewBinding.root.setOnClickListener { onclickListener() }
        viewBinding.tvResumeAdd.text = message
    }

    override fun initializeViewBinding(view: View) = ItemResumeAddButtonBinding.bind(view)

    /**
     * Content equality looks only at the caption, so a new click lambda with the same caption is
     * not treated as a change and does not rebind.
     */
    override fun hasSameContentAs(other: Item<*>) = other is ResumeAddButtonItem && other.message == message
}
