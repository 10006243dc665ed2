package suggestitem

import app.models.LocationSuggestData
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult
import ru.melrivel.app2.shared.suggester.ui.items.SingleChooseSuggestItem

/**
 * A row of the address suggest: shows the suggested address, and a tap hands the suggestion on.
 */
internal class SuggestItem(
    onItemSelect: (LocationSuggestData) -> Unit,
    suggestResult: SuggestResult<LocationSuggestData>,
) : SingleChooseSuggestItem<LocationSuggestData>(suggestResult, onItemSelect) {

    override val suggestText: String = suggestResult.data.address
}
