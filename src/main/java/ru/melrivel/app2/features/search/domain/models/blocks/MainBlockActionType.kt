/*
 * Declares nine fixed action kinds with no attached data or behaviour.
 */
package ru.melrivel.app2.features.search.domain.models.blocks

enum class MainBlockActionType {
    FOR_ME,
    BY_RESUME,
    BY_LAST_RESPONSE,
    BY_LAST_VIEW,
    BY_COMPANY,
    BY_FILTER,
    BY_QUERY_GROUP,
    BY_RESPONSES,
    PERSONAL,
}
