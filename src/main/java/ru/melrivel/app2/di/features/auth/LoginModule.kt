/*
 * Registers two Koin view-model factories for login screens; each combines values passed by the
 * caller with dependencies resolved from the graph, some of them resolved with the fragment or its
 * activity as a parameter.
 */
package ru.melrivel.app2.di.features.auth

import androidx.fragment.app.Fragment
import ru.melrivel.app2.features.auth.domain.repository.SocialLoginRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.components.models.dalbenex.DataDalbeNexCode
import ru.melrivel.app2.features.auth.presentation.login.LoginFragmentViewModelImpl
import ru.melrivel.app2.features.auth.presentation.login.sberfirst.SberFirstLoginViewModelImpl

val loginModule: Module = module {

    // Parameters are matched by position: fragment, code, then a session id that may be null.
    viewModel { (fragment: Fragment, code: DataDalbeNexCode, idSessionId: String?) ->
        val socialLoginRepository = get<SocialLoginRepository> { parametersOf(fragment) }
        LoginFragmentViewModelImpl(
            code,
            idSessionId,
            get(),
            get(),
            get(),
            get(),
            get(),
            get { parametersOf(socialLoginRepository) },
            get { parametersOf(fragment.requireActivity()) },
            get(),
            get { parametersOf(fragment) },
            get(),
            get(),
            get { parametersOf(socialLoginRepository) },
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // The caller passes fragment, email, code and phone in that order; the fragment is used only
    // to reach its activity.
    viewModel { (fragment: Fragment, email: String, code: DataDalbeNexCode, phone: String) ->
        SberFirstLoginViewModelImpl(
            email,
            code,
            phone,
            get(),
            get(),
            get(),

            get { parametersOf(fragment.requireActivity()) },
            get(),
            get(),
            get(),
            get(),
        )
    }
}
