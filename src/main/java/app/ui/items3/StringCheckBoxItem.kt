/*
 * Checkbox row for a SelectableData<String> whose string is also the visible label. Two rows are
 * the same item when their strings match, and unchanged only when the whole SelectableData
 * matches, so toggling selection rebinds the row. Ticking stores a copy with the new isSelected
 * and reports it to onCheckedChange; unbind detaches that listener.
 */
package app.ui.items3

import android.view.View
import app.ui.base.BindableItem
import androidx.viewbinding.ViewBinding
import app.ui.binding2.CheckBoxItemBinding
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder

class StringCheckBoxItem(
    private val onCheckedChange: (SelectableData<String>) -> Unit,
    var selectableData: SelectableData<String>
) : BindableItem() {

    override fun getLayout(): Int {
        return R.layout.item_checkbox_string
    }

    override fun isContentSame(other: Item<*>): Boolean {
        return when {
            other !is StringCheckBoxItem -> false
            other.selectableData != selectableData -> false
            else -> true
        }
    }

    override fun isSameItem(other: Item<*>): Boolean {
        return when {
            other !is StringCheckBoxItem -> false
            other.selectableData.data != selectableData.data -> false
            else -> true
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ViewBinding>) {
        viewHolder.itemView.run {
            CheckBoxItemBinding.bind(this).run {
                // Clearing the listener stops the recycled checkbox from reporting to this item
                // when a later bind sets its checked state.
                checkBox.setOnCheckedChangeListener(null)
            }
        }
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as CheckBoxItemBinding) {
            checkBox.run {
                val data = this@StringCheckBoxItem.selectableData
                // The box is checked before this bind adds its listener, so the assignment is not
                // reported by that listener.
                isChecked = data.isSelected
            }

            titleText.text = selectableData.data
            // A row tap goes through the checkbox, so both taps take the same listener path.
            rootLayout.setOnClickListener { checkBox.performClick() }

            // The copy is saved before the callback, so the stored data matches what the caller
            // receives. For example, ("a", false) ticked becomes ("a", true).
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                selectableData = selectableData.copy(isSelected = isChecked)
                onCheckedChange(selectableData)
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return CheckBoxItemBinding.bind(view)
    }
}
