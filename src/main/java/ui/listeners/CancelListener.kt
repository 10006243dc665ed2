/*
 * Dialog cancel handler that picks its action by kind. Kind 0 clears the resume file fragment's
 * presenter. Any other value clears VKCaptchaActivity.e, releases CaptchaWaiter and finishes the
 * activity with RESULT_CANCELED.
 */
package ui.listeners

import android.app.Activity
import android.content.DialogInterface
import captcha.CaptchaWaiter
import com.vk.api.sdk.ui.VKCaptchaActivity
import ru.melrivel.app2.features.resume.create.ui.diploma.BaseResumeFileFragmentV2

class CancelListener(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        // target must match kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> (target as BaseResumeFileFragmentV2).presenter =
                null
            else -> (target as VKCaptchaActivity).apply {
                VKCaptchaActivity.e = null
                CaptchaWaiter.release()
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }
}
