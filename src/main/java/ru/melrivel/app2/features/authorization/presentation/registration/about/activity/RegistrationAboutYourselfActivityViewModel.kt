/*
 * Declares an empty view model contract that only extends BaseViewModel.
 */
package ru.melrivel.app2.features.authorization.presentation.registration.about.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface RegistrationAboutYourselfActivityViewModel : BaseViewModel {


}
