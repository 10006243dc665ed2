/*
 * Implements RegistrationAboutYourselfActivityViewModel with an empty body, so all its behavior
 * comes from BaseViewModelImpl.
 */
package ru.melrivel.app2.features.authorization.presentation.registration.about.activity

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

internal class RegistrationAboutYourselfActivityViewModelImpl : RegistrationAboutYourselfActivityViewModel, BaseViewModelImpl() {

}
