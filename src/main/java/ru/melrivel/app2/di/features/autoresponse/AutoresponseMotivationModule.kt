/*
 * Registers the motivation dialog view model. Its resume data and source come from parametersOf in
 * that order and may be null, while its other eight collaborators are resolved by type from the
 * Koin graph.
 */
package ru.melrivel.app2.di.features.autoresponse

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.features.autoresponse.presentation.motivation.AutoresponseMotivationDialogViewModelImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

@Suppress("unused")
val autoresponseMotivationModule = module {
    // Named arguments keep each resolved dependency tied to its constructor parameter, whatever
    // order the constructor declares them in.
    viewModel { (data: AutoresponseResumeData?, source: AutoresponseSource?) ->
        AutoresponseMotivationDialogViewModelImpl(
            resumeData = data,
            source = source,
            createUseCase = get(),
            autoresponseNavigator = get(),
            autoresponseRouter = get(),
            processErrorsScenario = get(),
            router = get(),
            sessionHolder = get(),
            messageNotifier = get(),
            resourceProvider = get()
        )
    }
}
