package ru.melrivel.app2.features.search.presentation.filter.items.salary;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.features.search.presentation.filter.items.base.BaseFilterItemViewModel;

/**
 * Вью-модель для фильтра 'Зарплата от': хранит введённый текст отдельно от значения фильтра.
 */
public interface SalaryFromFilterViewModel extends BaseFilterItemViewModel<Integer> {

    @NotNull MutableLiveData<String> getSalary();

    void onSalaryChanged(@Nullable String it);

    void onClickInSalary();
}
