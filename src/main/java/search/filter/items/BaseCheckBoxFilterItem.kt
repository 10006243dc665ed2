/*
 * Base list item for a single checkbox filter row whose checked state follows a Boolean filter
 * view model. bind wires the row and the checkbox so that user toggles reach updateFilter.
 * bindItem, run on each observed value, pushes the value back into the checkbox. unbind detaches
 * the listener and then unchecks the box.
 */
package search.filter.items

import android.widget.CompoundButton
import ru.melrivel.app2.R
import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModel
import databinding.ItemSearchFilterCheckboxBinding
import com.xwray.groupie.GroupieViewHolder

abstract class BaseCheckBoxFilterItem<VM : BaseFilterItemViewModel<Boolean>>(
    id: Long
) : BaseObservedItem<Boolean, VM>(id) {

    abstract val titleRes: Int

    /**
     * One listener instance is reused across binds. Any change of cbItem.isChecked while it is
     * attached calls updateFilter, including a change made by bindItem.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        getViewModel().updateFilter(isChecked)
    }

    override fun getLayout(): Int {
        return R.layout.item_search_filter_checkbox
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        ItemSearchFilterCheckboxBinding.bind(viewHolder.itemView).apply {
            root.setOnClickListener {
                // A tap anywhere on the row flips the checkbox, which then fires the
                // checked-change listener.
                cbItem.isChecked = !cbItem.isChecked
            }
            cbItem.setOnCheckedChangeListener(checkedChangeListener)
            tvItem.setText(titleRes)
        }
    }

    override fun bindItem(viewHolder: GroupieViewHolder, value: Boolean?) {
        // A null value counts as unchecked.
        val isCheckBoxChecked = value == true
        ItemSearchFilterCheckboxBinding.bind(viewHolder.itemView).apply {
            cbItem.isChecked = isCheckBoxChecked
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        ItemSearchFilterCheckboxBinding.bind(viewHolder.itemView).apply {
            // The listener is removed before unchecking, so resetting the recycled view does not
            // call updateFilter with false.
            cbItem.setOnCheckedChangeListener(null)
            cbItem.isChecked = false
        }
    }
}
