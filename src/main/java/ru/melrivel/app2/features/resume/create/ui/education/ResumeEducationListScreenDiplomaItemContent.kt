/*
 * Renders one diploma row as a four-argument item lambda taking the diploma, an Int, a Composer
 * and change flags. It fills in the low flag bits when the caller left them empty, may return
 * early, and otherwise draws ResumeDiplomaItemCard.
 */
package ru.melrivel.app2.features.resume.create.ui.education

import androidx.compose.runtime.Composer
import ru.melrivel.app2.shared.resume.domain.models.file.ResumeDiploma

internal class ResumeEducationListScreenDiplomaItemContent(
    private val onDiplomaClick: (ResumeDiploma) -> Unit,
) : Function4<ResumeDiploma, Int, Composer, Int, Unit> {

    override operator fun invoke(
        resumeDiploma: ResumeDiploma,
        i: Int,
        composer: Composer,
        changed: Int,
    ) {
        var flags = changed
        // When bits 1 to 3 are all clear, the composer's check on the diploma picks 4 or 2, so
        // changed 0 with a true result gives flags 4.
        if (flags and 14 == 0) {
            flags = changed or if (composer.L(resumeDiploma)) 4 else 2
        }
        // Nothing changed and the composer may skip this item
        if (flags and 651 == 130.toInt() && composer.j()) {
            composer.F()
            return
        }
        ResumeDiplomaItemCard(
            diploma = resumeDiploma,
            onClick = { onDiplomaClick(resumeDiploma) },
            composer = composer,
            changed = flags and 14 or 8
        )
    }
}
