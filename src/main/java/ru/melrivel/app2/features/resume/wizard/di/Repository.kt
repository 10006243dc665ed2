package ru.melrivel.app2.features.resume.wizard.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.wizard.data.repository.ResumeWizardRepository
import suggestions.SuggestionsCache
import suggestions.SuggestionsCacheImpl
import suggestions.SuggestionsSource
import suggestions.SuggestionsSourceImpl
import wizard.WizardConfig
import wizard.WizardDraftStorage
import wizard.WizardRepository
import wizardimpl.WizardConfigImpl
import wizardimpl.WizardDraftStorageImpl

/**
 * Every binding here is a single, so the draft storage and suggestion cache are shared by
 * everything that injects them.
 */
val wizardResumeRepositoryModule = module {
    single<WizardRepository> {
        // Second argument is resolved by the "API_V4" qualifier; a definition registered under
        // that exact name must be present when this singleton is first requested.
        ResumeWizardRepository(get(), get(named("API_V4")))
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

    single<WizardConfig> {
        WizardConfigImpl()
    }

}
