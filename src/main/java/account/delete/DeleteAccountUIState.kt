/*
 * Holds the account-deletion screen state: offered reasons, the chosen one, an optional user
 * comment and deletion progress.
 */
package account.delete

import app.deleteuser.DeleteUserReason
import ru.melrivel.app2.features.profile.settings.presentation.delete.DeleteSettingsState

data class DeleteAccountUIState(
    val reasons: List<DeleteUserReason>,
    val currentAnswer: DeleteUserReason?,
    val userComment: String?,
    val accountDeletionProcessState: DeleteSettingsState
)
