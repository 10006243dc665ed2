/*
 * Success callback for saving an experience. It logs a save-success analytics event, navigates
 * back, and only then clears the view model's loading flag.
 */
package ru.melrivel.app2.ui.screen.profilesettings.workexperience

import analytics.AnalyticsEventLogger

internal class UpdateExperienceSuccessHandler(
    private val viewModel: ProfileWorkExperienceFragmentViewModelImpl
) : () -> Unit {
    override fun invoke() {
        AnalyticsEventLogger.logEvent(
            viewModel.analyticsWrapper(),
            "ProfileWorkExperience",
            "PROFILE-SETTINGS-EXPERIENCE_SUCCESS_SAVE"
        )
        viewModel.router.navigateBack()

        viewModel.isLoading().value = false
    }
}
