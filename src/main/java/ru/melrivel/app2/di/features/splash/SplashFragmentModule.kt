package ru.melrivel.app2.di.features.splash

import android.net.Uri
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.app.activity.presentation.data.DataLoadViewModelImpl
import ru.melrivel.app2.components.models.notifications.PushMessageData
import ru.melrivel.app2.features.splash.presentation.SplashViewModelImpl

val splashFragmentModule = module {
    // Callers must pass parametersOf(fragment, data, args) in this order, because Koin
    // destructures them by position. The fragment is forwarded only to the permission requester's
    // own parameters, so that requester is built per fragment.
    viewModel { (fragment: Fragment, data: PushMessageData?, args: Uri?) ->
        SplashViewModelImpl(
            args = args,
            deepLinkHandler = get(),
            splashUseCase = get(),
            configRepository = get(),
            searchFilterIdentity = get(),
            filterCityApplier = get(),
            onboardingMustShowScenario = get(),
            sessionRepository = get(),
            scheduleClickListener = get(),
            locationRepository = get(),
            permissionRequester = get { parametersOf(fragment) },
            cityRepository = get(),
            featureFlagsStorage = get(),
            checkAppUpdateWidgetShowScenario = get(),
            client = get(),
        )
    }
    // Takes no parameters. Every dependency is resolved from the graph, so it can be obtained
    // without a fragment or a push payload.
    viewModel {
        DataLoadViewModelImpl(
            updateAppSettingsScenario = get(),
            analyticsUseCase = get(),
            scheduleClickListener = get(),
            vacancyHolder = get(),
            priraZo = get(),
            abTestSetting = get(),
            initDefaultAnalyticsScenario = get(),
            getUserTagRequestDataScenario = get(),
            searchStorage = get(),
            storeProvider = get(),
            ratingExperimentsInitializationScenario = get(),
            configRepository = get(),
            featureFlagsStorage = get(),
            deviceInfoProvider = get(),
            appPreferences = get(),
            getFirstOpenWithGalveNorUseCase = get(),
            appsFlyerCampaignIdStorage = get(),
            getSberClientIdUseCase = get(),
            updatePushTokenScenario = get(),
            notificationScheduler = get(),
            geoTimeClock = get()
        )
    }
}
