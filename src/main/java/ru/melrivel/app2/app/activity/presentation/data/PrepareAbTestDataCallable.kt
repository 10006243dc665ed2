/*
 * Chains the user tags through handleUserTags into A/B test data, applies that data via the view
 * model, and then reports loaded data settings. Each call builds a new chain, hands its disposable
 * to the view model and reports LOAD_SUCCESS through authFlowController.
 */
package ru.melrivel.app2.app.activity.presentation.data

import io.reactivex.CompletableSource
import Wb.k_2
import Wb.l_2
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import java.util.concurrent.Callable

internal class PrepareAbTestDataCallable(
    private val viewModel: DataLoadViewModelImpl
) : Callable<CompletableSource> {
    override fun call(): CompletableSource {
        // The tag scenario is invoked inside call, not when the callable is constructed.
        val userTags = viewModel.userTagRequestScenario.invoke()
        val abTestData = io.reactivex.internal.operators.single.a_2(userTags) { tags ->
            viewModel.handleUserTags(tags)
        }
        val applyAbTestData = SingleFlatMapCompletable(abTestData) { data ->
            viewModel.applyAbTestData(data)
        }.e {
            viewModel.dataLoadingInitializer.notifyDataSettingsLoaded()
        }
        val emptyConsumer = Tb.a_2.d
        val emptyAction = Tb.a_2.c
        val withErrorHandling = l_2(applyAbTestData, emptyConsumer, { _ ->
            viewModel.currentUserRepository.removeCurrentUserCredentials()
            viewModel.sharedPreferencesAppRepository.setUserPendingReset(true)
            viewModel.authFlowController.main(
                DataLoadEvent.DataLoadEventType.LOAD_FAIL,
                UserAuthType.EMAIL_LOG_IN
            )
        }, emptyAction, emptyAction, emptyAction)
        return l_2(k_2(withErrorHandling), { disposable ->
            viewModel.addDisposable(disposable)
        }, emptyConsumer, emptyAction, emptyAction, emptyAction)
            .f {
                viewModel.authFlowController.main(DataLoadEvent.DataLoadEventType.LOAD_SUCCESS)
            }
    }
}
