/*
 * Binds to the fragment's onGenderChanged and shows a localized gender label in the gender text
 * view.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.profile.DataGender

internal class GenderObserver(
    receiver: Any,
) : FunctionReferenceImpl(
        1,
        receiver,
        ProfileSettingsFragment::class.java,
        "onGenderChanged",
        "onGenderChanged(Lru/melrivel/app2/components/models/profile/DataGender;)V",
        0,
    ),
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Null is allowed here and clears the label. Objects of other types throw on this cast.
        val gender = p1 as DataGender?
        val fragment = receiver as ProfileSettingsFragment
        fragment.binding.tvGender.text =
            when (gender) {
                null -> null
                DataGender.MALE -> fragment.getString(R.string.resume_male_gender)
                DataGender.FEMALE -> fragment.getString(R.string.resume_female_gender)
            }
    }
}
