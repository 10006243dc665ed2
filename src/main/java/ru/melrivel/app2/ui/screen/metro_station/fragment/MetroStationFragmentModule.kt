/*
 * Supplies the metro station screen's ViewModel, built from the FilterHandler and
 * DictionaryUseCase that Koin resolves from bindings declared in other modules.
 */
package ru.melrivel.app2.ui.screen.metro_station.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase

/**
 * Koin module
 */
internal val metroStationFragmentModule = module {
    viewModel {
        MetroStationFragmentViewModelImpl(
            filterHandler = get<FilterHandler>(),
            dictionaryUseCase = get<DictionaryUseCase>(),
        )
    }
}
