package ru.melrivel.app2.features.resume.wizard.di

import citysuggester.CitySuggesterViewModel
import countrysuggester.CountrySuggesterViewModel
import org.koin.dsl.module
import positionsuggester.PositionSuggesterViewModel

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
