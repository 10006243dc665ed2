/*
 * Holds an onClick callback and delegates every invocation straight to it.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

/**
 * @see [ResumeAdditionalFragmentKt.ResumeAdditionalScreen]
 */
internal class ScreenOnClick5(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
