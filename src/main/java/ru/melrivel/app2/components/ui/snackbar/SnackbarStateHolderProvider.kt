/*
 * Looks up SnackbarStateHolder in the profile settings fragment's Koin scope each time it is
 * invoked, not when it is built.
 */
package ru.melrivel.app2.components.ui.snackbar

import org.koin.android.ext.android.getKoinScope
import ru.melrivel.app2.features.profile.settings.ui.settings.ProfileSettingsFragment

class SnackbarStateHolderProvider(
    private val fragment: ProfileSettingsFragment
) : () -> SnackbarStateHolder {

    override fun invoke(): SnackbarStateHolder {
        return fragment.getKoinScope().get<SnackbarStateHolder>()
    }
}
