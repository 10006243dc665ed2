/*
 * Ignores its Int input, reloads the user's profile block from the repository, and then runs the
 * email and phone confirmation checks on it.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import io.reactivex.Single
import profile.ConfirmationNeeds
import profile.UserBlockInfo

internal class UpdateProfile2222(
    private val viewModel: ProfileSettingsFragmentViewModelImpl
) : (Int) -> Single<Pair<UserBlockInfo, ConfirmationNeeds>> {
    override fun invoke(it: Int): Single<Pair<UserBlockInfo, ConfirmationNeeds>> =
        viewModel.profileInteractor.repository.getUserBlockInfo()
            .flatMap(UpdateProfile2221(viewModel))
}
