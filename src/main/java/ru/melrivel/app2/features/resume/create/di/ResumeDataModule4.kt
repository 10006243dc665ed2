/*
 * Provides PublishAndSaveResumeScenario through Koin, building a new scenario for each injection
 * from the publisher and two holders.
 */
package ru.melrivel.app2.features.resume.create.di

import holders.ResumeStateHolder
import holders.ResumeStatusHolder
import org.koin.core.module.Module
import org.koin.dsl.module
import publish.ResumePublisher
import ru.melrivel.app2.features.resume.create.domain.scenario.PublishAndSaveResumeScenario

val ResumeDataModule4: Module = module {
    // ResumeStateHolder resolves through the factory in ResumeDataModule30, so each scenario
    // receives its own holder instance.
    factory<PublishAndSaveResumeScenario> {
        PublishAndSaveResumeScenario(
            get<ResumePublisher>(),
            get<ResumeStateHolder>(),
            get<ResumeStatusHolder>()
        )
    }
}
