package ru.melrivel.app2.features.resume.wizard.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.wizard.data.repository.WizardResumeRepositoryImpl as ResumeWizardRepository
import ru.melrivel.app2.features.resume.wizard.domain.repository.ShowProfileCompleteResumeDialogRepository as SuggestionsCache
import ru.melrivel.app2.features.resume.wizard.data.repository.ShowProfileCompleteResumeDialogRepositoryImpl as SuggestionsCacheImpl
import ru.melrivel.app2.features.resume.wizard.domain.repository.ExperienceRepository as SuggestionsSource
import ru.melrivel.app2.features.resume.wizard.data.repository.ExperienceRepositoryImpl as SuggestionsSourceImpl
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository as WizardDraftStorage
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeRepository as WizardRepository
import ru.melrivel.app2.features.resume.wizard.data.repository.WizardResumeDataRepositoryImpl as WizardDraftStorageImpl

/**
 * Every binding here is a single, so the draft storage and suggestion cache are shared by
 * everything that injects them.
 */
val wizardResumeRepositoryModule = module {
    single<WizardRepository> {
        // The argument is resolved by the "API_V4" qualifier; a definition registered under
        // that exact name must be present when this singleton is first requested.
        ResumeWizardRepository(get(named("API_V4")))
    }

    single<WizardDraftStorage> {
        WizardDraftStorageImpl()
    }

    single<SuggestionsSource> {
        SuggestionsSourceImpl()
    }

    single<SuggestionsCache> {
        SuggestionsCacheImpl()
    }

}
