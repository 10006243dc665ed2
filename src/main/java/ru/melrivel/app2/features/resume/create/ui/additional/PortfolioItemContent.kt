/*
 * Renders one portfolio entry with ResumePortfolioItemCard and gives it a PortfolioItemOnClick
 * that binds this portfolio to onPortfolioClick.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import ru.melrivel.app2.components.models.resume.ResumePortfolio

/**
 * @see [ResumeAdditionalFragmentKt.PortfolioCard]
 */
internal class PortfolioItemContent(
    private val onPortfolioClick: (ResumePortfolio) -> Unit
) : @Composable (portfolio: ResumePortfolio, index: Int) -> Unit {
    @SuppressLint("ComposableNaming")
    @Composable
    override fun invoke(portfolio: ResumePortfolio, index: Int) {
        // A new click wrapper is built on every call here rather than being remembered.
        ResumePortfolioItemCard(portfolio, PortfolioItemOnClick(onPortfolioClick, portfolio))
    }
}
