/*
 * Names where an auto-response flow started, pairing each constant with a source string.
 */
package ru.melrivel.app2.components.models.autoresponse

import androidx.annotation.Keep

/**
 * Parceling goes by constant name, not by source. The source strings repeat, so a string cannot be
 * mapped back to a single constant.
 */
@Keep
enum class AutoresponseSourceType(val source: String) {
    AUTORESPONSE_RESUME_LIST("autoresp_in_resume_list"),
    /**
     * AUTORESPONSE_AFTER_RESPONSE_WITH_RESUME carries this same string.
     */
    AUTORESPONSE_AFTER_RESP_BANNER("autoresp_afrer_resp_banner"),
    AUTORESPONSE_UNAUTH_BANNER("autoresp_unauth_banner"),
    AUTORESPONSE_VACANCY_CONTACT_BANNER("autoresp_vacancy_contact_banner"),
    AUTORESPONSE_AFTER_RESUME_BANNER("autoresp_after_resume_banner"),
    AUTORESPONSE_AFTER_RESUME_PROMOTION_BANNER("autoresp_after_resume_promotion_banner"),
    AUTORESPONSE_PUSH_BANNER("auto_resp_push"),
    AUTORESPONSE_CA_BANNER_NO_RESUME( "user_status_ca_banner_no_resume"),
    AUTORESPONSE_CA_BANNER_HAS_RESUME( "user_status_ca_banner_has_resume"),

    /**
     * Both profile status button constants carry the same string, so a consumer of source cannot
     * tell them apart.
     */
    AUTORESPONSE_PROFILE_STATUS_BUTTON("autoresp_change_user_status"),
    AUTORESPONSE_PROFILE_STATUS_BUTTON_WITH_CREATE_RESUME("autoresp_change_user_status"),

    /**
     * Five constants carry this string: this one, the three after the onboarding entry and the
     * last one.
     */
    AUTORESPONSE_CREATE_RESUME("autoresp_resume_creation_banner"),
    AUTORESPONSE_ONBOARDING("onboarding"),

    AUTORESPONSE_CREATE_RESUME_STEP("autoresp_resume_creation_banner"),
    AUTORESPONSE_CREATE_RESUME_MOTIVATOR_B("autoresp_resume_creation_banner"),
    AUTORESPONSE_CREATE_RESUME_MOTIVATOR_C("autoresp_resume_creation_banner"),

    AUTORESPONSE_EDIT_RESUME_STEP("quick_resp"),
    AUTORESPONSE_AFTER_RESPONSE_WITH_RESUME("autoresp_afrer_resp_banner"),
    AUTORESPONSE_CREATE_RESUME_WITH_RESPONSE("autoresp_resume_creation_banner")
}
