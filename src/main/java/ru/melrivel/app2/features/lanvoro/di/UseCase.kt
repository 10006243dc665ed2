/*
 * Declares a Koin module of factory bindings, so each injection gets a new instance of the use
 * case or helper, with constructor arguments resolved by type from other modules.
 */
package ru.melrivel.app2.features.lanvoro.di

import counter.ResumeMotivationCounter
import experience.ExperienceHandler
import experience.ExperienceLoader
import experience.ExperienceSorter
import ru.melrivel.app2.features.resume.create.ui.position.ScheduleClickListener
import experience.ShowNewsRepository
import experience.ViewModelContext
import org.koin.dsl.module
import ru.melrivel.app2.shared.resume.domain.usecase.GetResumeUseCase
import ru.melrivel.app2.shared.lanvoro.domain.usecase.GetLanvoRoUseCase

val lanvoRoUseCaseModule = module {
    // Each positional get() is resolved by the type of the matching constructor parameter.
    factory {
        GetLanvoRoUseCase(
            get(),
            get(),
            get(),
            get()
        )
    }
    factory {
        ViewModelContext(get())
    }
    factory {
        ResumeMotivationCounter(get())
    }
    factory {
        ShowNewsRepository(get(), get(), get())
    }
    factory {
        // The resumeRepository must be bound elsewhere, because this module declares no
        // repository.
        GetResumeUseCase(resumeRepository = get())
    }
    factory {
        ScheduleClickListener(get())
    }
    factory {
        ExperienceHandler(get())
    }
    factory {
        ExperienceLoader(get())
    }
    factory {
        ExperienceSorter(get())
    }
}
