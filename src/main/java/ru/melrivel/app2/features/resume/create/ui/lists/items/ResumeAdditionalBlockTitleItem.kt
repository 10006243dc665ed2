/*
 * A section header row whose layout root is itself the text view that holds the title. Both its id
 * and its content equality depend only on the title. So two headers with the same title get the
 * same id, and a list diff treats them as the same unchanged item.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.databinding.ItemResumeAdditionalBlockTitleBinding

class ResumeAdditionalBlockTitleItem(
    val title: String
) : BindableItem<ItemResumeAdditionalBlockTitleBinding>(title.hashCode().toLong()) {
    override fun bind(viewBinding: ItemResumeAdditionalBlockTitleBinding, position: Int) {
        viewBinding.root.text = title
    }

    override fun getLayout(): Int = R.layout.item_resume_additional_block_title

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ResumeAdditionalBlockTitleItem && title == other.title

    override fun initializeViewBinding(view: View): ItemResumeAdditionalBlockTitleBinding =
        ItemResumeAdditionalBlockTitleBinding.bind(view)
}
