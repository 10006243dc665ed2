/*
 * Registers the dependency graph for resume creation inside a Koin scope, so that scenarios, use
 * cases, holders, mappers, repositories and analytics can be built on demand. Apart from one
 * scoped storage, every definition is a factory, so each request builds a new object. Constructor
 * arguments come from get(), which Koin resolves by type when the object is built, so the order of
 * the lines below has no effect. A definition whose argument type cannot be resolved fails only
 * when it is first requested, not when the scope is set up.
 */
package ru.melrivel.app2.features.resume.create.di

import org.koin.dsl.ScopeDSL
import resumeanalytics.ResumeAnalyticsTracker
import resumeanalytics.ResumeCreateAnalytics
import resumeanalytics.ResumeEditAnalytics
import resumeanalytics.ResumeFieldAnalytics
import resumeanalytics.ResumePublishAnalytics
import resumeanalytics.ResumeSaveAnalytics
import resumeanalytics.ResumeStepAnalytics
import app.resume.sync2.ResumeSyncer
import app.splash.task.ResumeCreateUseCases
import resumedata.ApiV4VerificationRow
import app.di.holders.EnumSetFactory
import app.di.holders.LockWrapper
import resumedata.ResumeAboutHolder
import resumedata.ResumeActionHolder
import resumedata.ResumeApiDataSource
import resumedata.ResumeCacheHolder
import resumedata.ResumeCitizenshipHolder
import resume.flow.ResumeContactsHolder
import resume.flow.ResumeCoursesHolder
import resume.flow.ResumeDraftHolder
import resumedata.ResumeDraftRepository
import resumedata.ResumeDrivingHolder
import resume.flow.ResumeEducationHolder
import resumedata.ResumeEventReporter
import resume.flow.ResumeExperienceHolder
import resumedata.ResumeFieldsMapper
import resumedata.ResumeFormHolder
import resumedata.ResumeIdHolder
import resume.flow.ResumeLanguagesHolder
import resumedata.ResumePersonalInfoHolder
import resumedata.ResumeProfessionHolder
import resumedata.ResumeRegionHolder
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import resumedata.ResumeRequestMapper
import resumedata.ResumeSalaryHolder
import resumedata.ResumeScheduleHolder
import resumedata.ResumeSectionHolder
import resume.flow.ResumeSkillsHolder
import resumedata.ResumeStateHolder
import resumedata.ResumeWishWorkHolder
import resumelanguages.ForeignLanguageRepository
import resumelanguages.NativeLanguageRepository
import app.mappers.SettingsMapper
import motivation.ResumeNavigator
import storage.ResumeStorage
import ru.melrivel.app2.features.resume.create.domain.scenario.DeleteResumeScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.GetAndSaveResumeScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.GetOrCreateResumeIdScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.PublishAndSaveResumeScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumeDiplomasScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumePhotoScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumePortfoliosScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateAndSaveResumeScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateResumeWishWorkScenario
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.DuplicateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumeDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumePhotoUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.GetResumePortfoliosUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UnpublishResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeDiplomasUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeImageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumePortfolioUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeWishWorkUseCase
import ru.melrivel.app2.shared.resume.domain.usecase.GetResumeUseCase

/** Definitions registered inside the resume creation scope: one scoped storage, the rest factories. */
internal object ResumeDataDefinitions : (ScopeDSL) -> Unit {
    /**
     * Because the object is a function of ScopeDSL, it can be passed wherever a ScopeDSL.() ->
     * Unit block is expected. scope.run makes the scope the receiver, so scoped and factory
     * register definitions on it. Nothing is built here; the lambdas are stored and run only when
     * their type is requested.
     */
    override fun invoke(scope: ScopeDSL) {
        scope.run {
            // Within one scope instance, every request for ResumeStorage returns this same object.
            // Any definition below that takes ResumeStorage therefore shares its state, and a new
            // scope instance gets a new storage.
            scoped { ResumeStorage(get(), get(), get()) }

            // Factory lambdas run on every request. The number of get() calls must match the
            // constructor's parameter count, and each parameter type needs a definition in this
            // scope or a scope it can reach.
            factory { GetAndSaveResumeScenario(get(), get(), get(), get()) }
            factory { GetOrCreateResumeIdScenario(get(), get(), get()) }
            factory { PublishAndSaveResumeScenario(get(), get(), get()) }
            factory { ResumeCreateUseCases(get(), get(), get(), get()) }
            factory { UpdateAndSaveResumePhotoScenario(get(), get(), get()) }
            factory { UpdateAndSaveResumeDiplomasScenario(get(), get(), get()) }
            factory { UpdateAndSaveResumePortfoliosScenario(get(), get(), get()) }
            factory { UpdateAndSaveResumeScenario(get(), get(), get(), get()) }
            factory { ResumeProfessionHolder(get(), get()) }
            // Named arguments bind by parameter name, so reordering the constructor's parameters
            // cannot swap values of the same type. Each value is still resolved by type.
            factory {
                ResumeRepository(
                    A1Api = get(),
                    ApiV4 = get(),
                    CoreNetworkClient = get(),
                    StorageSpecific = get()
                )
            }
            factory { ResumeDraftRepository(get(), get(), get(), get()) }
            factory { ResumeDrivingHolder(get(), get(), get()) }
            factory { ResumeAboutHolder(get()) }
            factory { ResumeCitizenshipHolder(get(), get()) }
            factory { ResumeCoursesHolder(get(), get(), get()) }
            factory { ResumeLanguagesHolder(get(), get()) }
            factory { ResumeWishWorkHolder(get(), get(), get(), get()) }
            // ResumeFieldsMapper and ResumeRequestMapper both take SettingsMapper, which is a
            // factory. Each mapper therefore gets its own SettingsMapper instance.
            factory {
                ResumeFieldsMapper(
                    SettingsMapper = get(),
                    ResumeEventReporter = get()
                )
            }
            factory { ResumeSalaryHolder(get()) }
            factory { ResumeScheduleHolder(get(), get(), get(), get()) }
            // Being a factory, every consumer receives a separate LockWrapper, each built around
            // whatever get() yields for its parameter.
            factory { LockWrapper(get()) }
            factory {
                ResumeRequestMapper(
                    BuildConfig = get(),
                    ProfessionalRoleMapper = get(),
                    SettingsMapper = get()
                )
            }
            factory { ResumeRegionHolder(get(), get()) }
            factory { ResumeCacheHolder(get()) }
            factory { ResumeStateHolder(get()) }
            // Auth is wrapped in lazy, so its type is resolved only when the data source first
            // reads Auth.value. If that type cannot be resolved, the failure happens at that first
            // read rather than when the data source is built.
            factory {
                ResumeApiDataSource(
                    ApiV2 = get(),
                    ApiV3 = get(),
                    Auth = lazy { get() },
                    CoreNetworkClient = get(),
                    Resources = get(),
                    Settings = get(),
                )
            }
            factory { ResumeSkillsHolder(get()) }
            factory { ResumeEventReporter(get()) }
            factory { ResumeEducationHolder(get()) }
            factory { ResumeExperienceHolder(get(), get()) }
            // This takes no arguments, so building it never depends on other definitions.
            factory { EnumSetFactory() }
            factory { ApiV4VerificationRow(get(), get()) }
            // With no arguments and factory scope, two consumers asking for ResumeIdHolder receive
            // two separate holders. Nothing set on one is visible through the other.
            factory { ResumeIdHolder() }
            factory { ResumeContactsHolder(get(), get()) }
            factory { ResumePersonalInfoHolder(get(), get()) }
            // This shared use case is defined in this scope, so requests made from it, such as the
            // one at 158, resolve here first.
            factory { GetResumeUseCase(get()) }
            factory { GetResumePhotoUseCase(get()) }
            // CreateResumeUseCase is requested by both scenarios at 151 and 158. Each request gets
            // its own instance.
            factory { CreateResumeUseCase(get()) }
            factory { ResumeCreateAnalytics(get()) }
            factory { DeleteResumeScenario(get(), get(), get(), get()) }
            factory { UnpublishResumeUseCase(get()) }
            factory { UpdateResumeImageUseCase(get()) }
            factory { DuplicateResumeUseCase(get()) }
            factory { ResumeNavigator(get()) }
            // The trailing comma is allowed for named arguments and does not change the call.
            factory {
                UpdateOrCreateScenario(
                    createResumeUseCase = get(),
                    unpublishResumeUseCase = get(),
                )
            }
            factory { UpdateResumeUseCase(get()) }
            // All three collaborators are filled by type. The arguments work only as long as
            // GetResumeUseCase, UpdateResumeWishWorkUseCase and CreateResumeUseCase each keep
            // exactly one definition here.
            factory {
                UpdateOrCreateResumeWishWorkScenario(
                    getResumeUseCase = get(),
                    updateResumeWishWorkUseCase = get(),
                    createResumeUseCase = get(),
                )
            }
            factory { UpdateResumeWishWorkUseCase(get()) }
            factory { ResumeSyncer(get()) }
            factory { UpdateResumeDiplomasUseCase(get()) }
            factory { UpdateResumePortfolioUseCase(get()) }
            factory { GetResumeDiplomasUseCase(get()) }
            factory { GetResumePortfoliosUseCase(get()) }
            factory { ResumeFormHolder(get(), get(), get()) }
            factory { ResumeDraftHolder(get()) }
            factory { ResumeSectionHolder(get()) }
            factory { ResumeActionHolder(get(), get()) }
            // The foreign and native language repositories are separate factories with three
            // arguments each. They share no instance unless one of their argument types is scoped,
            // as ResumeStorage is.
            factory { ForeignLanguageRepository(get(), get(), get()) }
            factory { NativeLanguageRepository(get(), get(), get()) }
            factory { ResumeEditAnalytics(get()) }
            factory { ResumeStepAnalytics(get()) }
            factory { ResumePublishAnalytics(get()) }
            // The tracker takes four arguments resolved by type. If any of them is an analytics
            // class from this block, it receives a fresh instance rather than one shared with
            // other consumers.
            factory { ResumeAnalyticsTracker(get(), get(), get(), get()) }
            factory { ResumeSaveAnalytics(get()) }
            // This has no arguments. Although it is declared after the mappers that need it,
            // resolution happens at request time, so the mappers at 104 and 113 still find it.
            factory { SettingsMapper() }
            factory { ResumeFieldAnalytics(get()) }
        }
    }
}
