package mailauth

import android.content.Intent
import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivityResultContract
import ru.melrivel.app2.shared.socialauth.mailru.MailruLoginResult

/**
 * Reads the Mail.ru result from the "auth_result" Parcelable extra, as the other social login
 * contracts do.
 */
class MailAuthContract : SocialAuthActivityResultContract<MailruLoginResult>() {

    override fun parseResult(intent: Intent?): MailruLoginResult? =
        intent?.getParcelableExtra("auth_result")
}
