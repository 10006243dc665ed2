/*
 * Declares the vacancy pager view model: a page-change callback, the current PagerPosition, and a
 * report of the opened vacancy by page position.
 */
package ru.melrivel.app2.ui.screen.vacancypager.fragment;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface VacancyPagerFragmentViewModel extends BaseViewModel {
    void onPageChanged(int position);

    @NotNull
    PagerPosition getPagerPosition();

    void sendOpenVacancyInAppsFlyer(int currentPosition);
}
