/*
 * Handles a create-resume tap. A successful response opens resume creation. Otherwise the current
 * resume count is checked against the limit, and the limit-reached screen may be shown.
 */
package ru.melrivel.app2.features.profile.presentation

import app.deleteuser.AutoresponseResponse
import ru.melrivel.app2.features.profile.ui.state.ProfileResumeItemType
import ru.melrivel.app2.shared.resume.domain.scenario.checkLimit

private suspend fun NewProfileFragmentViewModelImpl.onCreateResumeClickAction(response: AutoresponseResponse) {
    // A null success is handled the same as false.
    if (response.success == true) {
        resumeRouter.openCreateResume()
    } else {
        // No count is taken while the list still ends with loading placeholders
        uiState.value?.resumeList?.takeIf {
            // An empty list passes with a count of zero. A null uiState or resume list skips the
            // check.
            it.isEmpty() || it.last() !is ProfileResumeItemType.Loading
        }?.size?.let { currentItemsCount ->
            resumeLimitUseCase.checkLimit(currentItemsCount = currentItemsCount) {
                resumeRouter.showLimitReached()
            }
        }
    }
}
