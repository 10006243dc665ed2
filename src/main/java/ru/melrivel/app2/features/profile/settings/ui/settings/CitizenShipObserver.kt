/*
 * Fills the country field from the citizenship. The work permission checkbox is shown only when
 * the country requires a permission, and a null citizenship or country hides it.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import androidx.core.view.isVisible
import ru.melrivel.app2.components.models.profile.DataCitizenShip

private class CitizenShipObserver(
    private val fragment: ProfileSettingsFragment,
) : (DataCitizenShip?) -> Unit {

    override fun invoke(citizenShip: DataCitizenShip?) {
        fragment.binding.countryText.setText(citizenShip?.country?.name)
        fragment.binding.cbHasWorkPermission.isVisible = citizenShip?.country?.isPermissionRequired ?: false
        // The checked state comes from hasPermission even when the box is hidden, and a null
        // citizenship unchecks it.
        fragment.binding.cbHasWorkPermission.isChecked = citizenShip?.hasPermission ?: false
    }

}
