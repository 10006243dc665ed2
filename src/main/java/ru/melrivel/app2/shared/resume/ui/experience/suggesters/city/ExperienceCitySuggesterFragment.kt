/*
 * Region search screen for the work-experience city, built on the generic region suggest fragment.
 * Its view model is created through Koin with the query from the navigation arguments. A picked
 * suggestion is sent back as a fragment result under the key "ExperienceCitySuggesterFragment",
 * carrying the region name under "experience_city", and the listener for that key reads the city
 * from there.
 */
package ru.melrivel.app2.shared.resume.ui.experience.suggesters.city

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.city.ExperienceCitySuggesterFragmentViewModel
import ru.melrivel.app2.shared.resume.R
import ru.melrivel.app2.shared.resume.presentation.experience.suggesters.city.ExperienceCitySuggesterFragmentViewModelImpl
import ru.melrivel.app2.shared.suggester.ui.region.RegionSuggestFragment

/**
 * Фрагмент с формой поиска региона
 */
class ExperienceCitySuggesterFragment :
    RegionSuggestFragment<ExperienceCitySuggesterFragmentViewModel>() {

    private val navArgs: ExperienceCitySuggesterFragmentArgs by navArgs()

    /**
     * The view model is created with the navigation argument query, so it depends on navArgs being
     * present.
     */
    override val viewModel: ExperienceCitySuggesterFragmentViewModel by viewModel<ExperienceCitySuggesterFragmentViewModelImpl>(
        parameters = { parametersOf(navArgs.query) }
    )

    /**
     * A null item still sends a result, so the receiver gets a null city name.
     */
    override fun onSuggestSelected(item: DataRegion?) {
        //отправляем результат
        setFragmentResult(
            "ExperienceCitySuggesterFragment",
            bundleOf("experience_city" to item?.name)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label is set on the layout and the edit text's own hint is blanked, so only the
        // layout label shows.
        binding.tilSuggestInput.hint = getString(R.string.resume_experience_region)
        binding.etSuggestInput.hint = ""

    }
}
