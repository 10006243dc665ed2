package ru.melrivel.app2.ui.screen.vacancypager.fragment

import androidx.lifecycle.SavedStateHandle
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val vacancyPagerFragmentModule = module {
    // Parameters must be supplied in this order: state handle, target id, then the optional list.
    viewModel { (stateHandle: SavedStateHandle, targetVacancyId: Int, availableVacancies: List<Int>?) ->
        VacancyPagerFragmentViewModelImpl(stateHandle, targetVacancyId, availableVacancies)
    }
}
