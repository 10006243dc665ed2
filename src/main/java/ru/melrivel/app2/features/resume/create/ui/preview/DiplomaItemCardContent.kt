/*
 * Holds a certificate and the changed flags captured when it was created. On invoke it redraws
 * ResumeDiplomaItemCard with those flags and ignores the force argument.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import androidx.compose.runtime.Composer
import confirmation.ConfirmationMapper
import ru.melrivel.app2.components.models.resume.Certificate

internal class DiplomaItemCardContent(
    private val changed: Int,
    private val certificate: Certificate,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        force: Int,
    ) {
        // changed or 1 sets the lowest bit before the flags go through the mapper, so 8 becomes 9.
        ResumeDiplomaItemCard(certificate, composer, ConfirmationMapper.updateChangedFlags(changed or 1))
    }
}
