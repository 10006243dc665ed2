/*
 * Koin module that registers each resume use case as a factory, so every injection builds a fresh
 * instance whose constructor argument Koin looks up among definitions declared elsewhere. That
 * lookup happens only when a use case is requested, so an absent dependency fails at that point,
 * not when the module is built.
 */
package ru.melrivel.app2.shared.resume.di

import org.koin.dsl.module
import resume.EducationLevelRepository
import resume.LanguageRepository
import resume.ProfessionalSkillsRepository
import resume.ResumeFetcher
import ru.melrivel.app2.shared.resume.domain.usecase.CreateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.DeleteResumeUseCase
import usecase.GetResumeListUseCase
import usecase.ResumeAttachmentUseCase
import usecase.ResumeCacheUseCase
import app.resume8.ResumeDraftUseCase
import usecase.ResumeEducationUseCase
import usecase.ResumeExperienceUseCase
import usecase.ResumeLanguageUseCase
import app.resume8.ResumePhotoUseCase
import usecase.ResumePublisher
import usecase.ResumeRepublisher
import usecase.ResumeSearchUseCase
import usecase.ResumeSettingsUseCase
import usecase.ResumeSkillUseCase
import usecase.ResumeStatusUseCase
import usecase.ResumeVisibilityUseCase
import appinfo.ContextProvider

/**
 * Defining this value registers nothing by itself; its definitions become resolvable only once the
 * module is loaded into Koin.
 */
val useCaseModule = module {
    // A bare get() takes its type from the constructor parameter, so one matching definition must
    // be registered.
    factory { ResumePublisher(get()) }
    factory { DeleteResumeUseCase(get()) }
    factory { GetResumeListUseCase(get()) }
    factory { ResumeRepublisher(get()) }
    factory { ResumeStatusUseCase(get()) }
    factory { ResumeVisibilityUseCase(get()) }
    // The explicit type argument fixes which definition get() resolves instead of leaving it to
    // inference.
    factory { ResumeSearchUseCase(get<ResumeFetcher>()) }
    factory { ResumeCacheUseCase(get<EducationLevelRepository>()) }
    factory { ResumeDraftUseCase(get<ProfessionalSkillsRepository>()) }
    factory { ResumeAttachmentUseCase(get<ProfessionalSkillsRepository>()) }
    factory { ResumePhotoUseCase(get()) }
    factory { ResumeSkillUseCase(get()) }
    factory { ResumeExperienceUseCase(get()) }
    // The settings use case takes its dependency straight from the Koin scope
    factory { ResumeSettingsUseCase(ContextProvider.fromScope(this)) }
    // This and the next use case resolve the same repository type; whether they share one instance
    // depends on how that type is defined.
    factory { ResumeEducationUseCase(get<LanguageRepository>()) }
    factory { ResumeLanguageUseCase(get<LanguageRepository>()) }
    // Definitions are resolved lazily, so their order inside the module has no effect.
    factory { CreateResumeUseCase(get()) }
}
