/*
 * Provides the router view model, which opens the shared resume data scope and passes two of its
 * objects to the router along with the caller's fragment id, destination and request key.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.create.presentation.resume.ResumeRouterViewModelImpl
import ru.melrivel.app2.shared.resume.domain.models.ResumeDestination

val resumeRouterModule = module {
    viewModel { (fragmentId: Int, resumeDestination: ResumeDestination, requestKey: String) ->
        val resumeDataScope = getKoin().getOrCreateScope("resumeDataScopeId", named("resumeDataScope"))
        ResumeRouterViewModelImpl(
            fragmentId,
            resumeDestination,
            requestKey,
            resumeDataScope.get(),
            resumeDataScope.get(),
            get(),
        )
    }
}
