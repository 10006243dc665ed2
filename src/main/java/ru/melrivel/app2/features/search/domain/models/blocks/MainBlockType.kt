/*
 * Declares ten block kinds ending in UNKNOWN; ordinals follow declaration order, so inserting a
 * constant shifts every later ordinal.
 */
package ru.melrivel.app2.features.search.domain.models.blocks

enum class MainBlockType {
    SEARCH,
    VACANCY_RECOMMENDATIONS,
    VACANCY_COLLECTION,
    RESUME_CREATE,
    EMAIL_CONFIRM,
    AUTORESPONSE,
    LOGIN,
    USER_STATUS_MOTIVATOR_WITH_RESUME,
    USER_STATUS_MOTIVATOR_NO_RESUME,
    UNKNOWN
}
