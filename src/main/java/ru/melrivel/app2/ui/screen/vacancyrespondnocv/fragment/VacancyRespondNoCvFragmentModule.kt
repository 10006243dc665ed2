/*
 * Registers a Koin factory that builds a new view model on each request. It takes vacancyId and
 * searchId from the caller's parameters, in that positional order, and resolves every other
 * argument by type.
 */
package ru.melrivel.app2.ui.screen.vacancyrespondnocv.fragment

import android.app.Activity
import org.koin.dsl.module

val vacancyRespondNoCvFragmentModule = module {
    factory { (activity: Activity, vacancyId: Int, searchId: String?) ->
        VacancyRespondNoCvFragmentViewModelImpl(
            vacancyId, get(), get(), get(), get(), get(), get(), get(), get(), get(), searchId,
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
        )
    }
}
