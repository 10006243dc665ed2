/*
 * Registers the resume wizard's repositories and shared state holders in a Koin module, each as a
 * singleton. Koin builds each instance lazily on its first request and then hands the same object
 * to every later consumer, so data held in them lasts as long as the container. The four
 * definitions with explicit type arguments are bound only to those interface types.
 */
package ru.melrivel.app2.features.resume.wizard.di

import Du.UserResumesSource
import Pv.AuthState
import dates.DateSource
import experiences.ExperiencesDictionary
import kn.ContactsRepository
import kn.ContactsState
import ww.AuthRepo
import ww.AuthSession
import wizardusecases.ResumeCreatedNotifier
import wizardusecases.WizardStep2Repository
import Du.UserRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.wizard.data.repository.WizardResumeRepositoryImpl
import ru.melrivel.app2.features.resume.wizard.domain.repository.ShowProfileCompleteResumeDialogRepository
import ru.melrivel.app2.features.resume.wizard.data.repository.ShowProfileCompleteResumeDialogRepositoryImpl
import ru.melrivel.app2.features.resume.wizard.domain.repository.ExperienceRepository
import ru.melrivel.app2.features.resume.wizard.data.repository.ExperienceRepositoryImpl
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeRepository
import ru.melrivel.app2.features.resume.wizard.data.repository.WizardResumeDataRepositoryImpl

val wizardResumeRepositoryModule = module {
    single<WizardResumeRepository> {
        // The argument is resolved by the "API_V4" qualifier; a definition registered under
        // that exact name must be present when this singleton is first requested.
        WizardResumeRepositoryImpl(get(named("API_V4")))
    }

    // Bound to the interface only, so asking Koin for the Impl class itself will not resolve.
    single<WizardResumeDataRepository> {
        WizardResumeDataRepositoryImpl()
    }

    single<ExperienceRepository> {
        ExperienceRepositoryImpl()
    }

    single<ShowProfileCompleteResumeDialogRepository> {
        ShowProfileCompleteResumeDialogRepositoryImpl()
    }

    // State of one wizard run that its steps share: the contacts and the main data.
    single { ContactsRepository() }

    single { ContactsState() }

    // Each get() is resolved by the constructor's parameter type when the object is first built,
    // so definition order here does not matter, but one matching definition must be loaded by
    // then.
    single { WizardStep2Repository(get()) }

    single { AuthState(get()) }

    single { AuthSession(get()) }

    single { AuthRepo(get()) }

    single { UserResumesSource(get()) }

    single { UserRepository(get()) }

    single { ResumeCreatedNotifier(get()) }

    single { ExperiencesDictionary() }

    single { DateSource() }
}
