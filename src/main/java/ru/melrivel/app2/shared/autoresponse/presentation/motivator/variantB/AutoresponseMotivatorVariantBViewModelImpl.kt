/*
 * Loads the autoresponse motivator items into a state flow when the view model is created, then
 * creates an autoresponse for one resume on demand. The state holds the item list and a loading
 * flag. Each operation sets the flag before it starts and clears it when it ends, whether it
 * succeeds, fails or throws. A created result closes the motivator navigation graph and saves the
 * outcome. A failed result goes to the error handler instead.
 */
package ru.melrivel.app2.shared.autoresponse.presentation.motivator.variantB

import androidx.appcompat.app.h_2
import apierror.parseApiV4Error
import autoresponseresult.AutoresponseCreateFailed
import autoresponseresult.AutoresponseCreated
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import motivatoritems.GetAutoresponseMotivatorItemsUseCase
import motivatorstate.AutoresponseMotivatorVariantBState
import navigation.AppNavigator
import resultsaver.AutoresponseResultSaver
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.mvvm.coroutines.DispatchersProvider
import ru.melrivel.app2.components.ui.mvvm.lifecycle.launch
import ru.melrivel.app2.components.ui.mvvm.lifecycle.lifecycleScope
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.shared.autoresponse.domain.usecase.AutoresponseCreateErrorHandler
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

internal class AutoresponseMotivatorVariantBViewModelImpl(
    private val resumeId: Int,
    private val createAutoresponseScenario: CreateAutoresponseForResumeScenario,
    private val createForVacanciesScenario: AutoresponseCreateErrorHandler,
    private val resultSaver: AutoresponseResultSaver,
    private val itemsRepository: GetAutoresponseMotivatorItemsUseCase,
    private val navigator: AppNavigator
) : BaseViewModelImpl() {

    /**
     * Starts with no items and loading on, so observers see a loading state until the init block
     * has fetched the items.
     */
    val state = MutableStateFlow(
        AutoresponseMotivatorVariantBState(
            items = emptyList(),
            isLoading = true
        )
    )

    init {
        state.value = state.value.copy(isLoading = true)
        lifecycleScope {
            // Items come from the repository exposed by the use case; this runs inside the
            // lifecycle scope, not on the main dispatcher.
            val items = itemsRepository.repository.getItems()
            // Items and the loading flag are written together in one copy on the main dispatcher,
            // so the list never appears while still marked as loading.
            withContext(DispatchersProvider.main()) {
                state.value = state.value.copy(
                    items = items,
                    isLoading = false
                )
            }
        }
    }

    override fun trackShowPage() {
        // Sends the page-show analytics event with the resume id as a parameter
        h_2.r(
            "resume_id",
            resumeId,
            getAnalytics(),
            "AutoresponseMotivatorFragment",
            "CREATE-RESUME-FORM-CA_SHOW_PAGE"
        )
    }

    fun onTryClick() {
        state.value = state.value.copy(isLoading = true)
        // If the block throws, loading is cleared and the error is published. A parsed API v4
        // error goes to its own live value; otherwise the generic error_occurred string resource
        // is used.
        launch(
            onError = {
                state.value = state.value.copy(isLoading = false)
                parseApiV4Error(it)?.let { error -> getApiV4ErrorData().setValue(error) } ?: getErrorMessageRes().setValue(
                    R.string.error_occurred
                )
            }
        ) {
            val resumeData = AutoresponseResumeData(resumeId, null, null)
            val source = AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_CREATE_RESUME_MOTIVATOR_B)
            // The same source value is passed to the scenario and, on failure, to the handler.
            // Both branches reuse one resumeData built from resumeId.
            val result = createAutoresponseScenario(resumeId, null, source)
            withContext(DispatchersProvider.main()) {
                when (result) {
                    is AutoresponseCreated -> {
                        // The graph is popped first, and then the resume data is saved with the
                        // result's enabled flag.
                        navigator.popBackStack(R.id.autoresponse_motivator_variant_b_navigation)
                        resultSaver.save(resumeData, result.enabled)
                    }

                    is AutoresponseCreateFailed -> {
                        // On failure, the handler gets the enabled flag, the source and a callback
                        // that pops the same graph. Whether that callback runs is up to the
                        // handler.
                        createForVacanciesScenario.handle(
                            resumeData,
                            result.enabled,
                            source
                        ) {
                            navigator.popBackStack(R.id.autoresponse_motivator_variant_b_navigation)
                        }
                    }
                }
                // Runs after either branch on the main dispatcher. A result matching neither type
                // only reaches this line.
                state.value = state.value.copy(isLoading = false)
            }
        }
    }
}
