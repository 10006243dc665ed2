package suggestitems

import ru.melrivel.app2.components.models.subway.SubwayStation
import ru.melrivel.app2.features.search.ui.items.SingleChooseSuggestItem
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult

/**
 * A row of the resume's subway station suggest: shows the station's name, and a tap picks it.
 */
class SuggestStationItem(
    suggestResult: SuggestResult<SubwayStation>,
    onItemSelect: (SubwayStation) -> Unit,
) : SingleChooseSuggestItem<SubwayStation>(suggestResult, onItemSelect) {

    override val suggestText: CharSequence = suggestResult.data.name
}
