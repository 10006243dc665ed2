/*
 * Adapts onPortfolioClick into a one-argument callback that ignores its argument and always
 * reports the portfolio captured at construction.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import ru.melrivel.app2.components.models.resume.ResumePortfolio

/**
 * @see [ResumeAdditionalFragmentKt.PortfolioCard]
 */
internal class PortfolioItemOnClick(
    private val onPortfolioClick: (ResumePortfolio) -> Unit,
    private val portfolio: ResumePortfolio
) : (ResumePortfolio) -> Unit {
    /**
     * For example, a wrapper built with portfolio A still calls onPortfolioClick(A) when invoked
     * with B.
     */
    override fun invoke(it: ResumePortfolio) {
        onPortfolioClick(portfolio)
    }
}
