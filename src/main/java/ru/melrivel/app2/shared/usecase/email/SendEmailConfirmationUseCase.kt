package ru.melrivel.app2.shared.usecase.email

import app.data.source.SuspendDataSource
import app.util.date.parseDateWithDefaultPattern
import kotlinx.coroutines.rx2.await
import userdata.UserDataProvider

class SendEmailConfirmationUseCase(
    private val repository: SuspendDataSource,
    private val userDataProvider: UserDataProvider,
) {
    /**
     * The current user's email is saved, and the returned value is parsed as a date; a null result
     * is parsed as an empty string.
     */
    suspend operator fun invoke() =
        userDataProvider
            .getUserInfo()
            .await()
            .let { userInfo ->
                parseDateWithDefaultPattern(
                    repository
                        .saveItem(data = userInfo.email)
                        .orEmpty(),
                )
            }
}
