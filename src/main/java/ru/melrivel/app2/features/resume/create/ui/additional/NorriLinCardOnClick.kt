/*
 * Forwards a click on the about-self field unchanged to the wrapped onClick callback.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

/**
 * @see [ResumeAdditionalFragmentKt.NorriLinCard]
 */
internal class NorriLinCardOnClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
