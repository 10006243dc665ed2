/*
 * Wraps a no-argument action so that each invoke call runs it and returns Unit.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

internal class ActionInvoker(
    private val action: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() = action()
}
