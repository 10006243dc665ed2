package ru.melrivel.app2.ui.screen.vacancypager.fragment

import androidx.lifecycle.SavedStateHandle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val vacancyPagerFragmentModule = module {
    // Parameters must be supplied in this order: state handle, target id, then the optional list.
    // (Koin 3.1.6 hands the state handle after the given parameters: it is taken by its type)
    viewModel { (targetVacancyId: Int, availableVacancies: List<Int>?) ->
        VacancyPagerFragmentViewModelImpl(get<SavedStateHandle>(), targetVacancyId, availableVacancies)
    }
}
