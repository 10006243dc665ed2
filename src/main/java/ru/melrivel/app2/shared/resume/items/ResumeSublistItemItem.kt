/*
 * An abstract Groupie row for resume sub-lists that fills a title, a content line and an
 * additional line from three values its subclasses supply. bind wires the click callback and
 * passes each value through setTextOrHide, so a subclass controls each line only through what it
 * returns.
 */
package ru.melrivel.app2.shared.resume.items

import android.content.Context
import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.extensions.setTextOrHide
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.resume.databinding.ItemResumeSublistBinding

abstract class ResumeSublistItemItem(
    val onClickListener: () -> Unit,
) : BindableItem<ItemResumeSublistBinding>() {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun getLayout() = R.layout.item_resume_sublist

    override fun bind(viewBinding: ItemResumeSublistBinding, position: Int) {
        viewBinding.root.setOnClickListener { onClickListener() }
        viewBinding.tvResumeSublistTitle.setTextOrHide(getTitleText())
        viewBinding.tvResumeSublistContent.setTextOrHide(getContentText())
        // The additional text receives the view's Context so a subclass can read string resources
        // when building it.
        viewBinding.tvResumeSublistAdditional.setTextOrHide(getAdditionalText(viewBinding.tvResumeSublistAdditional.context))
    }

    abstract fun getAdditionalText(context: Context): String?

    abstract fun getContentText(): String?

    abstract fun getTitleText(): String?

    override fun initializeViewBinding(view: View) = ItemResumeSublistBinding.bind(view)
}
