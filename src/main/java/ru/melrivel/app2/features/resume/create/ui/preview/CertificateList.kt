/*
 * Draws one ResumeDiplomaItemCard per certificate, in list order, all with the same composer and a
 * fixed flag of 8. An empty list draws nothing.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import androidx.compose.runtime.Composer
import ru.melrivel.app2.components.models.resume.Certificate

internal class CertificateList(
    private val certificates: List<Certificate>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Same skip rule as the other sections: a masked changed of 2 together with a skipping
        // composer jumps past the whole list.
        if (changed and 0xb != 2 || !composer.skipping) {
            certificates.forEach { certificate ->
                ResumeDiplomaItemCard(certificate, composer, 8)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
