/*
 * Registers a Koin view-model definition that builds DalbeNexFragmentViewModelImpl from two
 * caller-supplied values plus dependencies resolved from the container.
 */
package ru.melrivel.app2.di.features.auth

import androidx.fragment.app.m_2
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.auth.presentation.social.sber.DalbeNexFragmentViewModelImpl
import dalbenex.DalbeNexRouter

val sberLoginModule = module {
    // Callers must pass parametersOf(fragment, allowFieldsEdit) in that order. The fragment is
    // forwarded to resolve a DalbeNexRouter tied to it, and the other nine get() calls are
    // resolved by type.
    viewModel { (fragment: m_2, allowFieldsEdit: Boolean) ->
        DalbeNexFragmentViewModelImpl(
            allowFieldsEdit,
            get<DalbeNexRouter> { parametersOf(fragment) },
            get(),
            get(),
            get(), get(), get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
}
