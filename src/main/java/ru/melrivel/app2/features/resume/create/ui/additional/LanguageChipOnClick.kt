/*
 * Binds one ForeignLanguage to a click callback, so a no-argument tap becomes
 * onLanguageClick(language) with the language captured at construction.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import ru.melrivel.app2.components.models.resume.ForeignLanguage

/**
 * @see [ResumeAdditionalFragmentKt.LanguageCard]
 */
internal class LanguageChipOnClick(private val onLanguageClick: (ForeignLanguage) -> Unit, private val language: ForeignLanguage) : () -> Unit {
    override fun invoke() {
        onLanguageClick(language)
    }
}
