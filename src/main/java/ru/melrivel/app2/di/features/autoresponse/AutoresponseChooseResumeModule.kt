/*
 * Koin module for the resume-choosing autoresponse screen: a factory for AbTestObserver, and a
 * view model built from two caller-passed values plus five resolved from the container.
 */
package ru.melrivel.app2.di.features.autoresponse

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.features.autoresponse.presentation.AutoresponseChooseResumeViewModelImpl
import ru.melrivel.app2.components.models.resume.Resume
import abtest.AbTestObserver

val autoresponseChooseResumeModule = module {
    // the store of the screen's title text
    factory { AbTestObserver(get()) }
    // Parameters destructure by position, so pass the resume list first and then the nullable
    // source.
    viewModel { (resumes: List<Resume>, source: AutoresponseSource?) ->
        AutoresponseChooseResumeViewModelImpl(
            resumes,
            source,
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
