/*
 * Wraps onCheckedChange as a no-argument action that passes the inverted checked value.
 */
package ru.melrivel.app2.components.ui.compose.composables

internal class MelrivelSwitchV2Toggle(
    private val onCheckedChange: (Boolean) -> Unit,
    private val checked: Boolean,
) : () -> Unit {
    override fun invoke() {
        onCheckedChange(!checked)
    }
}
