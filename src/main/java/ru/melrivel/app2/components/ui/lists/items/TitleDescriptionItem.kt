/*
 * Open list row showing an optional title and an optional description that may carry spans;
 * setting the description's movement method lets link spans in it respond to taps.
 */
package ru.melrivel.app2.components.ui.lists.items

import android.text.method.LinkMovementMethod
import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.databinding.ItemTitleDescriptionBinding
import ru.melrivel.app2.components.ui.extensions.setTextOrHide

open class TitleDescriptionItem(
    val title: String?,
    val description: CharSequence? = null
) : BindableItem<ItemTitleDescriptionBinding>() {

    override fun getLayout() = R.layout.item_title_description

    override fun bind(viewBinding: ItemTitleDescriptionBinding, position: Int) {
        viewBinding.apply {
            tvTitle.setTextOrHide(title)
            tvDescription.setTextOrHide(description)
            tvDescription.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun initializeViewBinding(view: View) = ItemTitleDescriptionBinding.bind(view)

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Matches the same instance, or any TitleDescriptionItem, subclasses included, with equal
        // title and description; CharSequence equality depends on the concrete type, so a String
        // and a spanned text with the same characters may not match.
        return this == other || (other is TitleDescriptionItem && title == other.title && description == other.description)
    }
}
