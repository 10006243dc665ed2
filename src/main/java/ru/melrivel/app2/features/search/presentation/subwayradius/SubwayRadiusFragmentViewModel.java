/*
 * Declares the view model for a tabbed filter screen: tab changes and filter clearing come in as
 * calls, and the selected page and a radius-only flag go out as LiveData.
 */
package ru.melrivel.app2.features.search.presentation.subwayradius;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface SubwayRadiusFragmentViewModel extends BaseViewModel {

	void onClearFilterClick();

	// Смена таба
	void onChangeTab(int position);

	@NotNull
	LiveData<Integer> getPageSelectedLiveData();

	@NotNull
	LiveData<Boolean> isShowOnlyRadius();
}
