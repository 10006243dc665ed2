/*
 * A row in a multi-choice suggest list that shows a filter name, an optional styled count and a
 * checkbox. Checking the box writes the selected state into the shared FilterData object and
 * passes that object to the caller's callback. A rebind whose first payload is a Boolean updates
 * only the checkbox. Any other rebind re-renders the whole row through the base bind. The checkbox
 * listener is detached while the state is set from code and when the row is unbound, so only real
 * user taps reach the callback.
 */
package ru.melrivel.app2.features.search.ui.items

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import ru.melrivel.app2.databinding.ItemSuggestMultiBinding
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

/**
 * Creates a new binding on every access, with no caching.
 */
private val View.binding: ItemSuggestMultiBinding
    get() = ItemSuggestMultiBinding.bind(this)

/**
 * The item id is taken from the filter's id, so Groupie keeps the same identity for the same
 * filter across updates.
 */
class MultiChooseSuggestItem(
    private val context: Context,
    suggestResult: SuggestResult<FilterData>,
    private val onItemCheckedChangeListener: (FilterData) -> Unit
) : BaseSuggestItem(suggestResult.data.id.toLong(), suggestResult) {

    private val data: FilterData = suggestResult.data

    // Built once, when the item is created, from the context passed in.
    override val suggestText: CharSequence =
        data.run {
            var result: CharSequence = name
            // A null or zero count shows the name alone. For the name "Moscow" with a count of 12,
            // the result is "Moscow 12", and only "12" gets the count colour and size.
            if ((count ?: 0) > 0) {
                val countTextColor = ContextCompat.getColor(context, R.color.suggester_item_count_text)
                val countTextSize = context.resources.getDimensionPixelSize(R.dimen.suggester_count_text)
                val countText = data.count.toString()
                val spannedCountText = SpannableString(countText).apply {
                    setSpan(
                        ForegroundColorSpan(countTextColor), 0, countText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        AbsoluteSizeSpan(countTextSize), 0, countText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                result = SpannableStringBuilder(result)
                    .append(" ")
                    .append(spannedCountText)
            }
            result
        }

    // Turn off suggest query black text highlighting
    override val mustMakeSuggestTextBold: Boolean = false

    // This changes the FilterData instance that the item shares with its data source, and only
    // then calls the callback.
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        data.selected = isChecked
        onItemCheckedChangeListener.invoke(data)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        with(viewHolder.itemView.binding) {
            updateCheckbox(cbSuggestCheckBox, data.selected)
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        with(viewHolder.itemView.binding) {
            // Only a Boolean as the first payload takes the light path. An empty list or any other
            // payload type falls back to a full bind.
            val selected = payloads.firstOrNull() as? Boolean
            if (selected == null) {
                super.bind(viewHolder, position, payloads)
            } else {
                updateCheckbox(cbSuggestCheckBox, selected)
            }
        }
    }

    private fun updateCheckbox(checkBox: CheckBox, selected: Boolean) {
        checkBox.apply {
            // The listener is detached first so that setting isChecked from code does not change
            // data or call the callback.
            setOnCheckedChangeListener(null)
            isChecked = selected
            setOnCheckedChangeListener(onCheckedChangeListener)
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        // Clears the listener so that a recycled checkbox cannot write into this item's data.
        viewHolder.itemView.binding.cbSuggestCheckBox.setOnCheckedChangeListener(null)
    }

    override fun getSuggestTextView(viewHolder: GroupieViewHolder): TextView = viewHolder.itemView.binding.tvSuggestTitle

    override fun getLayout() = R.layout.item_suggest_multi

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? MultiChooseSuggestItem)?.let {
            // Selection is compared on its own as well, so a change in the checked state counts as
            // changed content.
            data == it.data && data.selected == it.data.selected
        } ?: false
    }
}
