/*
 * Builds the foreign-language list content: an optional header row, then one checkbox row per
 * SelectableData in items. Row drawing is delegated to ItemContent, and selection is routed to
 * onItemSelected.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.ui.lists.items.SelectableData
import suggestheader.SuggestHeader

internal class ForeignLanguageLazyList(
    private val header: SuggestHeader,
    private val items: ArrayList<SelectableData<ForeignLanguage>>,
    private val onItemSelected: (ForeignLanguage) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val headerText = header.text
        // A header row is added only when the header text is null or blank; any non-blank text
        // means no such row is added.
        if (headerText == null || headerText.isBlank()) {
            scope.item(null, null, `ComposableSingletons$ForeignLanguageSuggesterFragmentV2Kt`.headerContent)
        }
        // All rows get a null content type through ItemKeyLookup.
        scope.items(
            count = items.size,
            contentType = ItemKeyLookup(DefaultItemKey, items),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                ItemContent(
                    items,
                    onItemSelected
                )
            )
        )
    }
}
