/*
 * Through updateState, clears loadingError, empties the resume list and sets the app bar to
 * EXPANDED, leaving the other state fields as they are.
 */
package ru.melrivel.app2.features.profile.presentation

import ru.melrivel.app2.features.profile.ui.utils.AppBarStateChangeListener

private suspend fun NewProfileFragmentViewModelImpl.resetResumeListAction() {
        updateState { state ->
            state.copy(
                loadingError = false,
                resumeList = emptyList(),
                appBarState = AppBarStateChangeListener.State.EXPANDED
            )
        }
}
