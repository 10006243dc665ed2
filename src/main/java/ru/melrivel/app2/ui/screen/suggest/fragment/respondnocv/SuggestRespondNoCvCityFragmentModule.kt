/*
 * Registers a Koin view-model factory for the no-CV city screen, filling both constructor
 * arguments from the container by type.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv

import ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv.city.SuggestRespondNoCvCityFragmentViewModelImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val suggestRespondNoCvCityFragmentModule = module {
    viewModel {
        SuggestRespondNoCvCityFragmentViewModelImpl(get(), get())
    }
}
