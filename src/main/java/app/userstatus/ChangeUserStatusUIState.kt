/*
 * Immutable state of the change-user-status screen: the previous and selected statuses, the list
 * of choices, and the loading and error flags.
 */
package app.userstatus

import ru.melrivel.app2.shared.userstatus.domain.models.UserStatusItemData

data class ChangeUserStatusUIState(
    val oldStatus: UserStatusItemData?,
    val selectedStatus: UserStatusItemData?,
    val statuses: List<UserStatusItemData>,
    val isLoading: Boolean,
    val isError: Boolean
)
