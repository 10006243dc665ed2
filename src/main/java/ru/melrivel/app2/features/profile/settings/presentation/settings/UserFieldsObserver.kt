package ru.melrivel.app2.features.profile.settings.presentation.settings

import androidx.lifecycle.Observer
import app.deleteuser.AutoresponseResponse

class UserFieldsObserver(
    val viewModel: ProfileSettingsFragmentViewModelImpl
): Observer<AutoresponseResponse> {
    /**
     * Each emitted response replaces the whole state, so fields edited locally are overwritten.
     */
    override fun onChanged(response: AutoresponseResponse) {
        viewModel.updateState { response.toState() }
    }
}
