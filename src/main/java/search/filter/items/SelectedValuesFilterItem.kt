/*
 * Filter row that shows the excluded-word values as one comma-separated line and calls onClick
 * when tapped. The text is set on bind from the current itemsLiveData value and again on each
 * later change through bindItem. Both paths go through bindValues, so they format the list the
 * same way.
 */
package search.filter.items

import androidx.appcompat.widget.AppCompatTextView
import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.items.excluidedwords.ExcludedWordFilterViewModel
import ru.melrivel.app2.features.search.presentation.filter.items.excluidedwords.ExcludedWordFilterViewModelImpl
import com.xwray.groupie.GroupieViewHolder

class SelectedValuesFilterItem(
    id: Long,
    private val onClick: Function0<Unit>
) : BaseObservedItem<List<String>, ExcludedWordFilterViewModel>(id) {

    private val filterViewModel: ExcludedWordFilterViewModel by itemViewModel<ExcludedWordFilterViewModelImpl>()

    override fun getViewModel(): ExcludedWordFilterViewModel = filterViewModel

    override fun getLayout(): Int = R.layout.item_values_filter

    override fun bindItem(viewHolder: GroupieViewHolder, value: List<String>?) {
        bindValues(viewHolder, value)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        // Fills the text straight away from the current value instead of waiting for the observer
        // to deliver one.
        bindValues(viewHolder, getViewModel().itemsLiveData.value)
        viewHolder.itemView.setOnClickListener { onClick() }
    }

    companion object {

        @JvmStatic
        fun bindValues(viewHolder: GroupieViewHolder, list: List<*>?) {
            val itemTextView = viewHolder.itemView as AppCompatTextView
            // A null list clears the text; for example, ["a", "b"] shows as "a, b".
            itemTextView.text = list?.joinToString(separator = ", ")
        }
    }
}
