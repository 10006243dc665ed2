/*
 * Draws the portfolio card body as a list of portfolio items with an add caption. Each item is
 * rendered by PortfolioItemContent, which reports taps to onPortfolioClick. When portfolios is
 * null nothing is drawn, not even the add action. An empty list is still handed to itemsList.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.ResumePortfolio
import ru.melrivel.app2.features.resume.create.ui.composable.itemsList

/**
 * @see [ResumeAdditionalFragmentKt.PortfolioCard]
 */
internal class PortfolioCardContent(
    private val portfolios: List<ResumePortfolio>?,
    private val onAddClick: () -> Unit,
    private val onPortfolioClick: (ResumePortfolio) -> Unit
) : @Composable (ColumnScope) -> Unit {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun invoke(scope: ColumnScope) {
        portfolios?.let {
            // A fresh PortfolioItemContent is made for each item on each pass, and it captures
            // only onPortfolioClick.
            itemsList(
                items = it,
                onAddClick = onAddClick,
                addCaption = stringResource(id = R.string.add_portfolio),
                itemContent = { portfolio: ResumePortfolio, index: Int ->
                    PortfolioItemContent(onPortfolioClick)(portfolio, index)
                }
            )
        }
    }
}
