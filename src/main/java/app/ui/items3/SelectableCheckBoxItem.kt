/*
 * Generic checkbox row backed by SelectableData; subclasses supply the text through getLabel.
 * isSameItem matches rows by their data value, while isContentSame compares the whole
 * SelectableData, so a change in selection rebinds the same row. When the box is ticked or
 * unticked, the item stores a copy with the new isSelected and passes it to onCheckedChange;
 * unbind removes that listener.
 */
package app.ui.items3

import android.view.View
import app.ui.base.BindableItem
import androidx.viewbinding.ViewBinding
import app.ui.binding2.CheckBoxRowBinding
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder

abstract class SelectableCheckBoxItem<T>(
    private val onCheckedChange: (SelectableData<T>) -> Unit,
    var selectableData: SelectableData<T>
) : BindableItem() {

    override fun getLayout(): Int {
        return R.layout.item_checkbox_item
    }

    override fun isContentSame(other: Item<*>): Boolean {
        return when {
            other !is SelectableCheckBoxItem<*> -> false
            other.selectableData != selectableData -> false
            else -> true
        }
    }

    override fun isSameItem(other: Item<*>): Boolean {
        return when {
            other !is SelectableCheckBoxItem<*> -> false
            other.selectableData.data != selectableData.data -> false
            else -> true
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ViewBinding>) {
        viewHolder.itemView.run {
            CheckBoxRowBinding.bind(this).run {
                // Removing the listener keeps a recycled checkbox from reporting to this item when
                // a later bind sets isChecked.
                checkBox.setOnCheckedChangeListener(null)
            }
        }
    }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as CheckBoxRowBinding) {
            checkBox.run {
                val data = this@SelectableCheckBoxItem.selectableData
                // The box is checked before this bind attaches its listener, so this assignment is
                // not reported through it.
                isChecked = data.isSelected
            }

            titleText.text = getLabel()
            // A tap on the row is forwarded to the checkbox, so one listener handles both.
            rootLayout.setOnClickListener { checkBox.performClick() }

            // For example, data x with isSelected=false becomes x with isSelected=true when
            // ticked. The copy is stored before the callback, so the item and the caller see the
            // same value.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                selectableData = selectableData.copy(isSelected = isChecked)
                onCheckedChange(selectableData)
            }
        }
    }

    override fun initializeViewBinding(view: View): ViewBinding {
        return CheckBoxRowBinding.bind(view)
    }

    abstract fun getLabel(): String
}
