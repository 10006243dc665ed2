/*
 * Registers in Koin the view model for the registration code step. It is created with a fragment,
 * the code data and a string.
 */
@file:JvmName("RegistrationCodeFragmentModuleKt")

package ru.melrivel.app2.di.features.auth

import androidx.fragment.app.Fragment
import androidx.lifecycle.K_2
import interactor.RegistrationInteractor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.auth.presentation.registration.code.RegistrationCodeViewModelImpl
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.scenarios.SendCodeVerifiedScenario

val registrationCodeModule = module {
    // Destructuring is positional, so callers must supply the Fragment, the EnterCodeData and the
    // String in this order.
    viewModel { (fragment: Fragment, data: EnterCodeData, value: String) ->
        // Resolved up front so the dependencies are created in this order.
        val savedState: K_2 = get()
        // The fragment is passed as a parameter to the scenario's own definition.
        val scenario: SendCodeVerifiedScenario = get { parametersOf(fragment) }
        val interactor: RegistrationInteractor = get()
        // Arguments are positional: savedState, scenario and interactor fill the first, second and
        // sixth slots.
        RegistrationCodeViewModelImpl(
            savedState,
            scenario,
            data,
            get(),
            get(),
            interactor,
            get(),
            get(),
            get(),
            value,
            get()
        )
    }
}
