/*
 * Models an error screen state as either HideError or ShowBaseErrorData. ShowBaseErrorData carries
 * optional drawable and string resource ids and a required BaseErrorType.
 */
package ru.melrivel.app2.shared.core

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class BaseErrorData {
    object HideError : BaseErrorData()
    data class ShowBaseErrorData(
        @DrawableRes val iconResId: Int? = null,
        @StringRes val titleResId: Int? = null,
        @StringRes val messageResId: Int? = null,
        @StringRes val actionNameResId: Int? = null,
        val errorType: BaseErrorType,
    ) : BaseErrorData()
}
