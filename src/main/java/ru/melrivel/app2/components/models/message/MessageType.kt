package ru.melrivel.app2.components.models.message

/**
 * Kind of a message shown to the user; AppActivity shows FAILURE as an error snackbar, INFO as a
 * plain one and SUCCESS as a success one. ERROR and DEFAULT are the names other callers give
 * FAILURE and INFO.
 */
enum class MessageType {
    FAILURE,
    INFO,
    SUCCESS;

    companion object {
        @JvmField
        val ERROR = FAILURE

        @JvmField
        val DEFAULT = INFO
    }
}
