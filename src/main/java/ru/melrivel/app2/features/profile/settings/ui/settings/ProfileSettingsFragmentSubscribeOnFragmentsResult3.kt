package ru.melrivel.app2.features.profile.settings.ui.settings

import android.os.Bundle
import ru.melrivel.app2.components.models.login.TypeLogin

internal class ProfileSettingsFragmentSubscribeOnFragmentsResult3(private val fragment: ProfileSettingsFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val login = bundle.getParcelable<TypeLogin>("CONTACT_TYPE")
        // Only the first two login types are handled; a missing result does nothing.
        when (login?.ordinal) {
            0 -> fragment.viewModel.onPrimaryContactTypeSelected()
            1 -> fragment.viewModel.onSecondaryContactTypeSelected()
        }
    }
}
