/*
 * Binds to the fragment's onCityChanged and writes the region's name into the city text view.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrivel.app2.components.models.region.DataRegion

internal class CityObserver(
    receiver: Any,
) : FunctionReferenceImpl(
        1,
        receiver,
        ProfileSettingsFragment::class.java,
        "onCityChanged",
        "onCityChanged(Lru/melrivel/app2/components/models/region/DataRegion;)V",
        0,
    ),
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val region = p1 as DataRegion?
        (receiver as ProfileSettingsFragment).binding.tvCity.text = region?.name
    }
}
