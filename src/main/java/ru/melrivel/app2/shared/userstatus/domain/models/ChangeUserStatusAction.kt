package ru.melrivel.app2.shared.userstatus.domain.models

/**
 * What a status change does to autoresponse, from the labels of the chosen status.
 */
enum class ChangeUserStatusAction {
    NONE,
    AUTORESPONSE_ENABLE,
    AUTORESPONSE_DISABLE,
    AUTORESPOSNE_REENABLE
}
