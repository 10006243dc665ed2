/*
 * Sends a status choice to the repository's API and maps the returned UserStatus to a
 * ChangeUserStatusAction. The Rx reply is awaited inside the coroutine, and only the label names
 * "autoresponse_on" and "autoresponse_off" decide the result.
 */
package ru.melrivel.app2.shared.userstatus.domain.usecase

import kotlinx.coroutines.rx2.await
import ru.melrivel.app2.shared.userstatus.domain.models.ChangeUserStatusAction
import userstatuses.UserStatusesRepository
import app.deleteuser.UserStatus

class ChangeUserStatusUseCase(private val repository: UserStatusesRepository) {
    suspend operator fun invoke(statusId: Int): ChangeUserStatusAction {
        // await suspends until the Rx call emits, and an error from the call is thrown out of
        // invoke.
        return repository.api.choice(statusId).await().resultActionType
    }

    /**
     * Получить тип результата изменения статуса.
     */
    private val UserStatus.resultActionType: ChangeUserStatusAction
        get() = labels
            ?.mapNotNull { it.name }
            ?.run {
                val containsEnable: Boolean = contains("autoresponse_on")
                val containsDisable: Boolean = contains("autoresponse_off")

                // Checked first, so labels ["autoresponse_off", "autoresponse_on"] give
                // AUTORESPOSNE_REENABLE instead of a single-label case.
                if (containsEnable && containsDisable) {
                    ChangeUserStatusAction.AUTORESPOSNE_REENABLE
                } else if (containsEnable) {
                    ChangeUserStatusAction.AUTORESPONSE_ENABLE
                } else if (containsDisable) {
                    ChangeUserStatusAction.AUTORESPONSE_DISABLE
                } else {
                    // Null labels also end in NONE, through the fallback after run.
                    ChangeUserStatusAction.NONE
                }
            }
            ?: ChangeUserStatusAction.NONE
}
