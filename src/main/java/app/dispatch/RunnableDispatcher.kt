/*
 * Runs one of two deferred actions chosen by kind. Kind 0 forwards the owner set, requestCode and
 * payload to ba1.a, and any other kind delivers a cancelled result for an intent-sender request.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import androidx.activity.ComponentActivity.g
import com.yandex.mobile.ads.impl.ba1
import com.yandex.mobile.ads.impl.y91
import java.util.concurrent.CopyOnWriteArraySet

class RunnableDispatcher(
    val requestCode: Int,
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ba1.a(owner as CopyOnWriteArraySet<*>, requestCode, payload as y91)
            else -> {
                // The SendIntentException is attached under the extra key, so it travels with the
                // RESULT_CANCELED result for requestCode.
                val activity: g = owner as g
                val exception: IntentSender.SendIntentException = payload as IntentSender.SendIntentException
                activity.a(
                    requestCode, Activity.RESULT_CANCELED, Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                )
            }
        }
    }
}
