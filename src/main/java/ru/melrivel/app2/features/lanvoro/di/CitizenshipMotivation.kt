package ru.melrivel.app2.features.lanvoro.di

import app.network.api.ResumeApi
import lanvoro.ResumeNavigationCoordinator
import motivation.LanvoRoNavigator
import motivation.LanvoRoRepository
import motivation.ViewModelContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.lanvoro.data.repository.LanvoRoRepositoryImpl
import ru.melrivel.app2.features.lanvoro.presentation.citizenship.CitizenshipMotivationViewModelImpl
import ru.melrivel.app2.features.lanvoro.presentation.experience.ExperienceMotivationViewModelImpl
import ru.melrivel.app2.features.lanvoro.presentation.skills.SkillsMotivationViewModelImpl
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel
import usecases.GetResumeListUseCase

/**
 * The citizenship, skills and experience motivators: their navigator (ResumeNavigationCoordinator), the motivation
 * repository they count views in, the citizenship update and their view models, built with the sheet's
 * model (the skills and experience ones read it from their saved state).
 */
val citizenshipMotivationModule = module {
    single<LanvoRoRepository> { LanvoRoRepositoryImpl(get<ResumeApi>(named("API_V4_ME_RESUMES")), get()) }
    factory { ViewModelContext(get()) }
    factory<LanvoRoNavigator> { ResumeNavigationCoordinator(get(), get()) }
    factory { GetResumeListUseCase(get()) }
    viewModel { (model: MotivationNavigationModel) ->
        CitizenshipMotivationViewModelImpl(model, get(), get(), get(), get(), get())
    }
    viewModel { SkillsMotivationViewModelImpl(get(), get(), get(), get(), get(), get()) }
    viewModel { ExperienceMotivationViewModelImpl(get(), get(), get(), get(), get()) }
}
