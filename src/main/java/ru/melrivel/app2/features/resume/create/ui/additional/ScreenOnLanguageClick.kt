/*
 * Forwards the ForeignLanguage it is given, unchanged, to onLanguageClick. Unlike
 * LanguageChipOnClick, it binds no language of its own.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import ru.melrivel.app2.components.models.resume.ForeignLanguage

/**
 * @see [ResumeAdditionalFragmentKt.ResumeAdditionalScreen]
 */
internal class ScreenOnLanguageClick(private val onLanguageClick: (ForeignLanguage) -> Unit) : (ForeignLanguage) -> Unit {
    override fun invoke(language: ForeignLanguage) {
        onLanguageClick(language)
    }
}
