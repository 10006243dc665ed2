/*
 * Registers with Koin the use cases and view models for the resume position step and its
 * work-region picker. Use cases are built fresh on every request, while the experience repository
 * is one shared instance. The position view model takes four of its dependencies from the shared
 * resume data scope and the rest from the root scope, so that scope must already be open when the
 * view model is requested.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import dictionary.GetEmploymentsUseCase
import dictionary.GetWorkHoursUseCase
import dictionary.GetWorkSchedulesUseCase
import ru.melrivel.app2.shared.usecase.schedules.GetOperationSchedulesUseCase
import ru.melrivel.app2.shared.repository.experiences.ExperienceRepository
import ru.melrivel.app2.shared.repository.experiences.ExperienceRepositoryImpl
import ru.melrivel.app2.shared.usecase.experiences.GetExperiencesUseCase
import app.region.search.RegionSearchPresenter
import ru.melrivel.app2.components.models.resume.WorkRegions
import ru.melrivel.app2.features.resume.create.presentation.position.ResumePositionViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.position.ResumeWorkRegionsViewModelImpl

val resumePositionModule = module {
    // The position form's schedule dictionaries, each read through the schedules repository
    factory { GetOperationSchedulesUseCase(get()) }
    factory { GetWorkSchedulesUseCase(get()) }
    factory { GetWorkHoursUseCase(get()) }
    factory { GetEmploymentsUseCase(get()) }
    // and its experience levels (a fixed list)
    single<ExperienceRepository> { ExperienceRepositoryImpl() }
    factory { GetExperiencesUseCase(get()) }
    // Parameters come from parametersOf by position: professionAreaId first, then a resumeWishId
    // that may be null. Each get() is typed by the matching constructor parameter, so this
    // argument order must follow ResumePositionViewModelImpl's parameter list.
    viewModel { (professionAreaId: String, resumeWishId: String?) ->
        val resumeDataScope = getKoin().getScope("resumeDataScopeId")
        ResumePositionViewModelImpl(
            get(),
            professionAreaId,
            resumeWishId,
            resumeDataScope.get(),
            resumeDataScope.get(),
            get(),
            get(),
            resumeDataScope.get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            resumeDataScope.get(),
            get()
        )
    }
    // Only the passed WorkRegions comes from the caller; the other three dependencies come from
    // the root scope, not the resume data scope.
    viewModel { (workRegions: WorkRegions) ->
        ResumeWorkRegionsViewModelImpl(
            workRegions,
            get(),
            get(),
            get()
        )
    }
    viewModel {
        RegionSearchPresenter(
            get(),
            get()
        )
    }
}
