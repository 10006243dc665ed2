/*
 * Declares state shared between the subway and radius screens: any holder may write the chosen
 * location, while the chosen stations are readable only.
 */
package ru.melrivel.app2.features.search.presentation.suggest.location;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.search.DataSearchLocation;
import ru.melrivel.app2.components.models.subway.SubwayStation;

public interface SubwayRadiusSharedViewModel {

	@NotNull
	MutableLiveData<DataSearchLocation> getSelectedSuggestLocation();

	@NotNull
	LiveData<List<SubwayStation>> getSelectedSuggestSubway();
}
