/*
 * A screen view model that, on the user's try action, asks the create-autoresponse scenario to
 * create an autoresponse for its resume and routes the outcome. The loading flag is set at the tap
 * and cleared on each path shown: after handling the result on the main dispatcher, or inside the
 * error handler when the work throws. A success navigates and then passes the resume data and
 * result payload to the result handler. An errors result goes to the create-error handler, whose
 * callback performs the same navigation.
 */
package ru.melrivel.app2.shared.autoresponse.presentation.motivator.variatC

import androidx.appcompat.app.h_2
import entities.ErrorsResult
import entities.SuccessResult
import errors.toApiV4ErrorResponse
import handlers.AutoresponseResultHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext
import navigation.Router
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.mvvm.coroutines.DispatchersProvider
import ru.melrivel.app2.components.ui.mvvm.lifecycle.launch
import ru.melrivel.app2.components.ui.mvvm.lifecycle.launchWithErrorHandler
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.autoresponse.domain.usecase.AutoresponseCreateErrorHandler
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

class AutoresponseMotivatorVariantCViewModelImpl(
    private val resumeId: Int,
    private val createAutoresponseScenario: CreateAutoresponseForResumeScenario,
    private val autoresponseUseCase: AutoresponseCreateErrorHandler,
    private val resultHandler: AutoresponseResultHandler,
    private val router: Router
) : BaseViewModelImpl() {

    init {
        // The flow is created but not kept
        MutableSharedFlow<Any>()
    }

    override fun trackScreenShown() {
        // Page-show analytics events carrying the resume id
        h_2.r(
            "resume_id",
            resumeId,
            analytics(),
            "AutoresponseMotivatorFragment",
            "CREATE-RESUME-FORM-CA_SHOW_PAGE"
        )
        h_2.r(
            "resume_id",
            resumeId,
            analytics(),
            "AutoresponseMotivatorFragment",
            "CREATE-RESUME-FORM-SUCCESS_SHOW_PAGE"
        )
    }

    fun onTryClick() {
        loadingData().value = true
        // A thrown failure is shown as a parsed API v4 error response when parsing succeeds, and
        // otherwise as the generic error string; the loader is cleared in a new launch either way.
        launchWithErrorHandler({ throwable ->
            launch {
                loadingData().value = false
                val parsed = throwable.toApiV4ErrorResponse()
                when {
                    parsed != null -> apiErrorData().value = parsed
                    else -> errorMessageData().value = R.string.error_occurred
                }
            }
        }) {
            // Only the id is set; both other fields stay null, and this one object is passed to
            // both the success and error handlers.
            val resumeData = AutoresponseResumeData(
                resumeId,
                null,
                null
            )
            val source = AutoresponseSource(
                AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME_MOTIVATOR_C
            )
            // The scenario gets the raw id, null for its second argument, and a source tagged as
            // motivator variant C.
            val result = createAutoresponseScenario(
                resumeId,
                null,
                source
            )
            // Navigation and result handling run on the main dispatcher, whatever context the
            // scenario call above ran in.
            withContext(DispatchersProvider.main()) {
                when (result) {
                    is SuccessResult -> {
                        // Navigation happens before the result handler is notified.
                        router.navigate(R.id.autoresponse_motivator_variant_c_navigation)
                        resultHandler.onSuccess(resumeData, result.data)
                    }

                    is ErrorsResult -> autoresponseUseCase(
                        resumeData,
                        result.errors,
                        source
                    ) {
                        router.navigate(R.id.autoresponse_motivator_variant_c_navigation)
                    }

                    else -> {}
                }
                // Reached after success, errors and any other result type, so the loader is
                // cleared even when the else branch does nothing.
                loadingData().value = false
            }
        }
    }
}
