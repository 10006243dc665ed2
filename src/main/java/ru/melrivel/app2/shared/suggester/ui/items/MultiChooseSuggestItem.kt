/*
 * Checkbox row for a FilterData option, with its item id taken from data.id. At construction it
 * builds a label from the option's name, followed by its count in a separate color and pixel size
 * when the count is positive. Highlighting is off, so the label is shown in black exactly as
 * built. The check state is set only through updateView, which detaches the listener while it sets
 * isChecked. The checkbox listener is cleared again on unbind.
 */
package ru.melrivel.app2.shared.suggester.ui.items

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder

import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.shared.suggester.R
import ru.melrivel.app2.shared.suggester.databinding.ItemSuggestMultiBinding
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

internal class MultiChooseSuggestItem(
    context: Context,
    suggestResult: SuggestResult<FilterData>,
    onItemCheckedChangeListener: (FilterData) -> Unit,
) : BaseMultiChooseSuggestItem<FilterData, ItemSuggestMultiBinding>(
    id = suggestResult.data.id,
    suggestResult = suggestResult,
    onItemCheckedChangeListener = onItemCheckedChangeListener,
) {
    /**
     * For example, name "Moscow" with count 12 gives "Moscow 12" with "12" styled, while a null or
     * 0 count gives just the name. The context is used only here, and the label is not rebuilt if
     * the count changes later.
     */
    private val suggestLabel: CharSequence = data.run {
        val name = data.name
        val count = data.count ?: 0
        if (count > 0) {
            val countTextColor =
                ContextCompat.getColor(context, R.color.suggester_item_count_text)
            val countTextSize =
                context.resources.getDimensionPixelSize(R.dimen.suggester_count_text)
            val spannableCount = SpannableString(count.toString())
            spannableCount.setSpan(
                ForegroundColorSpan(countTextColor),
                0,
                spannableCount.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableCount.setSpan(
                AbsoluteSizeSpan(countTextSize),
                0,
                spannableCount.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Kotlin's vararg append adds a space and then the styled count, and the builder keeps
            // the count's spans.
            SpannableStringBuilder(name).append(" ", spannableCount)
        } else {
            name
        }
    }

    override fun getLayout() = R.layout.item_suggest_multi

    override val highlightSuggestedText: Boolean
        get() = false

    override val suggestText: CharSequence
        get() = suggestLabel

    override fun getSuggestTextView(viewBinding: ItemSuggestMultiBinding): TextView {
        return viewBinding.tvSuggestTitle
    }

    /**
     * Content matches only another MultiChooseSuggestItem with equal data and the same selected
     * flag, so a change in selected alone forces a rebind. Any other item type gives false.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? MultiChooseSuggestItem)?.let {
            data == it.data && data.selected == it.data.selected
        } == true
    }

    override fun initializeViewBinding(view: View) = ItemSuggestMultiBinding.bind(view)

    override fun removeListeners(viewBinding: ItemSuggestMultiBinding) =
        viewBinding.cbSuggestCheckBox.setOnCheckedChangeListener(null)

    override fun unbind(viewHolder: GroupieViewHolder<ItemSuggestMultiBinding>) {
        super.unbind(viewHolder)
        viewHolder.binding.cbSuggestCheckBox.setOnCheckedChangeListener(null)
    }

    /**
     * The listener is detached first so that setting isChecked from code does not call
     * onItemCheckedChangeListener. It is then reattached so that user taps do.
     */
    override fun updateView(viewBinding: ItemSuggestMultiBinding, selected: Boolean) {
        viewBinding.cbSuggestCheckBox.run {
            setOnCheckedChangeListener(null)
            isChecked = selected
            setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }
}
