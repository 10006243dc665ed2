/*
 * Base row for a titled checkbox over a SelectableData value; subclasses only supply the title.
 * Bind shows the stored selection and lets a click anywhere on the row toggle the box. On a real
 * change the row stores an updated copy and passes it to the callback. Unbind clears the checkbox
 * listener so a recycled view does not report to an old item. Diffing treats rows with equal data
 * as the same item and redraws them when the selection flag differs.
 */
package ru.melrivel.app2.components.ui.lists.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.databinding.ItemCheckboxBinding

/**
 * Элемент списка, содержащий чекбокс с заголовком
 *
 * @param selectableData Выбранные ключ-значение
 * @param onCheckedChangeListener Callback - событие изменения значения чекбокса
 */
abstract class CheckBoxItem<T> : BindableItem<ItemCheckboxBinding> {

    private var selectableData: SelectableData<T>
    private val onCheckedChangeListener: ((SelectableData<T>) -> Unit)

    /**
     * Passes the given id to Groupie as a Long stable id; the other constructor leaves the id to
     * Groupie's default.
     */
    constructor(
        id: Int,
        selectableData: SelectableData<T>,
        onCheckedChangeListener: (SelectableData<T>) -> Unit,
    ) : super(id.toLong()) {
        this.selectableData = selectableData
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    constructor(
        selectableData: SelectableData<T>,
        onCheckedChangeListener: (SelectableData<T>) -> Unit,
    ) : super() {
        this.selectableData = selectableData
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    override fun getLayout(): Int = R.layout.item_checkbox

    abstract fun getTitle(): String

    override fun initializeViewBinding(view: View): ItemCheckboxBinding = ItemCheckboxBinding.bind(view)

    override fun bind(viewBinding: ItemCheckboxBinding, position: Int) {
        viewBinding.cbCheckBox.isChecked = selectableData.isSelected
        viewBinding.tvTitle.text = getTitle()
        viewBinding.root.setOnClickListener {
            viewBinding.cbCheckBox.performClick()
        }
        // Only a change away from the stored state counts: if isSelected is false and the box
        // turns true, a copy with true is stored and sent once, while an event that repeats the
        // stored value sends nothing.
        viewBinding.cbCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (selectableData.isSelected != isChecked) {
                selectableData = selectableData.copy(isSelected = isChecked)
                onCheckedChangeListener.invoke(selectableData)
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemCheckboxBinding>) {
        super.unbind(viewHolder)
        val viewBinding = ItemCheckboxBinding.bind(viewHolder.itemView)
        viewBinding.cbCheckBox.setOnCheckedChangeListener(null)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is CheckBoxItem<*> && other.selectableData == selectableData

    override fun isSameAs(other: Item<*>): Boolean =
        other is CheckBoxItem<*> && other.selectableData.data == selectableData.data
}
