/*
 * Acts as a list item with a fixed title over DataDictionaryCountry entries, handing parentRouter
 * to BaseListItem. Any selection calls router.onCountrySelected() with no argument, so the chosen
 * entry is not passed on.
 */
package app.dictionary

import pagination2.ParentRouter
import teltania.CountryRouter
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry

class CountryDataHandler(
    @JvmField val title: String,
    @JvmField val router: CountryRouter,
    parentRouter: ParentRouter
) : BaseListItem<DataDictionaryCountry>(parentRouter) {
    override fun getTitle(): String = title

    override fun onDataSelected(data: DataDictionaryCountry) {
        router.onCountrySelected()
    }
}
