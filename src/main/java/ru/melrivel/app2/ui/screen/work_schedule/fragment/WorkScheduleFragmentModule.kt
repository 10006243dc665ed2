/*
 * Registers a Koin view model definition whose three constructor arguments are each resolved by
 * get().
 */
package ru.melrivel.app2.ui.screen.work_schedule.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val workScheduleFragmentModule: Module = module {
    viewModel {
        WorkScheduleFragmentViewModelImpl(get(), get(), get())
    }
}
