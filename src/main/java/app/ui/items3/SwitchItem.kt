/*
 * Binds a switch row to a SelectableData<String>, showing its data as the title and its isSelected
 * flag as the switch state, and reports each switch change through onCheckedChange. Rows match
 * when the selectable objects are equal, and contents match when their data strings are equal.
 */
package app.ui.items3

import android.view.View
import app.ui.binding2.SwitchRowBinding
import app.ui.items.BindableItem
import androidx.viewbinding.ViewBinding
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

class SwitchItem(
        val onCheckedChange:(Boolean)->Unit,
        var selectableItem: SelectableData<String>
):BindableItem(){
    override fun isSameItem(other: Item<*>): Boolean {
        return other is SwitchItem&&other.selectableItem==this.selectableItem
    }
    override fun isContentSame(other: Item<*>): Boolean {
        return other is SwitchItem&&other.selectableItem.data==this.selectableItem.data
    }
    override val layoutRes: Int= R.layout.item_switch
    override fun bindView(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as SwitchRowBinding){
            selectableItem.isSelected.let {
                switchControl.isChecked=it
            }
            titleText.text=selectableItem.data
            // A tap on the row toggles the switch, and that change then reaches the checked
            // listener below.
            rootLayout.setOnClickListener {
                switchControl.toggle()
            }
            switchControl.setOnCheckedChangeListener { _, b ->
                onCheckedChange(b)
            }
        }
    }
    /**
     * Clearing the listener stops a reused row from calling this item's callback, because the next
     * bind sets isChecked before it adds its own listener.
     */
    override fun onViewRecycled(holder: GroupieViewHolder) {
        with(holder as com.xwray.groupie.viewbinding.GroupieViewHolder<ViewBinding>){
            SwitchRowBinding.bind(itemView).apply {
            switchControl.setOnCheckedChangeListener(null)
        }
        }

    }
    override fun initializeViewBinding(view: View): ViewBinding {
        return SwitchRowBinding.bind(view)
    }

}
