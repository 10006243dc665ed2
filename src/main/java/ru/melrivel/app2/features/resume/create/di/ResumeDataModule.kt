/*
 * Registers the resume edit flow's dependencies in Koin, all inside one named scope, so every
 * screen of the flow shares a single in-memory resume store. Only the store is scoped; every
 * holder, use case and scenario is a factory that resolves that store or other definitions through
 * get(). The state therefore lives only in the store, and the factories stay stateless wrappers
 * around it. Loading, creating and saving through the server are built the same way from smaller
 * use cases. The anonymous Repository at the end lets code that only knows that interface read the
 * store's current resume as a Single.
 */
package ru.melrivel.app2.features.resume.create.di

import cache.ResumeCacheUseCase
import holders.DriverLicenceDataHolder
import holders.DriverLicensesHolder
import holders.LicenseClassesHolder
import holders.NorriLinHolder
import holders.PortfoliosHolder
import holders.ResumeDependencyHolder
import holders.ScreenTableHolder
import holders.UserDataHolder
import holders.GeneralDataHolder
import holders.BaseDependencyHolder
import languages.ForeignLanguageRepository
import languages.NativeLanguageRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import provider.ResumeDataProvider
import resumedata.DiplomasHolder
import resumedata.EducationsHolder
import resumedata.ErrorHandlerHolder
import stores.WorkExperienceStore
import resumedata.GetRequiredFieldsValidationUseCase
import resumedata.GetResumeLookupDictionariesUseCase
import resumestate.ResumeEducationLevelHolder
import ru.melrivel.app2.features.resume.create.data.repository.ResumeDataRepositoryImpl
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository
import ru.melrivel.app2.features.resume.create.domain.scenario.GetAndSaveResumeScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumeDiplomasScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumePortfoliosScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.language.GetForeignLanguageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.language.GetNativeLanguageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetExperienceByIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetExperiencesUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetPortfoliosUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.GetResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetPortfoliosUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnExperienceUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnEducationUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumePublishedUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeUserImageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeUserUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnWishWorkUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetPublishedUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeImageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeUserPositionUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetWishWorkUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.position.UpdateResumePositionUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.scenario.GetOrCreateResumeIdScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumePositionScenario
import autoresponse.AutoresponseInteractor
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumePortfoliosUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeBlocksUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumePortfolioUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import app.repositories.ResumeRepositoryHolder
import repository.Repository
import storage.ResumeStorage
import usecase.GetCurrentResumeUseCase
import usecase.GetResumeWishWorkUseCase

/**
 * The resume edit flow's scope: one in-memory store of the resume shared by the flow's screens,
 * and the holders, use cases and scenarios over it (factories, a new one on every get()).
 */
val resumeDataModule = module {
    // The qualifier only groups the definitions; the instance the view models use is looked up by
    // the id "resumeDataScopeId". Scoped objects live as long as that scope instance, so closing
    // it drops the store and whatever was edited in it.
    scope(named("resumeDataScope")) {
        // The resume being edited: one store for every screen of the flow, under both its names
        scoped { ResumeDataRepositoryImplDefinition(this, it) as ResumeDataRepositoryImpl }
        // Resolves the already scoped ResumeDataRepositoryImpl instead of building a new one, so
        // ResumeStorage and ResumeDataRepository are the same object; a second constructor call
        // here would give two stores whose contents drift apart.
        scoped<ResumeStorage> { get<ResumeDataRepositoryImpl>() }
        // Same instance as above: a write through ResumeDataRepository is visible through
        // ResumeStorage.
        scoped<ResumeDataRepository> { get<ResumeDataRepositoryImpl>() }

        // What the resume screens read from and write to that store
        factory { ResumeDataProvider(get()) }
        // Each get() of a factory builds a new wrapper, but every wrapper receives the one scoped
        // store, so holding on to a wrapper keeps no state of its own.
        factory { GetCurrentResumeUseCase(get()) }
        factory { GetResumeWishWorkUseCase(get()) }
        factory { GetRequiredFieldsValidationUseCase(get()) }
        factory { ErrorHandlerHolder(get()) }
        factory { WorkExperienceStore(get()) }
        factory { ResumeEducationLevelHolder(get()) }
        factory { GetResumeLookupDictionariesUseCase(get()) }
        factory { DriverLicenceDataHolder(get()) }
        factory { NorriLinHolder(get()) }
        factory { PortfoliosHolder(get()) }
        factory { ResumeDependencyHolder(get()) }
        factory { ScreenTableHolder(get()) }
        factory { UserDataHolder(get()) }
        // What the general info form (ResumeGeneralInfoViewModelImpl) reads and saves through
        factory { GeneralDataHolder(get()) }
        factory { BaseDependencyHolder(get()) }
        factory { ForeignLanguageRepository(get()) }
        factory { NativeLanguageRepository(get()) }
        factory { DiplomasHolder(get()) }
        factory { EducationsHolder(get()) }
        factory { GetForeignLanguageUseCase(get()) }
        factory { GetNativeLanguageUseCase(get()) }
        factory { GetExperiencesUseCase(get()) }
        factory { GetExperienceByIdUseCase(get()) }
        factory { GetResumeIdUseCase(get()) }
        factory { GetDiplomasUseCase(get()) }
        factory { GetPortfoliosUseCase(get()) }
        factory { SubscribeOnResumeIdUseCase(get()) }
        factory { SetResumeIdUseCase(get()) }
        factory { SetDiplomasUseCase(get()) }
        factory { SetPortfoliosUseCase(get()) }
        // Two dependencies, each resolved by its parameter type, so swapping their declared types
        // would change what is injected.
        factory { UpdateResumeBlocksUseCase(get(), get()) }
        factory { DriverLicensesHolder(get()) }
        factory { LicenseClassesHolder(get()) }
        factory { ResumeCacheUseCase(get()) }
        // What the resume screen (ResumeFragmentViewModelImpl) reads and writes
        factory { SubscribeOnExperienceUseCase(get()) }
        factory { SubscribeOnEducationUseCase(get()) }
        factory { SubscribeOnResumePublishedUseCase(get()) }
        factory { SubscribeOnResumeUserImageUseCase(get()) }
        factory { SubscribeOnResumeUserUseCase(get()) }
        factory { SubscribeOnWishWorkUseCase(get()) }
        factory { SetPublishedUseCase(get()) }
        factory { SetResumeImageUseCase(get()) }
        factory { SetResumeUserPositionUseCase(get()) }
        factory { SetWishWorkUseCase(get()) }
        factory { AutoresponseInteractor(get()) }

        // Loading and saving the resume through the server
        factory { UpdateResumeUseCase(get()) }
        factory { GetResumeUseCase(get()) }
        // Each get() resolves by the constructor's parameter type: a use case above or the scoped
        // store, never a new store.
        factory { GetAndSaveResumeScenario(get(), get()) }
        // A resume without an id is created first (the resume screen's analytics name)
        factory { CreateResumeUseCase(get(), get(), "EDIT-RESUME-FORM") }
        // Its three dependencies are resolved in this scope first, so the CreateResumeUseCase it
        // gets carries the "EDIT-RESUME-FORM" name set just above.
        factory { GetOrCreateResumeIdScenario(get(), get(), get()) }
        factory { UpdateResumePositionUseCase(get()) }
        factory { UpdateAndSaveResumePositionScenario(get(), get(), get()) }
        factory { GetResumeDiplomasUseCase(get()) }
        // androidContext() is the context given to Koin at startup; if none was given, building
        // this factory fails.
        factory { UpdateResumeDiplomasUseCase(androidContext(), get(), get()) }
        factory { UpdateAndSaveResumeDiplomasScenario(get(), get(), get()) }
        factory { GetResumePortfoliosUseCase(get()) }
        // Needs the Android context like the diplomas use case, so it fails the same way when Koin
        // started without one.
        factory { UpdateResumePortfolioUseCase(androidContext(), get(), get()) }
        factory { UpdateAndSaveResumePortfoliosScenario(get(), get(), get()) }
        // The language editor saves through it (update, or create when the resume has no id yet)
        factory { UpdateOrCreateScenario(get(), get(), get(), get(), get()) }
        // The resume being edited as it stands: the skills editor reads its wanted position, the education
        // editor its educations (to which it adds, or in which it replaces, the one it saves)
        factory {
            // Captured once when the holder is built; it is the scoped store, so later reads still
            // see later edits.
            val data = get<ResumeStorage>()
            ResumeRepositoryHolder(object : Repository {
                // fromCallable defers the read until subscription, so each subscriber gets the
                // resume as it is at that moment; an exception from getResume, or a null result,
                // reaches the subscriber as onError.
                override fun getResume() = io.reactivex.Single.fromCallable { data.getResume() }
            })
        }
    }
}
