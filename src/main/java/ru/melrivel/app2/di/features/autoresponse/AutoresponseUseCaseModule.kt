/*
 * Registers Koin factory definitions for the autoresponse use cases and scenarios and for the A/B
 * test helpers. Every definition is a factory, so each request builds a fresh instance, and get()
 * resolves constructor arguments by type only at that moment, so the order of definitions inside
 * the block does not matter. CreateAutoresponseForResumeScenario and DisableAutoresponseScenario
 * both take AbTestCache, which in turn takes AbTestReader from this same module.
 */
package ru.melrivel.app2.di.features.autoresponse

import abtest.AbTestCache
import abtest.AbTestCleaner
import abtest.AbTestEditor
import abtest.AbTestLoader
import abtest.AbTestObserver
import abtest.AbTestReader
import abtest.AbTestResetter
import abtest.AbTestSettingHolder
import abtest.AbTestSyncer
import autoresponse.AutoresponseDeleteUseCase
import app.compose.input.AutoresponseLoadUseCase
import app.compose.input.AutoresponseStatusUseCase
import org.koin.dsl.module
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseUseCase
import ru.melrivel.app2.shared.autoresponse.domain.usecase.DisableAutoresponseScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario

val autoresponseUseCaseModule = module {
    // Autoresponse

    factory {
        AutoresponseStatusUseCase(autoresponseRepository = get())
    }

    factory {
        // If no loaded definition matches the requested type, get() fails when this factory is
        // first invoked, not when the module is loaded.
        AutoresponseLoadUseCase(get())
    }

    factory {
        AutoresponseDeleteUseCase(autoresponseRepository = get())
    }

    factory {
        CreateAutoresponseUseCase(get())
    }

    factory {
        CreateAutoresponseForResumeScenario(
            createAutoresponseUseCase = get(),
            xpHolder = get(),
            autoresponseCanceller = get(),
            abTestCache = get(),
        )
    }

    factory {
        DisableAutoresponseScenario(
            abTestEditor = get(),
            xpHolder = get(),
            abTestCache = get(),
        )
    }
    // DisableAutoresponseScenario above requests AbTestEditor, which is resolved from this
    // definition.
    factory { AbTestEditor(abTestStore = get()) }
    factory { AbTestCleaner(abTestStore = get()) }

    factory {
        ProcessAutoresponseErrorsScenario(
            autoresponseMessageSource = get(),
            autoresponseNavigator = get(),
            messageNotifier = get(),
        )
    }

    // Ab Test

    factory {
        AbTestSettingHolder(
            abTestProvider = get(),
            abTestSetting = get(),
        )
    }

    factory {
        AbTestReader(abTestProvider = get())
    }

    factory {
        AbTestResetter(abTestStore = get())
    }

    factory {
        AbTestSyncer(abTestStore = get())
    }

    factory {
        AbTestObserver(abTestStore = get())
    }

    factory {
        AbTestLoader(abTestStore = get())
    }

    factory {
        // Because AbTestReader is a factory, each AbTestCache gets its own reader instance.
        AbTestCache(
            abTestReader = get(),
            clearableStore = get(),
        )
    }
}
