package ru.melrivel.app2.components.models.wizard

import androidx.annotation.Keep

/**
 * Keep stops shrinking from stripping or renaming the constants whose names WizardSource writes
 * into parcels.
 */
@Keep
enum class WizardSourceType(val source: String) {
    /**
     * Онбординг автоотклика.
     */
    AUTORESPONSE_ONBOARDING("onboarding"),

    /**
     * Баннер автоотклика при отсутствии резюме.
     */
    AUTORESPONSE_BANNER_NO_RESUME("user_status_ca_banner_no_resume"),

    /**
     * Неизвестный источник.
     */
    UNKNOWN("")
}
