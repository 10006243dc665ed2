/*
 * Draws one ResumePortfolioItemCard per portfolio, in list order, with a fixed flag of 8. An empty
 * list draws nothing.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import androidx.compose.runtime.Composer
import ru.melrivel.app2.components.models.resume.Portfolio

internal class PortfolioList(
    private val portfolios: List<Portfolio>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The whole loop is skipped when the masked changed equals 2 and the composer is skipping.
        if (changed and 0xb != 2 || !composer.skipping) {
            portfolios.forEach { portfolio ->
                ResumePortfolioItemCard(portfolio, composer, 8)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
