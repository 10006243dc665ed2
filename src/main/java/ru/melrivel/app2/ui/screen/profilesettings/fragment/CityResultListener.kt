/*
 * Reads the region chosen on the city picker from a fragment result and passes it to the view
 * model as the profile's city.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import android.os.Bundle
import ru.melrivel.app2.components.models.region.DataRegion

internal class CityResultListener(
    private val fragment: ProfileSettingsFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // Yields null if the bundle has no "city" entry, and that null is still passed on; the
        // request key is ignored.
        val city = bundle.getParcelable<DataRegion>("city")
        fragment.viewModel.setCity(city)
    }
}
