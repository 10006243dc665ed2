/*
 * List row with a text label and a switch, both bound from a SelectableData value. Row taps and
 * presses on the switch itself report the new state through onCheckedChange, while state set in
 * code during bind is filtered out by the pressed check. Diff identity rests on the data text
 * alone, and content equality on the whole SelectableData.
 */
package ru.melrivel.app2.components.ui.lists.items

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.melrivel.app2.components.ui.R
import ru.melrivel.app2.components.ui.databinding.ItemSwitchBinding

class SwitchItem(
    private var selectableData: SelectableData<String>,
    private val onCheckedChange: (isChecked: Boolean) -> Unit
) : BindableItem<ItemSwitchBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun getLayout() = R.layout.item_switch

    override fun initializeViewBinding(view: View) = ItemSwitchBinding.bind(view)

    override fun hasSameContentAs(other: Item<*>): Boolean = other is SwitchItem && other.selectableData == selectableData
    override fun isSameAs(other: Item<*>): Boolean = other is SwitchItem && other.selectableData.data == selectableData.data
    override fun bind(viewBinding: ItemSwitchBinding, position: Int) {

        viewBinding.apply {
            // This runs before this bind attaches its checked listener, and a listener left by an
            // earlier bind reports only when the switch is pressed.
            swSwitch.isChecked = selectableData.isSelected

            tvTitle.text = selectableData.data

            // Row taps flip the switch in code, which does not mark it pressed, so they call
            // onCheckedChange themselves.
            root.setOnClickListener {
                swSwitch.isChecked = !swSwitch.isChecked
                onCheckedChange(swSwitch.isChecked)
            }

            swSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) {
                    onCheckedChange(isChecked)
                }
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemSwitchBinding>) {
        super.unbind(viewHolder)
        // Drops the checked listener so a recycled view does not call this item's callback when
        // another item later sets its state.
        ItemSwitchBinding.bind(viewHolder.itemView).swSwitch.setOnCheckedChangeListener(null)
    }
}
