package ru.melrivel.app2.shared.suggester.ui.position

import app.banner.items.SuggestItem
import listitem.ListItem
import ru.melrivel.app2.components.models.profession.DataProfessionSuggest as ProfessionSuggest
import ru.melrivel.app2.shared.suggester.ui.singlechoose.SingleChoosePagingSuggestFragmentV2
import search.SearchResultItems
import searchpaging.PositionSuggestViewModel

/**
 * Same profession suggester as the non-V2 fragment, built on the V2 single-choice base; search is
 * enabled here too.
 */
abstract class PositionSuggestFragmentV2<VM : PositionSuggestViewModel> :
    SingleChoosePagingSuggestFragmentV2<ProfessionSuggest, VM>() {
    override val searchEnabled: Boolean = true

    override fun createAdapter(data: SearchResultItems): ListItem {
        // The fragment hook runs before the view model callback on every selection.
        return SuggestItem(
            2,
            { item: ProfessionSuggest ->
                onSuggestItemSelected(item)
                getSuggestViewModel().onItemSelected(item)
            },
            data
        )
    }
}
