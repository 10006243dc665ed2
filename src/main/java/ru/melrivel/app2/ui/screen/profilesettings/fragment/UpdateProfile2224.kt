/*
 * Builds the screen state from a loaded profile, its confirmation needs and the notification
 * settings. The profile's own state conversion is the base. On top of it, loading is switched off,
 * social accounts pass through the view model's mapper, and the email and push flags come from the
 * settings. Both confirmation states start as not yet successful.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import kotlin.Pair
import profile.ConfirmationNeeds
import profile.UserBlockInfo
import pagination.NotificationSettings

internal class UpdateProfile2224(
    private val viewModel: ProfileSettingsFragmentViewModelImpl
) : (Pair<Pair<UserBlockInfo, ConfirmationNeeds>, NotificationSettings>) -> Unit {
    override fun invoke(pair: Pair<Pair<UserBlockInfo, ConfirmationNeeds>, NotificationSettings>) {
        // The input nests the profile pair inside an outer pair, so first.first is the profile and
        // first.second holds its confirmation needs.
        val profilePair = pair.first
        val notificationSettings = pair.second
        val profileData = profilePair.first
        val confirmationNeeds = profilePair.second
        viewModel.stateLiveData.setState(
            profileData.toProfileSettingsState().copy(
                isLoading = false,
                socialNetworks = viewModel.socialNetworksMapper.toSocialNetworks(profileData.socialAccounts),
                emailNotifications = notificationSettings.email,
                pushNotifications = notificationSettings.push,
                phoneConfirmationState = ConfirmationState(
                    confirmationNeeds.phone,
                    isSuccess = false
                ),
                emailConfirmationState = ConfirmationState(
                    confirmationNeeds.email,
                    isSuccess = false
                )
            ),
            "state"
        )
    }
}
