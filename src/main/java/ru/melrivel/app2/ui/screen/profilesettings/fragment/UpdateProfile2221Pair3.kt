/*
 * Pairs the profile with its two confirmation flags. Zip supplies the email flag first, and the
 * named ConfirmationNeeds arguments put each flag into its matching field.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import kotlin.Pair
import profile.ConfirmationNeeds
import profile.UserBlockInfo

internal class UpdateProfile2221Pair3(
    private val profileData: UserBlockInfo
) : (Boolean, Boolean) -> Pair<UserBlockInfo, ConfirmationNeeds> {
    override fun invoke(isEmailNeedConfirm: Boolean, isPhoneNeedConfirm: Boolean) =
        Pair(
            first = profileData,
            second = ConfirmationNeeds(
                phone = isPhoneNeedConfirm,
                email = isEmailNeedConfirm
            )
        )
}
