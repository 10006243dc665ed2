/*
 * Registers a Koin view-model factory for the no-CV profession screen, resolving both constructor
 * arguments from the container by type.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv.position

import org.koin.androidx.viewmodel.dsl.viewModel
import ru.melrivel.app2.ui.screen.suggest.fragment.respond_no_cv.position.SuggestRespondNoCvProfessionFragmentViewModelImpl
import org.koin.dsl.module

val suggestRespondNoCvProfessionFragmentModule = module {
    viewModel {
        SuggestRespondNoCvProfessionFragmentViewModelImpl(get(), get())
    }
}
