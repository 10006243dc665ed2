package ru.melrivel.app2.features.resume.create.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.region.search.RegionSearchPresenter
import ru.melrivel.app2.components.models.resume.WorkRegions
import ru.melrivel.app2.features.resume.create.presentation.position.ResumePositionViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.position.ResumeWorkRegionsViewModelImpl

val resumePositionModule = module {
    viewModel { (professionAreaId: String, resumeWishId: String) ->
        val resumeDataScope = getKoin().getScope("resumeDataScopeId")
        // Arguments are positional; the order of the scoped and global gets must match the
        // constructor parameters, since each get() resolves by parameter type.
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
    // The regions are passed as a parameter, not taken from the resume scope, so this view model
    // does not need that scope to exist.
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
