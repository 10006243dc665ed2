/*
 * Forwards a click on the language card's field straight to the wrapped onClick callback.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

/**
 * @see [ResumeAdditionalFragmentKt.LanguageCard]
 */
internal class LanguageCardOnClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
