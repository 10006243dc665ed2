/*
 * Error states for a screen: optional icon, title, message and action resource IDs with an error
 * type, or Unknown.
 */
package error.state

import ru.melrivel.app2.domain.enums.ErrorType

sealed class BaseErrorState {
    data class ShowBaseErrorData(
        val iconResId: Int?,
        val titleResId: Int?,
        val messageResId: Int?,
        val actionNameResId: Int?,
        val errorType: ErrorType
    ) : BaseErrorState()

    object Unknown : BaseErrorState()
}
