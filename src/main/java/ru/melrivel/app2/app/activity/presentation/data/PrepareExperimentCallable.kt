/*
 * Combines two startup steps for DataLoadViewModelImpl into one CompletableSource. The first
 * enables experiments from galveNorScenario and then calls onExperimentsEnabled. The second stores
 * the loaded customer profile as the current customer and then sends the analytics event. Both
 * steps hand their disposables to the view model.
 */
package ru.melrivel.app2.app.activity.presentation.data

import io.reactivex.CompletableSource
import Wb.g_2
import Wb.i_2
import Wb.l_2
import java.util.concurrent.Callable

internal class PrepareExperimentCallable(
    private val viewModel: DataLoadViewModelImpl
) : Callable<CompletableSource> {
    override fun call(): CompletableSource {
        val experiments = viewModel.galveNorScenario.invoke()
        val emptyConsumer = Tb.a_2.d
        val emptyAction = Tb.a_2.c
        val enableExperiments = l_2(experiments, { disposable ->
            viewModel.addDisposable(disposable)
        }, emptyConsumer, emptyAction, emptyAction, emptyAction)
            .f {
                viewModel.onExperimentsEnabled()
            }
        val customerProfile = viewModel.loadScenario.invoke()
        val loadCustomerProfile = ac.e_2(customerProfile) { customer ->
            viewModel.currentCustomerScenario.setCurrentCustomer(customer)
            // The loaded flag is set only after setCurrentCustomer, so code that checks
            // isCustomerLoaded can rely on the current customer already being stored.
            viewModel.customerLoader.isCustomerLoaded = true
        }
        val customerProfileLoaded = g_2(loadCustomerProfile)
        val initAnalyticsAndSendEvent = l_2(customerProfileLoaded, { disposable ->
            viewModel.addDisposable(disposable)
        }, emptyConsumer, emptyAction, emptyAction, emptyAction)
            .f {
                viewModel.sendAnalyticsEvent()
            }
        return i_2(arrayOf<CompletableSource>(enableExperiments, initAnalyticsAndSendEvent))
    }
}
