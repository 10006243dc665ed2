package ru.melrivel.app2.features.lanvoro.presentation.experience.add

import app.network3.ApiErrorParser
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.lanvoro.R

private class UpdateExperienceErrorHandler(private val receiver: MotivationExperienceFragmentViewModelImpl) :
    Function1<Throwable, Unit> {
    /**
     * Runs on the UI job, so the loading flag is cleared and error LiveData is updated from the
     * main side.
     */
    override fun invoke(p1: Throwable) {
        receiver.uiJob {
            receiver.getLoadingLiveData().postValue(false)
            val apiError = ApiErrorParser.parse(p1)
            // Errors the API parser recognises go to the v4 error handler; any other error shows
            // the default message.
            if (apiError != null) {
                receiver.apiV4Error().handle(apiError)
            } else {
                receiver.errorMessage().postValue(R.string.error_message_default)
            }
        }
    }
}
