/*
 * A state reducer that replaces the resume list with exactly two Loading placeholders. While the
 * list ends in Loading, onCreateResumeClickAction skips its limit check.
 */
package ru.melrivel.app2.features.profile.presentation

import ru.melrivel.app2.features.profile.ui.state.ProfileResumeItemType
import ru.melrivel.app2.features.profile.ui.state.ProfileResumesState

private object ResumeLoadingUpdate : (ProfileResumesState) -> ProfileResumesState {

    override fun invoke(state: ProfileResumesState): ProfileResumesState =
        state.copy(
            resumeList = listOf(
                ProfileResumeItemType.Loading,
                ProfileResumeItemType.Loading
            )
        )
}
