/*
 * A block header row with a title and an optional icon. The icon view is hidden when no drawable
 * is given. The id and the content check both use only the title, so the icon plays no part in
 * list diffing.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.databinding.ItemResumeBlockTitleBinding

class ResumeBlockTitleItem(
    val icon: Drawable?,
    val title: String
) : BindableItem<ItemResumeBlockTitleBinding>(title.hashCode().toLong()) {

    override fun bind(viewBinding: ItemResumeBlockTitleBinding, position: Int) {
        with(viewBinding) {
            tvTitle.text = title
            // Both branches are needed because rows are recycled: a bind without an icon must undo
            // what an earlier bind with an icon did.
            if (icon != null) {
                ivIcon.isVisible = true
                viewBinding.ivIcon.setImageDrawable(icon)
            } else {
                // Clears the drawable as well as hiding the view, so a recycled row keeps no icon
                // from an earlier item.
                viewBinding.ivIcon.setImageDrawable(null)
                ivIcon.isVisible = false
            }
        }
    }

    override fun getLayout(): Int = R.layout.item_resume_block_title

    /**
     * The icon is not compared, so an update that changes only the icon is not seen as a content
     * change and the row is not bound again.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        (this == other) || (other is ResumeBlockTitleItem && title == other.title)

    override fun initializeViewBinding(view: View): ItemResumeBlockTitleBinding =
        ItemResumeBlockTitleBinding.bind(view)
}
