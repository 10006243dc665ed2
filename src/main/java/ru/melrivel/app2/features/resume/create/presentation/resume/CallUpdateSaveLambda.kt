package ru.melrivel.app2.features.resume.create.presentation.resume

import Nb.a_2
import Wb.k_2
import he.c_2

/**
 * Runs the save for the given id, then notifies update listeners after it completes.
 */
private class CallUpdateSaveLambda(
        private val saveResume: (Int) -> a_2,
        private val viewModel: ResumeFragmentViewModelImpl
) : (Int) -> Any {
    override fun invoke(resumeId: Int): Any = saveResume(resumeId)
            .b(k_2(c_2.a { viewModel.notifier.notifyUpdate() }))
}
