/*
 * Forwards each invoke call unchanged to the wrapped no-argument action.
 */
package ru.melrivel.app2.shared.core.ui.fragment

private class BottomSheetDialogContainerAction(private val action: () -> Unit) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
