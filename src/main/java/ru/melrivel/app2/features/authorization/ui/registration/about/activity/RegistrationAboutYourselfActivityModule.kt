/*
 * Declares a Koin module that supplies the activity's view model through Koin's view-model
 * factory.
 */
package ru.melrivel.app2.features.authorization.ui.registration.about.activity

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.features.authorization.presentation.registration.about.activity.RegistrationAboutYourselfActivityViewModelImpl

val registrationAboutYourselfActivityModule = module {
    // Koin builds a new instance for each view-model owner, not a shared singleton.
    viewModel { RegistrationAboutYourselfActivityViewModelImpl() }
}
