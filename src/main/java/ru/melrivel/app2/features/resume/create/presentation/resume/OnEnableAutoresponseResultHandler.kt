/*
 * Turns an autoresponse result into a Single. A success is built from the view model's result
 * source completable and the pair of resume id and result. Any other result becomes an
 * AutoresponseWasNotEnabled value.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import io.reactivex.Single
import app.autoresponse5.AutoresponseResult
import app.autoresponse5.AutoresponseSuccess

class OnEnableAutoresponseResultHandler(
    private val viewModel: ResumeFragmentViewModelImpl,
    private val resumeId: Int?
) : (AutoresponseResult) -> Single<*> {
    /**
     * The resumeId may be null, and both branches pass it on unchanged.
     */
    override fun invoke(result: AutoresponseResult): Single<*> = when (result) {
        is AutoresponseSuccess -> Wb.k_2(viewModel.resultSource.createCompletable()).j(resumeId to result)
        else -> ac.g_2<Any> { AutoresponseWasNotEnabled(resumeId = resumeId, data = result) }
    }
}
