/*
 * Copies the user status from an autoresponse response into the view model's selected-status
 * state.
 */
package ru.melrivel.app2.features.profile.presentation

import ru.melrivel.app2.shared.userstatus.domain.models.UserStatusItemData
import app.deleteuser.AutoresponseResponse

internal fun updateUserStatus(model: AutoresponseResponse, viewModel: NewProfileFragmentViewModelImpl) {
    val userStatus = model.userStatus
    val statusName = userStatus?.name

    // Nothing changes when the status or its name is missing or empty; the group is always left
    // blank.
    if (statusName.isNullOrEmpty().not()) {
        viewModel.updateState {
            copy(
                selectedUserStatus = UserStatusItemData(
                    id = userStatus!!.id,
                    name = statusName ?: "",
                    group = ""
                )
            )
        }
    }
}
