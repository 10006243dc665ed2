/*
 * Registers GetOrCreateResumeIdScenario as a Koin factory, so each injection gets a new scenario
 * built from four resolved dependencies.
 */
package ru.melrivel.app2.features.resume.create.di

import source.holders.AutoresponseNotifier
import holders.ResumeIdHolder
import holders.ResumeReporter
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.create.domain.scenario.GetOrCreateResumeIdScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase

val ResumeDataModule3: Module = module {
    // ResumeDataModule29 supplies ResumeReporter and ResumeDataModule39 supplies
    // CreateResumeUseCase. The arguments are positional, so keep this order.
    factory<GetOrCreateResumeIdScenario> {
        GetOrCreateResumeIdScenario(
            get<ResumeIdHolder>(),
            get<ResumeReporter>(),
            get<CreateResumeUseCase>(),
            get<AutoresponseNotifier>()
        )
    }
}
