/*
 * Reducer applied on logout: marks the user logged out and collapses the app bar, leaving
 * isLoading and resumesList as they were.
 */
package ru.melrivel.app2.features.profile.presentation

import ru.melrivel.app2.features.profile.ui.state.ProfileResumesState
import ru.melrivel.app2.features.profile.ui.utils.AppBarStateChangeListener

internal object UpdateStateToUnAuthorized : (ProfileResumesState) -> ProfileResumesState {
    override fun invoke(state: ProfileResumesState): ProfileResumesState =
        state.copy(
            logined = false,
            appBarLayoutState = AppBarStateChangeListener.State.COLLAPSED
        )
}
