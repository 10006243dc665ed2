/*
 * Replays a PortfolioCard call with the stored portfolios, callbacks and flags, so it can run
 * again as a parameterless composable.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import ru.melrivel.app2.components.models.resume.ResumePortfolio

/**
 * @see [ResumeAdditionalFragmentKt.PortfolioCard]
 */
internal class PortfolioCardRecompose(
    private val portfolios: List<ResumePortfolio>?,
    private val onPortfolioClick: (ResumePortfolio) -> Unit,
    private val onAddClick: () -> Unit,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun invoke() {
        // The arguments are passed by position, so onPortfolioClick and onAddClick must keep
        // PortfolioCard's order. The OR with 1 forces the replay.
        PortfolioCard(
            portfolios,
            onPortfolioClick,
            onAddClick,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
