/*
 * Supplies a company's salary entries to the view as a PagedList of CompanySalaryItem, so the list
 * loads in pages; there are no actions.
 */
package ru.melrivel.app2.features.company.presentation.salary;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.company.ui.lists.items.CompanySalaryItem;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface CompanySalaryFragmentViewModel extends BaseViewModel {

    @NotNull
    LiveData<PagedList<CompanySalaryItem>> getSalaryList();

}
