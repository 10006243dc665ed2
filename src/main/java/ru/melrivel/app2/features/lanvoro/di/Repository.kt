/*
 * Registers two Koin singletons: the lanvoro repository, built from a named ResumeApi and the
 * injected storage, and a CV experience source backed by ExperienceRepository.
 */
package ru.melrivel.app2.features.lanvoro.di

import app.network.api.ResumeApi
import app.experience2.ExperienceRepository
import motivation.LanvoRoRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.lanvoro.data.repository.LanvoRoRepositoryImpl
import app.cv.CvExperienceSource

val lanvoRoRepositoryModule = module {
    single<LanvoRoRepository> {
        // Resolution fails unless a ResumeApi is bound under exactly this name.
        val qualifier = named("API_V4_ME_RESUMES")
        LanvoRoRepositoryImpl(
            resumeApi = get<ResumeApi>(qualifier),
            motivationStorage = get()
        )
    }
    single<CvExperienceSource> {
        ExperienceRepository()
    }
}
