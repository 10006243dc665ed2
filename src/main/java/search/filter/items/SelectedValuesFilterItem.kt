package search.filter.items

import androidx.appcompat.widget.AppCompatTextView
import org.koin.androidx.viewmodel.ext.android.a_2
import selectedvalues.SelectedValuesFilterContract
import selectedvalues.SelectedValuesFilterViewModel
import viewholder.ItemHolder

class SelectedValuesFilterItem(
    id: Long,
    private val onClick: Function0<Unit>
) : BaseObservedItem<List<*>?, SelectedValuesFilterContract>(id) {

    /**
     * Obtained through the delegate together with this item's scope.
     */
    override val viewModel: SelectedValuesFilterContract by a_2.a(
        SelectedValuesFilterViewModel::class, this, scope, null, 56
    )

    override fun getLayoutRes(): Int = R.layout.item_values_filter

    override fun bindItem(viewHolder: ItemHolder, value: List<*>?) {
        bindValues(viewHolder, value)
    }

    override fun bind(viewHolder: ItemHolder, position: Int) {
        super.bind(viewHolder, position)
        // Draws the current value straight away, without waiting for the observer to deliver it.
        bindValues(viewHolder, viewModel.itemsLiveData.value)
        viewHolder.itemView.setOnClickListener { onClick() }
    }

    companion object {

        @JvmStatic
        fun bindValues(viewHolder: ItemHolder, list: List<*>?) {
            val itemTextView = viewHolder.itemView as AppCompatTextView
            itemTextView.text = list?.joinToString(separator = ", ")
        }
    }
}
