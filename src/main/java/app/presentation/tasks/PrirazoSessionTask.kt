/*
 * An RxJava Action run on a DataLoadViewModelImpl: kind 0 starts or stops session tracking
 * depending on the AndroidPrirazo A/B setting, and any other kind stops the init startup trace.
 * Tracking is touched only in the main process, so in any other process kind 0 does nothing.
 */
package app.presentation.tasks

import app.coroutines3.isMainProcess
import ru.melrivel.app2.app.activity.presentation.data.DataLoadViewModelImpl
import ru.melrivel.plugin.abtest.AndroidPrirazo

class PrirazoSessionTask(
    val viewModel: DataLoadViewModelImpl,
    val kind: Int,
) : io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {
                val dataLoadViewModel = viewModel
                // Any setting other than ENABLED falls to the stopTrack branch.
                if (dataLoadViewModel.abTestSetting.getAndroidPrirazo() == AndroidPrirazo.ENABLED) {
                    if (dataLoadViewModel
                            .priraZo
                            .application.isMainProcess()
                    ) {
                        dataLoadViewModel
                            .priraZo
                            .sessionManager
                            .value
                            .startTrack()
                    }
                } else {
                    if (dataLoadViewModel
                            .priraZo
                            .application.isMainProcess()
                    ) {
                        dataLoadViewModel
                            .priraZo
                            .sessionManager
                            .value
                            .stopTrack()
                    }
                }
            }

            else -> {
                val dataLoadViewModel = viewModel
                // Unlike kind 0, this branch applies no process check.
                dataLoadViewModel.startupTasks.initTrace().stop()
            }
        }
    }
}
