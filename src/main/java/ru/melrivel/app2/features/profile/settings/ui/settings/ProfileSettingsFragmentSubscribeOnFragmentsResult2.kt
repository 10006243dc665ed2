/*
 * Fragment-result callback that reads the "country" parcelable from the bundle and passes it,
 * possibly null, to the view model's onCountrySelected; the requestKey is ignored.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import android.os.Bundle
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry

internal class ProfileSettingsFragmentSubscribeOnFragmentsResult2(private val fragment: ProfileSettingsFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val country = bundle.getParcelable<DataDictionaryCountry>("country")
        fragment.viewModel.onCountrySelected(country)
    }
}
