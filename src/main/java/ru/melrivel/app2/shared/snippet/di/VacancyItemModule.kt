/*
 * Registers a Koin scope for VacancyItem whose scoped view model takes five values from the
 * caller's parameters and its fourteen other dependencies from Koin.
 */
package ru.melrivel.app2.shared.snippet.di

import org.koin.dsl.module

import ru.melrivel.app2.shared.snippet.presentation.snippet.VacancyItemViewModelImpl
import ru.melrivel.app2.shared.snippet.ui.snippet.VacancyItem

val vacancyItemModule = module {
    scope<VacancyItem> {
        scoped { params ->
            VacancyItemViewModelImpl(
                params[0], params[1], params[2], params[3], params[4],
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
            )
        }
    }
}
