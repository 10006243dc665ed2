/*
 * Adapts a checkbox change to a language selection. The checked value is ignored, so both checking
 * and unchecking pass item.data to onSelect.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.ui.lists.items.SelectableData

internal class OnLanguageSelected(
    private val onSelect: (ForeignLanguage) -> Unit,
    private val item: SelectableData<ForeignLanguage>
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        onSelect.invoke(item.data)
    }
}
