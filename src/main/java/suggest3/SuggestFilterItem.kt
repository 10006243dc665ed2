/*
 * Filter-option row whose checkbox toggles a FilterData. The title is built once at construction
 * from the name plus an optional count in smaller gray text. Highlighting is off, so the title
 * shows plainly. Selection is pushed to the checkbox with its listener detached, so only user taps
 * reach onClick.
 */
package suggest3

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import bindable.BindableViewHolder
import databinding.SuggestFilterBinding
import items.ListItem
import ru.melrivel.app2.components.models.searchfilter.filterresponse.FilterData
import search.SuggestResult

/** item для отображения каждого пунктика в фильтре.
 * [FilterData]
 */
internal class SuggestFilterItem(
    context: Context,
    suggestResult: SuggestResult<FilterData>,
    onClick: (FilterData) -> Unit,
) : BaseSuggestItem<FilterData, SuggestFilterBinding>(
    suggestResult.data.id,
    onClick,
    suggestResult
) {

    override fun unbind(viewBinding: SuggestFilterBinding) {
        viewBinding.checkBox.setOnCheckedChangeListener(null)
    }

    final override fun onViewRecycled(viewHolder: BindableViewHolder<SuggestFilterBinding>) {
        super.onViewRecycled(viewHolder)
        viewHolder.binding.checkBox.setOnCheckedChangeListener(null)
    }

    final override fun getViewHolder(v: View): SuggestFilterBinding = SuggestFilterBinding.bind(v)

    /** контент один и тотже если item и item.selected одинаковые */
    final override fun isContentTheSame(other: ListItem): Boolean {
        // Equal items with a different selected flag count as changed content, which lets a
        // selection change redraw the row.
        return other is SuggestFilterItem
                && item == other.item
                && item.selected == other.item.selected
    }

    final override fun updateSelected(viewBinding: SuggestFilterBinding, selected: Boolean) {
        with(viewBinding.checkBox) {
            // Setting isChecked with the listener attached would call onClick for a change made by
            // code.
            setOnCheckedChangeListener(null)
            isChecked = selected
            setOnCheckedChangeListener(clickHandler)
        }

    }

    final override val layoutRes: Int = R.layout.suggest_filter

    final override fun getLabel(): CharSequence = title

    final override fun getTextView(viewBinding: SuggestFilterBinding): TextView =
        viewBinding.tvSuggestTitle

    private val title: CharSequence

    /**
     * Sends the base bindView down the plain-label path with alpha_black_70 text color.
     */
    final override fun isHighlighted(): Boolean = false

    init {
        val item = item
        var name: CharSequence = item.name
        // A null count is treated as zero, and zero or negative counts add nothing, so the title
        // is just the name.
        val count = item.count ?: 0
        if (count > 0) {
            val host = context
            val colorTint = host.getColor(R.color.dark_gray)
            val textSize = host.resources.getDimensionPixelSize(R.dimen.sp9)
            val counterSpannable = count.toString().let { counter ->
                SpannableString(counter).apply {
                    setSpan(ForegroundColorSpan(colorTint), 0, counter.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(AbsoluteSizeSpan(textSize), 0, counter.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            // For the name "Red" and count 12, the title becomes "Red 12", with only "12" in dark
            // gray at the sp9 size.
            name = SpannableStringBuilder(name).append(" ", counterSpannable)
        }
        title = name

    }

}
