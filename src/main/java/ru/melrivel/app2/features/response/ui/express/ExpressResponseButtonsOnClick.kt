/*
 * Wraps a click callback and passes each invocation straight to it.
 */
package ru.melrivel.app2.features.response.ui.express

private class ExpressResponseButtonsOnClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
