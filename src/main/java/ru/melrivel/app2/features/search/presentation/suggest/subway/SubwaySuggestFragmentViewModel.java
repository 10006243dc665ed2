/*
 * Fixes the single-list suggestion view model to subway stations. Apply and clear come in as
 * calls, and the applied selection goes out as a station list through getApply.
 */
package ru.melrivel.app2.features.search.presentation.suggest.subway;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.subway.SubwayStation;
import ru.melrivel.app2.shared.suggester.presentation.base.BaseSingleListSuggestFragmentViewModel;

public interface SubwaySuggestFragmentViewModel extends BaseSingleListSuggestFragmentViewModel<SubwayStation> {

	@NotNull
	LiveData<List<SubwayStation>> getApply();

	void onApplyClick();

	void onClearClick();
}
