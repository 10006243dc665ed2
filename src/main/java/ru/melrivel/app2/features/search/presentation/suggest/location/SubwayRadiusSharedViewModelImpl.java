/*
 * Keeps both selections in one androidx ViewModel. Screens that obtain the same instance see the
 * same values for as long as its owning scope lives.
 */
package ru.melrivel.app2.features.search.presentation.suggest.location;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.search.DataSearchLocation;
import ru.melrivel.app2.components.models.subway.SubwayStation;

public final class SubwayRadiusSharedViewModelImpl
		extends ViewModel
		implements SubwayRadiusSharedViewModel {

	/**
	 * Public and final: the getters return these same objects, so a value set here reaches every
	 * observer of the matching getter.
	 */
	@NotNull
	public final MutableLiveData<DataSearchLocation> selectedSuggestLocationData = new MutableLiveData<>();
	@NotNull
	public final MutableLiveData<List<SubwayStation>> selectedSuggestSubwayData = new MutableLiveData<>();

	@NotNull
	@Override
	public MutableLiveData<DataSearchLocation> getSelectedSuggestLocation() {
		return selectedSuggestLocationData;
	}

	@NotNull
	@Override
	public MutableLiveData<List<SubwayStation>> getSelectedSuggestSubway() {
		return selectedSuggestSubwayData;
	}
}
