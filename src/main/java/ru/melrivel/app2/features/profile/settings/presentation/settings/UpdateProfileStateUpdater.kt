/*
 * Builds the profile settings screen state once the profile, its confirmation status and the
 * notification settings arrive together as one nested pair. It maps the profile to a state and
 * replaces its social networks with the view model's mapper output. It then copies in both
 * notification lists, sets phone and email confirmation from the status with the second flag
 * false, clears loading, and stores the result in saved state under "state".
 */
package ru.melrivel.app2.features.profile.settings.presentation.settings

import app.profile.settings.ProfileNotificationsSettingsState
import app.deleteuser.AutoresponseResponse
import profiledata.ConfirmationStatus

internal class UpdateProfileStateUpdater(
    private val viewModel: ProfileSettingsFragmentViewModelImpl
) : Function1<Pair<Pair<AutoresponseResponse, ConfirmationStatus>, ProfileNotificationsSettingsState>, Unit> {

    override fun invoke(p1: Pair<Pair<AutoresponseResponse, ConfirmationStatus>, ProfileNotificationsSettingsState>) {
        val (profileResponse, status) = p1.first
        val notificationsState = p1.second

        val savedState = viewModel.savedState
        val state = profileResponse.toState()
        val socialNetworks = viewModel.socialNetworkMapper.buildSocialNetworks(profileResponse.socialNetworks)

        val result = state.copy(
            loading = false,
            socialNetworks = socialNetworks,
            notifications = notificationsState.notifications,
            selectedNotifications = notificationsState.selectedNotifications,
            phoneConfirmationState = ConfirmationState(status.phoneConfirmed, false),
            emailConfirmationState = ConfirmationState(status.emailConfirmed, false)
        )
        savedState["state"] = result
    }
}
