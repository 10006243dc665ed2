/*
 * A tappable row with a title and a multi-line text showing the chosen language, or a hint when no
 * language is set. Its id comes from the title resource. Content equality compares only the
 * language, so when the language changes a list diff keeps the same row and binds it again.
 * Tapping anywhere on the row runs the given callback.
 */
package ru.melrivel.app2.features.resume.create.ui.lists.items

import android.view.View
import androidx.annotation.StringRes
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.databinding.ItemAdditionalItemBinding

class LanguageProficiencyItem(
    @StringRes private val titleRes: Int,
    @StringRes private val hintRes: Int,
    var language: String?,
    private val onClick: () -> Unit
) : BindableItem<ItemAdditionalItemBinding>(titleRes.hashCode().toLong()) {
    override fun getLayout(): Int = R.layout.item_additional_item

    override fun initializeViewBinding(view: View): ItemAdditionalItemBinding {
        return ItemAdditionalItemBinding.bind(view)
    }

    override fun bind(viewBinding: ItemAdditionalItemBinding, position: Int) {
        viewBinding.tvTitle.setText(
            viewBinding.root.context.getString(titleRes)
        )

        viewBinding.tvText.apply {
            setText(language)
            hint = context.getString(hintRes)
            // Lets long language text wrap over any number of lines instead of being cut off.
            maxLines = Int.MAX_VALUE
            // Adds the small margin dimension as extra space between lines and keeps a line-height
            // multiplier of 1.
            setLineSpacing(resources.getDimension(R.dimen.margin_small), 1f)
        }

        viewBinding.root.setOnClickListener { onClick() }
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is LanguageProficiencyItem && other.language == language
    }

    companion object
}
