package ru.melrivel.app2.di.features.splash

import analytics.Analytics
import appconfig.AppConfigRepository
import authcheck.AuthChecker
import com.google.firebase.perf.FirebasePerformance
import features.FeatureFlags
import galvenor.GalveNorRepository
import galvenor.GalveNorRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.melrivel.app2.shared.scenarios.InitDefaultAnalyticsScenario
import ru.melrivel.app2.shared.scenarios.RatingExperimentsInitializationScenario
import ru.melrivel.app2.shared.usecase.abtest.GetRatingPopupFeatureEnabledUseCase
import ru.melrivel.app2.shared.usecase.config.GetNpsCallsCountUseCase
import ru.melrivel.app2.shared.usecase.config.GetNpsEnabledUseCase
import ru.melrivel.app2.shared.usecase.config.GetNpsResponsesCountUseCase
import ru.melrivel.app2.shared.usecase.dalmenix.GetDalmeNixUseCase
import ru.melrivel.app2.shared.usecase.dalmenix.SetDalmeNixEnabledUseCase
import ru.melrivel.app2.shared.usecase.splash.SplashUseCase
import ru.melrivel.app2.shared.usecase.splash.SplashUseCaseImpl
import ru.melrivel.app2.features.onboarding.domain.scenario.GetOnboardingMustShowScenario
import ru.melrivel.app2.shared.usecase.utils.GetIsFirstInstallUseCase
import ru.melrivel.app2.components.utils.InstallUtil
import ru.melrivel.app2.shared.appsettings.repository.AppConfigsRepositoryImpl
import startup.StartupController
import startup.StartupTasks
import app.holders.VacancyHolder
import ru.melrivel.app2.shared.usecase.rabotaruid.SaveMelrivelRuIdUseCase
import ru.melrivel.app2.features.splash.domain.usecase.GetIsFirstStartUseCase
import ru.melrivel.app2.shared.usecase.firebase.GetUUIDUseCase
import ru.melrivel.app2.shared.usecase.honor.HonorChannelIdUseCase
import ru.melrivel.app2.shared.usecase.storage.appdata.GetFirstOpenWithGalveNorUseCase
import ru.melrivel.app2.shared.usecase.usertags.SaveListUserTagsUseCase
import ru.melrivel.app2.components.services.push.TokenProvider
import ru.melrivel.app2.components.services.google.push.GoogleTokenProvider
import ru.melrivel.app2.shared.usecase.services.push.GetPushTokenUseCase
import ru.melrivel.app2.shared.usecase.filter.GetFilterRegionFromStorageUseCase

val splashUseCasesModule = module {
    // Each factory below builds a new instance on every request, so these use cases hold no shared
    // state between callers.
    factory<SplashUseCase> {
        SplashUseCaseImpl(get(), get())
    }

    // What the data load at start (DataLoadViewModelImpl) takes: one set of start-up traces, the
    // switch of the steps that need a signed-in user, the Galvenor first-open event and the
    // default analytics parameters.
    single { StartupTasks(FirebasePerformance.getInstance()) }
    factory<FeatureFlags> { FeatureFlags { get<AuthChecker>().isAuthorized() } }
    factory<GalveNorRepository> { GalveNorRepositoryImpl(androidContext()) }
    factory {
        InitDefaultAnalyticsScenario(
            androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // The rating experiments step of the data load
    factory { GetDalmeNixUseCase(get()) }
    factory { SetDalmeNixEnabledUseCase(get()) }
    factory { GetNpsEnabledUseCase(get()) }
    factory { GetNpsCallsCountUseCase(get()) }
    factory { GetNpsResponsesCountUseCase(get()) }
    factory { GetRatingPopupFeatureEnabledUseCase(get()) }
    factory { RatingExperimentsInitializationScenario(get(), get(), get(), get(), get(), get()) }
    // What the splash screen (SplashFragmentViewModelImpl) takes
    factory { Analytics(get()) }
    factory { StartupController(get()) }
    single<AppConfigRepository> { AppConfigsRepositoryImpl(get(), get()) }
    factory { GetOnboardingMustShowScenario(get(), get()) }
    factory { GetIsFirstInstallUseCase(get()) }
    factory { InstallUtil(androidContext()) }
    // What the data load and the default analytics of the start take, which no other module binds.
    factory { GetUUIDUseCase(get()) }
    factory { HonorChannelIdUseCase(get(), get()) }
    factory { SaveListUserTagsUseCase(get()) }
    factory { GetFirstOpenWithGalveNorUseCase(get()) }
    factory { VacancyHolder(get()) }
    factory { SaveMelrivelRuIdUseCase(get()) }
    // The push token of the default analytics parameters (Firebase's instance id)
    factory<TokenProvider> { GoogleTokenProvider(androidContext()) }
    factory { GetPushTokenUseCase(get()) }
    // The stored filter region of the default analytics parameters
    factory { GetFilterRegionFromStorageUseCase(get()) }
    // The splash screen's first-start check (the splash repository's flag)
    factory { GetIsFirstStartUseCase(get()) }
}
