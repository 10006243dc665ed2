/*
 * Binds the resume repository interfaces to their implementations in a Koin module, so callers
 * request an interface and receive the class chosen here. Each implementation is built from
 * network APIs found by string qualifier.
 */
package ru.melrivel.app2.shared.resume.di

import app.network.api.ApiV4Service
import app.network.api.ResumeApi
import app.network.api.ResumeEditApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import resume.EducationLevelRepository
import resume.LanguageRepository
import resume.ProfessionalSkillsRepository
import resume.ResumeFetcher
import resume.ResumeRepository
import resume.ResumeViewsRepository
import ru.melrivel.app2.shared.resume.data.repository.EducationLevelsRepositoryImpl
import ru.melrivel.app2.shared.resume.data.repository.LanguageRepositoryImpl
import ru.melrivel.app2.shared.resume.data.repository.ProfessionalSkillRepositoryImpl
import ru.melrivel.app2.shared.resume.data.repository.RecommendedSkillsRepositoryImpl
import ru.melrivel.app2.shared.resume.data.repository.ResumeRepositoryImpl
import ru.melrivel.plugin.abtest.AbTestSetting
import app.storage.SuspendStorage
import user.UserRepository
import ru.melrivel.app2.shared.resume.data.repository.ResumeViewsRepositoryImpl
val repositoryModule = module {
    factory<ResumeRepository> {
        // The arguments are resolved each time this factory runs. The qualifier strings must match
        // the names the APIs were registered under, or Koin fails at that point.
        ResumeRepositoryImpl(
            get<UserRepository>(),
            get<ApiV4Service>(named("API_V4")),
            get<SuspendStorage>(),
            get<ResumeEditApi>(named("API_V6_RESUME")),
            get<AbTestSetting>()
        )
    }

    // A single is one shared instance, created on first request and then reused.
    single<ResumeFetcher> {
        RecommendedSkillsRepositoryImpl(get<ApiV4Service>(named("API_V4")))
    }

    // A factory gives each caller a fresh instance, unlike the singles around it.
    factory<ResumeViewsRepository> {
        ResumeViewsRepositoryImpl(get<ResumeApi>(named("API_V4_ME_RESUMES")))
    }

    single<EducationLevelRepository> {
        EducationLevelsRepositoryImpl(get<ApiV4Service>(named("API_V4")))
    }

    single<ProfessionalSkillsRepository> {
        ProfessionalSkillRepositoryImpl(get<ApiV4Service>(named("API_V4")))
    }

    // Like the two bindings above, this reuses the API_V4 service binding.
    single<LanguageRepository> {
        LanguageRepositoryImpl(get<ApiV4Service>(named("API_V4")))
    }
}
