package ru.melrivel.app2.features.profile.settings.presentation.settings

import androidx.lifecycle.Observer
import app.deleteuser.AutoresponseResponse

class UserFieldsObserver(
    val viewModel: ProfileSettingsFragmentViewModelImpl
): Observer<AutoresponseResponse> {
    /**
     * Each emitted response renews the profile's lists and languages; the rest of the state stays.
     */
    override fun onChanged(response: AutoresponseResponse) {
        viewModel.updateState(UserFieldsStateUpdater(response))
    }
}
