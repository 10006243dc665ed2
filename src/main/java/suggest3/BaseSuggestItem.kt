/*
 * Base for suggest rows that hold a selectable item and a checkbox. A full bind draws the
 * highlighted text, then the selection state. A bind whose payload is a Boolean only refreshes the
 * selection, and recycling detaches the listener through unbind.
 */
package suggest3

import android.widget.CompoundButton
import bindable.BindableViewHolder
import androidx.viewbinding.ViewBinding
import search.SuggestResult
import selection.Selectable

internal abstract class BaseSuggestItem<T : Selectable, B : ViewBinding>(
    id: Int,
    private val onClick: (T) -> Unit,
    suggestResult: SuggestResult<T>
) : BaseSuggestTextItem<B>(id.toLong(), suggestResult) {

    protected val item: T = suggestResult.data

    /**
     * Ignores the new checked state and reports the item itself, so the caller decides the next
     * selection.
     */
    protected val clickHandler: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, _ -> onClick(item) }

    final override fun bindView(viewBinding: B, position: Int) {
        super.bindView(viewBinding, position)
        updateSelected(viewBinding, item.selected)
    }

    final override fun bindView(viewBinding: B, position: Int, payloads: MutableList<Any>) {
        // Only a Boolean first payload counts as a selection update; any other or empty payload
        // list triggers a full rebind.
        val selected = payloads.firstOrNull() as? Boolean
        if (selected != null) updateSelected(viewBinding, selected)
        else bindView(viewBinding, position)
    }

    /** must set listener to checkbox */
    abstract fun updateSelected(viewBinding: B, selected: Boolean)

    /** must reset listener from checkbox */
    abstract fun unbind(viewBinding: B)

    override fun onViewRecycled(viewHolder: BindableViewHolder<B>) {
        viewHolder.item = null
        unbind(viewHolder.binding)
    }

}
