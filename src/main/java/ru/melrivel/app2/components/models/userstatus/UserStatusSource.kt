package ru.melrivel.app2.components.models.userstatus

import androidx.annotation.Keep

/**
 * Места показа пользователя статуса.
 */
@Keep
enum class UserStatusSource(val source: String) {

    /**
     * При онбординге.
     */
    ONBOARDING("onboarding"),

    /**
     * The source strings do not follow the constant names, so renaming a constant does not change
     * its source value.
     */
    CA_BANNER_NO_RESUME("user_status_ca_banner_no_resume"),

    CA_BANNER_HAS_RESUME("user_status_ca_banner_has_resume"),

    /**
     * При клике на кнопку статуса.
     */
    PROFILE_STATUS_BUTTON("autoresp_change_user_status"),

    /**
     * При создании резюме
     */
    CREATE_RESUME("autoresp_resume_creation_banner")
}
