/*
 * Models a complaint outcome as either success or a failure with an optional message.
 */
package app.complaint

sealed interface ComplaintResult {
    data class ComplaintFailure(val message: String?) : ComplaintResult {
        override fun toString(): String = "Failure(message=$message)"
    }

    object ComplaintSuccess: ComplaintResult
}
