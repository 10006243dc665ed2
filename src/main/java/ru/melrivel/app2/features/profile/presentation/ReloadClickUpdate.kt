/*
 * A state reducer that copies the state with isAuthorized set to false and keeps all other fields.
 */
package ru.melrivel.app2.features.profile.presentation

import ru.melrivel.app2.features.profile.ui.state.ProfileResumesState

private object ReloadClickUpdate : (ProfileResumesState) -> ProfileResumesState {

    override fun invoke(state: ProfileResumesState) = state.copy(isAuthorized = false)
}
