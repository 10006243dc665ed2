/*
 * Shows one native-language suggestion in a single-choice list, handing the result and the
 * selection callback to SingleChooseSuggestItem and using the language's name as its text.
 */
package ru.melrivel.app2.features.resume.create.ui.suggesters

import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.features.search.ui.items.SingleChooseSuggestItem

internal class NativeLanguageSuggestItem(
    suggestResult: SuggestResult<NativeLanguage>,
    onItemSelect: (NativeLanguage) -> Unit
) : SingleChooseSuggestItem<NativeLanguage>(suggestResult, onItemSelect) {

    override val suggestText: String = suggestResult.data.name
}
