/*
 * Runs the autoresponse enable flow for a user who may need to sign in first, building on the base
 * enable view model and also acting as an auth result listener. On the first resume it calls
 * authorizeOrWait once, passing enableAutoresponseForAuthorized as the authorized action,
 * navigation to auth as the start action and close as the cancel action. Errors, refresh and back
 * all end by closing the screen.
 */
package ru.melrivel.app2.features.autoresponse.presentation.auth

import androidx.lifecycle.LifecycleOwner
import app.di.holders.EnumSetFactory
import app.holders2.PrimaryCache
import app.holders2.SecondaryCache
import app.navigation4.VacancyScreen
import app.network3.ApiErrorParser
import app.resources.ResourceProvider
import router.AuthRouter
import messages.AutoresponseMessageSource
import resumes.ResumeListProvider
import session.SessionHolder
import app.autoresponse6.AutoresponseNavigator
import navigation.AutoresponseCoordinator
import authcheck.AuthChecker
import org.koin.core.component.inject
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.authresult.AuthResultListener
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.ProcessAutoresponseErrorsScenario
import ru.melrivel.app2.shared.autoresponse.presentation.base.BaseAutoresponseEnableViewModelImpl

class AutoresponseAuthViewModelImpl(
    data: AutoresponseResumeData?,
    source: AutoresponseSource?,
    screen: AutoresponseCoordinator,
    override val authResultState: SecondaryCache,
    override val authResultCleaner: PrimaryCache,
    featureFlags: SessionHolder,
    createAutoresponse: CreateAutoresponseForResumeScenario,
    processErrors: ProcessAutoresponseErrorsScenario,
    overlayFeature: ResumeListProvider,
    navigator: AutoresponseNavigator,
    messageNotifier: AutoresponseMessageSource,
    resourceProvider: ResourceProvider,
    authRouter: AuthRouter
) : BaseAutoresponseEnableViewModelImpl(
    resourceProvider,
    messageNotifier,
    overlayFeature,
    source,
    data,
    createAutoresponse,
    processErrors,
    featureFlags,
    screen,
    navigator
), VacancyScreen, AuthResultListener {

    override val pendingCallback = EnumSetFactory(0)
    override val authStatus: AuthChecker by inject()
    override fun hideProgress() = Unit
    override fun onErrorOccurred(error: Throwable) {
        uiJob {
            val apiError = ApiErrorParser.parse(error)
            // The parsed global error is shown when present; if parsing yields null or has no
            // global error, the default error string is used instead.
            val msg = apiError?.globalError ?: resourceProvider.getString(R.string.error_notify_default_error)
            messageShower.show(msg, MessageType.ERROR)
            // The screen closes after any error, so there is no retry from here.
            close()
        }
    }
    override fun refresh() = close()
    override fun onBackClick() = close()
    override fun runOnView(whereToNavigate: () -> Unit) {
        // The destination is recorded before the navigation lambda runs, so it is already set when
        // navigation happens.
        autoresponseSettings.setDestination(R.id.autoresponse_to_auth)
        whereToNavigate()
    }

    /**
     * Reading the lazy value is what runs authorizeOrWait, and lazy guarantees this happens at
     * most once per view model instance.
     */
    private val registrationLazy = lazy {
        authorizeOrWait(
            doOnAuthorized = ::enableAutoresponseForAuthorized,
            startAuthorize = { authRouter.navigateToAuth() },
            doOnCancelAuthorize = ::close
        )
    }

    override fun onStart(owner: LifecycleOwner) {
        // Android calls onStart before onResume, so a stored auth result is delivered before the
        // auth flow first starts.
        deliverAuthResult()
    }

    // The auth flow is started once, on the first resume
    override fun onResume(owner: LifecycleOwner) {
        // A qualified super call is needed here because more than one supertype defines onResume.
        super<AuthResultListener>.onResume(owner)
        registrationLazy.value
    }
}
