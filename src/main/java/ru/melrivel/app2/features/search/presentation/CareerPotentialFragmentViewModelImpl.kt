/*
 * Drives the career potential screen through one state flow that starts as Idle. On creation it
 * submits the form on an I/O job if user data is present, then builds the page URL and publishes
 * Success on the main thread with the current user's token. Anything thrown along the way goes to
 * an error handler, which publishes an Error message instead.
 */
package ru.melrivel.app2.features.search.presentation

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import network.getApiError
import app.resources.ResourceProvider
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.search.R
import ru.melrivel.app2.features.search.domain.models.CareerPotentialData
import ru.melrivel.app2.features.search.domain.usecase.CreateCareerPotentialFormUseCase
import ru.melrivel.app2.shared.usecase.site.GetSiteUrlUseCase
import user.UserLocalSource
import viewmodel.CareerPotentialFragmentViewModel

internal class CareerPotentialFragmentViewModelImpl(
    private val careerPotentialData: CareerPotentialData,
    private val siteUseCase: GetSiteUrlUseCase,
    private val userSource: UserLocalSource,
    private val formUseCase: CreateCareerPotentialFormUseCase,
    private val resources: ResourceProvider,
) : ViewModel(), CareerPotentialFragmentViewModel {

    private val state: MutableStateFlow<CareerPotentialFormState> =
        MutableStateFlow(CareerPotentialFormState.Idle)

    override fun getState(): StateFlow<CareerPotentialFormState> = state

    init {
        // The form is created only when user data is present
        ioJobWithErrorHandler(::createPotentialFormError) {
            if (careerPotentialData !is CareerPotentialData.NoUserData) {
                formUseCase.invoke(data = careerPotentialData)
            }
            // No separator is added here, so the result depends on siteUseCase returning a base
            // that already ends with one.
            val url = "${siteUseCase()}career-potential"
            withContext(Dispatchers.Main) {
                // The token is null when there is no current user, and Success then carries that
                // null.
                val apiToken = userSource.storage.user().current()?.apiV4Token
                state.value = CareerPotentialFormState.Success(authToken = apiToken, url = url)
            }
        }
    }

    private fun createPotentialFormError(t: Throwable) {
        // Errors come from the I/O job, so the state write is moved into a UI job.
        uiJob {
            val apiError = t.getApiError()
            // Falls back to a generic localized string when the throwable has no API error or no
            // global message.
            val errorMessage = apiError?.globalError ?: resources.getString(
                R.string.search_error_unknown
            )
            state.value = CareerPotentialFormState.Error(errorMessage = errorMessage)
        }
    }
}
