package ru.melrivel.app2.shared.handlers

import ru.melrivel.app2.shared.handlers.search.CurrentItemNavigationHandler
import ru.melrivel.app2.shared.handlers.search.CurrentItemNavigationHandlerImpl
import org.koin.dsl.module
import org.koin.dsl.bind
import ru.melrivel.app2.shared.handlers.navigation.NavigationHandler
import app.results.ResultsHolder
import ru.melrivel.app2.shared.handlers.respond.nocv.RespondNoCvHandler
import org.koin.core.module.Module
import app.selection.SelectionState
import app.selection.SelectionStateImpl
import ru.melrivel.app2.shared.handlers.navigation.NavigationHandlerImpl
import ru.melrivel.app2.shared.handlers.respond.nocv.RespondNoCvHandlerImpl
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandler
import ru.melrivel.app2.shared.handlers.vacancy.VacanciesHandlerImpl
import java.util.HashSet
import ru.melrivel.app2.shared.handlers.filter.FilterHandler
import ru.melrivel.app2.shared.handlers.filter.FilterHandlerImpl

/**
 * Every binding is a single, so one shared instance per type for the module's lifetime.
 */
val handlerModule: Module = module {
    single<ResultsHolder> { NavigationHandlerImpl() } bind NavigationHandler::class

    single<RespondNoCvHandler> { RespondNoCvHandlerImpl() }

    // The vacancies the list screens have shown, shared by them all
    single<VacanciesHandler> { VacanciesHandlerImpl(get()) }

    // The item the search screens show as current
    single<CurrentItemNavigationHandler> { CurrentItemNavigationHandlerImpl() }

    // The working search filter that the filter screens edit and the result lists read
    single<FilterHandler> { FilterHandlerImpl(get(), get()) }

    // The job wishes that the resume's job-wishes screens edit together
    single<ru.melrivel.app2.shared.handlers.cv.edit.job_wishes.EditCvJobWishesHandler> {
        ru.melrivel.app2.shared.handlers.cv.edit.job_wishes.EditCvJobWishesHandlerImpl()
    }

    // The resume that the legacy resume screen (CvActivity) and its editors edit together, and its languages
    single<ru.melrivel.app2.shared.handlers.cv.EditCvHandler> { ru.melrivel.app2.shared.handlers.cv.EditCvHandlerImpl() }
    single<ru.melrivel.app2.shared.handlers.cv.edit.languages.EditCvLanguagesHandler> {
        ru.melrivel.app2.shared.handlers.cv.edit.languages.EditCvLanguagesHandlerImpl()
    }
    // The personal data's region and metro stations, which its editor and their suggesters edit together
    single<ru.melrivel.app2.shared.handlers.cv.edit.personal_data.EditCvPersonalDataHandler> {
        ru.melrivel.app2.shared.handlers.cv.edit.personal_data.EditCvPersonalDataHandlerImpl()
    }
    // The past job that its editor and its position, company and city suggesters edit together
    single<ru.melrivel.app2.shared.handlers.cv.edit.experience.EditCvExperienceHandler> {
        ru.melrivel.app2.shared.handlers.cv.edit.experience.EditCvExperienceHandlerImpl()
    }

    // Starts with an empty mutable set, so selection is never null before first use.
    single<SelectionState> { SelectionStateImpl().apply { selectedItems = HashSet<Any>() } }
}
