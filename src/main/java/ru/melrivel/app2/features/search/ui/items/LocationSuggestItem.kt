/*
 * A location suggestion row that gives the suggestion's display text to SingleChooseSuggestItem,
 * which handles selection. A null display text becomes an empty string.
 */
package ru.melrivel.app2.features.search.ui.items

import com.yandex.mapkit.search.SuggestItem
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.SingleChooseSuggestItem

/**
 * Элемент выбора саджеста локации
 */
internal class LocationSuggestItem(
    suggestResult: SuggestResult<SuggestItem>,
    onItemSelect: (SuggestItem) -> Unit
) : SingleChooseSuggestItem<SuggestItem>(suggestResult, onItemSelect) {

    val displayText: String = suggestResult.data.displayText.orEmpty()

    override val suggestText: String get() = displayText
}
