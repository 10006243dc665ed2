/*
 * Reads the country chosen in the country picker from a fragment result and passes it to the view
 * model as citizenship.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import android.os.Bundle
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry

internal class CountryResultListener(
    private val fragment: ProfileSettingsFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // Null when the bundle has no "country" entry; that null reaches setCitizenship unchanged.
        val country = bundle.getParcelable<DataDictionaryCountry>("country")
        fragment.viewModel.setCitizenship(country)
    }
}
