/*
 * Adds to BaseViewModel a LiveData of paged vacancies that a list fragment observes and feeds to
 * its adapter.
 */
package ru.melrivel.app2.shared.snippet.presentation.list;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.vacancy.DataVacancy;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface BaseSnippetListFragmentViewModel extends BaseViewModel {
    @NotNull
    LiveData<PagingData<DataVacancy>> getPagingData();
}
