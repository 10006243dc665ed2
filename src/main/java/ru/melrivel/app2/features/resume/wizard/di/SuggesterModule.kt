/*
 * Registers the wizard's three suggester view models as Koin factories, so each request builds a
 * new instance from a caller-supplied hint string plus three resolved dependencies.
 */
package ru.melrivel.app2.features.resume.wizard.di

import ru.melrivel.app2.features.resume.wizard.presentation.suggester.city.WizardResumeCitySuggesterFragmentViewModelImpl
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.country.WizardResumeCountrySuggestFragmentViewModelImpl
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.wizard.presentation.suggester.position.WizardResumeWishPositionSuggesterFragmentViewModelImpl

val suggestModule = module {
    // The String must be passed with parametersOf on each request; without it the destructured
    // parameter is missing and creation fails.
    factory { (hintText: String) ->
        WizardResumeCountrySuggestFragmentViewModelImpl(hintText, get(), get(), get())
    }

    factory { (hintText: String) ->
        WizardResumeWishPositionSuggesterFragmentViewModelImpl(hintText, get(), get(), get())
    }

    factory { (hintText: String) ->
        WizardResumeCitySuggesterFragmentViewModelImpl(hintText, get(), get(), get())
    }
}
