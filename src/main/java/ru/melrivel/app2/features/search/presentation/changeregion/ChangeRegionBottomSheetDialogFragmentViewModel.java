/*
 * Exposes the current region text and two one-shot events as LiveData, plus click handlers the
 * fragment calls to change the region or show vacancies.
 */
package ru.melrivel.app2.features.search.presentation.changeregion;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * Интерфейс вью-модели для фрагмента {@link ChangeRegionBottomSheetDialogFragment}.
 */
public interface ChangeRegionBottomSheetDialogFragmentViewModel extends BaseViewModel {

    @NotNull LiveData<String> getCurrentRegion();

    /**
     * The Unit payload carries no data, so observers react only to the emission itself.
     */
    @NotNull LiveData<Unit> getBackToMain();

    @NotNull LiveData<Unit> getShowRegionSuggester();

    void onChangeRegionClick();

    void onShowVacanciesClick();
}
