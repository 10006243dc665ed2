/*
 * A clickable placeholder row for an empty sublist. Its id is the message's hash, so placeholders
 * with the same message share an id. The message is shown through the text view's hint.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.databinding.ItemSublistEmptyBinding

class ResumeSublistEmptyItem(
    val message: String,
    val onClickListener: () -> Unit
) : BindableItem<ItemSublistEmptyBinding>(message.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.item_sublist_empty
    override fun initializeViewBinding(view: View): ItemSublistEmptyBinding =
        ItemSublistEmptyBinding.bind(view)

    override fun bind(viewBinding: ItemSublistEmptyBinding, position: Int) {
        viewBinding.root.setOnClickListener { onClickListener() }
        // Set as hint rather than text, so it appears in hint style and only while the view has no
        // text.
        viewBinding.tvEmptyMessage.hint = message
    }

    companion object {
        const val viewType = 0
    }
}
