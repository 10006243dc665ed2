package listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import ru.melrivel.app2.components.ui.databinding.ItemRadioButtonBinding
import ru.melrivel.app2.components.ui.lists.items.RadioButtonItem
import search.filter.items.AddressFilterItem
import ru.melrivel.app2.components.models.searchfilter.filter.subway.FilterSubwayOrRadius
import ru.melrivel.app2.R
import androidx.fragment.app.Fragment

class ActionClickHandler(
    val kind: Int,
    val target: Any,
    val payload: Any?,
) : View.OnClickListener {

    /**
     * payload's type depends on kind: a String for 0, an FilterSubwayOrRadius (null when no address
     * is set yet) for 1, and a ItemRadioButtonBinding otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            // kind 0's target is the profile settings screen; only its fragment context is used.
            0 -> (target as Fragment).run {
                val context = requireContext()
                // The dialog has only a close button whose listener is null, so pressing it just
                // dismisses.
                val builder = AlertDialog.Builder(context).apply {
                    setTitle(context.getText(R.string.profile_reliability))
                    setMessage(payload as String)
                    setPositiveButton(context.getText(R.string.action_close), null)
                }
                builder.create().show()
            }

            1 -> (target as AddressFilterItem).onAddressSelected(
                payload as FilterSubwayOrRadius?
            )

            else -> (target as RadioButtonItem<Any?>).run {
                // Both the item's own flag and the row's radio button are set before onItemSelect, so
                // the callback sees the same state in both.
                with((payload as ItemRadioButtonBinding).rbItem) {
                    this@run.checked = true
                    isChecked = true
                }
                onItemSelect(value)
            }
        }
    }
}
