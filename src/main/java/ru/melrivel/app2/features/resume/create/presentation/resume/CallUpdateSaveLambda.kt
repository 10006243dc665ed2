/*
 * Runs the supplied save for a resume id, then calls b on the result with an action that invokes
 * the notifier's notifyUpdate.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import io.reactivex.Completable
import Wb.k_2
import he.c_2

private class CallUpdateSaveLambda(
        private val saveResume: (Int) -> Completable,
        private val viewModel: ResumeFragmentViewModelImpl
) : (Int) -> Any {
    override fun invoke(resumeId: Int): Any = saveResume(resumeId)
            .b(k_2(c_2.a { viewModel.notifier.notifyUpdate() }))
}
