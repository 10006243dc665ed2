/*
 * Reacts to authentication events by changing the profile view model's state. Logout stops the
 * timer, clears the pending auth action, cancels the resume-list job and applies the unauthorized
 * reducer. Login and Register apply the authorized reducer. They then load data in one background
 * job, run any pending action, and start resume-list collection unless one is already running.
 */
package ru.melrivel.app2.features.profile.presentation

import androidx.lifecycle.Observer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.shared.repository.authdata.AuthEvent
import ru.melrivel.app2.shared.resume.domain.scenario.checkLimit

class AuthEventObserver(
    private val viewModel: NewProfileFragmentViewModelImpl
) : Observer<AuthEvent> {
    override fun onChanged(event: AuthEvent?) {
        when (event) {
            AuthEvent.Logout -> {
                viewModel.timerHolder.timer.stop()
                viewModel.pendingAuthAction = null
                // Cancelling here matters later: the login branch treats a cancelled job like a
                // missing one and starts a fresh collection.
                viewModel.job?.cancel()
                viewModel.updateState(UpdateStateToUnAuthorized)
            }
            AuthEvent.Register, AuthEvent.Login -> {

                viewModel.updateState(UpdateStateToAuthorized)

                // The action is read before the field is cleared, so it runs with this event and a
                // later login event finds null.
                viewModel.pendingAuthAction.let { action ->
                    viewModel.pendingAuthAction = null
                    // An exception from any step goes to onLoadResumeError and skips the steps
                    // after it, including the collection start.
                    viewModel.ioJobWithErrorHandler(viewModel::onLoadResumeError) {
                        val pendingResponse = viewModel.autoresponseHolder.repository.getPendingResponse().await()

                        viewModel.uiJob(viewModel.resumeListSubscriber(pendingResponse))

                        viewModel.resumeLoader.load()

                        val resumeList = viewModel.remoteDataSourceHolder.source.loadResumes()

                        action?.let {
                            when (it) {
                                AuthAction.CREATE_RESUME -> {
                                    val callback = doAuthActionCallback(viewModel = viewModel)
                                    // The limit check gets the current resume count; for example,
                                    // 3 loaded resumes pass 3.
                                    viewModel.checkResumeCreateLimitUseCase.checkLimit(resumeList.size, callback)
                                }
                                AuthAction.SRV_CREATE_RESUME -> {
                                    if (resumeList.isEmpty()) {
                                        viewModel.uiJob(displayCreateLanvoRo(viewModel))
                                    }
                                }
                                else -> {}
                            }
                        }

                        // Start collecting the resume list only if no active collection is running
                        viewModel.uiJob {
                            // A job that finished normally is neither null nor cancelled, so
                            // collection is not restarted.
                            if (viewModel.job == null || viewModel.job?.isCancelled == true) {
                                viewModel.job = viewModel.uiJob {
                                    viewModel.resumeListRepository.repository.getResumeListFlow()
                                            .catch(viewModel.catchResumeListError())
                                            .collect(viewModel::onResumeListUpdated)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
