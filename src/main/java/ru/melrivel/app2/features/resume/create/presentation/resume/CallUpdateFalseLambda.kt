/*
 * Error predicate that reports every throwable as not handled.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

private object CallUpdateFalseLambda : (Throwable) -> Boolean {
    override fun invoke(it: Throwable): Boolean = false
}
