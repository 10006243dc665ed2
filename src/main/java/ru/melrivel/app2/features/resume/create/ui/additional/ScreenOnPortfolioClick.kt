/*
 * Passes the portfolio argument straight through to onPortfolioClick. Unlike PortfolioItemOnClick,
 * it uses the argument rather than a stored portfolio.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import ru.melrivel.app2.components.models.resume.ResumePortfolio

/**
 * @see [ResumeAdditionalFragmentKt.ResumeAdditionalScreen]
 */
internal class ScreenOnPortfolioClick(private val onPortfolioClick: (ResumePortfolio) -> Unit) : (ResumePortfolio) -> Unit {
    override fun invoke(portfolio: ResumePortfolio) {
        onPortfolioClick(portfolio)
    }
}
