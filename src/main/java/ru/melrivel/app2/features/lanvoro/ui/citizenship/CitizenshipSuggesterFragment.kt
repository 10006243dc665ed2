/*
 * Shows a country picker for citizenship, built on the shared country-suggest screen, with a view
 * model that Koin creates from the `resumeId` navigation argument. A picked country is returned to
 * the caller as a fragment result rather than submitted here, and the submit button is left
 * unbound.
 */
package ru.melrivel.app2.features.lanvoro.ui.citizenship

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import citizenship.CitizenshipPopupPresenter
import citizenship.CitizenshipPopupViewModel
import navargs.CitizenshipSuggesterArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import results.FragmentResults
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.shared.suggester.ui.country.BaseCountrySuggestFragment

class CitizenshipSuggesterFragment : BaseCountrySuggestFragment() {

    private val navArgs: CitizenshipSuggesterArgs by navArgs()

    override val viewModel: CitizenshipPopupViewModel by viewModel<CitizenshipPopupPresenter>(
        parameters = { parametersOf(navArgs.resumeId) }
    )

    /**
     * The listener must use the request name `CitizenshipSuggesterFragment` and read the
     * `citizenship` key. `bundleOf` throws for types a Bundle cannot hold.
     */
    override fun onCountrySelected(item: DataDictionaryCountry) {
        FragmentResults.setResult(
            bundleOf("citizenship" to item),
            this,
            "CitizenshipSuggesterFragment"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Because this runs after the base setup, the title and icon set here replace any toolbar
        // values the base class applied.
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(2132018798)
        binding.toolbar.setNavigationIcon(2131231250)
    }

    override fun bindSubmitButton() {}
}
