/*
 * A clickable row for a resume file that shows a title and an optional subtitle. The caller
 * supplies the id, so rows keep their identity across updates. Content equality compares the title
 * and the subtitle, so a change to either binds the row again. The click listener is not compared.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.extensions.setTextOrHide
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.databinding.ItemResumeFileBinding

/**
 * The caller is responsible for making the id unique among the file rows in one list.
 */
class ResumeFileItem(
    itemId: Int,
    val title: String,
    val subtitle: String?,
    private val clickListener: () -> Unit
) : BindableItem<ItemResumeFileBinding>(itemId.toLong()) {

    override fun getLayout(): Int = R.layout.item_resume_file

    override fun initializeViewBinding(view: View): ItemResumeFileBinding =
        ItemResumeFileBinding.bind(view)

    override fun bind(viewBinding: ItemResumeFileBinding, position: Int) {
        with(viewBinding) {
            tvTitle.text = title
            tvSubtitle.setTextOrHide(subtitle)
            // The listener is attached again on every bind, so a recycled view always calls this
            // item's callback.
            root.setOnClickListener { clickListener.invoke() }
        }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ResumeFileItem && title == other.title && subtitle == other.subtitle

    companion object {
        const val viewType = 0
    }
}
