/*
 * Clears the view model's loading flag by setting the value directly, which needs the main thread.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

internal class SubscribeSocialLogin3(
    private val viewModel: ProfileSettingsFragmentViewModelImpl
) : () -> Unit {
    override fun invoke() {
        viewModel.loadingLiveData.value = false
    }
}
