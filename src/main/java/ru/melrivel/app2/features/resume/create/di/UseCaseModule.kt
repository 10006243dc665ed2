/*
 * Declares a Koin module that builds the resume-creation use cases and their helpers. Every entry
 * is a factory, so each injection gets a fresh instance and no instance is shared between callers.
 * Constructor arguments are looked up by type with get() only when an instance is requested, so
 * the order of declarations here does not matter.
 */
package ru.melrivel.app2.features.resume.create.di

import app.mappers.TokenMapper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import limits.LimitProvider
import ru.melrivel.app2.shared.usecase.responsecount.IncreaseResponseCountUseCase
import app.payload.ClientHolder
import ru.melrivel.app2.features.resume.create.domain.usecase.GetInitialResumeDataUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.file.CheckResumeUploadFileUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.DeleteResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.DuplicateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumePhotoUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.PublishResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.RepublishResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeImageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.specializations.SpecializationGroupsProvider
import ru.melrivel.app2.shared.resume.domain.scenario.CheckResumeCreateLimitUseCase

val useCaseModule = module {
    // A get() with no matching definition fails when this factory runs, not when the module is
    // loaded.
    factory { GetInitialResumeDataUseCase(get()) }
    // The named argument pins get() to that parameter, so reordering the constructor's parameters
    // cannot silently swap dependencies.
    factory { SpecializationGroupsProvider(specializationsRepository = get()) }
    factory { ClientHolder(get()) }
    factory { LimitProvider(get()) }
    factory { IncreaseResponseCountUseCase(get()) }
    factory {
        CheckResumeCreateLimitUseCase(
            limitProvider = get(),
            messageSender = get(),
        )
    }
    factory {
        TokenMapper(
            get(),
        )
    }
    // The resume's server calls, on the create-resume ResumeRepository.
    factory { GetResumeUseCase(get()) }
    factory { UpdateResumeUseCase(get()) }
    factory { PublishResumeUseCase(get()) }
    factory { RepublishResumeUseCase(get()) }
    factory { DuplicateResumeUseCase(get()) }
    factory { DeleteResumeUseCase(get()) }
    factory { GetResumePhotoUseCase(get()) }
    factory { UpdateResumeImageUseCase(get()) }
    // androidContext() works only if Koin was started with an Android context; otherwise creating
    // this use case throws.
    factory { CheckResumeUploadFileUseCase(androidContext()) }
}
