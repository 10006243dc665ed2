package ru.melrivel.app2.ui.screen.vacancyrespondnocv.fragment

import org.koin.dsl.module

/**
 * Factory scope gives every fragment a new view model; each get() must have a binding in some
 * loaded module or resolution fails at creation.
 */
val vacancyRespondNoCvFragmentModule = module {
    factory {
        VacancyRespondNoCvFragmentViewModelImpl(
            savedState = get(),
            authAnalytics = get(),
            interactor = get(),
            applicantInteractor = get(),
            vacancyInteractor = get(),
            filterInteractor = get(),
            applicantFilter = get(),
            categoriesInteractor = get(),
        )
    }
}
