/*
 * Emits one MelrivelChip per foreign language inside a FlowRowContentScope, passing the language
 * name and its formatted level. LanguagesSection builds it as the content of its chip row.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import S.FlowRowContentScope
import androidx.compose.runtime.Composer
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.ui.compose.composables.MelrivelChip

internal class LanguageChipsContent(
    private val languages: List<ForeignLanguage>?,
) : Function3<FlowRowContentScope, Composer, Int, Unit> {
    override fun invoke(
        scope: FlowRowContentScope,
        composer: Composer,
        changed: Int,
    ) {
        // This content takes three parameters, so its skip test masks changed with 0x51 and
        // compares the result with 0x10. For example, changed 0x10 with a skipping composer skips.
        if (changed and 0x51 != 0x10 || !composer.skipping) {
            // A null list is treated as empty, so no chips are drawn.
            for (lang in languages.orEmpty()) {
                // The fourth argument is null when the language has no level or the level has no
                // name.
                MelrivelChip(
                    false,
                    lang.name,
                    null,
                    lang.level?.name?.format(),
                    false,
                    null,
                    composer,
                    24582,
                    36,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
