/*
 * Koin module that builds the shared scenario objects as factories, so every injection gets a new
 * instance wired from bindings in the same Koin graph. Some factories take runtime parameters, an
 * Activity with a PermissionRequester or a Fragment, and pass them on through parametersOf to
 * dependencies that need a UI host. Callers must supply these parameters, in the declared order,
 * when they resolve such a scenario. Named qualifiers choose among several bindings of one type.
 */
@file:JvmName("ScenariosModuleKt")

package ru.melrivel.app2.shared.scenarios.di

import android.app.Activity
import androidx.fragment.app.Fragment
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.rxpermissions.PermissionRequester
import ru.melrivel.app2.features.dranetra.domain.scenario.GetUserResponseMotivationScenario
import ru.melrivel.app2.shared.scenarios.ClearAuthDataScenario
import ru.melrivel.app2.shared.scenarios.GetLocationScenario
import ru.melrivel.app2.shared.scenarios.GetUserTagRequestDataScenario
import ru.melrivel.app2.shared.scenarios.IncreaseUserResponseCountScenario
import ru.melrivel.app2.shared.scenarios.ResponseOpenScenario
import ru.melrivel.app2.shared.scenarios.GetUserResponseCountScenario
import ru.melrivel.app2.shared.scenarios.UpdatePushTokenScenario
import ru.melrivel.app2.shared.scenarios.appupdate.CheckAppUpdateWidgetShowScenario
import ru.melrivel.app2.shared.scenarios.confirmation.PhoneConfirmationScenario
import app.captcha.CaptchaTokenProvider
import build.BuildNumberProvider
import ru.melrivel.app2.shared.usecase.location.CheckPermissionAndGetLocationUseCase
import ui.screen.HostActivity

val scenariosModule = module {
    // The activity and permission requester are forwarded to the inner get, whose result feeds a
    // CheckPermissionAndGetLocationUseCase built here directly rather than taken from the graph.
    factory { (activity: Activity, permissions: PermissionRequester) ->
        GetLocationScenario(
            otherStorageUseCase = get(),
            geocoderUseCase = get(),
            checkPermissionAndGetLocationUseCase = CheckPermissionAndGetLocationUseCase(get { parametersOf(activity, permissions) }),
        )
    }
    factory {
        // The String bound under "user_agent_qualifier" becomes userId; Koin throws at resolution
        // if no such named String is declared.
        val userAgent = get<String>(named("user_agent_qualifier"))
        GetUserTagRequestDataScenario(
            userId = userAgent,
            profileRepository = get(),
            jsonProvider = get(),
            appInfoProvider = get(),
            abTestProvider = get()
        )
    }
    factory {
        GetUserResponseCountScenario(
            getUserIdLiveDataUseCase = get(),
            observeResponseCountUseCase = get()
        )
    }
    factory {
        IncreaseUserResponseCountScenario(
            profileUseCase = get(),
            responseCounter = get()
        )
    }
    factory {
        ClearAuthDataScenario(
            caches = get(),
            sessionCleaner = get(),
            userDataCleaner = get(),
            userIdStore = get()
        )
    }
    factory {
        ResponseOpenScenario(
            sessionRepository = get(),
            cvRepository = get(),
            spammerChecker = get()
        )
    }
    // The CV and response screens' motivation after a response (their view models take it)
    factory { GetUserResponseMotivationScenario(get()) }
    // The second argument comes from the "API_V3" binding, the first from the unqualified binding
    // of its type.
    factory { UpdatePushTokenScenario(get(), get(named("API_V3"))) }


    // The fragment goes to the confirmation controller's definition, while the device unit
    // provider comes from the "API_V4" binding.
    factory { (fragment: Fragment) ->
        PhoneConfirmationScenario(
            confirmationController = get { parametersOf(fragment) },
            deviceUnitProvider = get(named("API_V4")),
        )
    }

    factory {
        CheckAppUpdateWidgetShowScenario(
            appUpdateRepository = get(),
            timeProvider = get(),
            configRepository = get(),
            versionSource = get(),
            buildNumberProvider = get()
        )
    }
    // Built from the Android context registered with Koin through androidContext.
    factory { BuildNumberProvider(androidContext()) }
    // Both captcha sources are looked up by name; the SafetyNet one needs the fragment attached,
    // since requireActivity throws otherwise, and hosted by a HostActivity, or the cast throws
    // ClassCastException.
    factory { (fragment: Fragment) ->
        CaptchaTokenProvider(
            get(named("WEBVIEW_CAPTCHA")) { parametersOf(fragment) },
            get(named("SAFETYNET_CAPTCHA")) { parametersOf(fragment.requireActivity() as HostActivity) },
            get(),
            get(),
            get(),
        )
    }
}
