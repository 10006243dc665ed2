/*
 * Renders the languages part of a resume: an optional cell with the title under a language label,
 * then a chip row filled by LanguageChipsContent. The chip content goes through
 * ComposableLambdas.create with the composer and is handed to f_2.a along with the spacing values.
 * A null language list still reaches f_2.a, but LanguageChipsContent then draws no chips.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composer
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.ui.compose.composables.MelrivelNoBorderCell
import z0.ComposableLambdas
import z7.stringResource

internal class LanguagesSection(
    private val title: String?,
    private val languages: List<ForeignLanguage>?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 0xb != 2 || !composer.skipping) {
            // The group is opened and closed every time, so it stays balanced around the optional
            // cell.
            composer.startReplaceableGroup(1679438107)
            // A blank title, such as only spaces, is treated like null and produces no cell.
            if (!title.isNullOrBlank()) {
                MelrivelNoBorderCell(
                    title,
                    null,
                    null,
                    false,
                    stringResource(
                        R.string.resume_edit_language_label,
                        composer,
                    ),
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
                    4078,
                )
            }
            composer.endReplaceableGroup()
            // Chips flow with 12 spacing in both directions
            f_2.a(
                null,
                a_2.h(12f),
                a_2.i(12f),
                0,
                0,
                null,
                ComposableLambdas.create(
                    -694021341,
                    composer,
                    LanguageChipsContent(languages),
                ),
                composer,
                1573296,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
