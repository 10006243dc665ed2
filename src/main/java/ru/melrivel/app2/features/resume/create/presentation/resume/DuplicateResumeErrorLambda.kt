/*
 * Duplication failure handler that prints the stack trace and clears the loading flag on the UI
 * job.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob

private class DuplicateResumeErrorLambda(private val viewModel: ResumeFragmentViewModelImpl) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.uiJob {
            it.printStackTrace()
            viewModel.isLoading.value = false
        }
    }
}
