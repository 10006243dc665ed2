/*
 * Runs one auth-dependent action when its screen is shown, then leaves the screen. On start it
 * delivers any pending auth result. On the first resume it evaluates the lazy initAction. That
 * call goes through the inherited authorizeOrWait and has three outcomes. It can start
 * authorization through the router. If authorization is cancelled, it closes. If the user is
 * authorized, it runs the branch chosen by the requested action. Every path ends in close, which
 * pops the back stack on a UI job and then runs an optional follow-up. The resume-related branches
 * first load the resume list on an IO job.
 */
package ru.melrivel.app2.ui.screen.authconditional

import androidx.lifecycle.LifecycleOwner
import authnavigation.AuthNavigationViewModel
import app.holders2.PrimaryCache
import app.holders2.SecondaryCache
import app.di.holders.EnumSetFactory
import interactor.ResumeInteractor
import ru.melrivel.app2.ui.screen.authconditional.AuthNavigationRouter
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.userstatus.UserStatusSource
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.authresult.AuthResultListener
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import authcheck.AuthChecker

class AuthNavigationViewModelImpl(
    private val source: String?,
    private val action: AuthAction?,
    private val navigator: AuthChecker,
    private val authResultSource: SecondaryCache,
    private val resumeRepository: PrimaryCache,
    private val userStatusInteractor: AuthNavigationRouter,
    private val resumeInteractor: ResumeInteractor,
) : BaseViewModelImpl(),
    AuthNavigationViewModel,
    AuthResultListener {
    override val pendingCallback: EnumSetFactory = EnumSetFactory(0)

    /**
     * These overrides satisfy the listener interface by returning the injected dependencies.
     */
    override val authResultState: SecondaryCache
        get() = authResultSource

    override val authStatus: AuthChecker
        get() = navigator

    override val authResultCleaner: PrimaryCache
        get() = resumeRepository

    // Waits for the auth result once and then performs the requested action
    private val initAction: Unit by lazy {
        // Because the property is lazy, this runs only on its first access. Later onResume calls
        // on the same instance do nothing.
        authorizeOrWait(
            doOnAuthorized = {
                when (action) {
                    // The follow-up is empty here, so when resumes exist the flow only closes.
                    AuthAction.CREATE_RESUME_IF_NO_ONE -> openCreateResume(onComplete = {})
                    // With no resumes this opens openTeltaNia. Otherwise it opens the user status
                    // change with the ONBOARDING source.
                    AuthAction.CHANGE_USER_STATUS_ONBOARDING -> openCreateResume(onComplete = {
                        userStatusInteractor.openChangeUserStatus(
                            UserStatusSource.ONBOARDING
                        )
                    })
                    // Unlike the branches above, this one does not check the resume list.
                    AuthAction.CREATE_RESUME_DEEP_LINK -> {
                        close(onComplete = {
                            userStatusInteractor.openTeltaNia()
                        })
                    }
                    else -> close()
                }
            },
            startAuthorize = { userStatusInteractor.openAuthorization(source, null) },
            doOnCancelAuthorize = { close() }
        )
    }

    /**
     * Clears the loading flag and pops back to this screen's destination. onComplete runs after
     * the pop call, in the same UI job.
     */
    private fun close(onComplete: () -> Unit = {}) {
        uiJob {
            isLoading.value = false
            userStatusInteractor.popBackStackTo(R.id.authNavigationFragment, true)
            onComplete.invoke()
        }
    }

    private fun openCreateResume(onComplete: () -> Unit) {
        // The flag is set before the IO work starts. It is cleared by close, on both the success
        // and the error path.
        isLoading.value = true
        // On any error the flow closes, and the caller's onComplete never runs.
        ioJobWithErrorHandler(onError = {
            close()
        }
        ) {
            val resumes = resumeInteractor.repository.getResumeList()
            // Example: an empty list leads to openTeltaNia, whatever onComplete holds.
            close(onComplete = {
                if (resumes.isEmpty()) userStatusInteractor.openTeltaNia() else onComplete.invoke()
            })
        }
    }

    override fun onCloseClick() {
        close()
    }

    override fun onBackClick() {
        close()
    }

    override fun onResume(owner: LifecycleOwner) {
        // The explicit qualifier selects the AuthResultListener implementation. initAction is
        // accessed afterwards.
        super<AuthResultListener>.onResume(owner)
        initAction
    }

    override fun onStart(owner: LifecycleOwner) {
        // Per the lifecycle order, onStart precedes onResume, so the pending result is delivered
        // before initAction first runs.
        deliverAuthResult()
    }
}
