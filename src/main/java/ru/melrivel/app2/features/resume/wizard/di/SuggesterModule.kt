package ru.melrivel.app2.features.resume.wizard.di

import ru.melrivel.app2.features.resume.wizard.presentation.suggester.city.WizardResumeCitySuggesterFragmentViewModelImpl as CitySuggesterViewModel
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.country.WizardResumeCountrySuggestFragmentViewModelImpl as CountrySuggesterViewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.position.WizardResumeWishPositionSuggesterFragmentViewModelImpl as PositionSuggesterViewModel

val suggestModule = module {
    // Each request builds a new instance; callers must pass hintText as a parameter or resolution
    // fails.
    factory { (hintText: String) ->
        CountrySuggesterViewModel(hintText, get(), get(), get())
    }

    factory { (hintText: String) ->
        PositionSuggesterViewModel(hintText, get(), get(), get())
    }

    factory { (hintText: String) ->
        CitySuggesterViewModel(hintText, get(), get(), get())
    }
}
