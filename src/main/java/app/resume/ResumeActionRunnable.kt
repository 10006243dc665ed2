/*
 * Runs one of three view-model updates chosen by value: 0 sets a resume fragment's actionFinished
 * to true, 1 passes false to an education view model's isLoading, and any other value updates both
 * isLoading and actionFinished on a driver-licence view model.
 */
package app.resume

import reactive.Task
import ru.melrivel.app2.features.resume.create.presentation.additional.ResumeDriverLicenceViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.resume.ResumeFragmentViewModelImpl
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.resume.presentation.education.BaseEducationViewModel

internal class ResumeActionRunnable(private val viewModel: BaseViewModelImpl, private val value: Int) : Task {

    override fun run() {
        // The value must match the view model's concrete type, otherwise the cast throws
        // ClassCastException when run executes.
        when (value) {
            0 ->
                (viewModel as ResumeFragmentViewModelImpl).actionFinished.value = true
            1 ->
                (viewModel as BaseEducationViewModel).isLoading.m(false)
            else -> (viewModel as ResumeDriverLicenceViewModelImpl).apply {
                isLoading.m(false)
                actionFinished.m(true)
            }
        }
    }
}
