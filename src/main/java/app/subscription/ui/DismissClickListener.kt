/*
 * Handles a dialog button click in one of two modes chosen by type, and ignores which button was
 * pressed. With 0, target must be a FavoriteSubscriptionsFragment: the positive click is passed to
 * its view model and the dialog is dismissed. Any other type treats target as a VKCaptchaActivity:
 * it clears that class's static e, releases CaptchaLock, sets result 0 (Activity.RESULT_CANCELED)
 * and finishes. The dialog itself is not dismissed in that branch. A target that does not match
 * type fails the cast with ClassCastException.
 */
package app.subscription.ui

import android.content.DialogInterface
import captcha.CaptchaLock
import com.vk.api.sdk.ui.VKCaptchaActivity
import ru.melrivel.app2.features.favorites.ui.subscription.FavoriteSubscriptionsFragment

class DismissClickListener(
    val target: Any,
    val type: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val fragment = target as FavoriteSubscriptionsFragment
                fragment.viewModel.onDialogPositiveClick()
                dialog.dismiss()
            }
            else -> {
                val activity = target as VKCaptchaActivity
                VKCaptchaActivity.e = null
                CaptchaLock.release()
                activity.setResult(0)
                activity.finish()
            }
        }
    }
}
