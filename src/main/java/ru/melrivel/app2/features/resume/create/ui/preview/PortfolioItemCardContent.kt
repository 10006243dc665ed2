/*
 * Redraws ResumePortfolioItemCard for the stored portfolio with the changed flags captured at
 * creation, and ignores the force argument.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import androidx.compose.runtime.Composer
import confirmation.ConfirmationMapper
import ru.melrivel.app2.components.models.resume.Portfolio

internal class PortfolioItemCardContent(
    private val changed: Int,
    private val portfolio: Portfolio,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // changed or 1 sets the low bit before the mapper, so 0 becomes 1.
        ResumePortfolioItemCard(portfolio, composer, ConfirmationMapper.updateChangedFlags(changed or 1))
    }
}
