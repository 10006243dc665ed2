package ru.melrivel.app2.shared.resume.ui.experience.suggesters.city

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import args.ExperienceCitySuggesterArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.ui.region.RegionSuggestFragment
import app.region.search2.CitySuggestViewModel
import suggester.CitySuggestViewModelImpl

/**
 * Фрагмент с формой поиска региона
 */
class ExperienceCitySuggesterFragment :
    RegionSuggestFragment() {

    private val navArgs: ExperienceCitySuggesterArgs by navArgs()

    /**
     * The view model is created with the navigation argument id, so it depends on navArgs being
     * present.
     */
    override val viewModel: CitySuggestViewModel by viewModel<CitySuggestViewModelImpl>(
        parameters = { parametersOf(navArgs.id) }
    )

    override fun onRegionSelected(result: DataRegion) {
        //отправляем результат
        setFragmentResult(
            "ExperienceCitySuggesterFragment",
            bundleOf("experience_city" to result.name)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchLayout.hint = getString(R.string.resume_experience_region)
        // The input hint is emptied so only the layout hint shows.
        binding.searchInput.hint = ""

    }
}
