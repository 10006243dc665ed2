package ru.melrivel.app2.ui.screen.vacancypager.fragment

import androidx.lifecycle.SavedStateHandle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val vacancyPagerFragmentModule = module {
    // Parameters must be supplied in this order: state handle, target id, then the optional list.
    // (Koin 3.1.6 hands the state handle after the given parameters: it is taken by its type; a respond
    // screen where no pager made it gives none, so its values hold the state handle alone)
    viewModel { params ->
        @Suppress("UNCHECKED_CAST")
        VacancyPagerFragmentViewModelImpl(get<SavedStateHandle>(), params.values.getOrNull(0) as? Int ?: 0, params.values.getOrNull(1) as? List<Int>)
    }
}
