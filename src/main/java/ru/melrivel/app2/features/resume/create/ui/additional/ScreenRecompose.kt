/*
 * Captures every argument of one ResumeAdditionalScreen call, meaning the UI state, ten callbacks
 * and two flag words. This lets the screen run again as a parameterless composable with exactly
 * those values.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.ResumePortfolio
import ru.melrivel.app2.features.resume.create.presentation.additional.ResumeAdditionalUIState

/**
 * @see [ResumeAdditionalFragmentKt.ResumeAdditionalScreen]
 */
internal class ScreenRecompose(
    private val state: ResumeAdditionalUIState,
    private val onEditAbout: () -> Unit,
    private val onEditDriverLicences: () -> Unit,
    private val onLanguageClick: (ForeignLanguage) -> Unit,
    private val onAddLanguage: () -> Unit,
    private val onEditLanguages: () -> Unit,
    private val onEditNativeLanguage: () -> Unit,
    private val onAddPortfolio: () -> Unit,
    private val onPortfolioClick: (ResumePortfolio) -> Unit,
    private val onAddPortfolioItem: () -> Unit,
    private val onCheckedChange: (Boolean) -> Unit,
    private val changedFlags: Int,
    private val changedFlags1: Int
) : @Composable () -> Unit {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun invoke() {
        // Both flag ints pass through updateChangedFlags, but only the first gets bit 0 set, since
        // the force bit is carried in the first word. The arguments are positional, so the many ()
        // -> Unit callbacks must stay in ResumeAdditionalScreen's order, or they would be swapped
        // with no compile error.
        ResumeAdditionalScreen(
            state,
            onEditAbout,
            onEditDriverLicences,
            onLanguageClick,
            onAddLanguage,
            onEditLanguages,
            onEditNativeLanguage,
            onAddPortfolio,
            onPortfolioClick,
            onAddPortfolioItem,
            onCheckedChange,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1)
        )
    }
}
