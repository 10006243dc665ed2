/*
 * Current-city picker for resume creation: it reuses the shared region suggester, seeds its view
 * model with the query from its navigation arguments and sends the chosen region back as a
 * fragment result. Listeners must use this class's simple name as the request key and read
 * CITY_KEY. The base input hints are replaced with a city-specific one once the view exists.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.presentation.suggesters.city.ResumeCurrentCitySuggesterFragmentViewModel
import ru.melrivel.app2.features.resume.create.presentation.suggesters.city.ResumeCurrentCitySuggesterFragmentViewModelImpl
import ru.melrivel.app2.shared.suggester.ui.region.BaseRegionSuggestFragment

class ResumeCurrentCitySuggesterFragment :
    BaseRegionSuggestFragment<ResumeCurrentCitySuggesterFragmentViewModel>() {

    /**
     * The view model receives navArgs.query through parametersOf when first created, so arguments
     * must be set before viewModel is read.
     */
    override val viewModel: ResumeCurrentCitySuggesterFragmentViewModel
            by viewModel<ResumeCurrentCitySuggesterFragmentViewModelImpl> { parametersOf(navArgs.query) }

    private val navArgs: ResumeCurrentCitySuggesterFragmentArgs by navArgs()

    /**
     * A null item is passed through, so the result bundle then holds null under CITY_KEY.
     */
    override fun onSuggestSelected(item: DataRegion?) {
        setFragmentResult(
            requestKey = this::class.java.simpleName,
            result = bundleOf(CITY_KEY to item)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Super runs first so the base setup finishes before the hints are overwritten.
        super.onViewCreated(view, savedInstanceState)
        binding.tilSuggestInput.hint = getString(R.string.current_city_suggester_hint)
        binding.etSuggestInput.setHint("")
    }

    companion object {
        const val CITY_KEY = "city"
    }
}
