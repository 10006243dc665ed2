/*
 * Activity result contract that opens MailRuWebActivity and reads a MailruLoginResult from the
 * returned intent's auth_result extra.
 */
package app.auth.mailru

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.melrivel.app2.shared.socialauth.mailru.MailRuWebActivity
import ru.melrivel.app2.shared.socialauth.mailru.MailruLoginResult

class MailRuAuthContract : ActivityResultContract<String, MailruLoginResult?>() {

    override fun createIntent(context: Context, input: String): Intent {
        // The input string is ignored, so the activity starts with no extras.
        return Intent(context, MailRuWebActivity::class.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): MailruLoginResult? {
        // Null when no intent comes back or the extra is absent; resultCode is not checked.
        return intent?.getParcelableExtra("auth_result")
    }
}
