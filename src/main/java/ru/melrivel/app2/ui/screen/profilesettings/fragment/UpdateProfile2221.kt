/*
 * Checks whether the profile's email and phones need confirmation, then zips both answers with the
 * profile. A missing email or phone list counts as needing no confirmation. Phones are joined with
 * joinToString's default ", " separator, so a list of a and b is checked as "a, b".
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import kotlin.collections.joinToString
import io.reactivex.Single
import profile.ConfirmationNeeds
import profile.UserBlockInfo

internal class UpdateProfile2221(
    private val viewModel: ProfileSettingsFragmentViewModelImpl
) : (UserBlockInfo) -> Single<Pair<UserBlockInfo, ConfirmationNeeds>> {
    override fun invoke(profileData: UserBlockInfo): Single<Pair<UserBlockInfo, ConfirmationNeeds>> {
        return Single.zip(
            profileData.email?.let { viewModel.emailConfirmation.checkEmail(it) }
                ?: Single.just(false),
            profileData.phones?.joinToString()?.let { viewModel.phoneConfirmation.checkPhone(it) }
                ?: Single.just(false),
            UpdateProfile2221Pair3(profileData)
        )
    }
}
