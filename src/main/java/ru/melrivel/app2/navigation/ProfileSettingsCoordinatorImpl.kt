/*
 * Maps profile settings requests to navigation destinations with small argument bundles. Nullable
 * indexes and ids become -1, so the receiving screen always gets an int. onBack pops to a
 * destination when it is on the back stack and navigates to a fallback otherwise. showCodeData
 * navigates only when the first sent login has a type.
 */
package ru.melrivel.app2.navigation

import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import app.auth.contacts.ContactsConfirmFragmentArgs
import app.navigation.NavControllerProvider
import profilesettings.ProfileSettingsCoordinator
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData

class ProfileSettingsCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), ProfileSettingsCoordinator {

    override fun showResendTimer(id: Int?) {
        // A null id is stored as -1, so for example showResendTimer(null) puts 1 key with value
        // -1.
        navigateTo(
            destinationId = 2131362292,
            args = bundleOf("id" to (id ?: -1))
        )
    }

    override fun showTimer(educationIndex: Int?) {
        // "source" is always stored as null, next to the index or -1.
        navigateTo(
            destinationId = 2131362876,
            args = bundleOf(
                "educationIndex" to (educationIndex ?: -1),
                "source" to null
            )
        )
    }

    override fun showMessage(query: String?) {
        navigateTo(
            destinationId = 2131362875,
            args = bundleOf("query" to query)
        )
    }

    override fun showPhoneError(query: String?) {
        navigateTo(
            destinationId = 2131362874,
            args = bundleOf("query" to query)
        )
    }

    override fun showLoading() {
        navigateTo(destinationId = 2131362275)
    }

    override fun onBack() {
        // popBackStackTo returns false when the destination was not found, and only then does the
        // fallback navigation run. Its popUpTo keeps that destination because inclusive is false.
        if (!popBackStackTo(2131362679, false)) {
            navigateTo(
                destinationId = 2131363059,
                args = null,
                navOptions = navOptions { popUpTo(2131362680) { inclusive = false } },
                extras = null
            )
        }
    }

    override fun onResendCode() {
        navigateTo(destinationId = 2131362877)
    }

    override fun showCounter(experienceIndex: Int?) {
        navigateTo(
            destinationId = 2131363652,
            args = bundleOf("experienceIndex" to (experienceIndex ?: -1))
        )
    }

    override fun showCodeData(enterCodeData: EnterCodeData) {
        // A null sentLogins, an empty list or a null type on the first entry all lead to no
        // navigation.
        val type = enterCodeData.sentLogins?.firstOrNull()?.type
        // TypeLogin.valueOf matches by constant name and throws IllegalArgumentException if
        // TypeLogin has no constant with that name.
        type?.let {
            navigateTo(
                destinationId = 2131362214,
                args = ContactsConfirmFragmentArgs(
                    enterCodeData,
                    TypeLogin.valueOf(it.name),
                    "profile_settings",
                    false
                ).toBundle()
            )
        }
    }
}
