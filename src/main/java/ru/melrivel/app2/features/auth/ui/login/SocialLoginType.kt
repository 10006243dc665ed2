/*
 * Ties each social login option to its network value and the drawable and string resources for its
 * icon and label; declaration order fixes values() order.
 */
package ru.melrivel.app2.features.auth.ui.login

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.social.DataSocialNetwork

enum class SocialLoginType(
    val network: DataSocialNetwork,
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
) {
    VK (DataSocialNetwork.VK, R.drawable.ic_vk_login, R.string.vk_label),
    OK (DataSocialNetwork.OK, R.drawable.ic_ok_login, R.string.ok_ru_label),
    /**
     * Names like FB, MAIL and SBERBID differ from their network names, so match entries by
     * network, not name.
     */
    FB (DataSocialNetwork.FACEBOOK, R.drawable.ic_facebook_login, R.string.facebook_label),
    YANDEX(DataSocialNetwork.YANDEX, R.drawable.ic_yandex_login, R.string.yandex_label),
    GOOGLE(DataSocialNetwork.GOOGLE, R.drawable.ic_google_login, R.string.google),
    MAIL(DataSocialNetwork.MAILRU, R.drawable.ic_mail_login, R.string.mail_ru_label),
    SBERBID(DataSocialNetwork.SBERBANK, R.drawable.ic_social_sberbank, R.string.sberbank_id_label),
}
