/*
 * Stores one ResumePortfolioItemCard call so it can run again as a parameterless composable with
 * the same portfolio, callback and flags.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import ru.melrivel.app2.components.models.resume.ResumePortfolio

/**
 * @see [ResumeAdditionalFragmentKt.ResumePortfolioItemCard]
 */
internal class ResumePortfolioItemRecompose(
    private val portfolio: ResumePortfolio,
    private val onPortfolioClick: (ResumePortfolio) -> Unit,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun invoke() {
        // Setting bit 0 of the stored flags marks the re-run as forced, so its body is not
        // skipped.
        ResumePortfolioItemCard(
            portfolio,
            onPortfolioClick,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
