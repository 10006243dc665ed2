/*
 * An RxJava Action whose run picks one of three effects by kind, each needing viewModel to be a
 * specific subclass: kind 0 closes the A/B test startup trace and posts AB_TEST_LOADED, kind 1
 * calls m(false) on isLoading, and any other kind records a vacancy visit. If viewModel does not
 * match the kind, the cast in run throws ClassCastException.
 */
package app.presentation.tasks

import ru.melrivel.app2.app.activity.presentation.data.DataLoadViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.additional.ResumeDriverLicenceViewModelImpl
import ru.melrivel.app2.features.vacancy.presentation.vacancy.VacancyFragmentViewModelImpl
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.database.entitiy.VacancyVisit
import ru.melrivel.app2.shared.repository.status.load.DataLoadStatus

class AbTestVisitTask(
    val viewModel: BaseViewModelImpl,
    val kind: Int,
) : io.reactivex.functions.Action {
    override fun run() {
        when (kind) {
            0 -> {
                val dataLoadViewModel = viewModel as DataLoadViewModelImpl
                dataLoadViewModel.startupTasks.abTestTrace().stop()
                val currentStatus: DataLoadStatus = DataLoadStatus.AB_TEST_LOADED
                dataLoadViewModel.loadStatusNotifier.postStatus(currentStatus)
            }

            1 -> {
                val resumeDriverLicenceViewModel =
                    viewModel as ResumeDriverLicenceViewModelImpl
                resumeDriverLicenceViewModel.isLoading.m(false)
            }

            else -> {
                val vacancyFragmentViewModel = viewModel as VacancyFragmentViewModelImpl
                // The visit is stored under vacancyId. Its time comes from
                // System.currentTimeMillis, in milliseconds since the Unix epoch, and is read when
                // run executes, not when the task is built.
                vacancyFragmentViewModel.vacancyVisitRepository.visits.put(
                    vacancyFragmentViewModel.vacancyId,
                    VacancyVisit(
                        vacancyFragmentViewModel.vacancyId,
                        System.currentTimeMillis()
                    )
                )
            }
        }
    }
}
