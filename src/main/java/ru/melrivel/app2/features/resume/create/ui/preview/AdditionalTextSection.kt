/*
 * Renders a single MelrivelNoBorderCell that shows the stored text, or skips the group when the
 * composer can reuse its previous output.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import androidx.compose.runtime.Composer
import ru.melrivel.app2.components.ui.compose.composables.MelrivelNoBorderCell

internal class AdditionalTextSection(
    private val text: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The cell is left as it is only when changed masked with 0xb equals 2 and the composer is
        // skipping. For example, changed 2 with skipping true goes to skipToGroupEnd, while
        // changed 0 gives 0 and always draws.
        if (changed and 0xb != 2 || !composer.skipping) {
            MelrivelNoBorderCell(
                text,
                null,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                composer,
                0,
                0,
                4094,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
