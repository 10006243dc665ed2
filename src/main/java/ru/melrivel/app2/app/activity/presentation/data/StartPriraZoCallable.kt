/*
 * Wraps viewModel.startPriraZoSession in a CompletableSource that hands its disposable to the view
 * model and reports INITIALIZE_SUCCESS to the service initialization callback runner.
 */
package ru.melrivel.app2.app.activity.presentation.data

import io.reactivex.CompletableSource
import Wb.d_2
import Wb.l_2
import java.util.concurrent.Callable

/**
 * Callable для запуска prirazo
 */
internal class StartPriraZoCallable(
    private val viewModel: DataLoadViewModelImpl
) : Callable<CompletableSource> {
    /**
     * Each call creates a new source with its own session-starting lambda.
     */
    override fun call(): CompletableSource {
        val startPriraZo = d_2 {
            viewModel.startPriraZoSession()
        }
        val emptyConsumer = Tb.a_2.d
        val emptyAction = Tb.a_2.c
        return l_2(startPriraZo, { disposable ->
            viewModel.addDisposable(disposable)
        }, emptyConsumer, emptyAction, emptyAction, emptyAction)
            .f {
                viewModel.serviceInitializationCallbackRunner.run(ServiceInitializationAction.ServiceInitializationActionType.INITIALIZE_SUCCESS)
            }
    }
}
