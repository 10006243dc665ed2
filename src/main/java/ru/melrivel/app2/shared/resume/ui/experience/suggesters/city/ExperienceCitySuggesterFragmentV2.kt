/*
 * Second region search screen for the experience city, built on the V2 region suggest fragment.
 * The Koin view model is built with the id navigation argument. A chosen region's name is returned
 * as a fragment result keyed "ExperienceCitySuggesterFragmentV2" under "experience_city", so a
 * listener must register for this key and not the first screen's.
 */
package ru.melrivel.app2.shared.resume.ui.experience.suggesters.city

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import args.ExperienceCitySuggesterV2Args
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.shared.suggester.ui.region.RegionSuggestFragmentV2
import app.region.search2.CitySuggestViewModel
import suggester.CitySuggestViewModelV2Impl

/**
 * Фрагмент с формой поиска региона
 */
class ExperienceCitySuggesterFragmentV2 : RegionSuggestFragmentV2() {
    private val navArgs: ExperienceCitySuggesterV2Args by navArgs()
    
    /**
     * navArgs is read inside the parameters lambda, so the arguments are needed only when the view
     * model is first created.
     */
    override val viewModel: CitySuggestViewModel by viewModel<CitySuggestViewModelV2Impl>(
        parameters = { parametersOf(navArgs.id) }
    )
    
    override fun onRegionSelected(result: DataRegion) {
        //отправляем результат
        setFragmentResult(
            "ExperienceCitySuggesterFragmentV2",
            bundleOf("experience_city" to result.name)
        )
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The input's own hint is blanked.
        binding.searchInput.hint = ""
    }
}
