/*
 * Base row for a single-choice list: subclasses supply the label, and bind shows the stored
 * checked flag and reports taps on the whole row with the item's value.
 */
package ru.melrivel.app2.components.ui.lists.items

import android.view.View
import com.xwray.groupie.viewbinding.BindableItem
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.databinding.ItemRadioButtonBinding

abstract class RadioButtonItem<T>(
    id: Long,
    val value: T,
    var checked: Boolean,
    val onItemSelect: (value: T) -> Unit,
) : BindableItem<ItemRadioButtonBinding>(id) {

    abstract val title: String

    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun getLayout() = R.layout.item_radio_button

    override fun initializeViewBinding(view: View) = ItemRadioButtonBinding.bind(view)

    override fun bind(binding: ItemRadioButtonBinding, position: Int) {
        // Bind only reads checked, and the row tap reports value without touching it, so the owner
        // must update checked and rebind to move the selection.
        binding.rbItem.isChecked = checked

        binding.root.setOnClickListener {
            onItemSelect(value)
        }
        binding.rbItem.text = title
    }
}
