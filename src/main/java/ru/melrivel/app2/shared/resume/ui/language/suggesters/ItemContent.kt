/*
 * Draws one row of the foreign-language list. It first merges composer checks of scope and index
 * into the flags and skips the row when allowed; otherwise it shows the item's name, level name
 * and selection as a checkbox row whose toggle goes through OnLanguageSelected.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.ui.compose.composables.CheckboxListItem
import ru.melrivel.app2.components.ui.lists.items.SelectableData

internal class ItemContent(
    private val items: ArrayList<SelectableData<ForeignLanguage>>,
    private val onItemSelect: (ForeignLanguage) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // If neither bit of mask 6 is set, the composer is asked: 4 for a changed scope, 2
        // otherwise, so changed 0 with an unchanged scope gives 2.
        val i = if ((changed and 6) == 0) {
            changed or if (composer.changed(scope)) 4 else 2
        } else {
            changed
        }
        val i2 = if ((i and 48) == 0) {
            i or if (composer.changed(index)) 32 else 16
        } else {
            i
        }
        // Skips recomposition when neither the scope nor the index changed
        if ((i2 and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            composer.startReplaceableGroup(-1914412583)
            val name = item.data.name
            val name2 = item.data.level?.name
            val selected = item.selected
            val onSelectionChange = OnLanguageSelected(onItemSelect, item)
            CheckboxListItem(
                text = name,
                secondaryText = name2,
                checked = selected,
                onCheckedChange = onSelectionChange,
                secondaryComposable = null,
                enabled = true,
                composer = composer,
                changed = 0
            )
            composer.endReplaceableGroup()
        }
    }
}
