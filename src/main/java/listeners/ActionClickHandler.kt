package listeners

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.ui.binding2.RadioPairBinding
import app.ui.items3.RadioButtonItem
import search.filter.items.AddressFilterItem
import filters.AppliedAddressFilter
import ru.melrivel.app2.R
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment

class ActionClickHandler(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {

    /**
     * payload's type depends on kind: a String for 0, an AppliedAddressFilter for 1, and a
     * RadioPairBinding otherwise.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as ProfileSettingsFragment).run {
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
                payload as AppliedAddressFilter
            )

            else -> (target as RadioButtonItem).run {
                // Both the item's own flag and the row's radio button are set before onChecked, so
                // the callback sees the same state in both.
                with((payload as RadioPairBinding).rbItem) {
                    this@run.isChecked = true
                    isChecked = true
                }
                onChecked(item)
            }
        }
    }
}
