/*
 * Hosts Mail.ru sign-in: it registers under the "mail.ru" delegate key and shows the mailru_auth
 * layout when created.
 */
package ru.melrivel.app2.shared.socialauth.mailru

import android.os.Bundle
import ru.melrivel.app2.shared.socialauth.core.SocialAuthActivity

internal class MailRuWebActivity : SocialAuthActivity() {

    override val delegateFactoryKey: String = "mail.ru"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mailru_auth)
    }
}
