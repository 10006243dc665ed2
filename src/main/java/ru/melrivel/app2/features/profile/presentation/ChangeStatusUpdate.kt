/*
 * A state reducer that copies ProfileResumesState with selectedUserStatus set to the status given
 * at construction and keeps every other field.
 */
package ru.melrivel.app2.features.profile.presentation

import ru.melrivel.app2.features.profile.ui.state.ProfileResumesState
import ru.melrivel.app2.shared.userstatus.domain.models.UserStatusItemData

private class ChangeStatusUpdate(
    private val userStatus: UserStatusItemData
) : Function1<ProfileResumesState, ProfileResumesState> {

    override fun invoke(state: ProfileResumesState): ProfileResumesState {
        return state.copy(selectedUserStatus = userStatus)
    }
}
