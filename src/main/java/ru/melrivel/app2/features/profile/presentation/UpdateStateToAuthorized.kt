/*
 * Reducer applied on login or register: clears loading, marks the user logged in, expands the app
 * bar and replaces the resume list with two Loading placeholders, copying other fields unchanged.
 */
package ru.melrivel.app2.features.profile.presentation

import ru.melrivel.app2.features.profile.ui.state.ProfileResumeItemType
import ru.melrivel.app2.features.profile.ui.state.ProfileResumesState
import ru.melrivel.app2.features.profile.ui.utils.AppBarStateChangeListener

internal object UpdateStateToAuthorized : (ProfileResumesState) -> ProfileResumesState {
    override fun invoke(state: ProfileResumesState): ProfileResumesState =
        state.copy(
            isLoading = false,
            logined = true,
            resumesList = listOf(
                ProfileResumeItemType.Loading,
                ProfileResumeItemType.Loading
            ),
            appBarLayoutState = AppBarStateChangeListener.State.EXPANDED
        )
}
