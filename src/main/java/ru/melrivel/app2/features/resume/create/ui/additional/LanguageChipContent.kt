/*
 * Draws one foreign-language chip. Its text is the language name, its right icon is the formatted
 * level when the language has one, and a tap calls onLanguageClick with this language through
 * LanguageChipOnClick.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.ui.compose.composables.MelrivelChip
import strings.formatLanguageLevel

/**
 * @see [ResumeAdditionalFragmentKt.LanguageCard]
 */
internal class LanguageChipContent(
    private val onLanguageClick: (ForeignLanguage) -> Unit
) : @Composable (language: ForeignLanguage, index: Int) -> Unit {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun invoke(language: ForeignLanguage, index: Int) {
        // If level or its nameRes is null, rightIcon is null and formatLanguageLevel is not
        // called.
        MelrivelChip(
            elevation = true,
            text = language.name,
            rightIcon = language.level?.nameRes?.let { formatLanguageLevel(it) },
            rounded = true,
            onClick = LanguageChipOnClick(onLanguageClick, language)
        )
    }
}
