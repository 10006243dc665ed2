/*
 * Parcelable value of a text field with an optional error message. withValue starts with no error,
 * and withError copies the value with a new error.
 */
package ru.melrivel.app2.components.ui.compose.composables

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextFieldData(
    val value: String? = null,
    val error: String? = null,
) : Parcelable {

    companion object {
        fun withValue(value: String?): TextFieldData {
            return TextFieldData(
                value = value
            )
        }
    }

    val hasError: Boolean
        get() = error != null

    /**
     * Passing null clears the error but keeps value.
     */
    fun withError(error: String?): TextFieldData = copy(
        error = error,
    )
}
