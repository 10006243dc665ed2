/*
 * Holds the view model directly, not the fragment, and forwards the social network without logging
 * analytics.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import profilesettings.ProfileSettingsViewModel

internal class SocialNetworkClickAction(
    private val receiver: ProfileSettingsViewModel
) : (SocialNetwork) -> Unit {

    override operator fun invoke(socialNetwork: SocialNetwork) {
        receiver.onSocialLoginClick(socialNetwork)
    }
}
