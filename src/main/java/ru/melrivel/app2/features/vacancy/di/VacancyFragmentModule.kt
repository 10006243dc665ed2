package ru.melrivel.app2.features.vacancy.di

import coordinator.CoordinatorContract
import org.koin.dsl.module
import vacancyresponse.VacancyResponseImpl
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.ui.screen.vacancy.fragment.VacancyFragment

val vacancyFragmentModule = module {
    // Definitions here resolve only inside a VacancyFragment scope, not from the root container.
    scope<VacancyFragment> {
        // Scoped to the fragment, so one controller lives as long as the fragment's scope and is
        // reused across resolutions.
        scoped<VacancyResponseImpl> {
            VacancyResponseImpl(
                navControllerProvider = get(),
                vacancyResponseSource = VacancyResponseSource.VACANCY,
                defaultSource = "VACANCY",
                authRouter = get(),
                flowRouter = get()
            )
        }

        // Resolving CoordinatorContract returns the scoped VacancyResponseImpl instance, so
        // the view model and the fragment share one controller.
        factory<CoordinatorContract> { get<VacancyResponseImpl>() }
    }
}
