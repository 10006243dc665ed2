/*
 * Switch row for one notification setting, keyed by the setting's id. It keeps its own checked
 * state, updates that state when the user toggles, and reports the id and the new state to
 * onToggle.
 */
package profile.items

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import app.ui.binding3.SwitchPairBinding
import ru.melrivel.app2.features.profile.settings.domain.entity.NotificationItemData

class NotificationSwitchItem(
    private val item: NotificationItemData,
    private var checked: Boolean,
    private val onToggle: (Int, Boolean) -> Unit,
) : BindableItem<SwitchPairBinding>(item.id.toLong()) {
    override fun getLayout(): Int = 2131558685

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is NotificationSwitchItem && other.item == item && other.checked == checked
    }

    override fun bind(viewBinding: SwitchPairBinding, position: Int) {
        viewBinding.firstSwitch.text = item.name
        // The old listener is cleared before isChecked is set, so restoring the state of a reused
        // view does not fire onToggle.
        viewBinding.firstSwitch.setOnCheckedChangeListener(null)
        viewBinding.firstSwitch.isChecked = checked
        viewBinding.firstSwitch.setOnCheckedChangeListener { _, isChecked ->
            checked = isChecked
            onToggle(item.id, isChecked)
        }
    }

    override fun initializeViewBinding(view: View): SwitchPairBinding {
        return SwitchPairBinding.bind(view as SwitchCompat)
    }
}
