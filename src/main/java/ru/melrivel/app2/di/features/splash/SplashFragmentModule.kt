/*
 * Registers the two Koin view models of the splash flow: the splash screen's view model, which
 * needs values supplied by the caller, and the data-load view model, which is built only from the
 * graph. Each other dependency is resolved with get() from bindings in other modules.
 */
package ru.melrivel.app2.di.features.splash

import android.net.Uri
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import ru.melrivel.app2.app.activity.presentation.data.DataLoadViewModelImpl
import ru.melrivel.app2.components.models.notifications.PushMessageData
import ru.melrivel.app2.features.splash.presentation.SplashFragmentViewModelImpl

val splashFragmentModule = module {
    // The caller must pass the parameters in this order: fragment, push data, link. The fragment
    // is forwarded through parametersOf so the permission requester is resolved for that fragment.
    // The link, which may be null, becomes universalLink.
    viewModel { (fragment: Fragment, data: PushMessageData?, args: Uri?) ->
        SplashFragmentViewModelImpl(
            universalLink = args,
            deepLinkHandler = get(),
            isFirstStartUseCase = get(),
            startupController = get(),
            profileRepository = get(),
            navigator = get(),
            scenario = get(),
            analytics = get(),
            permissionRequester = get { parametersOf(fragment) },
            appConfigRepository = get(),
            sessionHolder = get(),
            userRepository = get(),
            firebaseRemoteConfigUseCase = get(),
            employmentCenterUseCase = get(),
        )
    }
    // No caller parameters. Each constructor argument is resolved from the graph when the view
    // model is created, so a missing binding fails at that point.
    viewModel {
        DataLoadViewModelImpl(
            updateAppSettingsScenario = get(),
            userTagStore = get(),
            vacancyHolder = get(),
            priraZo = get(),
            abTestSetting = get(),
            loadScenario = get(),
            userTagRequestScenario = get(),
            abTestService = get(),
            userTagStorage = get(),
            galveNorInitializer = get(),
            startupTasks = get(),
            loadStatusNotifier = get(),
            galveNorRepository = get(),
            featureFlags = get(),
            appDataStorage = get(),
            limitsRepository = get(),
            sberClientIdUseCase = get(),
            sessionScenario = get(),
            pushTokenRepository = get(),
            timeProvider = get()
        )
    }
}
