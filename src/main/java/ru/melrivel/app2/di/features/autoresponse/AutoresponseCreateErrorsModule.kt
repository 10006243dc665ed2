/*
 * Koin module wiring the two autoresponse-creation error dialogs. Both view models take the same
 * runtime pair, resume data and a nullable source, and resolve every other constructor argument
 * from the container by its declared type. The two factories give a fresh instance on each
 * request.
 */
package ru.melrivel.app2.di.features.autoresponse

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import resume.ResumeStatusUseCase
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.features.autoresponse.presentation.error.HiddenFieldsAutoresponseCreateErrorDialogViewModelImpl
import ru.melrivel.app2.features.autoresponse.presentation.error.NotPublishedAutoresponseCreateErrorDialogViewModelImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

val autoresponseCreateErrorsModule = module {
    // the resume calls of the hidden-fields dialog and the error scenario both dialogs hand failures to
    factory { ResumeStatusUseCase(get()) }
    // Its three dependencies are themselves resolved from the container, so a loaded module must
    // register them.
    factory { ProcessAutoresponseErrorsScenario(get(), get(), get()) }
    // Callers pass parametersOf(resumeData, source) in that order, because destructuring is
    // positional and not by name.
    viewModel { (resumeData: AutoresponseResumeData, source: AutoresponseSource?) ->
        NotPublishedAutoresponseCreateErrorDialogViewModelImpl(
            resumeData = resumeData,
            source = source,
            repository = get(),
            createUseCase = get(),
            messenger = get(),
            resourceProvider = get(),
            navigator = get(),
            analytics = get(),
            publishUseCase = get()
        )
    }
    // This uses the same parameter order as the other dialog, so one parametersOf call shape
    // serves both screens.
    viewModel { (resumeData: AutoresponseResumeData, source: AutoresponseSource?) ->
        HiddenFieldsAutoresponseCreateErrorDialogViewModelImpl(
            resumeData = resumeData,
            source = source,
            resumeApi = get(),
            createUseCase = get(),
            messageDisplayer = get(),
            resourceProvider = get(),
            dialogView = get(),
            analytics = get(),
            processErrorsUseCase = get()
        )
    }
}
