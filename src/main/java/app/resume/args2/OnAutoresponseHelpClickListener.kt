/*
 * Adapts a plain callback to the c_2 interface: each call to a runs the stored callback and
 * ignores its argument.
 */
package app.resume.args2

import t1.c_2

class OnAutoresponseHelpClickListener(
    private val onHowAutoresponseWorkClick: () -> Unit
) : c_2 {
    override fun a(it: androidx.compose.ui.text.c_2) {
        onHowAutoresponseWorkClick()
    }
}
