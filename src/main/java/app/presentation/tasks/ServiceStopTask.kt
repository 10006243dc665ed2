/*
 * An RxJava Action on a DataLoadViewModelImpl: kind 0 only stops the load trace, while any other
 * kind stops the experiments trace and then posts EXPERIMENTS_LOADED to loadStatusNotifier. No
 * cast is needed, since the constructor already requires DataLoadViewModelImpl.
 */
package app.presentation.tasks

import ru.melrivel.app2.app.activity.presentation.data.DataLoadViewModelImpl
import ru.melrivel.app2.shared.repository.status.load.DataLoadStatus

class ServiceStopTask(
    val viewModel: DataLoadViewModelImpl,
    val kind: Int,
) : io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {
                val dataLoadViewModel = viewModel
                dataLoadViewModel.startupTasks.loadTrace().stop()
            }

            else -> {
                val dataLoadViewModel = viewModel
                dataLoadViewModel.startupTasks.experimentsTrace().stop()
                val currentStatus: DataLoadStatus = DataLoadStatus.EXPERIMENTS_LOADED
                dataLoadViewModel.loadStatusNotifier.postStatus(currentStatus)
            }
        }
    }
}
