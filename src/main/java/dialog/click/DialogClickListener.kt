/*
 * Routes a dialog button press by kind: 0 opens the system app-details settings screen for this
 * app's package, and any other value sets VKConfirmationActivity.b to false and finishes the
 * target activity.
 */
package dialog.click

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.vk.api.sdk.ui.VKConfirmationActivity

class DialogClickListener(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnClickListener {

    // region DialogInterface.OnClickListener
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The target must match the kind, a SettingsDialogBuilder for 0 and a
        // VKConfirmationActivity otherwise, or the cast throws; the pressed button index is
        // ignored.
        when (kind) {
            0 -> {
                (target as SettingsDialogBuilder).let {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).run {
                        data = Uri.fromParts("package", it.context.packageName, null)
                        it.context.startActivity(this)
                    }
                }
            }
            else -> {
                VKConfirmationActivity.b = false

                (target as VKConfirmationActivity).finish()
            }
        }
    }

    // endregion
}
