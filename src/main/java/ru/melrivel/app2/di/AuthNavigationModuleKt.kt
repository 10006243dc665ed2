/*
 * Koin bindings for the auth navigation screen; the router and resume interactor are built anew on
 * each request.
 */
@file:JvmName("AuthNavigationModuleKt")

package ru.melrivel.app2.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.ui.screen.authconditional.AuthNavigationViewModelImpl
import ru.melrivel.app2.ui.screen.authconditional.AuthNavigationRouter
import interactor.ResumeInteractor

val authNavigationModule: Module = module {
    factory { AuthNavigationRouter(get(), get()) }
    factory { ResumeInteractor(get()) }
    // Callers pass path then action, in that order and possibly null; the remaining five arguments
    // are resolved from the graph.
    viewModel { (path: String?, action: AuthAction?) ->
        AuthNavigationViewModelImpl(path, action, get(), get(), get(), get(), get())
    }
}
