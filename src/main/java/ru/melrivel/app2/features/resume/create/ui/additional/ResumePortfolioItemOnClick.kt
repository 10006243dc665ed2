/*
 * Binds a portfolio to onPortfolioClick, so a no-argument tap calls onPortfolioClick with the
 * portfolio captured at construction.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import ru.melrivel.app2.components.models.resume.ResumePortfolio

/**
 * @see [ResumeAdditionalFragmentKt.ResumePortfolioItemCard]
 */
internal class ResumePortfolioItemOnClick(private val onPortfolioClick: (ResumePortfolio) -> Unit, private val portfolio: ResumePortfolio) : () -> Unit {
    override fun invoke() {
        onPortfolioClick(portfolio)
    }
}
