/*
 * Captures the arguments of one LanguageCard call so it can run again as a parameterless
 * composable. The stored order puts onClick before onLanguageClick and onAddClick, which matches
 * the positional call below.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage

/**
 * @see [ResumeAdditionalFragmentKt.LanguageCard]
 */
internal class LanguageCardRecompose(
    private val nativeLanguage: NativeLanguage?,
    private val foreignLanguages: List<ForeignLanguage>,
    private val onClick: () -> Unit,
    private val onLanguageClick: (ForeignLanguage) -> Unit,
    private val onAddClick: () -> Unit,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun invoke() {
        // The arguments are passed by position, so the fields must keep LanguageCard's parameter
        // order. onClick and onAddClick share a type, so swapping them would compile silently. The
        // OR with 1 forces the replay.
        LanguageCard(
            nativeLanguage,
            foreignLanguages,
            onClick,
            onLanguageClick,
            onAddClick,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
