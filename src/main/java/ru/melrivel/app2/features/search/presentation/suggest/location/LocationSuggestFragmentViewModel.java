/*
 * Fixes the single-choice suggestion view model to MapKit SuggestItem entries and can be
 * registered as a lifecycle observer. The resolved choice is published as a DataSearchLocation.
 */
package ru.melrivel.app2.features.search.presentation.suggest.location;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;

import com.yandex.mapkit.search.SuggestItem;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.search.DataSearchLocation;
import ru.melrivel.app2.features.search.presentation.suggest.singlechoose.SingleChooseSuggestFragmentViewModel;

public interface LocationSuggestFragmentViewModel
		extends SingleChooseSuggestFragmentViewModel<SuggestItem>, LifecycleObserver {

	@NotNull
	LiveData<DataSearchLocation> getOnDataSelected();
}
