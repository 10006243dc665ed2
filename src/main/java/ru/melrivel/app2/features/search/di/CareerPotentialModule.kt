/*
 * A Koin module for the career potential screen: one repository for the app's lifetime, a fresh
 * use case per request, and a view model built with the screen's data as a parameter.
 */
package ru.melrivel.app2.features.search.di

import app.network.api.ApiV4Service
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.components.cache.MemoryCache
import ru.melrivel.app2.features.search.data.CareerPotentialRepositoryImpl
import ru.melrivel.app2.features.search.domain.models.CareerPotentialData
import ru.melrivel.app2.features.search.domain.usecase.CreateCareerPotentialFormUseCase
import ru.melrivel.app2.features.search.presentation.CareerPotentialFragmentViewModelImpl
import user.UserLocalSource

/** The career potential screen (CareerPotentialFragment): its form's repository, use case and view model. */
val careerPotentialModule = module {
    // Single, so its MemoryCache is shared by every use case the factory below builds.
    single { CareerPotentialRepositoryImpl(get<ApiV4Service>(named("API_V4")), MemoryCache()) }
    // The same repository is passed for both constructor parameters.
    factory { CreateCareerPotentialFormUseCase(get<CareerPotentialRepositoryImpl>(), get<CareerPotentialRepositoryImpl>()) }
    viewModel { (data: CareerPotentialData) ->
        CareerPotentialFragmentViewModelImpl(data, get(), UserLocalSource(get()), get(), get())
    }
}
