/*
 * Shows the search query in a filter text field. Its hint, icon and paddings are set in bind from
 * fixed resources, and its text comes from the item-scoped query view model. Later values arrive
 * through bindItem and only replace the text. A click does not edit the field in place. It passes
 * the view model's current query, or an empty string when there is none, to onValueChange.
 */
package search.filter.items

import android.annotation.SuppressLint
import search.filter.items.BaseObservedItem
import ru.melrivel.app2.features.search.presentation.filter.items.query.QueryFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.query.QueryFilterViewModelImpl
import app.filter2.ItemFilterBinding
import com.xwray.groupie.GroupieViewHolder

@SuppressLint("ClickableViewAccessibility")
class KeywordFilterItem(id: Long, val onValueChange: (String) -> Unit) : BaseObservedItem<String, QueryFilterViewModel>(id) {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val editText = ItemFilterBinding.bind(viewHolder.itemView).editText

        editText.setHint(2132017774)

        // This is the same dimension pair the city field uses, so both rows get matching left
        // padding and icon gap.
        val paddingLeft = editText.context.resources.getDimensionPixelSize(2131165482)
        val paddingDrawable = editText.context.resources.getDimensionPixelSize(2131165481)

        editText.compoundDrawablePadding = paddingDrawable
        editText.setPadding(paddingLeft, editText.paddingTop, editText.paddingRight, editText.paddingBottom)
        editText.setCompoundDrawablesWithIntrinsicBounds(2131231239, 0, 0, 0)
        val text = getViewModel().filterValue.value
        // A null query shows as an empty field.
        ItemFilterBinding.bind(viewHolder.itemView).editText.setText(text.orEmpty())
        editText.setOnClickListener {
            // The value is read at click time, so the latest query is sent even without a rebind;
            // null becomes an empty string.
            onValueChange(getViewModel().filterValue.value ?: "")
        }
    }


    override fun getLayout(): Int = 2131558663

    private val filterViewModel: QueryFilterViewModel by itemViewModel<QueryFilterViewModelImpl>()

    override fun getViewModel(): QueryFilterViewModel = filterViewModel

    override fun bindItem(viewHolder: GroupieViewHolder, value: String?) {
        // Value updates only replace the text; hint, padding and icon set in bind are kept.
        ItemFilterBinding.bind(viewHolder.itemView).editText.setText(value ?: "")
    }
}
