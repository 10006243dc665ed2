/*
 * Lists the actions that can follow authentication, each paired with a string value.
 */
package ru.melrivel.app2.components.models.auth

import androidx.annotation.Keep

/**
 * AuthNavigationData parcels these constants by name and restores them with valueOf, so names must
 * match on both sides.
 */
@Keep
enum class AuthAction(val value: String) {
    CALL(value = "call"),
    RESPONSE(value = "response"),

    CREATE_RESUME(value = "autoresp_resume_creation_banner"),
    CREATE_RESUME_IF_NO_ONE(value = "create_resume_if_no_one"),
    CREATE_RESUME_DEEP_LINK(value = "create_resume_deep_link"),

    CHANGE_USER_STATUS_ONBOARDING(value = "change_user_status")
}
