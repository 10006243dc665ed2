/*
 * Registers with Koin every screen model of the profile settings feature, including the
 * delete-account flow, together with the sources, use cases, repositories and holders those models
 * take. Values given at injection time, such as a fragment, an activity or an id, are passed on
 * with parametersOf to the definitions that need them. Nearly every definition is a factory, so
 * each lookup builds a fresh object. The one exception is the education-level repository, which is
 * a single. The two delete-account models build their InboxHolder or UserHolder inline rather than
 * resolving them from the graph.
 */
@file:JvmName("ProfileSettingsFragmentModuleKt")

package ru.melrivel.app2.features.profile.settings.di

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.features.profile.settings.presentation.ProfileDiplomaFileViewModelImpl
import ru.melrivel.app2.features.profile.settings.presentation.ProfileEducationViewModelImpl
import ru.melrivel.app2.features.profile.settings.presentation.ProfileLanguageProficiencyViewModelImpl
import ru.melrivel.app2.features.profile.settings.presentation.ProfileWorkExperienceFragmentViewModelImpl
import ru.melrivel.app2.features.profile.settings.presentation.settings.ProfileSettingsFragmentViewModelImpl
import socialnetwork.SocialLoginSource
import socialnetwork.SocialNetworkMapper
import socialnetwork.SocialNetworkSource
import ru.melrivel.app2.features.auth.domain.repository.SocialLoginRepository
import app.account.views.DeleteAccountView
import app.holders.BannerHolder
import app.holders.InboxHolder
import app.navigation.coordinators.DeleteAccountCoordinator
import ru.melrivel.app2.features.profile.settings.domain.entity.DeleteAccountModel
import ru.melrivel.app2.features.profile.settings.presentation.delete.ConfirmDeleteAccountViewModelImpl
import ru.melrivel.app2.features.profile.settings.presentation.delete.DeleteAccountViewModelImpl
import app.holders.CatalogHolder
import app.holders.DialogHolder
import app.holders.EmployerHolder
import app.holders.FilterHolder
import app.holders.GeoHolder
import app.holders.HistoryHolder
import app.holders.JobHolder
import app.holders.LanguageHolder
import app.holders.MapHolder
import app.holders.NotificationHolder
import app.holders.OfferHolder
import app.holders.QuizHolder
import app.holders.ResumeHolder
import app.holders.TagHolder
import app.holders.WalletHolder
import app.holders.XpHolder
import cache.ResumeCacheUseCase
import contact.EmailConfirmationUseCase
import email.EmailConfirmationInteractor
import navigation.ProfileSettingsNavigator
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import profilesettings.ProfileSettingsCoordinator
import resume.EducationLevelRepository
import ru.melrivel.app2.features.resume.create.domain.scenario.ShowResumeFileScenario
import ru.melrivel.app2.navigation.ProfileSettingsCoordinatorImpl
import ru.melrivel.app2.shared.repository.profile.ProfileRepository
import ru.melrivel.app2.shared.repository.profile.ProfileRepositoryImpl
import ru.melrivel.app2.shared.resume.data.repository.EducationLevelsRepositoryImpl
import ru.melrivel.app2.shared.usecase.browser.LaunchBrowserUseCase
import session.AppSession
import sociallogin.SocialLoginInteractor
import sociallogin.SocialLoginUseCase

/**
 * Nothing here runs until a get or viewModel lookup resolves a definition, so the order of
 * definitions inside the block does not matter to Koin.
 */
val profileSettingsFragmentModule: Module = module {
    // Takes no dependencies; a new mapper is made on every request.
    factory { SocialNetworkMapper() }

    // The caller must pass the fragment with parametersOf; without it, the destructuring of the
    // parameter holder fails when the model is built. The fragment is also forwarded to the phone
    // confirmation use case.
    viewModel { (fragment: Fragment) ->
        // Both social interactors share the repository bound to this fragment
        val socialLoginRepository = get<SocialLoginRepository> { parametersOf(fragment) }
        // Unlike the other arguments, the telephony manager does not come from the graph; it is
        // read from the Android application context as a system service and cast.
        ProfileSettingsFragmentViewModelImpl(
            savedState = get(),
            appSession = get(),
            resources = get(),
            telephonyManager = androidContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager,
            honorChannelProvider = get(),
            logoutUseCase = get(),
            clearAuthDataScenario = get(),
            profileInteractor = get(),
            profileSaver = get(),
            getNotificationSettingsUseCase = get(),
            notificationSettingsUseCase = get(),
            socialAuthUseCase = get { parametersOf(socialLoginRepository) },
            socialLoginInteractor = get { parametersOf(socialLoginRepository) },
            authUseCase = get(),
            messageShower = get(),
            socialLoginUseCase = get { parametersOf(socialLoginRepository) },
            stateMapper = get(),
            emailRepository = get(),
            contactRepository = get(),
            emailConfirmationUseCase = get(),
            phoneConfirmationUseCase = get(parameters = { parametersOf(fragment) }),
            navigator = get(),
            educationLevelsUseCase = get(),
            savedProfileStorage = get(),
            currentProfileUseCase = get(),
        )
    }
    // Both parameters are nullable, so a caller may pass null for either, but it must still pass
    // them in this order: Int? first, then String?.
    viewModel { (educationType: Int?, actionId: String?) ->
        ProfileEducationViewModelImpl(
            position = educationType,
            savedStateHandle = get(),
            analyticsTracker = actionId,
            repository = get(),
            createEducationUseCase = get(),
            updateEducationUseCase = get(),
            deleteEducationUseCase = get(),
            router = get(),
            analytics = get(),
            commonDeps = get(),
        )
    }
    // Takes one non-null Int, which is handed to the model as its index.
    viewModel { (resumeExperienceId: Int) ->
        ProfileWorkExperienceFragmentViewModelImpl(
            index = resumeExperienceId,
            navigator = get(),
            experiencesHolder = get(),
            addExperienceUseCase = get(),
            updateExperienceUseCase = get(),
            deleteExperienceUseCase = get(),
        )
    }
    // Expects three parameters in this order: activity, a nullable id, fragment. The activity goes
    // to the resume file use case and the fragment to the take-file use case, so both of those
    // definitions must accept that parameter.
    viewModel { (activity: Activity, categoryId: Int?, fragment: Fragment) ->
        ProfileDiplomaFileViewModelImpl(
            savedStateHandle = get(),
            diplomaId = categoryId,
            router = get(),
            resumeFileUseCase = get { parametersOf(activity) },
            repository = get(),
            createDiplomaUseCase = get(),
            updateDiplomaUseCase = get(),
            saveDiplomaUseCase = get(),
            takeFileUseCase = get { parametersOf(fragment) },
            resumeSettingsUseCase = get(),
            autoresponseMessageSource = get(),
        )
    }
    viewModel {
        // Needs no injection parameters; every argument comes from the graph.
        ProfileLanguageProficiencyViewModelImpl(
            savedStateHandle = get(),
            navigator = get(),
            profileLanguageUseCase = get(),
            saveNativeLanguageUseCase = get(),
            addForeignLanguageUseCase = get(),
            addOtherLanguageUseCase = get(),
            deleteLanguageUseCase = get(),
            updateLanguageUseCase = get(),
            saveLanguagesUseCase = get(),
        )
    }
    // Each source wraps one dependency resolved from the graph and is rebuilt on every lookup.
    factory { SocialLoginSource(get()) }
    factory { SocialNetworkSource(get()) }

    // What the view models above take that no other loaded module defines
    factory { AppSession(get()) }
    // This factory and the next can only be resolved with a SocialLoginRepository passed as a
    // parameter; the settings model above supplies the repository it resolved for its fragment.
    factory { (repository: SocialLoginRepository) -> SocialLoginUseCase(repository) }
    factory { (repository: SocialLoginRepository) -> SocialLoginInteractor(repository) }
    // The two API objects are looked up by the qualifiers API_V3 and API_V4, and they are passed
    // in that order to the constructor.
    factory<ProfileRepository> { ProfileRepositoryImpl(get(named("API_V3")), get(named("API_V4"))) }
    // The interactor is created inline for each use case, so no two use cases share one.
    factory { EmailConfirmationUseCase(EmailConfirmationInteractor(get())) }
    // Through bind, the same definition also answers lookups for ProfileSettingsNavigator. Being a
    // factory, it still builds a separate coordinator for each lookup.
    factory<ProfileSettingsCoordinator> { ProfileSettingsCoordinatorImpl(get()) } bind ProfileSettingsNavigator::class
    // The only single here: one repository is built on first use and reused for every later lookup
    // while the module stays loaded.
    single<EducationLevelRepository> { EducationLevelsRepositoryImpl(get(named("API_V4"))) }
    // Rebuilt on every lookup from one graph dependency.
    factory { ResumeCacheUseCase(get()) }
    // The file viewer opens content from the activity passed in
    factory { (activity: Activity) -> ShowResumeFileScenario(activity, LaunchBrowserUseCase(activity), get()) }
    // Each holder below is a factory built from one graph dependency, so two models never get the
    // same holder instance through these definitions.
    factory { OfferHolder(get()) }
    factory { WalletHolder(get()) }
    factory { TagHolder(get()) }
    factory { BannerHolder(get()) }
    factory { LanguageHolder(get()) }
    factory { FilterHolder(get()) }
    factory { CatalogHolder(get()) }
    factory { MapHolder(get()) }
    factory { GeoHolder(get()) }
    factory { EmployerHolder(get()) }
    factory { QuizHolder(get()) }
    factory { JobHolder(get()) }
    factory { DialogHolder(get()) }
    factory { NotificationHolder(get()) }
    factory { HistoryHolder(get()) }
    factory { ResumeHolder(get()) }
    factory { XpHolder(get()) }
    // The delete-account confirmation (the graphs' confirmDeleteAccountDialog) and its router
    viewModel { (model: DeleteAccountModel) ->
        ConfirmDeleteAccountViewModelImpl(model, InboxHolder(get()), get(), get(), get())
    }
    // Lookups of the DeleteAccountView interface get a new DeleteAccountCoordinator each time.
    factory<DeleteAccountView> { DeleteAccountCoordinator(get()) }
    // The reasons sheet before it
    viewModel { DeleteAccountViewModelImpl(app.holders.UserHolder(get()), get(), get()) }
}
