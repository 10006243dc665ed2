package ru.melrivel.app2.shared.suggester.ui.position

import app.banner.items.SuggestItem
import listitem.ListItem
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest as ProfessionSuggest
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChoosePagingSuggestFragment
import search.SearchResultItems
import searchpaging.PositionSuggestViewModel

/**
 * Single-choice paging suggester for professions; search input is always enabled for every
 * subclass.
 */
abstract class PositionSuggestFragment<VM : PositionSuggestViewModel> : SingleChoosePagingSuggestFragment<ProfessionSuggest, VM>() {
    override val searchEnabled: Boolean = true

    override fun createAdapter(data: SearchResultItems): ListItem {
        // Selection first runs the fragment hook, then tells the view model, so a subclass result
        // is set before the view model reacts.
        return SuggestItem(2, { item: ProfessionSuggest ->
            onSuggestItemSelected(item)
            getSuggestViewModel().onItemSelected(item)
        }, data)
    }


}
