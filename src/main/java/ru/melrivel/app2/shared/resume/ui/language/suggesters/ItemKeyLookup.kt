/*
 * Looks up list[index] and returns DefaultItemKey's result for it, so any valid index yields null
 * and an out-of-range index throws.
 */
package ru.melrivel.app2.shared.resume.ui.language.suggesters

import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.ui.lists.items.SelectableData

internal class ItemKeyLookup(
    private val keyFunction: DefaultItemKey,
    private val list: ArrayList<SelectableData<ForeignLanguage>>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = keyFunction.invoke(list[index])
}
