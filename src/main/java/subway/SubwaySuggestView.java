/*
 * Item-list view of subway stations that adds a single-shot selection event, a change hook and a
 * selection reset.
 */
package subway;

import itemlist.ItemListView;

import ru.melrivel.app2.components.models.subway.SubwayStation;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface SubwaySuggestView extends ItemListView<SubwayStation> {

	SingleLiveEvent getSelectionEvent();

	void onSubwayChanged();

	void clearSelection();
}
