/*
 * An RxJava Action that, for kind 0, posts FINISH_LOAD through a DataLoadViewModelImpl's
 * loadStatusNotifier, and for any other kind calls j(false) on a CompanyFragmentViewModelImpl's
 * subscriptionProgress. The viewModel must match the kind, or the cast in run throws
 * ClassCastException.
 */
package app.presentation.tasks

import ru.melrivel.app2.app.activity.presentation.data.DataLoadViewModelImpl
import ru.melrivel.app2.features.company.presentation.company.CompanyFragmentViewModelImpl
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.repository.status.load.DataLoadStatus

class DataLoadStatusTask(
    val viewModel: BaseViewModelImpl,
    val kind: Int,
) : io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {
                val dataLoadViewModel = viewModel as DataLoadViewModelImpl
                val currentStatus: DataLoadStatus = DataLoadStatus.FINISH_LOAD
                dataLoadViewModel.loadStatusNotifier.postStatus(currentStatus)
            }

            else -> {
                val dataLoadViewModel = viewModel as CompanyFragmentViewModelImpl
                dataLoadViewModel.subscriptionProgress.j(false)
            }
        }
    }
}
