/*
 * An IllegalStateException with a fixed message saying a Context must be a LifecycleOwner.
 */
package ru.melrivel.app2.shared.mapcontrolview.exceptions

class WrongContextException :
    IllegalStateException(CONTEXT_ERROR_MESSAGE)

private const val CONTEXT_ERROR_MESSAGE = "Context must be a LifecycleOwner"
