/*
 * Declares the view model for choosing subway lines and stations. The view sends line and station
 * selection changes, input taps and bulk picks from suggestions. It observes the line list, a
 * suggestion payload to open and a Unit close signal.
 */
package ru.melrivel.app2.features.search.presentation.subwayradius.subway;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.subway.SubwayStation;
import ru.melrivel.app2.features.search.domain.entity.SubwaySuggestObject;
import ru.melrivel.app2.features.search.domain.models.SubwayLine;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface SubwayFragmentViewModel extends BaseViewModel, LifecycleObserver {

	@NotNull
	LiveData<Unit> getClose();

	@NotNull
	LiveData<SubwaySuggestObject> getShowSubwaySuggest();

	@NotNull
	LiveData<List<SubwayLine>> getSubwayLines();

	void onLineSelectedChange(@NotNull SubwayLine subwayLine);

	/**
	 * One call handles both directions: the flag says whether the station is now selected or
	 * deselected.
	 */
	void onStationSelectedChange(@NotNull SubwayStation subwayStation, boolean isSelected);

	void onApplyFilterClick();

	void onClearFilterClick();

	void onInputClick();

	/**
	 * Takes a whole list so several stations picked in the suggester arrive in one call.
	 */
	void onManySelectFromSuggest(@NotNull List<SubwayStation> multiSelectedStation);
}
