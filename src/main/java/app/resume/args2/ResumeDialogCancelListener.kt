/*
 * Handles dialog cancellation for one of three owners picked by type. For the two resume screens
 * it clears the owner's dialog field so no reference to the closed dialog stays behind. For any
 * other type it treats target as a VKConfirmationActivity.
 */
package app.resume.args2

import android.content.DialogInterface
import com.vk.api.sdk.ui.VKConfirmationActivity
import ru.melrivel.app2.features.resume.create.ui.resume.ResumeFragment
import ru.melrivel.app2.shared.resume.ui.file.BaseResumeFileFragment

class ResumeDialogCancelListener(
    private val target: Any,
    private val type: Int
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        // 0: resume screen, 1: resume file screen, otherwise the VK confirmation screen
        when (type) {
            0 -> (target as ResumeFragment).menuDialog = null
            1 -> (target as BaseResumeFileFragment).dialog = null
            else -> {
                val activity = target as VKConfirmationActivity
                // The companion field is reset before the activity is finished.
                VKConfirmationActivity.b = false
                activity.finish()
            }
        }
    }
}
